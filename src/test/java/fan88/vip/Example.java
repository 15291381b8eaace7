/*
 * Drives K86SDK once inside a Robolectric test the way a host Activity would. The test builds an
 * Activity from a VIEW intent and copies that intent's data string into the SDK's static field. It
 * then calls init on the singleton and prints the result of each static call. Nothing is asserted,
 * so the results appear only on standard output for a reader to inspect.
 */
package fan88.vip;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.ClipboardManager;
import android.content.Intent;
import android.net.Uri;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

/** What a game's Activity does with K86SDK: started by an app link, it calls init, then each job. */
@RunWith(RobolectricTestRunner.class)
public class Example {
	@Test
	public void run() {
		Intent link = new Intent(Intent.ACTION_VIEW, Uri.parse("https://example.com/game?ref=42"));
		Activity game = Robolectric.buildActivity(Activity.class, link).setup().get();
		// checkAppLinkData returns this static field as set, so it has to be assigned before that
		// call.
		K86SDK.appLinkDataString = game.getIntent().getDataString();
		K86SDK.getInstance().init(game);

		System.out.println("checkAppLinkData: " + K86SDK.checkAppLinkData());
		System.out.println("getDeviceID: " + K86SDK.getDeviceID());
		System.out.println("checkSimCountry: " + K86SDK.checkSimCountry());
		System.out.println("checkThongTinPhanCung: " + K86SDK.checkThongTinPhanCung());
		System.out.println("getThoiGianDefault: " + K86SDK.getThoiGianDefault());
		K86SDK.copyToClipboard("MA-QUA-TANG-86");
		System.out.println("copyToClipboard: clipboard " + game.getSystemService(ClipboardManager.class).getPrimaryClip().getItemAt(0).getText()
				+ ", toast " + ShadowToast.getTextOfLatestToast());
		K86SDK.displayMessageNatives("Chào mừng!");
		System.out.println("displayMessageNatives: toast " + ShadowToast.getTextOfLatestToast());
		K86SDK.showNativePopup("Mất kết nối máy chủ");
		// The dialog is read back from the Robolectric shadow because showNativePopup returns
		// nothing.
		AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
		System.out.println("showNativePopup: " + shadowOf(dialog).getTitle() + " / " + shadowOf(dialog).getMessage());
	}
}
