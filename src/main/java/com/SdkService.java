/*
 * Bundles several unrelated roles in one class, and the constructor used decides what the four
 * untyped fields hold. A method meant for another role fails on its cast. Built with the int
 * constructor and any value but 3, it is a 3DS service: initialize sets the AtomicBoolean in
 * target, and collectDeviceData stores an integrity result in ended, fills payload with warning
 * IDs and writes device data into a static JSON object. createTransaction, getSDKVersion and
 * cleanup require that flag. Built with a Context and a Format, it is an encoder that hands out
 * one reusable input buffer, discards what is queued and never produces output.
 */
package com;

import android.bluetooth.BluetoothAdapter;
import android.content.Context;
import android.media.AudioManager;
import android.media.MediaCodec;
import android.media.Spatializer;
import android.os.Build;
import android.os.Debug;
import android.os.Environment;
import android.os.Handler;
import android.os.IInterface;
import android.os.Looper;
import android.os.RemoteException;
import android.os.StatFs;
import android.view.Surface;

import androidx.media3.common.Format;
import androidx.media3.common.audio.AudioManagerCompat;
import androidx.media3.common.util.GlUtil;
import androidx.media3.common.util.TimedValueQueue;
import androidx.media3.decoder.DecoderInputBuffer;
import androidx.media3.exoplayer.trackselection.DefaultTrackSelector;
import androidx.media3.exoplayer.video.PlaceholderSurface;
import androidx.media3.transformer.Codec;

import com.ralvolix.sdk.integration.xecure3ds.spec.ConfigParameters;
import com.ralvolix.sdk.integration.xecure3ds.spec.InvalidInputException;
import com.ralvolix.sdk.integration.xecure3ds.spec.SDKAlreadyInitializedException;
import com.ralvolix.sdk.integration.xecure3ds.spec.SDKNotInitializedException;
import com.ralvolix.sdk.integration.xecure3ds.spec.SDKRuntimeException;
import com.ralvolix.sdk.integration.xecure3ds.spec.ThreeDS2Service;
import com.ralvolix.sdk.integration.xecure3ds.spec.Transaction;
import com.ralvolix.sdk.integration.xecure3ds.spec.UiCustomization;
import com.ralvolix.sdk.integration.xecure3ds.spec.Warning;
import com.ralvolix.sdk.integration.xecure3ds.ui_activity.ChallengeUIActivity;
import com.google.android.gms.ads.identifier.AdvertisingIdClient;
import com.google.common.base.Preconditions;
import com.samsung.android.sdk.samsungpay.v2.PartnerRequest;
import com.samsung.android.sdk.samsungpay.v2.service.ISServiceManager;
import com.samsung.android.sdk.samsungpay.v2.service.ServiceManager;
import com.samsung.android.sdk.samsungpay.v2.service.UserSignUpNotifyListener;

import java.io.BufferedReader;
import java.io.File;
import java.io.InputStreamReader;
import java.lang.reflect.Field;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.TimeZone;
import java.util.Vector;
import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.atomic.AtomicReference;

import org.json.JSONArray;
import org.json.JSONObject;

public final class SdkService implements ThreeDS2Service, Codec, PartnerRequest.RequestExecutor {
    /**
     * For the 3DS role these are the initialized flag, the warning-ID array, the integrity result
     * and the DeviceInfoCollector. For the encoder role they are the format, the input buffer, the
     * end-of-stream flag and the placeholder surface.
     */
    public final Object target;
    public Object payload;
    public boolean ended;
    public Object delegate;

    /**
     * Stores the sign-up result details so that handleRequest can pass them on unchanged.
     */
    public SdkService(ServiceManager serviceManager, String str, boolean z, UserSignUpNotifyListener userSignUpNotifyListener) {
        this.target = serviceManager;
        this.payload = str;
        this.ended = z;
        this.delegate = userSignUpNotifyListener;
    }

    @Override
    public void releaseOutputBuffer(boolean z) {
    }

    public SdkService(LinkedHashMap linkedHashMap, Vector vector, boolean z) {
        this.target = linkedHashMap;
        this.payload = vector;
        this.ended = z;
        // Starts delegate as an empty AtomicReference, while the map and vector are kept as given.
        this.delegate = new AtomicReference<>();
    }

    @Override
    public void releaseOutputBuffer(long j) {
    }

    public SdkService(int i) {
        // Value 3 prepares two 16-float (4x4) matrices and a timestamped value queue. Any other
        // value builds the uninitialized 3DS state: a false flag, an empty warning array, and
        // ended false until collectDeviceData sets it.
        switch (i) {
            case 3:
                this.target = new float[16];
                this.payload = new float[16];
                this.delegate = new TimedValueQueue<>();
                return;
            default:
                this.target = new AtomicBoolean(false);
                this.payload = new JSONArray();
                this.ended = false;
                return;
        }
    }

    public SdkService(Context context, Format format) {
        this.target = format;
        // maybeDequeueInputBuffer hands this one direct, native-order buffer to every input.
        this.payload = ByteBuffer.allocateDirect(8196).order(ByteOrder.nativeOrder());
        // getInputSurface returns this surface, and release frees it.
        this.delegate = PlaceholderSurface.newInstance(context, false);
    }

    public SdkService(Context context, DefaultTrackSelector defaultTrackSelector, Boolean bool) {
        AudioManager audioManager = context == null ? null : AudioManagerCompat.getAudioManager(context);
        // Spatializer tracking is set up only when a context yields an AudioManager and bool is
        // null or false; otherwise all four fields end up null and ended false.
        if (audioManager != null && (bool == null || !bool)) {
            Spatializer spatializer = audioManager.getSpatializer();
            this.target = spatializer;
            // ended records whether the spatializer reports any immersive audio level other than
            // 0.
            this.ended = spatializer.getImmersiveAudioLevel() != 0;
            SpatializerStateListener listener = new SpatializerStateListener(defaultTrackSelector);
            this.delegate = listener;
            // The handler is bound to the calling thread's looper; checkNotNull throws when the
            // thread has none, so this constructor must run on a looper thread.
            Handler handler = new Handler(Preconditions.checkNotNull(Looper.myLooper()));
            this.payload = handler;
            // State changes reach the listener, which holds the track selector, through an
            // executor built on that handler.
            spatializer.addOnSpatializerStateChangedListener(new HandlerPostExecutor(handler, 1), listener);
            return;
        }
        this.target = null;
        this.ended = false;
        this.payload = null;
        this.delegate = null;
    }

    // Keeps only the rotation about the Y axis taken from the source matrix.
    public static void setRotationMatrix(float[] fArr, float[] fArr2) {
        GlUtil.setToIdentity(fArr);
        // length is the norm of entries 8 and 10 of the source matrix, which makes cos and sin a
        // unit pair. For example, entries 3 and 4 give length 5, so cos is 0.8 and sin is 0.6. A
        // length of 0 turns the results into NaN or infinity.
        float length = (float) Math.sqrt((double) ((fArr2[8] * fArr2[8]) + (fArr2[10] * fArr2[10])));
        float cos = fArr2[10] / length;
        fArr[0] = cos;
        float sin = fArr2[8];
        fArr[2] = sin / length;
        fArr[8] = -sin / length;
        fArr[10] = cos;
    }

    /**
     * Records whether the integrity check passed, then fills the static
     * DeviceInfoCollector.cachedJson. It runs from initialize after the initialized flag is set,
     * which getWarnings needs in order to run its full device checks.
     */
    public void collectDeviceData(Context context) {
        // z starts true and drops to false at the first mismatch; an exception anywhere during the
        // reflection also leaves it false.
        boolean z = true;
        // Integrity check: the SDK classes must still declare the expected methods.
        try {
            // The member-count checks run first and stop at the first class whose count differs.
            // Only when all counts match does isValidAttrs on a new ChallengeUIActivity decide
            // whether the name checks run.
            if (CertificateValidator.class.getDeclaredMethods().length != 7) {
                z = false;
            } else if (ThreeDsParameters.class.getDeclaredFields().length != 7) {
                z = false;
            } else if (DeviceInfoCollector.class.getDeclaredMethods().length != 37) {
                z = false;
            } else if (JweEncrypter.class.getDeclaredMethods().length != 14) {
                z = false;
            } else if (SdkService.class.getDeclaredMethods().length != 7) {
                z = false;
            } else if (ConcatKdfDigest.class.getDeclaredMethods().length != 5) {
                z = false;
            } else if (EcJwkKeyBuilder.class.getDeclaredMethods().length != 7) {
                z = false;
            } else if (SdkTransactionImpl.class.getDeclaredMethods().length != 10) {
                z = false;
            } else if (ChallengeUIActivity.class.getDeclaredMethods().length != 96) {
                z = false;
            } else if (new ChallengeUIActivity().isValidAttrs()) {
                // Each name array is checked against one class's declared methods in turn; a
                // failed check sets z to false and skips every later check.
                String[] strArr = new String[]{"bytesToHex", "checkMethodsPresentInDeclaredList", "hexStringToByteArray", "hmacSHA256", "isStoreVersion", "toBcp47Language", "toHexadecimal"};
                if (CertificateValidator.checkMethodsPresentInDeclaredList(CertificateValidator.class.getDeclaredMethods(), strArr)) {
                    strArr = new String[]{"checkPermissionState", "checkPhoneStatePermission", "checkRootMethod1", "checkRootMethod2", "checkRootMethod3", "getAdvertisingID", "getAndroidSpecifData", "getBTManagerfData", "getBuildData", "getBuildVersionData", "getCommonData", "getDataVersion", "getDeviceData", "getDeviceName", "getDisplayMatricsData", "getEnvironmentData", "getIPAddress", "getLocaleData", "getOSName", "getPackageManagerData", "getScreenResolution", "getSettingGlobalData", "getSettingSecureData", "getSettingsSystemData", "getStatFsData", "getTelephonyManagerData", "getWifiMacAddress", "getWifiManagerData", "isAndroidVersionSupported", "isDeviceRooted", "isRunningInEmulator", "prepareDeviceData"};
                    if (CertificateValidator.checkMethodsPresentInDeclaredList(DeviceInfoCollector.class.getDeclaredMethods(), strArr)) {
                        strArr = new String[]{"createPublicKey", "getAuthenticationTag", "getCiphertext", "getEncryptedKey", "getInitializationVector", "getJWE", "getJWESerialization", "getProtectedHeader", "rsaOaep256Encrypt", "setAuthenticationTag", "setCiphertext", "setEncryptedKey", "setInitializationVector", "setProtectedHeader"};
                        if (CertificateValidator.checkMethodsPresentInDeclaredList(JweEncrypter.class.getDeclaredMethods(), strArr)) {
                            strArr = new String[]{"prepareDeviceData", "cleanup", "createTransaction", "getSDKVersion", "getWarnings", "initialize"};
                            if (CertificateValidator.checkMethodsPresentInDeclaredList(SdkService.class.getDeclaredMethods(), strArr)) {
                                strArr = new String[]{"concatKDF", "getSharedSecret", "generateDerivedKey", "generateSharedSecret", "getDerivedKey"};
                                if (CertificateValidator.checkMethodsPresentInDeclaredList(ConcatKdfDigest.class.getDeclaredMethods(), strArr)) {
                                    strArr = new String[]{"formPrivateKey", "formPrivateKey", "formPublicKey", "generateKeyPair", "getPriv", "getPub", "setPriv"};
                                    if (CertificateValidator.checkMethodsPresentInDeclaredList(EcJwkKeyBuilder.class.getDeclaredMethods(), strArr)) {
                                        strArr = new String[]{"check3DSDataElements", "generateECDHSecret", "getSecretKey", "jweEncrypt", "resetVariables", "close", "doChallenge", "getAuthenticationRequestParameters", "getProgressView"};
                                        if (CertificateValidator.checkMethodsPresentInDeclaredList(SdkTransactionImpl.class.getDeclaredMethods(), strArr)) {
                                            strArr = new String[]{"addEventListener", "findCommonControls", "generateFirstCReq", "getOkhttpClient", "getRunningOrQuedeCalls", "initializeCommonValues", "initializeValues01", "initializeValues02", "initializeValues03", "initializeValues04", "initializeValues05", "isNullOrEmpty", "isValidCRes", "isValidAttrs", "isValidate", "notifyToRequestorApp", "performResendClick", "performSubmit_Click", "post", "postError", "prepareCResObject", "processBlankCRes", "processError", "processFirstCReq", "processView", "resetVariables", "responseProtocolError", "responseTimeoutError", "sendCReq", "setListViewHeight", "setListViewHeight", "setRoundedDrawable", "setupLayout", "setupUICustomization", "setupViewForUiType01", "setupViewForUiType02", "setupViewForUiType03", "setupViewForUiType04", "setupViewForUiType05", "startTimeoutCounter", "cancelCallWithTag", "clickCancelButton", "clickSubmitButton", "disableScreenshotsImpl", "dpFromPx", "expandTextsBeforeScreenshot", "getChallengeType", "getCheckboxesOrdered", "getCurrentChallenge", "getWebView", "hideKeyboard", "onBackPressed", "onCreate", "onErrorResponse", "onFailure", "onPause", "onPointerCaptureChanged", "onResponse", "onResume", "onSaveInstanceState", "onStart", "selectObject", "setWhitelistChecked", "typeTextChallengeValue"};
                                            if (!CertificateValidator.checkMethodsPresentInDeclaredList(ChallengeUIActivity.class.getDeclaredMethods(), strArr)) {
                                                z = false;
                                            }
                                        } else {
                                            z = false;
                                        }
                                    } else {
                                        z = false;
                                    }
                                } else {
                                    z = false;
                                }
                            } else {
                                z = false;
                            }
                        } else {
                            z = false;
                        }
                    } else {
                        z = false;
                    }
                } else {
                    z = false;
                }
            } else {
                z = false;
            }
        } catch (Exception e) {
            z = false;
        }
        // A false value here makes getWarnings add an IntegrityWarning.
        this.ended = z;
        // The collector goes into delegate before getWarnings runs. advertisingId starts empty, so
        // the C007 test below falls back when the lookup fails.
        DeviceInfoCollector deviceInfoCollector = new DeviceInfoCollector();
        deviceInfoCollector.advertisingId = "";
        deviceInfoCollector.context = context;
        this.delegate = deviceInfoCollector;
        // Warning IDs are appended to payload, which the constructor and cleanup reset to an empty
        // array; the same array is later stored under SW.
        Iterator it = getWarnings().iterator();
        while (it.hasNext()) {
            ((JSONArray) this.payload).put(((Warning) it.next()).getID());
        }
        JSONArray jSONArray = (JSONArray) this.payload;
        Context deviceContext = deviceInfoCollector.context;
        try {
            // A failed advertising ID lookup is swallowed and leaves the empty string.
            deviceInfoCollector.advertisingId = AdvertisingIdClient.getAdvertisingIdInfo(deviceContext).getId();
        } catch (Exception e) {
        }
        // Index 0 collects read values. For C003, C007 and C010 the fallback code goes into index
        // 1 instead, while C008's fallback stays in index 0.
        JSONArray jSONArray2 = new JSONArray();
        JSONObject jSONObject = new JSONObject();
        JSONObject jSONObject2 = new JSONObject();
        jSONArray2.put(jSONObject);
        jSONArray2.put(jSONObject2);
        // An exception from any helper in this outer try skips the rest of the block, through
        // A136, but the C entries below still run.
        try {
            deviceInfoCollector.putTelephonyInfo(jSONArray2);
            deviceInfoCollector.putWifiInfo(jSONArray2);
            deviceInfoCollector.putBluetoothInfo(jSONArray2);
            deviceInfoCollector.putBuildInfo(jSONArray2);
            DeviceInfoCollector.putBuildVersionInfo(jSONArray2);
            DeviceInfoCollector.putSecureSettings(jSONArray2);
            DeviceInfoCollector.putGlobalSettings(jSONArray2);
            DeviceInfoCollector.putSystemSettings(jSONArray2);
            deviceInfoCollector.putPackageInfo(jSONArray2);
            // Each inline block has its own try, so one value that cannot be read skips only its
            // own key. Writing the objects back at 0 and 1 puts the same instances in place.
            try {
                JSONObject jSONObject5 = jSONArray2.getJSONObject(0);
                JSONObject jSONObject6 = jSONArray2.getJSONObject(1);
                jSONObject5.put("A129", Environment.getExternalStorageState());
                jSONArray2.put(0, jSONObject5);
                jSONArray2.put(1, jSONObject6);
            } catch (Exception e2) {
            }
            try {
                JSONObject jSONObject7 = jSONArray2.getJSONObject(0);
                JSONObject jSONObject3 = jSONArray2.getJSONObject(1);
                Locale[] availableLocales = Locale.getAvailableLocales();
                // Stores the count of available locales, or 0 if the array is null.
                jSONObject7.put("A130", availableLocales == null ? 0 : availableLocales.length);
                jSONArray2.put(0, jSONObject7);
                jSONArray2.put(1, jSONObject3);
            } catch (Exception e2) {
            }
            deviceInfoCollector.putDisplayMetrics(jSONArray2);
            try {
                JSONObject jSONObject8 = jSONArray2.getJSONObject(0);
                JSONObject jSONObject9 = jSONArray2.getJSONObject(1);
                // Total size in bytes of the external storage volume.
                jSONObject8.put("A136", new StatFs(Environment.getExternalStorageDirectory().getPath()).getTotalBytes());
                jSONArray2.put(0, jSONObject8);
                jSONArray2.put(1, jSONObject9);
            } catch (Exception e2) {
            }
        } catch (Exception e2) {
        }
        try {
            JSONObject jSONObject10 = jSONArray2.getJSONObject(0);
            JSONObject jSONObject11 = jSONArray2.getJSONObject(1);
            jSONObject10.put("C001", "Android");
            jSONObject10.put("C002", Build.MANUFACTURER + " " + Build.MODEL);
            // Name of the first version code matching the running SDK level.
            String str = "Platform does not support or deprecated.";
            // Looks for the first public Build.VERSION_CODES constant whose value equals SDK_INT.
            // getInt on a static field ignores the object passed in, and a field that cannot be
            // read counts as -1, which never matches. When several names share the value, the one
            // getFields lists first wins.
            for (Field field : Build.VERSION_CODES.class.getFields()) {
                String name = field.getName();
                int i2;
                try {
                    i2 = field.getInt(new Object());
                } catch (Exception e3) {
                    i2 = -1;
                }
                if (i2 == Build.VERSION.SDK_INT) {
                    str = name;
                    break;
                }
            }
            // With no matching name, the fallback code RE02 goes into index 1 in place of a value
            // in index 0.
            if (str.equals("") || str.equals("Platform does not support or deprecated.")) {
                jSONObject11.put("C003", "RE02");
            } else {
                jSONObject10.put("C003", str);
            }
            jSONObject10.put("C004", Build.VERSION.RELEASE);
            jSONObject10.put("C005", Locale.getDefault().toLanguageTag());
            jSONObject10.put("C006", TimeZone.getDefault().getDisplayName());
            if (deviceInfoCollector.advertisingId.equals("")) {
                jSONObject11.put("C007", "RE03");
            } else {
                jSONObject10.put("C007", deviceInfoCollector.advertisingId);
            }
            str = DeviceInfoCollector.getScreenResolution(deviceContext);
            if (str.equals("")) {
                jSONObject10.put("C008", "RE03");
            } else {
                jSONObject10.put("C008", str);
            }
            String bluetoothName;
            try {
                // A device with no adapter makes getDefaultAdapter return null, and the resulting
                // exception is caught here, as is a refused name read; either way the name becomes
                // an empty string.
                bluetoothName = BluetoothAdapter.getDefaultAdapter().getName();
            } catch (Exception e4) {
                bluetoothName = "";
            }
            jSONObject10.put("C009", bluetoothName == null ? "" : bluetoothName);
            // An empty address is treated as unreadable and recorded as a fallback code in index
            // 1.
            str = DeviceInfoCollector.getLocalIpAddress();
            if (str.equals("")) {
                jSONObject11.put("C010", "RE03");
            } else {
                jSONObject10.put("C010", str);
            }
            jSONArray2.put(0, jSONObject10);
            jSONArray2.put(1, jSONObject11);
        } catch (Exception e5) {
        }
        try {
            // cachedJson is static, so each call overwrites the previous result for every
            // instance; every transaction encrypts it as its device data.
            JSONObject jSONObject12 = DeviceInfoCollector.cachedJson;
            // Each call sets DV, then DD from index 0 with the read values, DPNA from index 1 with
            // the fallback codes, and SW with the warning IDs.
            jSONObject12.put("DV", "1.1");
            jSONObject12.put("DD", jSONArray2.get(0));
            jSONObject12.put("DPNA", jSONArray2.get(1));
            jSONObject12.put("SW", jSONArray);
        } catch (Exception e6) {
        }
    }

    @Override
    public void cleanup(Context context) {
        // Only an initialized service can clean up. It clears the flag, empties the warning array
        // and drops the collector so initialize can run again; the static cachedJson is left as it
        // is.
        if (((AtomicBoolean) this.target).get()) {
            ((AtomicBoolean) this.target).compareAndSet(true, false);
            this.payload = new JSONArray();
            this.delegate = null;
            return;
        }
        throw new SDKNotInitializedException(new RuntimeException("You must call initialize first."));
    }

    @Override
    public Transaction createTransaction(String str, String str2) {
        // Accepted versions are null or empty, which default to 2.2.0, or exactly 2.1.0 or 2.2.0.
        // For example, 2.1 throws InvalidInputException, and a service that is not initialized
        // throws before the version is looked at.
        if (((AtomicBoolean) this.target).get()) {
            String[] strArr = new String[]{"2.1.0", "2.2.0"};
            if (str2 == null || str2.equals("") || Arrays.asList(strArr).contains(str2)) {
                return new SdkTransactionImpl(str, (str2 == null || str2.equals("")) ? strArr[1] : str2);
            } else {
                throw new InvalidInputException(new RuntimeException("Invalid message version."));
            }
        }
        throw new SDKNotInitializedException(new RuntimeException("You must call initialize first."));
    }

    @Override
    public Format getConfigurationFormat() {
        // All three format getters return the format given to the Context/Format constructor, so
        // configuration, input and output all report it.
        return (Format) this.target;
    }

    @Override
    public Format getInputFormat() {
        return (Format) this.target;
    }

    @Override
    public Surface getInputSurface() {
        return (PlaceholderSurface) this.delegate;
    }

    @Override
    public String getName() {
        return "DroppingEncoder";
    }

    /**
     * No output is ever produced: queued input is discarded, so the output buffer and its info are
     * always null.
     */
    @Override
    public ByteBuffer getOutputBuffer() {
        return null;
    }

    @Override
    public MediaCodec.BufferInfo getOutputBufferInfo() {
        return null;
    }

    @Override
    public Format getOutputFormat() {
        return (Format) this.target;
    }

    @Override
    public String getSDKVersion() {
        if (((AtomicBoolean) this.target).get()) {
            // Fixed version string, returned only after initialize.
            return "2.2.0";
        }
        throw new SDKNotInitializedException(new RuntimeException("You must call initialize first."));
    }

    @Override
    public List getWarnings() {
        // Before initialize the list holds only a NotInitializedWarning. Afterwards it can hold,
        // in this order, rooted, integrity, emulator and debugger warnings.
        List arrayList = new ArrayList();
        if (!((AtomicBoolean) this.target).get()) {
            arrayList.add(new NotInitializedWarning());
            return arrayList;
        }
        boolean rooted;
        String tags = Build.TAGS;
        // Root is assumed if the build tags contain test-keys, else if any listed su path exists,
        // else if running which su prints at least one line.
        if (tags != null && tags.contains("test-keys")) {
            rooted = true;
        } else {
            rooted = false;
            String[] suPaths = {"/system/app/Superuser.apk", "/sbin/su", "/system/bin/su", "/system/xbin/su",
                    "/data/local/xbin/su", "/data/local/bin/su", "/system/sd/xbin/su", "/system/bin/failsafe/su",
                    "/data/local/su", "/su/bin/su"};
            for (String path : suPaths) {
                if (new File(path).exists()) {
                    rooted = true;
                    break;
                }
            }
            if (!rooted) {
                Process process = null;
                try {
                    // The process is destroyed in finally whether or not reading worked, and any
                    // Throwable, such as a missing which binary, counts as not rooted.
                    process = Runtime.getRuntime().exec(new String[]{"/system/xbin/which", "su"});
                    rooted = new BufferedReader(new InputStreamReader(process.getInputStream())).readLine() != null;
                } catch (Throwable t) {
                    rooted = false;
                } finally {
                    if (process != null) {
                        process.destroy();
                    }
                }
            }
        }
        if (rooted) {
            arrayList.add(new RootedDeviceWarning());
        }
        // ended is false after a failed integrity check, and also while collectDeviceData has not
        // yet set it.
        if (!this.ended) {
            arrayList.add(new IntegrityWarning());
        }
        // Emulator is assumed unless every fingerprint, model, manufacturer, brand-and-device and
        // product test fails. Brand and device must both start with generic for that test to
        // match.
        boolean emulator = true;
        String fingerprint = Build.FINGERPRINT;
        if (!fingerprint.startsWith("generic") && !fingerprint.startsWith("unknown")) {
            String model = Build.MODEL;
            if (!model.contains("Emulator") && !model.contains("Android SDK built for x86") && !model.contains("google_sdk")
                    && !Build.MANUFACTURER.contains("Genymotion")
                    && (!Build.BRAND.startsWith("generic") || !Build.DEVICE.startsWith("generic"))
                    && !"google_sdk".equals(Build.PRODUCT)) {
                emulator = false;
            }
        }
        if (emulator) {
            arrayList.add(new EmulatorWarning());
        }
        if (Debug.isDebuggerConnected()) {
            arrayList.add(new DebuggerWarning());
        }
        return arrayList;
    }

    @Override
    public void handleRequest(IInterface iInterface, PartnerRequest partnerRequest) throws RemoteException {
        // Sends the sign-up result stored at construction to the remote service manager, with an
        // object built from the service manager and the listener.
        ServiceManager serviceManager = (ServiceManager) this.target;
        String str = (String) this.payload;
        boolean z = this.ended;
        UserSignUpNotifyListener userSignUpNotifyListener = (UserSignUpNotifyListener) this.delegate;
        ((ISServiceManager) iInterface).notifyUserSignUpResult(serviceManager.b, str, z,
                new com.samsung.android.sdk.samsungpay.v2.service.d(serviceManager, userSignUpNotifyListener));
    }

    @Override
    public void initialize(Context context, ConfigParameters configParameters, String str, UiCustomization uiCustomization) {
        try {
            // compareAndSet lets initialize succeed only once until cleanup. If a later step
            // fails, the flag stays set. The already-initialized exception and every other failure
            // are rethrown as SDKRuntimeException carrying only the original message.
            if (!((AtomicBoolean) this.target).compareAndSet(false, true)) {
                throw new SDKAlreadyInitializedException(new RuntimeException("SDK already initialized"));
            }
            ChallengeUIActivity.uiCustomization = uiCustomization;
            new Xecure3dAppIdHelper().generateSdkAppId(context);
            // Must run after the flag is set, because getWarnings inside it checks the flag before
            // running the device checks.
            collectDeviceData(context);
        } catch (Exception e) {
            throw new SDKRuntimeException(new RuntimeException(e.getMessage()));
        }
    }

    @Override
    public boolean isEnded() {
        return this.ended;
    }

    @Override
    public boolean maybeDequeueInputBuffer(DecoderInputBuffer decoderInputBuffer) {
        // After the stream has ended no buffer is offered; until then the same shared buffer is
        // attached every time.
        if (this.ended) {
            return false;
        }
        decoderInputBuffer.data = (ByteBuffer) this.payload;
        return true;
    }

    @Override
    public void queueInputBuffer(DecoderInputBuffer decoderInputBuffer) {
        // Queueing after the end throws IllegalStateException. An end-of-stream buffer sets ended,
        // and every buffer is cleared and detached, so its input is discarded.
        Preconditions.checkState(!this.ended, "Input buffer can not be queued after the input stream has ended.");
        if (decoderInputBuffer.isEndOfStream()) {
            this.ended = true;
        }
        decoderInputBuffer.clear();
        decoderInputBuffer.data = null;
    }

    @Override
    public void release() {
        ((PlaceholderSurface) this.delegate).release();
    }

    @Override
    public void signalEndOfInputStream() {
        // After this, maybeDequeueInputBuffer returns false and queueInputBuffer throws.
        this.ended = true;
    }
}
