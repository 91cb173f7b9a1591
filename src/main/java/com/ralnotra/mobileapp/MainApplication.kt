package com.ralnotra.mobileapp

import android.app.Application
import android.content.Context
import android.webkit.WebView

import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.ProcessLifecycleOwner
import androidx.lifecycle.lifecycleScope

import coil.ImageLoader
import coil.ImageLoaderFactory

import com.android.installreferrer.api.InstallReferrerClient
import com.google.android.gms.location.LocationServices
import com.ralnotra.core.FeatureToggle
import com.ralnotra.core.logging.CommonLogLevel
import com.ralnotra.mobileapp.data.RemoteConfigProviderImpl
import com.ralnotra.mobileapp.providers.DebugInfoProvider
import com.ralnotra.mobileapp.providers.GoogleLibPhoneNumberFormatterProviderImpl
import com.ralnotra.mobileapp.providers.LocationHandlerProviderImpl
import com.ralnotra.mobileapp.providers.analytics.FacebookAnalyticsProviderImpl
import com.ralnotra.mobileapp.providers.analytics.FirebaseAnalyticsProviderImpl
import com.ralnotra.mobileapp.providers.analytics.FirebaseCrashlyticsProviderImpl
import com.ralnotra.mobileapp.providers.analytics.KochavaAnalyticsProviderImpl
import com.ralnotra.mobileapp.providers.analytics.MParticleAnalyticsProviderImpl
import com.ralnotra.mobileapp.providers.analytics.SentryCrashlyticsProviderImpl
import com.ralnotra.mobileapp.providers.braze.AndroidBrazeImpl
import com.ralnotra.mobileapp.providers.deeplinks.DeferredDeepLinkProviderImpl
import com.ralnotra.mobileapp.providers.fraudCheck.AldabexProviderImpl
import com.ralnotra.mobileapp.providers.messaging.FirebaseMessagingProviderImpl
import com.ralnotra.mobileapp.providers.mustache.MustacheStringFormatterProviderImpl
import com.ralnotra.mobileapp.providers.oneTrust.AndroidOneTrustImpl
import com.ralnotra.mobileapp.providers.performance.FirebasePerformanceProviderImpl
import com.ralnotra.mobileapp.providers.places.PlacesProviderImpl
import com.ralnotra.mobileapp.service.LocalNotificationsProviderImpl
import com.ralnotra.mobileapp.service.NotificationHelper
import com.ralnotra.mobileapp.util.NoOpTree
import com.ralnotra.mobileapp.util.getEnvFromBuildType
import com.ralnotra.presentation.initialization.initializeKmm
import com.ralnotra.presentation.initialization.models.AkamaiProvider
import com.ralnotra.presentation.navigation.Navigation
import com.skydoves.compose.stability.runtime.ComposeStabilityAnalyzer

import kotlinx.coroutines.launch

import mcdonalds.app.MopKoinSetup

import org.koin.android.ext.android.getKoinScope
import org.koin.android.ext.koin.androidContext
import org.koin.android.ext.koin.androidLogger
import org.koin.core.context.startKoin
import org.koin.core.logger.Level

import timber.log.Timber

/**
 * Main application class that initializes application-wide resources and configurations.
 *
 * Implements:
 * - [DefaultLifecycleObserver]: For tracking application lifecycle events
 * - [ImageLoaderFactory]: For providing a global ImageLoader configuration
 *
 * Responsibilities:
 * - Initializes Koin dependency injection
 * - Sets up KMM (Kotlin Multiplatform Mobile) components
 * - Configures Timber logging
 * - Tracks cold application starts
 * - Provides the Coil image loader
 */
class MainApplication : Application(), DefaultLifecycleObserver, ImageLoaderFactory {

    /**
     * Whether the process is still in its cold start; cleared after the first onCreate().
     */
    companion object {
        var isColdStart = true
    }

    /**
     * Navigation component, lazily resolved from the Koin scope.
     */
    private val navigation: Navigation by lazy(LazyThreadSafetyMode.SYNCHRONIZED) {
        getKoinScope().get<Navigation>()
    }

    /**
     * Flag tracking if the KMM (Kotlin Multiplatform Mobile) initialization has been performed.
     * This prevents multiple initializations of KMM components.
     */
    private var kmmInitialized = false

    override fun onCreate(owner: LifecycleOwner) {
        super<DefaultLifecycleObserver>.onCreate(owner)
    }

    /**
     * Called when the application is starting.
     * Performs core setup including:
     * - Installing referrer client for tracking
     * - Setting up Timber for logging
     * - Configuring Compose stability analyzer
     * - Starting Koin DI framework
     * - Initializing KMM components
     * - Setting up WebView debugging
     * - Registering lifecycle observers
     * - Tracking cold starts
     */
    override fun onCreate() {
        super<Application>.onCreate()
        
        // The name matches the file that PreferenceManager.getDefaultSharedPreferences uses, so
        // other code reading default preferences shares this flag.
        val preferences = getSharedPreferences("${packageName}_preferences", Context.MODE_PRIVATE)
        // False on the first launch after install or after app data is cleared; true on every
        // later process start.
        val wasRestarted = preferences.getBoolean("app_restarted", false)
        
        if (wasRestarted) {
            // Nothing is planted in Timber yet, so these lines are dropped unless a tree was
            // planted earlier in the process.
            Timber.tag("MCDInspect").d("MainApplication - Application was restarted")
        } else {
            Timber.tag("MCDInspect").d("MainApplication - Application started fresh")
        }
        
        // Application.getProcessName needs API 28. Only the main process runs the setup below;
        // other processes of the app skip Koin, clients and observers.
        val processName = Application.getProcessName()
        if (packageName == processName) {
            installReferrerClient = InstallReferrerClient.newBuilder(this).build()
            fusedLocationClient = LocationServices.getFusedLocationProviderClient(this)
            Timber.plant(NoOpTree())
            
            ComposeStabilityAnalyzer.setEnabled(false)
            
            // Must run before any getKoinScope() call here, in newImageLoader() or through
            // navigation. Starting Koin twice throws, so this runs once per process.
            startKoin {
                androidLogger(if (BuildConfig.DEBUG) Level.INFO else Level.NONE)
                androidContext(this@MainApplication)
                modules(DependencyInjector.allModules())
            }
            
            if (!kmmInitialized) {
                initializeKmm {
                    environment = getEnvFromBuildType()
                    remoteConfigProvider = RemoteConfigProviderImpl(this@MainApplication)
                    akamaiProvider = getKoinScope().get<AkamaiProvider>()
                    firebasePerformanceProvider = FirebasePerformanceProviderImpl()
                    firebaseAnalyticsProvider = FirebaseAnalyticsProviderImpl()
                    mustacheStringFormatterProvider = MustacheStringFormatterProviderImpl()
                    firebaseCrashlyticsProvider = FirebaseCrashlyticsProviderImpl(getKoinScope().get<DebugInfoProvider>())
                    sentryCrashlyticsProvider = SentryCrashlyticsProviderImpl(this@MainApplication, getKoinScope().get<DebugInfoProvider>())
                    facebookAnalyticsProvider = FacebookAnalyticsProviderImpl(this@MainApplication)
                    firebaseMessagingProvider = FirebaseMessagingProviderImpl()
                    kochavaAnalyticsProvider = KochavaAnalyticsProviderImpl(this@MainApplication)
                    locationHandlerProvider = LocationHandlerProviderImpl(this@MainApplication, fusedLocationClient)
                    localNotificationsProvider = LocalNotificationsProviderImpl(this@MainApplication)
                    deferredDeepLinkProvider = DeferredDeepLinkProviderImpl(installReferrerClient)
                    phoneNumberFormatterProvider = GoogleLibPhoneNumberFormatterProviderImpl()
                    placesProvider = PlacesProviderImpl(this@MainApplication)
                    aldabexProvider = AldabexProviderImpl(this@MainApplication)
                    mParticleAnalyticsProvider = MParticleAnalyticsProviderImpl(this@MainApplication)
                    brazeProvider = AndroidBrazeImpl(this@MainApplication)
                    loggingLevel = CommonLogLevel.DISABLED
                    oneTrustProvider = AndroidOneTrustImpl(this@MainApplication)
                    featureToggles {
                        setFeatureEnabled(FeatureToggle.SecurityMeasuresDisabled, BuildConfig.securityMeasuresDisabled)
                    }
                }
                // Set only after initializeKmm returns, so a throw leaves the flag false.
                kmmInitialized = true
            }
            
            val debugFlavors = setOf("debug", "develop", "wip", "preview", "debugPreview", "supportRelease")
            if (BuildConfig.BUILD_TYPE in debugFlavors) {
                WebView.setWebContentsDebuggingEnabled(true)
            }
            
            // Initialize MOP Koin integration
            getKoinScope().get<MopKoinSetup>().initMopKoin()
            NotificationHelper.createNotificationChannel(this)
            
            // Register lifecycle observer to track app foreground/background transitions
            ProcessLifecycleOwner.get().lifecycle.addObserver(this)
            
            // Written after setup succeeds. apply() persists asynchronously, so a crash right
            // after may lose it.
            preferences.edit().putBoolean("app_restarted", true).apply()
            
            // The companion value lives per process, so this holds only for the first pass through
            // onCreate() in a new process.
            if (isColdStart) {
                Timber.tag("MCDInspect").d("MainApplication - Cold start detected")
                isColdStart = false
            }
        }
    }

    /**
     * Provides Coil's ImageLoader from the Koin scope.
     * @return A configured ImageLoader instance
     */
    override fun newImageLoader(): ImageLoader {
        // Requires Koin, which is started only in the main process.
        return getKoinScope().get()
    }

    override fun onDestroy(owner: LifecycleOwner) {
        super<DefaultLifecycleObserver>.onDestroy(owner)
    }

    override fun onPause(owner: LifecycleOwner) {
        super<DefaultLifecycleObserver>.onPause(owner)
    }

    override fun onResume(owner: LifecycleOwner) {
        super<DefaultLifecycleObserver>.onResume(owner)
    }

    override fun onStart(owner: LifecycleOwner) {
        super<DefaultLifecycleObserver>.onStart(owner)
    }

    /**
     * Called when the application is no longer in the foreground.
     * Launches work in the owner's lifecycle scope and resets the KMM initialization flag.
     */
    override fun onStop(owner: LifecycleOwner) {
        owner.lifecycleScope.launch {
        }
        // Clearing the flag lets the guarded KMM setup in onCreate() run again if that method is
        // invoked later.
        kmmInitialized = false
    }
}
