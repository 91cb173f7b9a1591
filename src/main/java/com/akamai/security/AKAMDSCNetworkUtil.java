/*
 * Waits for a usable network and then starts a one-time DSC fetch through AKAMMonitor.
 * registerForNetworkCallbackAndRefreshDSC registers a ConnectivityManager callback. Its
 * onAvailable schedules networkCheckRunnable on the main looper, and onLinkPropertiesChanged
 * records link properties that carry addresses. The runnable polls until the network looks usable,
 * fetches if the fetch is still pending, and then unregisters the callback. setAppContext must be
 * called before registering, because registration does nothing while appContext is null.
 */
package com.akamai.security;

import android.app.Application;
import android.content.Context;
import android.net.ConnectivityManager;
import android.net.LinkProperties;
import android.net.Network;
import android.net.NetworkCapabilities;
import android.net.NetworkRequest;
import android.os.Handler;
import android.os.Looper;

import com.akamai.security.util.Log;
import com.PermissionChecker;
import com.MessageBuilder;

public class AKAMDSCNetworkUtil {
    /**
     * Shared by every method here. While it is null, registration and unregistration are skipped
     * and isConnectedToInternet reports true.
     */
    static Application appContext;
    /**
     * Written from the network callback and read by the runnable on the main thread. Stays null
     * until a link with at least one address is reported.
     */
    static LinkProperties currentLinkProperties = null;
    static final Handler mainHandler = new Handler(Looper.getMainLooper());
    /**
     * Created lazily by ensureNetworkCallback and cleared after unregistering, so the next
     * registration builds a fresh instance.
     */
    private static ConnectivityManager.NetworkCallback networkCallback;
    static String connectivityErrorPrefix;
    static String connectivityServiceName;
    static String logTag;
    static String networkStatePermission;
    static String registerErrorPrefix;
    static String unregisterLogPrefix;

    private static final Runnable networkCheckRunnable = new Runnable() {
        @Override
        public void run() {
            // An exception ends polling, since nothing reposts; only a later onAvailable schedules
            // the check again.
            try {
                if (currentLinkProperties == null
                        || !AKAMDSCNetworkUtil.isConnectedToInternet()
                        || currentLinkProperties.getLinkAddresses().isEmpty()) {
                    // Reposting itself keeps the check running every 100 ms until link properties
                    // exist, the connection check passes and addresses are present.
                    AKAMDSCNetworkUtil.mainHandler.postDelayed(this, 100L);
                } else {
                    if (AKAMDSCNetworkUtil.appContext != null
                            && !AKAMMonitor._isDSCFetchingCompleted()) {
                        AKAMMonitor._fetchOrRefreshDSC(false, AKAMDSCNetworkUtil.appContext);
                    }
                    // Drops any other queued copy of this runnable, for example one posted by a
                    // later onAvailable, before the callback is unregistered.
                    AKAMDSCNetworkUtil.mainHandler.removeCallbacks(this);
                    AKAMDSCNetworkUtil.unregisterCallBack();
                }
            } catch (Exception unused) {
            }
        }
    };

    static {
        // Runs at class load, so the tag, permission and service-name strings are set before any
        // static method reads them.
        initConfigStrings(false);
    }

    private static void ensureNetworkCallback() {
        // Returns early so repeated registration calls reuse the existing callback object.
        if (networkCallback != null) {
            return;
        }
        networkCallback = new ConnectivityManager.NetworkCallback() {
            @Override
            public void onAvailable(Network network) {
                try {
                    // Removing before posting debounces: several onAvailable calls in quick
                    // succession leave a single check 200 ms after the last one.
                    AKAMDSCNetworkUtil.mainHandler.removeCallbacks(AKAMDSCNetworkUtil.networkCheckRunnable);
                    AKAMDSCNetworkUtil.mainHandler.postDelayed(AKAMDSCNetworkUtil.networkCheckRunnable, 200L);
                } catch (Exception unused) {
                }
            }

            @Override
            public void onLinkPropertiesChanged(Network network, LinkProperties linkProperties) {
                try {
                    // Updates with no addresses are ignored, so an earlier usable set of link
                    // properties is kept.
                    if (linkProperties != null && !linkProperties.getLinkAddresses().isEmpty()) {
                        AKAMDSCNetworkUtil.currentLinkProperties = linkProperties;
                    }
                } catch (Exception unused) {
                }
            }

            @Override
            public void onLost(Network network) {
            }

            @Override
            public void onCapabilitiesChanged(Network network, NetworkCapabilities networkCapabilities) {
            }
        };
    }

    /**
     * Leans toward true. A missing context, a denied permission (nonzero result), a missing
     * service or any exception all return true; only a missing active network or missing
     * capabilities return false.
     */
    public static boolean isConnectedToInternet() {
        Application application = appContext;
        if (application == null) {
            return true;
        }
        try {
            if (PermissionChecker.checkPermission(application, networkStatePermission) != 0) {
                return true;
            }
            ConnectivityManager connectivityManager = (ConnectivityManager) appContext.getSystemService(
                    connectivityServiceName);
            if (connectivityManager == null) {
                return true;
            }
            Network activeNetwork = connectivityManager.getActiveNetwork();
            if (activeNetwork == null) {
                return false;
            }
            NetworkCapabilities networkCapabilities = connectivityManager.getNetworkCapabilities(
                    activeNetwork);
            if (networkCapabilities == null) {
                return false;
            }
            // Transport constants 1, 0, 3 and 4 are Wi-Fi, cellular, Ethernet and VPN, so any one
            // of them counts as connected.
            return networkCapabilities.hasTransport(1) || networkCapabilities.hasTransport(
                    0) || networkCapabilities.hasTransport(3) || networkCapabilities.hasTransport(
                    4);
        } catch (Exception e) {
            Log.e(logTag, MessageBuilder.buildMessage(new StringBuilder(),
                    connectivityErrorPrefix, e));
            return true;
        }
    }

    public static void registerForNetworkCallbackAndRefreshDSC() {
        if (appContext != null) {
            try {
                // Once the fetch has completed, no callback is registered.
                if (AKAMMonitor._isDSCFetchingCompleted()) {
                    return;
                }
                ensureNetworkCallback();
                ConnectivityManager connectivityManager = (ConnectivityManager) appContext.getSystemService(
                        connectivityServiceName);
                if (connectivityManager != null) {
                    // Capability 12 is NET_CAPABILITY_INTERNET, so only networks that claim
                    // internet access trigger onAvailable.
                    connectivityManager.registerNetworkCallback(
                            new NetworkRequest.Builder().addCapability(12).build(),
                            networkCallback);
                }
            } catch (Exception e) {
                Log.e(logTag, MessageBuilder.buildMessage(new StringBuilder(), registerErrorPrefix,
                        e));
            }
        }
    }

    /**
     * Must be called before registerForNetworkCallbackAndRefreshDSC.
     */
    public static void setAppContext(Application application) {
        appContext = application;
    }

    // Decodes the obfuscated configuration strings using runtime key values.
    public static void initConfigStrings(boolean flag) {
        int seed = AKAMWebViewRunner$3.logTagKey >>> 16 & 0xffff;
        logTag = StringDecryptor.decodeOrTableB("",
                (seed | 0xffffe3a9) + (~seed | 0x1c56) - ~(seed ^ 0x1c56) * 2);
        networkStatePermission = StringDecryptor.decodeOrTableA("",
                AKAMWebViewRunner$3.permissionKey & 0xffff ^ 0xa3a1);
        connectivityServiceName = StringDecryptor.decodeAddTable("", 270);
        connectivityErrorPrefix = StringDecryptor.decodeXorTable("", 188);
        registerErrorPrefix = StringDecryptor.decodeOrTableB("",
                AKAMWebViewRunner$3.registerErrorKey & 0xffff ^ 0x62c9);
        unregisterLogPrefix = StringDecryptor.decodeOrTableA("",
                AKAMWebViewRunner$3.unregisterPrefixKey & 0xffff ^ 0xb112);
    }

    public static void unregisterCallBack() {
        Context context = appContext;
        if (context != null && networkCallback != null) {
            try {
                ConnectivityManager connectivityManager = (ConnectivityManager) context.getSystemService(
                        connectivityServiceName);
                if (connectivityManager != null) {
                    connectivityManager.unregisterNetworkCallback(networkCallback);
                }
            } catch (Exception e) {
                Log.e(logTag, unregisterLogPrefix + e.getMessage());
            } finally {
                // Cleared even when unregistering throws, so a later registration goes through
                // ensureNetworkCallback and gets a new callback.
                networkCallback = null;
            }
        }
    }
}
