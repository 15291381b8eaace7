/*
 * Checks each static K86SDK call against Robolectric shadows of the Android services it uses.
 * Before each test, setUp builds a fresh Activity and passes it to init, so every SDK call inside
 * a test acts on that Activity. setUp also keeps the shadow of the application context's
 * TelephonyManager, so tests can set SIM country, network country and phone type. Toasts, the
 * clipboard and the latest dialog are read back through their shadows.
 */
package fan88.vip;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.ClipboardManager;
import android.content.ContextWrapper;
import android.provider.Settings;
import android.telephony.TelephonyManager;
import java.util.TimeZone;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowTelephonyManager;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class K86SDKTest {
	private Activity activity;
	private ShadowTelephonyManager phone;

	@Before
	public void setUp() {
		activity = Robolectric.buildActivity(Activity.class).setup().get();
		K86SDK.getInstance().init(activity);
		// Tests set their country and phone-type values on this shadow, so they pass only if the
		// SDK reads this same TelephonyManager.
		phone = shadowOf(activity.getApplicationContext().getSystemService(TelephonyManager.class));
	}

	@Test
	public void initHandsUiWorkToTheLatestActivity() {
		Activity next = Robolectric.buildActivity(Activity.class).setup().get();
		K86SDK.getInstance().init(next);
		K86SDK.showNativePopup("x");
		// The dialog's context wraps the Activity, so its base context shows which Activity the
		// SDK used; the second init has replaced the one from setUp.
		assertSame(next, ((ContextWrapper) ShadowAlertDialog.getLatestAlertDialog().getContext()).getBaseContext());
	}

	@Test
	public void checkAppLinkDataReturnsWhatTheHostSet() {
		K86SDK.appLinkDataString = "https://example.com/p?ref=7";
		assertEquals("https://example.com/p?ref=7", K86SDK.checkAppLinkData());
	}

	@Test
	public void getDeviceIdPrefixesAndroidId() {
		Settings.Secure.putString(activity.getContentResolver(), Settings.Secure.ANDROID_ID, "a1");
		assertEquals("android_ida1", K86SDK.getDeviceID());
		Settings.Secure.putString(activity.getContentResolver(), Settings.Secure.ANDROID_ID, null);
		// With ANDROID_ID cleared, the result is the literal text android_idnull, so the id is
		// joined to the prefix as a string even when it is null.
		assertEquals("android_idnull", K86SDK.getDeviceID());
	}

	@Test
	public void checkSimCountryIgnoresCaseAndNeedsTwoLetters() {
		phone.setSimCountryIso("VN");
		assertTrue(K86SDK.checkSimCountry());
		phone.setSimCountryIso("vnm");
		// A three-letter code is rejected even though it starts with vn, so the whole code must
		// match, not just a prefix.
		assertFalse(K86SDK.checkSimCountry());
		phone.setSimCountryIso("us");
		assertFalse(K86SDK.checkSimCountry());
	}

	@Test
	public void copyToClipboardPutsPlainTextAndToasts() {
		K86SDK.copyToClipboard("MA123");
		ClipboardManager clipboard = activity.getSystemService(ClipboardManager.class);
		assertEquals("MA123", clipboard.getPrimaryClip().getItemAt(0).getText().toString());
		assertEquals("Đã copy vào bộ nhớ tạm!", ShadowToast.getTextOfLatestToast());
	}

	@Test
	public void displayMessageNativesToastsText() {
		K86SDK.displayMessageNatives("hi");
		assertEquals("hi", ShadowToast.getTextOfLatestToast());
	}

	@Test
	public void showNativePopupShowsFixedDialog() {
		K86SDK.showNativePopup("Lỗi kết nối");
		AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
		assertTrue(dialog.isShowing());
		assertEquals("GAME ERROR", shadowOf(dialog).getTitle().toString());
		assertEquals("Lỗi kết nối", shadowOf(dialog).getMessage().toString());
		// Not cancelable, so back or an outside touch does not dismiss it, and only the OK button
		// is left.
		assertFalse(shadowOf(dialog).isCancelable());
		assertEquals("OK", dialog.getButton(AlertDialog.BUTTON_POSITIVE).getText().toString());
	}

	@Test
	public void checkThongTinPhanCungFallsBackToNetworkExceptOnCdma() {
		phone.setNetworkCountryIso("vn");
		phone.setSimCountryIso("vn");
		assertTrue(K86SDK.checkThongTinPhanCung());
		phone.setSimCountryIso("us");
		assertFalse(K86SDK.checkThongTinPhanCung());
		// An empty SIM code makes the check fall back to the network country vn, so it passes
		// again.
		phone.setSimCountryIso("");
		assertTrue(K86SDK.checkThongTinPhanCung());
		// On CDMA the network country is not used as a fallback, so the same empty SIM code now
		// fails.
		phone.setPhoneType(TelephonyManager.PHONE_TYPE_CDMA);
		assertFalse(K86SDK.checkThongTinPhanCung());
	}

	@Test
	public void getThoiGianDefaultGivesShortZoneName() {
		TimeZone.setDefault(TimeZone.getTimeZone("Asia/Ho_Chi_Minh"));
		// ICT is the short zone name Java gives Asia/Ho_Chi_Minh, so the result follows the JVM
		// default zone set just above.
		assertEquals("ICT", K86SDK.getThoiGianDefault());
	}
}
