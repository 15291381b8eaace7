/*
 * Keeps one lazily created instance that holds the launching activity and its application context,
 * which the static helpers then read to get a device ID, test whether the SIM or network country
 * is "vn", copy text to the clipboard, and show toasts or a dialog. init must run before any
 * helper, because each helper dereferences the stored activity or context. The UI helpers post
 * their work through runOnUiThread, so they may be called from any thread. appLinkDataString is a
 * shared static value that checkAppLinkData returns unchanged.
 */
package fan88.vip;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.DialogInterface;
import android.provider.Settings;
import android.telephony.TelephonyManager;
import android.widget.Toast;

import java.util.Locale;
import java.util.TimeZone;

public class K86SDK
{
   	/**
   	 * Created on the first getInstance call, and every static helper reads its fields through this
   	 * one object.
   	 */
   	private  static K86SDK	instance				= null;
   	private  Activity 		myAndroidActivity		= null;
	private  Context 		myAndroidContext		= null;
   	public static String 	appLinkDataString 		= "";
	public K86SDK(){
	}
	public static K86SDK getInstance(){
		if (instance == null) {
			instance = new K86SDK();
		}
		return instance;
    }
	/**
	 * The application context serves system-service lookups, and the activity serves UI work;
	 * until this runs, both stay null.
	 */
	public void init(Activity activity){
	    this.myAndroidContext = activity.getApplicationContext();
        this.myAndroidActivity = activity;
	}
    
	
	 public static String checkAppLinkData() { 
	        return appLinkDataString; 
	    } 
	 
	 
	 public static String getDeviceID() { 
	        // Prefixes ANDROID_ID with the literal "android_id"; if the setting is null,
	        // concatenation yields "android_idnull".
	        return "android_id"+Settings.Secure.getString(K86SDK.getInstance().myAndroidContext.getContentResolver(), Settings.Secure.ANDROID_ID);
	    } 
	 
	// Kiểm tra quốc gia của SIM
		public static boolean checkSimCountry() {
			boolean isMatched = false;
			
			try {
				TelephonyManager telephonyMgr = (TelephonyManager)K86SDK.getInstance().myAndroidContext.getSystemService(Context.TELEPHONY_SERVICE);
				String countryCode = telephonyMgr.getSimCountryIso();
				// Only a two-letter ISO code is compared; a null or empty code leaves false, and
				// any exception is swallowed, so the result is false.
				if (countryCode != null && countryCode.length() == 2) {
					
					// Lowercasing with Locale.US keeps "VN" mapping to "vn" whatever the device
					// locale.
					if(countryCode.toLowerCase(Locale.US).equals("vn")){
						isMatched = true;
					}
				}
			} catch (Exception e) {
			}
			return isMatched;
		}
	// copy chuỗi vào clipboard
		public static void copyToClipboard(final String text) {
		    // On failure the exception text is shown as a toast instead of the success message.
		    K86SDK.getInstance().myAndroidActivity.runOnUiThread(new Runnable() {
				@Override
				public void run() {
		        try {
		        	ClipboardManager clipboard = (ClipboardManager) K86SDK.getInstance().myAndroidActivity.getSystemService(Context.CLIPBOARD_SERVICE);
		            ClipData clip = ClipData.newPlainText("Copy Text Success", text);
		            clipboard.setPrimaryClip(clip);
		            displayMessageNatives("Đã copy vào bộ nhớ tạm!");
		        } catch(Exception ex) {
		        	displayMessageNatives(ex.toString());
		        }
				}});
		}
		
		// Hiển thị message
		public static void displayMessageNatives(final String text){
			K86SDK.getInstance().myAndroidActivity.runOnUiThread(new Runnable() {
			@Override
			public void run() {
				Toast.makeText(K86SDK.getInstance().myAndroidActivity, text, 
						Toast.LENGTH_LONG).show();		
				}
			});
		}
		public static void showNativePopup(final String text){
			K86SDK.getInstance().myAndroidActivity.runOnUiThread(new Runnable() {
				@Override
				public void run() {
				new AlertDialog.Builder(K86SDK.getInstance().myAndroidActivity)
			    .setTitle("GAME ERROR")
			    .setMessage(text)
			    .setCancelable(false)
			    .setPositiveButton("OK", new DialogInterface.OnClickListener() {
			        public void onClick(DialogInterface dialog, int which) { 
			        }
			     })
			    .show();
				}
			});
			
		}

		/**
		 * Uses the network country only when the SIM code is not two letters and the phone is not
		 * CDMA; for example, a missing SIM on a GSM phone with network "vn" gives true.
		 */
		public static boolean checkThongTinPhanCung(){
			
				boolean isMatched = false;
				
				try {
					TelephonyManager telephonyMgr = (TelephonyManager)K86SDK.getInstance().myAndroidContext.getSystemService(Context.TELEPHONY_SERVICE);
					String countryCode = telephonyMgr.getSimCountryIso();
					if (countryCode != null && countryCode.length() == 2){
						if(countryCode.toLowerCase(Locale.US).equals("vn")){
							isMatched = true;
						}else{
							isMatched = false;
						}
					}else{
						
					int phoneType = telephonyMgr.getPhoneType();
					if(TelephonyManager.PHONE_TYPE_CDMA != phoneType){//NGOAI TRU CDMA
						String countryCode2 = telephonyMgr.getNetworkCountryIso();
						if (countryCode2 != null && countryCode2.length() == 2){// Kiem tra quoc gia cua mang
							if(countryCode2.toLowerCase(Locale.US).equals("vn")){
								isMatched = true;
							}else{
								isMatched = false;
							}
						}
					}
					}
				} catch (Exception e) {
					
				}
				return isMatched;
			
		}
		
		public static String getThoiGianDefault()
		{
			TimeZone tz = TimeZone.getDefault();
			String displayName = "";
			if (tz != null) {
				// Passing false selects the standard-time name rather than the daylight name; a
				// null zone returns an empty string.
				displayName = tz.getDisplayName(false, TimeZone.SHORT);
			}
			return displayName;
		}
}
