/*
 * Handles the three outcomes of an API request by setting a status code on a, calling c with the
 * application, apiKey and sessionId, and setting i to false. On success c also receives the two
 * values read from the response, and p records whether both were non-empty. A valid success
 * schedules one task per delay entry when h is still null, and only a valid success runs the
 * integrity check.
 */
package com;

import sensor.ApiManager;
import app.sensor.IntegrityCheck;
import sensor.StringDecoder;

import android.app.Application;

import com.lormeto.cyfsecurity.CYFManager;
import com.lormeto.cyfsecurity.CYFMonitor;

import java.util.concurrent.TimeUnit;

import org.json.JSONException;
import org.json.JSONObject;

import app.logging.LogHelper;

public final class CyfApiCallback implements ApiManager.CYFAPIManagerCallback {

  public static String logTag;
  public static String firstFieldKey;
  public static String secondFieldKey;
  public static String errorPrefix;
  public static String delayKey;
  public final Application application;
  public final String apiKey;
  public final String sessionId;

  static {
    // Decoded once when the class loads and shared by every instance.
    logTag = StringDecoder.decode("");
    firstFieldKey = StringDecoder.decode("");
    secondFieldKey = StringDecoder.decode("");
    errorPrefix = StringDecoder.decode("");
    delayKey = StringDecoder.decode("");
  }

  @Override
  public final void onSuccess(JSONObject response) {
    CYFMonitor.a.encryptString();
    // Start as null because getString throws on the first absent key, leaving that value and every
    // later one unread.
    String firstValue = null;
    String secondValue = null;
    String delays = null;
    try {
      firstValue = response.getString(firstFieldKey);
      secondValue = response.getString(secondFieldKey);
      delays = response.getString(delayKey);
    } catch (JSONException e) {
      // Any null left by a missing key makes valid false below.
      CYFMonitor.a.setCprStatus(22);
    }
    CYFMonitor.a.setCprStatus(21);
    // Both fields must be non-empty
    boolean valid = firstValue != null && !firstValue.isEmpty() && secondValue != null && !secondValue.isEmpty();
    CYFMonitor.p = valid;
    // c is called whether or not the values are valid, with null passed for any key that was
    // missing.
    CYFMonitor.c(application, apiKey, sessionId, firstValue, secondValue);

    // The h == null check limits scheduling to the first valid response that carries delays; later
    // responses keep the existing array and schedules.
    if (valid && delays != null && !delays.isEmpty() && CYFMonitor.h == null) {
      // Each entry is a delay in seconds for a scheduled task; at most 10 are used
      String[] parts = delays.split("");
      // Caps the array at ten entries: with 14 parts, count is 10 and parts 10 to 13 are ignored.
      int count = Math.min(parts.length, 10);
      CYFMonitor.h = new int[count];
      for (int i = 0; i < count; i++) {
        try {
          CYFMonitor.h[i] = Integer.parseInt(parts[i].trim());
          // Negative values are clamped for scheduling only: -5 schedules immediately while h
          // keeps -5.
          int delay = Math.max(0, CYFMonitor.h[i]);
          CYFMonitor.m.schedule(new AuthServerClient(this, 7), delay, TimeUnit.SECONDS);
        } catch (NumberFormatException e) {
          // An unparsable entry is logged, schedules nothing and leaves 0 at that index of h.
          LogHelper.warn(logTag, errorPrefix + parts[i]);
        }
      }
    }

    CYFMonitor.i = false;
    if (valid) {
      IntegrityCheck.getInstance().checkForCprConfigAPIIntegrity(true);
    }
  }

  @Override
  public final void onNoInternet() {
    CYFMonitor.a.setCprStatus(20);
    // No response data exists on this path, so c gets null for both values.
    CYFMonitor.c(application, apiKey, sessionId, null, null);
    CYFMonitor.i = false;
  }

  @Override
  public final void onFailure(String errorMessage) {
    CYFManager manager = CYFMonitor.a;
    manager.encryptString();
    manager.setCprStatus(19);
    CYFMonitor.c(application, apiKey, sessionId, null, null);
    CYFMonitor.i = false;
  }

  public CyfApiCallback(Application application, String apiKey, String sessionId) {
    this.application = application;
    this.apiKey = apiKey;
    this.sessionId = sessionId;
  }
}
