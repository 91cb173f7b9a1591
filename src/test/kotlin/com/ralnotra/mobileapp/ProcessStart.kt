package com.ralnotra.mobileapp

import android.app.Application
import android.content.ComponentName
import android.content.ContentProvider
import android.content.pm.PackageManager
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.graphics.ImageFormat
import android.hardware.camera2.CameraCharacteristics
import android.hardware.camera2.CameraManager
import android.location.Location
import android.location.LocationManager
import android.provider.Settings
import android.util.Size
import com.google.mlkit.common.sdkinternal.MlKitContext
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowNetworkCapabilities
import org.robolectric.Robolectric
import org.robolectric.annotation.Implementation
import org.robolectric.annotation.Implements
import org.robolectric.annotation.RealObject
import org.robolectric.shadows.ShadowApplication
import org.robolectric.shadows.ShadowCameraCharacteristics
import org.robolectric.shadows.StreamConfigurationMapBuilder
import playservices.maps.CameraUpdateEngine

/**
 * Starts the manifest's content providers before the application's onCreate body runs, as the
 * platform does when it starts the process (Robolectric doesn't: robolectric/robolectric#8461).
 * Firebase and WorkManager start from such providers. It also gives the device the Android ID
 * every device has and Robolectric leaves unset, its key store, a network with internet access, a back camera (Robolectric's camera
 * stand-in; the store installs an app that asks for the camera only where there is one), and the camera-update
 * factory of the maps engine that Play services supplies (stubs/play-services-maps-engine), and a location fix in central
 * London (its location services found where it is; FusedLocationOnHost answers the app from them).
 * A crash on any thread is logged as the platform logs it before the process ends (Crashlytics
 * hands it on to this handler), and Firebase's session service, whose binder Robolectric can't
 * give, doesn't bind.
 */
@Implements(Application::class)
class ProcessStart : ShadowApplication() {
    @RealObject
    private lateinit var application: Application

    @Implementation
    protected fun onCreate() {
        DeviceKeyStore.install()
        CameraUpdateEngine.install()
        Thread.setDefaultUncaughtExceptionHandler { thread, error ->
            System.err.println("FATAL EXCEPTION: ${thread.name}")
            error.printStackTrace()
            System.exit(10)
        }
        declareComponentUnbindable(ComponentName(application, "com.google.firebase.sessions.SessionLifecycleService"))
        val connectivity = application.getSystemService(ConnectivityManager::class.java)!!
        val internet = ShadowNetworkCapabilities.newInstance()
        shadowOf(internet).addCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET)
        shadowOf(connectivity).setNetworkCapabilities(connectivity.activeNetwork, internet)
        val camera = ShadowCameraCharacteristics.newCameraCharacteristics()
        shadowOf(camera).set(CameraCharacteristics.LENS_FACING, CameraCharacteristics.LENS_FACING_BACK)
        shadowOf(camera).set(CameraCharacteristics.SENSOR_ORIENTATION, 90)
        shadowOf(camera).set(CameraCharacteristics.INFO_SUPPORTED_HARDWARE_LEVEL, CameraCharacteristics.INFO_SUPPORTED_HARDWARE_LEVEL_FULL)
        shadowOf(camera).set(CameraCharacteristics.SCALER_STREAM_CONFIGURATION_MAP, StreamConfigurationMapBuilder.newBuilder()
            .addOutputSize(Size(640, 480)).addOutputSize(ImageFormat.YUV_420_888, Size(640, 480)).build())
        shadowOf(application.getSystemService(CameraManager::class.java)).addCamera("0", camera)
        shadowOf(application.getSystemService(LocationManager::class.java)).simulateLocation(Location(LocationManager.GPS_PROVIDER)
            .apply { latitude = 51.5117; longitude = -0.124; accuracy = 20f; time = System.currentTimeMillis() })
        Settings.Secure.putString(application.contentResolver, Settings.Secure.ANDROID_ID, "5f3a9c1e7b2d4680")
        // A new process has no ML Kit context yet (a static, which its start provider makes once per process).
        MlKitContext::class.java.declaredFields.single { it.type == MlKitContext::class.java }.apply { isAccessible = true }.set(null, null)
        val providers = application.packageManager
            .getPackageInfo(application.packageName, PackageManager.GET_PROVIDERS).providers.orEmpty()
        for (info in providers.sortedByDescending { it.initOrder }) {
            @Suppress("UNCHECKED_CAST")
            Robolectric.buildContentProvider(Class.forName(info.name) as Class<ContentProvider>).create(info)
        }
    }
}
