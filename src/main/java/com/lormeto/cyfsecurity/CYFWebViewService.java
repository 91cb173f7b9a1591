package com.lormeto.cyfsecurity;

import sensor.StringDecryptor;
import app.sensor.ExceptionLogger;
import app.sensor.TransparentWebView;

import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Handler;
import android.os.IBinder;
import android.os.Looper;

import com.DispatchRunnable6;
import com.StringBuilderFinisher;
import com.ServiceCallback;
import com.MessageFormatter2;

import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.atomic.AtomicReference;

import app.logging.LogHelper;

public class CYFWebViewService extends Service {

    public static final AtomicBoolean SERVICE_RUNNING =
            new AtomicBoolean(false);

    public final AtomicBoolean keysInvalid    = new AtomicBoolean(false);
    public final AtomicBoolean secretInvalid  = new AtomicBoolean(false);
    public final Handler       mainHandler    = new Handler(Looper.getMainLooper());
    public final AtomicReference<TransparentWebView> worker    = new AtomicReference<>(null);
    public final AtomicBoolean                       stopping  = new AtomicBoolean(false);

    public boolean  ready;
    public Integer  statusCode;
    public String   accessKey;
    public String   endpoint;
    public String   locale;
    public boolean  reportEnabled = false;
    public boolean  sendEnabled   = false;
    public String   apiKey;
    public String   apiSecret;
    public String   appName;
    public String   userAgent;
    public String   deviceModel;
    public String   osVersion;
    public String   sessionToken;
    public String[] allowedHosts;

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        SERVICE_RUNNING.set(true);
        try {
            sendActionBroadcast(StringDecryptor.decrypt(""));
        } catch (Exception e) {
            LogHelper.e(StringDecryptor.decrypt(""), MessageFormatter2.format(e, "", new StringBuilder()));
        }
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        try {
            if (intent == null) {
                LogHelper.e(StringDecryptor.decrypt(""), StringDecryptor.decrypt(""));
                shutdown();
                return START_NOT_STICKY;
            }
            mainHandler.post(new DispatchRunnable6(this, intent, false, 6));
            return START_NOT_STICKY;
        } catch (Exception e) {
            LogHelper.e(StringDecryptor.decrypt(""), MessageFormatter2.format(e, "", new StringBuilder()));
            ExceptionLogger.logException(e);
            shutdown();
            return START_NOT_STICKY;
        }
    }

    public final boolean start() {
        try {
            if (stopping.get()) {
                LogHelper.w(StringDecryptor.decrypt(""),
                        StringDecryptor.decrypt(""));
                return false;
            }
            Context ctx = getApplicationContext();
            if (ctx == null) {
                LogHelper.e(StringDecryptor.decrypt(""), StringDecryptor.decrypt(""));
                return false;
            }
            TransparentWebView w = new TransparentWebView(
                    ctx,
                    accessKey,
                    endpoint,
                    apiKey,
                    apiSecret,
                    locale,
                    new ServiceCallback(this)
            );
            worker.set(w);
            try {
                if (!isConfigValid()) keysInvalid.compareAndSet(false, true);
                if (!hasCredentials()) secretInvalid.compareAndSet(false, true);
            } catch (Exception e) {
                LogHelper.e(StringDecryptor.decrypt(""), MessageFormatter2.format(e, "", new StringBuilder()));
            }
            logState(StringDecryptor.decrypt(""));
            checkInvalidState();
            return true;
        } catch (Exception e) {
            LogHelper.e(StringDecryptor.decrypt(""), MessageFormatter2.format(e, "", new StringBuilder()));
            ExceptionLogger.logException(e);
            return false;
        }
    }

    public final void execute() {
        try {
            TransparentWebView w = worker.get();
            if (w == null) {
                LogHelper.e(StringDecryptor.decrypt(""), StringDecryptor.decrypt(""));
                sendActionBroadcast(StringDecryptor.decrypt(""));
                return;
            }
            if (isConfigValid()) {
                sendActionBroadcast(StringDecryptor.decrypt(""));
            }
            if (hasCredentials()) {
                sendActionBroadcast(StringDecryptor.decrypt(""));
            }
            w.run();
        } catch (Exception e) {
            LogHelper.e(StringDecryptor.decrypt(""), MessageFormatter2.format(e, "", new StringBuilder()));
            ExceptionLogger.logException(e);
        }
    }

    public final void shutdown() {
        sendActionBroadcast(StringDecryptor.decrypt(""));
        terminate();
    }

    public final void terminate() {
        if (!stopping.compareAndSet(false, true)) return;
        reset();
        try {
            stopSelf();
            LogHelper.d(StringDecryptor.decrypt(""),
                    StringDecryptor.decrypt(""));
        } catch (Exception e) {
            LogHelper.e(StringDecryptor.decrypt(""), MessageFormatter2.format(e, "", new StringBuilder()));
        }
    }

    public final boolean isConfigValid() {
        String ak = accessKey;
        if (ak != null && !ak.trim().isEmpty()) {
            String ep = endpoint;
            if (ep != null) {
                String trimmed = ep.trim();
                if (stepBound <= 2093) {
                    int next;
                    while (true) {
                        int guard = stepBound;
                        int probe = guard + 26;
                        if (probe != 5) {
                            if (probe == 178) {
                                next = guard * 64 ^ 0x1017;
                                break;
                            }
                            if (probe != 372) {
                                if (probe != 446) {
                                    continue;
                                }
                            } else {
                                stepBound = (guard + guard ^ 0xda2) + guard;
                            }
                        } else {
                            stepBound = guard % 18 >> 88;
                        }
                        next = stepBound * 99 % 8;
                        break;
                    }
                    stepBound = next;
                }
                if (!trimmed.isEmpty()) {
                    if (stepCounter <= 3203) {
                        int state;
                        while (true) {
                            state = stepCounter;
                            int probe = state + 26;
                            if (probe == 8) {
                                break;
                            }
                            if (probe != 140) {
                                if (probe != 234) {
                                    if (probe != 272) {
                                        continue;
                                    }
                                } else {
                                    stepCounter = (state >> 120) + state + state;
                                }
                                do {
                                    stepCounter = stepCounter % 88 >> 8;
                                } while (stepBound > 2093);
                                while (true) {
                                    int guard = stepBound;
                                    int step = guard + 91;
                                    if (step != 36) {
                                        if (step != 134) {
                                            continue;
                                        }
                                        while (true) {
                                            stepBound = (stepBound + guard ^ 0x711) + guard;
                                        }
                                    }
                                    stepBound = (guard + guard >> 121) * 122;
                                }
                            }
                            while (true) {
                                stepCounter = stepCounter % 67 % 101 >> 62;
                            }
                        }
                        stepCounter = (state + state >> 52) + state;
                        return true;
                    }
                    return true;
                }
            }
        }
        return false;
    }

    public final boolean hasCredentials() {
        String ak = apiKey;
        if (ak != null && !ak.trim().isEmpty()) {
            String as = apiSecret;
            if (as != null && !as.trim().isEmpty()) {
                if ((stepCounter ^ 0xc84) != 0) {
                    if ((stepBound ^ 0x82e) != 0) {
                        while (true) {
                            int guard = stepBound;
                            int probe = guard + 39;
                            if (probe != 87) {
                                if (probe == 266) {
                                    break;
                                }
                                if (probe != 297) {
                                    continue;
                                }
                                stepBound = (guard + guard) * 19 >> 64;
                            }
                            stepBound = (stepBound % 90 + guard) * 19;
                            break;
                        }
                        stepBound ^= 0x1a1e;
                    }
                    while (true) {
                        int state = stepCounter;
                        int probe = state + 26;
                        if (probe != 44) {
                            if (probe != 160) {
                                continue;
                            }
                            while (true) {
                                stepCounter = (stepCounter + state >> 8) + state;
                            }
                        }
                        while (true) {
                            stepCounter = (stepCounter >> 15) * 2688;
                            if ((stepBound ^ 0x82e) != 0) {
                                while (true) {
                                    int guard = stepBound;
                                    int step = guard + 52;
                                    if (step != 45) {
                                        if (step != 218) {
                                            if (step == 254) {
                                                stepBound = (guard ^ 0xdf7) >> 77 ^ 0xf7d;
                                                break;
                                            }
                                            if (step != 312) {
                                                continue;
                                            }
                                        } else {
                                            stepBound = (guard ^ 0x8c0) + guard;
                                            stepBound = stepBound % 126 * 20;
                                        }
                                    } else {
                                        stepBound = stepBound % 126 * 20;
                                    }
                                    stepBound = (stepBound ^ 0xf57) % 1 ^ 0x12a6;
                                }
                            }
                        }
                    }
                }
                return true;
            }
        }
        return false;
    }

    public final void checkInvalidState() {
        if (keysInvalid.get()) {
            if (stepCounter <= 3203) {
                while (true) {
                    int state = stepCounter;
                    int probe = state + 26;
                    if (probe == 89) {
                        while (true) {
                            stepCounter = stepCounter % 65 ^ 0x6b2;
                        }
                    }
                    if (probe != 215) {
                        if (probe != 397) {
                            continue;
                        }
                        stepCounter = (state % 103 + state) % 32;
                        break;
                    }
                    stepCounter = (state + state + state) * 101;
                    if ((stepBound ^ 0x82e) != 0) {
                        while (true) {
                            int guard = stepBound;
                            int step = guard + 39;
                            int next;
                            if (step != 33) {
                                if (step != 84) {
                                    if (step != 236) {
                                        continue;
                                    }
                                } else {
                                    stepBound = (guard + guard) * 113;
                                }
                                next = (stepBound >> 41) % 24;
                            } else {
                                next = (guard >> 108) % 22 * 123;
                            }
                            stepBound = next;
                            break;
                        }
                    }
                }
            }
            if (secretInvalid.get()) {
                terminate();
            }
        }
    }

    public final void reset() {
        AtomicReference<TransparentWebView> ref = worker;
        try {
            try {
                allowedHosts = null;
                statusCode   = null;
                ready        = true;
            } catch (Exception e) {
                LogHelper.e(StringDecryptor.decrypt(""), MessageFormatter2.format(e, "", new StringBuilder()));
            }
            try {
                sessionToken = null;
                apiSecret    = null;
            } catch (Exception e) {
                LogHelper.e(StringDecryptor.decrypt(""), StringDecryptor.decrypt("") + e.getMessage());
            }
            TransparentWebView w = ref.getAndSet(null);
            if (w != null && !w.isDestroyed()) {
                w.cleanUp();
            }
        } catch (Exception e) {
            LogHelper.e(StringDecryptor.decrypt(""), MessageFormatter2.format(e, "", new StringBuilder()));
            ExceptionLogger.logException(e);
            ref.set(null);
        }
    }

    @Override
    public void onDestroy() {
        AtomicBoolean guard = stopping;
        try {
            mainHandler.removeCallbacksAndMessages(null);
            reset();
        } catch (Exception e) {
            LogHelper.e(StringDecryptor.decrypt(""), StringDecryptor.decrypt("") + e.getMessage());
            ExceptionLogger.logException(e);
        } finally {
            SERVICE_RUNNING.set(false);
            guard.set(true);
        }
        super.onDestroy();
    }

    public static void sendStateBroadcast(CYFWebViewService service) {
        if (!service.sendEnabled) return;
        try {
            Intent m = new Intent(service, CYFWebViewBroadCastReceiver.class);
            m.setAction(StringDecryptor.decrypt(""));
            if (service.getSessionToken() != null && service.apiSecret != null && !service.apiSecret.isEmpty()) {
                m.putExtra(StringDecryptor.decrypt(""), true);
                m.putExtra(StringDecryptor.decrypt(""), service.getSessionToken());
                String secretKey = StringDecryptor.decrypt("");
                String secret = null;
                try {
                    String value = service.apiSecret;
                    if (value != null && !value.isEmpty()) {
                        secret = service.apiSecret;
                    }
                } catch (Exception e) {
                    LogHelper.e(StringDecryptor.decrypt(""), MessageFormatter2.format(e, "", new StringBuilder()));
                }
                m.putExtra(secretKey, secret);
            } else {
                m.putExtra(StringDecryptor.decrypt(""), false);
            }
            service.sendBroadcast(m);
        } catch (Exception e) {
            LogHelper.e(StringDecryptor.decrypt(""), MessageFormatter2.format(e, "", new StringBuilder()));
        }
    }

    // True when the value is neither null nor empty.
    public static boolean isPresent(CYFWebViewService service, String s) {
        if (s != null && !s.isEmpty()) {
            if (stepCounter <= 3203) {
                while (true) {
                    int state = stepCounter;
                    int probe = state + 26;
                    if (probe != 56) {
                        if (probe != 161) {
                            if (probe != 267) {
                                continue;
                            }
                            do {
                                stepCounter = (stepCounter + state) % 55 ^ 0xf8a;
                            } while ((stepBound ^ 0x82e) == 0);
                            while (true) {
                                int guard = stepBound;
                                int step = guard + 78;
                                if (step != 28) {
                                    if (step != 157) {
                                        if (step != 270) {
                                            continue;
                                        }
                                        while (true) {
                                            stepBound = (stepBound % 118 ^ 0xf1e) >> 39;
                                        }
                                    }
                                } else {
                                    stepBound = stepBound * 70 + guard;
                                }
                                while (true) {
                                    stepBound = stepBound >> 116 ^ 0x1095;
                                    stepBound = stepBound * 70 + guard;
                                }
                            }
                        }
                        stepCounter = state >> 120 ^ 0x1044;
                    }
                    while (true) {
                        int shifted = stepCounter % 16 >> 6;
                        if (stepBound <= 2093) {
                            while (true) {
                                int guard = stepBound;
                                int step = guard + 117;
                                if (step != 29) {
                                    if (step != 69) {
                                        continue;
                                    }
                                    stepBound = guard * 61 % 115;
                                }
                                while (true) {
                                    stepBound = (stepBound >> 54) * 11 + guard;
                                }
                            }
                        }
                        stepCounter = shifted + state;
                    }
                }
            }
            return true;
        }
        return false;
    }

    public static void sendDataBroadcast(CYFWebViewService service) {
        if (!service.reportEnabled) return;
        try {
            String ep = null;
            try {
                if (service.getReady()) {
                    String value = service.endpoint;
                    if (value != null && !value.isEmpty()) {
                        ep = service.endpoint;
                    }
                }
            } catch (Exception se) {
                LogHelper.e(StringDecryptor.decrypt(""), MessageFormatter2.format(se, "", new StringBuilder()));
            }
            final String finalEp = ep;
            Intent i = new Intent(service, CYFWebViewBroadCastReceiver.class);
            i.setAction(StringDecryptor.decrypt(""));
            if (finalEp != null) {
                i.putExtra(StringDecryptor.decrypt(""), true);
                i.putExtra(StringDecryptor.decrypt(""), finalEp);
            } else {
                i.putExtra(StringDecryptor.decrypt(""), false);
            }
            String hostsKey = StringDecryptor.decrypt("");
            String[] hosts = null;
            try {
                hosts = service.allowedHosts;
            } catch (Exception e) {
                LogHelper.e(StringDecryptor.decrypt(""), StringDecryptor.decrypt("") + e.getMessage());
            }
            i.putExtra(hostsKey, hosts);
            i.putExtra(StringDecryptor.decrypt(""), service.getReady());
            String statusKey = StringDecryptor.decrypt("");
            Integer statusV;
            try {
                Integer sc = service.statusCode;
                statusV = (sc != null) ? sc : 0;
            } catch (Exception se) {
                LogHelper.e(StringDecryptor.decrypt(""), MessageFormatter2.format(se, "", new StringBuilder()));
                statusV = 0;
            }
            i.putExtra(statusKey, statusV);
            service.sendBroadcast(i);
        } catch (Exception e) {
            LogHelper.e(StringDecryptor.decrypt(""), MessageFormatter2.format(e, "", new StringBuilder()));
        }
    }

    public static void notifyPlatform(CYFWebViewService service, TransparentWebView.Result.Platform platform) {
        try {
            String key = null;
            switch (platform) {
                case CPR: key = ""; break;
                case BMP: key = ""; break;
                default: return;
            }
            service.sendActionBroadcast(StringDecryptor.decrypt(key));
        } catch (Exception e) {
            LogHelper.e(StringDecryptor.decrypt(""), MessageFormatter2.format(e, "", new StringBuilder()));
        }
    }

    public static boolean hasExpectedScheme(String url) {
        try {
            if (url == null) return false;
            String s = url.trim();
            if (s.isEmpty()) return false;
            Uri uri = Uri.parse(s);
            if (uri == null) return false;
            String scheme = uri.getScheme();
            if (scheme == null) return false;
            return scheme.equalsIgnoreCase(StringDecryptor.decrypt(""));
        } catch (Exception e) {
            LogHelper.e(StringDecryptor.decrypt(""), MessageFormatter2.format(e, "", new StringBuilder()));
            return false;
        }
    }

    public final String getSessionToken() {
        try {
            String t = sessionToken;
            return (t == null || t.isEmpty()) ? null : t;
        } catch (Exception e) {
            LogHelper.e(StringDecryptor.decrypt(""), MessageFormatter2.format(e, "", new StringBuilder()));
            return null;
        }
    }

    public final boolean getReady() {
        try { return ready; }
        catch (Exception e) {
            LogHelper.e(StringDecryptor.decrypt(""), MessageFormatter2.format(e, "", new StringBuilder()));
            return true;
        }
    }

    public final void sendActionBroadcast(String flag) {
        try {
            Intent i = new Intent(this, CYFWebViewBroadCastReceiver.class);
            i.setAction(StringDecryptor.decrypt(""));
            i.putExtra(flag, true);
            sendBroadcast(i);
        } catch (Exception e) {
            LogHelper.e(StringDecryptor.decrypt(""),
                    StringDecryptor.decrypt("") + flag + StringDecryptor.decrypt("") + e.getMessage());
        }
    }

    public final void logState(String tag) {
        LogHelper.d(StringDecryptor.decrypt(""),
                StringBuilderFinisher.finish(tag)
                        .append(StringDecryptor.decrypt("")).append(keysInvalid.get())
                        .append(StringDecryptor.decrypt("")).append(secretInvalid.get())
                        .append(StringDecryptor.decrypt("")).append(reportEnabled)
                        .append(StringDecryptor.decrypt("")).append(sendEnabled)
                        .append(StringDecryptor.decrypt(""))
                        .append(stopping.get()).toString());
    }

    // True when all four values equal the stored ones (nulls compare equal).
    public final boolean matchesConfig(String appName0, String userAgent0, String deviceModel0, String osVersion0) {
        if (safeEquals(appName, appName0) && safeEquals(userAgent, userAgent0) && safeEquals(deviceModel, deviceModel0) && safeEquals(osVersion, osVersion0)) {
            if (stepCounter <= 3203) {
                while (true) {
                    int state = stepCounter;
                    int probe = state + 26;
                    skip: {
                        if (probe != 50) {
                            if (probe != 78) {
                                if (probe != 116) {
                                    if (probe != 291) {
                                        continue;
                                    }
                                    break skip;
                                }
                                do {
                                    stepCounter = stepCounter + state >> 41;
                                } while ((stepBound ^ 0x82e) == 0);
                                while (stepBound + 78 != 62) {}
                                while (true) {
                                    stepBound = (stepBound ^ 0x1282) >> 11;
                                }
                            }
                        } else {
                            stepCounter = (state ^ 0x1d65) % 84;
                        }
                        stepCounter = (stepCounter >> 16) + state;
                        if ((stepBound ^ 0x82e) != 0) {
                            break;
                        }
                    }
                    do {
                        stepCounter ^= 0xcc4;
                    } while ((stepBound ^ 0x82e) == 0);
                    break;
                }
                while (true) {
                    int guard = stepBound;
                    if (guard + 91 != 76) {
                        continue;
                    }
                    stepBound = (guard >> 54 ^ 0xf29) >> 77;
                }
            }
            return true;
        }
        return false;
    }

    public static boolean safeEquals(String a, String b) {
        if (a == null) {
            if (b == null) {
                if ((stepCounter ^ 0xc84) != 0) {
                    int state;
                    do {
                        state = stepCounter;
                    } while (state + 39 != 90);
                    stepCounter = (state * 117 ^ 0xa98) + state;
                    return true;
                }
                return true;
            }
            if ((stepBound ^ 0x82e) != 0) {
                while (true) {
                    int guard = stepBound;
                    if (guard + 39 != 34) {
                        continue;
                    }
                    stepBound = guard >> 101 ^ 0x768;
                }
            }
            return false;
        }
        return a.equals(b);
    }

    public static final class Broadcast {
        public static final String ACTION_WEBVIEW_DATA = "";
        public static final String EXTRA_INIT_SUCCESS = "";
        public static final String EXTRA_INIT_FAILED = "";
        public static final String EXTRA_BMP_FETCH_SUCCESS = "";
        public static final String EXTRA_BMP_FETCH_FAILED = "";
        public static final String EXTRA_BMP_ORDER = "";
        public static final String EXTRA_BMP_DSC_ENABLED = "";
        public static final String EXTRA_BMP_JS_STARTED = "";
        public static final String EXTRA_BMP_REFRESH_INTERVAL = "";
        public static final String EXTRA_BMP_JS_SIGNAL = "";
        public static final String EXTRA_CPR_FETCH_SUCCESS = "";
        public static final String EXTRA_CPR_FETCH_FAILED = "";
        public static final String EXTRA_CPR_JS_SIGNAL = "";
        public static final String EXTRA_CPR_JS_STARTED = "";
        public static final String EXTRA_CPR_JS_TOKEN = "";
    }

    // Opaque state read by the control-flow guards above; with these initial
    // values the guarded branches are never entered.
    public static int stepCounter = 3204;
    public static int stepBound = 2094;
}
