/*
 * Static helpers for reading an asset as text, checking for a Wi-Fi or mobile connection,
 * validating a name and mapping strings to PaySdkEnum values. Others open links in a viewing app,
 * start the BOCPay hand-off and decrypt data through RsaOaep256A128GCM. Several helpers catch
 * exceptions and fall back to a default (an empty string, the EMPTY key, or no action), so callers
 * see failure only as that default. getDecryptedData is the only instance method and returns null
 * on any decryption failure.
 */
package com.ralvolix.sdk.utils;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;

import com.ralvolix.sdk.enums.PaySdkEnum;
import com.ralvolix.sdk.interfaces.AuthInterface;
import com.ralvolix.sdk.model.PayData;
import com.ResultRunnable;

import java.io.InputStream;
import java.util.List;
import java.util.regex.Pattern;

public class PaySdkUtility extends UtilityHelper {

  /**
   * Reads the whole asset as one string, sizing the buffer from available() and filling it with a
   * single read call. The bytes are decoded with the platform default charset, and any failure,
   * such as a missing asset, yields an empty string.
   */
  public static String getAssetsText(Context mContext, String assetsName) {
    String strVal = "";
    try {
      InputStream is = mContext.getAssets().open(assetsName);
      int size = is.available();
      byte[] buffer = new byte[size];
      is.read(buffer);
      is.close();
      strVal = new String(buffer);
    } catch (Exception e) {
      e.getMessage();
    }
    return strVal;
  }

  /**
   * Returns true only if some network whose type name is WIFI or MOBILE, ignoring case, reports
   * itself connected. Other types, such as Ethernet, do not count, and a null info array gives
   * false.
   */
  public static boolean isNetworkAvlbl(Context context) {
    if (context == null) {
      throw new NullPointerException("Context Should be null!");
    }
    ConnectivityManager connectivity = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
    boolean wifiAvailable = false;
    boolean mobileAvailable = false;
    boolean isConnected = false;
    NetworkInfo[] info = connectivity.getAllNetworkInfo();
    if (info != null) {
      for (NetworkInfo netInfo : info) {
        if (netInfo.getTypeName().equalsIgnoreCase("WIFI")) if (netInfo.isConnected()) wifiAvailable = true;
        if (netInfo.getTypeName().equalsIgnoreCase("MOBILE")) if (netInfo.isConnected()) mobileAvailable = true;
      }
      isConnected = wifiAvailable || mobileAvailable;
    }
    return isConnected;
  }

  /**
   * The pattern accepts one or more letters, underscores, dots, apostrophes or whitespace
   * characters, so O'Neil or J. Smith match, while a name with a digit or hyphen does not. A null
   * username throws NullPointerException from matcher.
   */
  public static boolean isValidUsername(String username) {
    return Pattern.compile("^[A-Za-z_.'\\s]{1,}[\\.]{0,1}[A-Za-z_.'\\s]{0,}$")
        .matcher(username).matches();
  }

  /**
   * Compares the input, in order, with the string form of each PayMethodKey from
   * PaySdkEnum.toEnumString and returns the first match. The comparison is exact and case
   * sensitive. A null, empty or unmatched value, or an exception from toEnumString, yields EMPTY,
   * so the result is never null.
   */
  public static PaySdkEnum.PayMethodKey mapStringToPayMethodKey(String value) {
    PaySdkEnum.PayMethodKey payMethodKey = null;
    try {
      if (value == null || value.isEmpty()) {
        payMethodKey = PaySdkEnum.PayMethodKey.EMPTY;
      } else if (value.equals(PaySdkEnum.toEnumString(PaySdkEnum.PayMethodKey.ALIPAY))) {
        payMethodKey = PaySdkEnum.PayMethodKey.ALIPAY;
      } else if (value.equals(PaySdkEnum.toEnumString(PaySdkEnum.PayMethodKey.ALIPAYCN))) {
        payMethodKey = PaySdkEnum.PayMethodKey.ALIPAYCN;
      } else if (value.equals(PaySdkEnum.toEnumString(PaySdkEnum.PayMethodKey.ALIPAYHK))) {
        payMethodKey = PaySdkEnum.PayMethodKey.ALIPAYHK;
      } else if (value.equals(PaySdkEnum.toEnumString(PaySdkEnum.PayMethodKey.BOCPAY))) {
        payMethodKey = PaySdkEnum.PayMethodKey.BOCPAY;
      } else if (value.equals(PaySdkEnum.toEnumString(PaySdkEnum.PayMethodKey.PAYME))) {
        payMethodKey = PaySdkEnum.PayMethodKey.PAYME;
      } else if (value.equals(PaySdkEnum.toEnumString(PaySdkEnum.PayMethodKey.WECHAT))) {
        payMethodKey = PaySdkEnum.PayMethodKey.WECHAT;
      } else if (value.equals(PaySdkEnum.toEnumString(PaySdkEnum.PayMethodKey.PAYMENT_OPTION))) {
        payMethodKey = PaySdkEnum.PayMethodKey.PAYMENT_OPTION;
      } else if (value.equals(PaySdkEnum.toEnumString(PaySdkEnum.PayMethodKey.PAYME))) {
        payMethodKey = PaySdkEnum.PayMethodKey.PAYME;
      } else if (value.equals(PaySdkEnum.toEnumString(PaySdkEnum.PayMethodKey.OCTOPUS))) {
        payMethodKey = PaySdkEnum.PayMethodKey.OCTOPUS;
      } else if (value.equals(PaySdkEnum.toEnumString(PaySdkEnum.PayMethodKey.SAMSUNG))) {
        payMethodKey = PaySdkEnum.PayMethodKey.SAMSUNG;
      } else if (value.equals(PaySdkEnum.toEnumString(PaySdkEnum.PayMethodKey.VISA))) {
        payMethodKey = PaySdkEnum.PayMethodKey.VISA;
      } else if (value.equals(PaySdkEnum.toEnumString(PaySdkEnum.PayMethodKey.ALL))) {
        payMethodKey = PaySdkEnum.PayMethodKey.ALL;
      } else if (value.equals(PaySdkEnum.toEnumString(PaySdkEnum.PayMethodKey.CREDIT_CARD))) {
        payMethodKey = PaySdkEnum.PayMethodKey.CREDIT_CARD;
      } else if (value.equals(PaySdkEnum.toEnumString(PaySdkEnum.PayMethodKey.FPS))) {
        payMethodKey = PaySdkEnum.PayMethodKey.FPS;
      } else if (value.equals(PaySdkEnum.toEnumString(PaySdkEnum.PayMethodKey.UNION_PAY))) {
        payMethodKey = PaySdkEnum.PayMethodKey.UNION_PAY;
      } else if (value.equals(PaySdkEnum.toEnumString(PaySdkEnum.PayMethodKey.THREE_DS_SDK))) {
        payMethodKey = PaySdkEnum.PayMethodKey.THREE_DS_SDK;
      } else if (value.equals(PaySdkEnum.toEnumString(PaySdkEnum.PayMethodKey.GOOGLE_PAY))) {
        payMethodKey = PaySdkEnum.PayMethodKey.GOOGLE_PAY;
      } else {
        payMethodKey = PaySdkEnum.PayMethodKey.EMPTY;
      }
    } catch (Exception e) {
      e.getMessage();
      payMethodKey = PaySdkEnum.PayMethodKey.EMPTY;
    }
    return payMethodKey;
  }

  /**
   * A URL ending in .pdf is opened through the Google Docs viewer with the original URL appended;
   * any other URL opens as it is. A null URL, a context that cannot start the activity, or no app
   * able to handle the intent all end in the catch, and nothing opens.
   */
  public static void openPdfOnWeb(Context context, String pdfUrl) {
    try {
      if (pdfUrl.endsWith(".pdf")) {
        pdfUrl = "https://docs.google.com/viewer?url=" + pdfUrl;
        context.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(pdfUrl)));
      } else {
        context.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(pdfUrl)));
      }
    } catch (Exception e) {
      e.getMessage();
    }
  }

  /**
   * Opens the URL in whatever app handles ACTION_VIEW, as the plain branch of openPdfOnWeb does,
   * and drops any failure.
   */
  public static void openWebOnBrowser(Context context, String url) {
    try {
      context.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
    } catch (Exception e) {
      e.getMessage();
    }
  }

  /**
   * Chooses the hand-off from the payment data. If the extra data has a deeplink key, it follows
   * the app-to-app path; otherwise it decides from the success URL. Any exception, including one
   * from a null payData or a null success URL, is caught, and the method ends without a callback.
   */
  public static void takeBocPayAction(Context context, PayData payData,
      AuthInterface authInterface) {
    String ref = payData.getSuccessUrl();
    try {
      // app2app: deeplink supplied in the extra data
      if (payData.getExtraData() != null && payData.getExtraData().containsKey("deeplink")) {
        String deeplink = payData.getExtraData().get("deeplink").toString();
        if (deeplink.startsWith("ewabocpay://")) {
          PackageManager packageManager = context.getPackageManager();
          List<PackageInfo> list = packageManager.getInstalledPackages(0);
          // Scans the installed packages for a name containing com.bochk.bocpay and, on the first
          // hit, calls the callback once with the merchant id. If no such package is found, the
          // callback is never called. On Android 11 and later, the list holds only the packages
          // visible to this app.
          for (int i = 0; i < list.size(); i++) {
            String pkgName = "";
            try {
              PackageInfo packageInfo = list.get(i);
              pkgName = packageInfo.packageName;
              if (!pkgName.contains("com.bochk.bocpay")) {
                continue;
              }
            } catch (Exception e) {
              e.getMessage();
              continue;
            }
            authInterface.callback(payData.getMerchantId());
            break;
          }
        }
      } else {
        // A success URL containing ewa.bochk.com is passed to a ResultRunnable that runs on a new
        // background thread, so this method returns without waiting for it.
        if (ref.contains("ewa.bochk.com")) {
          Thread LocalThread = new Thread(new ResultRunnable(ref, context, false, 3));
          LocalThread.start();
        } else {
          if (ref.contains("ewa.bochk.com/bocpay")) {
            Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(ref));
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            context.startActivity(intent);
          }
        }
      }
    } catch (Exception e) {
    }
  }

  /**
   * Maps T to SHOW_IN_APP and F to SHOW_ON_BROWSER, matching case exactly. Null, empty or any
   * other value, such as t or true, returns null, so callers must handle a null result.
   */
  public static PaySdkEnum.TncControl convertStringToBoolean(String value) {
    PaySdkEnum.TncControl tncControl = null;
    if (value != null && !value.isEmpty()) {
      if (value.equals("T")) {
        tncControl = PaySdkEnum.TncControl.SHOW_IN_APP;
      } else if (value.equals("F")) {
        tncControl = PaySdkEnum.TncControl.SHOW_ON_BROWSER;
      }
    }
    return tncControl;
  }

  /**
   * Decrypts through RsaOaep256A128GCM.decrypt with the key and IV kept in preferences. Any
   * failure, from a missing stored key to a tag mismatch, becomes null.
   */
  public String getDecryptedData(String data, Context context) {
    try {
      return RsaOaep256A128GCM.decrypt(context, data);
    } catch (Exception e) {
      return null;
    }
  }
}
