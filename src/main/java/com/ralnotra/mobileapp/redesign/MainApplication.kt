/*
 * Starts the app process: unless it is running as the ProcessPhoenix restart process, it starts a
 * Koin container, gathers device and package details into an AppConfig and loads that config
 * together with a long fixed list of modules. A second batch of modules is loaded next; it shares
 * one Clock and a cached context built from the AppContext resolved out of Koin. Then every
 * registered plugin is initialized, a DefaultInitializer is installed at most once, a notification
 * channel is created and the session is started. The order matters because later steps read
 * objects from modules that earlier steps loaded. When the owner stops, onStop launches a stop
 * task in that owner's lifecycle scope.
 */
package com.ralnotra.mobileapp.redesign

import android.app.ActivityManager
import android.app.Application
import android.app.NotificationChannel
import android.app.NotificationManager
import android.content.pm.PackageInfo
import android.content.pm.PackageManager
import android.os.Build
import android.provider.Settings
import android.telephony.TelephonyManager
import android.view.accessibility.AccessibilityManager
import android.webkit.WebView
import com.*
import com.google.android.gms.location.LocationServices
import com.jakewharton.processphoenix.ProcessPhoenix
import com.ralnotra.mobileapp.R
import org.koin.core.error.KoinAppAlreadyStartedException

class MainApplication : Application(), ApplicationComponent {

    val services: LazyValue = CoreFunctions.lazyOf(LazyMode.SYNCHRONIZED, LazyInitializer(this, 22))

    override fun onCreate() {
        super.onCreate()
        LocationClientHolder.client = LocationServices.a(this)
        val phoenixState = ProcessPhoenix.a

        // Nothing else is set up inside the ProcessPhoenix restart process
        val myPid = android.os.Process.myPid()
        // runningAppProcesses may be null; then the phoenix check is skipped and full setup runs.
        val runningAppProcesses = (getSystemService("activity") as ActivityManager).runningAppProcesses
        if (runningAppProcesses != null) {
            for (info in runningAppProcesses) {
                if (info.pid == myPid && info.processName.endsWith(":phoenix")) {
                    return
                }
            }
        }

        val koinSetup = ApplicationSetupLambda(this, 0)
        // Starting the container is serialized on the holder's lock, and a second start throws
        // KoinAppAlreadyStartedException. The global koin is assigned before the setup lambda
        // runs, and eager instances are created only after the lambda has registered its
        // definitions.
        synchronized(KoinContextHolder.lock) {
            val koinApplication = KoinAppBuilder()
            if (KoinContextHolder.koin != null) {
                throw KoinAppAlreadyStartedException("A Koin Application has already been started")
            }
            KoinContextHolder.koin = koinApplication.koin
            koinSetup.invoke(koinApplication)
            koinApplication.koin.createEagerInstances()
        }

        // The second setup lambda fills the builder. Every value read from it below must be set,
        // or requireNotNull throws IllegalArgumentException.
        val configSetup = ApplicationSetupLambda(this, 1)
        val builder = AppConfigBuilder()
        configSetup.invoke(builder)
        val application = requireNotNull(builder.application)
        val packageManager = application.packageManager!!
        val packageName = application.packageName
        // API 33 and later take the PackageInfoFlags overload; older releases take the int flags
        // overload.
        val packageInfo: PackageInfo = if (Build.VERSION.SDK_INT >= 33) {
            packageManager.getPackageInfo(packageName, PackageManager.PackageInfoFlags.of(0))!!
        } else {
            packageManager.getPackageInfo(packageName, 0)!!
        }

        // Any exception from reading the telephony service becomes null, which is stored as the
        // carrier "none".
        val networkOperatorName = runCatching {
            (application.getSystemService("phone") as? TelephonyManager)?.networkOperatorName
        }.getOrNull()
        // The round trip through TextCharsets.encoding makes characters that charset cannot encode
        // come back as its replacement text. The device name below is re-encoded the same way.
        val carrier = if (networkOperatorName != null) {
            String(networkOperatorName.toByteArray(TextCharsets.encoding), TextCharsets.encoding)
        } else {
            "none"
        }

        val displayMetrics = application.resources.displayMetrics
        // For example, a 1080 by 2340 pixel display gives "1080x2340".
        val resolution = "${displayMetrics.widthPixels}x${displayMetrics.heightPixels}"
        val accessibilityManager = application.getSystemService("accessibility") as AccessibilityManager
        val osVersion = Build.VERSION.RELEASE
        val versionName = packageInfo.versionName
        val versionCode = packageInfo.versionCode
        val deviceModel = TextConcat.concat(Build.BRAND, " ", Build.MODEL)
        val deviceName = String(deviceModel.toByteArray(TextCharsets.encoding), TextCharsets.encoding)
        val touchExplorationEnabled = accessibilityManager.isTouchExplorationEnabled
        val appPackageName = application.packageName
        val animationsDisabled =
            Settings.Global.getFloat(application.contentResolver, "animator_duration_scale", 1.0f) == 0.0f
        val deviceInfo = DeviceInfo(
            osVersion!!,
            versionName!!,
            versionCode,
            deviceName,
            resolution,
            appPackageName!!,
            carrier,
            touchExplorationEnabled,
            animationsDisabled
        )
        val deviceInfoProvider = DeviceInfoProvider(application, deviceInfo)
        // With no name set, the app name is the empty string rather than an error.
        val appName = AppName(builder.name ?: "")

        // Each required provider is checked on its own, so the exception message names the first
        // field that is missing.
        val environment = requireNotNull(builder.environment) {
            AppConfigBuilder.missingValueMessage("environment")
        }
        val akamaiProvider = requireNotNull(builder.akamaiProvider) {
            AppConfigBuilder.missingValueMessage("akamaiProvider")
        }
        val remoteConfigProvider = requireNotNull(builder.remoteConfigProvider) {
            AppConfigBuilder.missingValueMessage("remoteConfigProvider")
        }
        val firebaseAnalyticsProvider = requireNotNull(builder.firebaseAnalyticsProvider) {
            AppConfigBuilder.missingValueMessage("firebaseAnalyticsProvider")
        }
        val facebookAnalyticsProvider = requireNotNull(builder.facebookAnalyticsProvider) {
            AppConfigBuilder.missingValueMessage("facebookAnalyticsProvider")
        }
        val firebaseCrashlyticsProvider = requireNotNull(builder.firebaseCrashlyticsProvider) {
            AppConfigBuilder.missingValueMessage("firebaseCrashlyticsProvider")
        }
        val kochavaAnalyticsProvider = requireNotNull(builder.kochavaAnalyticsProvider) {
            AppConfigBuilder.missingValueMessage("kochavaAnalyticsProvider")
        }
        val firebaseMessagingProvider = requireNotNull(builder.firebaseMessagingProvider) {
            AppConfigBuilder.missingValueMessage("firebaseMessagingProvider")
        }
        val locationHandlerProvider = requireNotNull(builder.locationHandlerProvider) {
            AppConfigBuilder.missingValueMessage("locationHandlerProvider")
        }
        val localNotificationsProvider = requireNotNull(builder.localNotificationsProvider) {
            AppConfigBuilder.missingValueMessage("localNotificationsProvider")
        }

        val debugFlagsConfig = builder.debugFlags
        val debugFlags = DebugFlags(debugFlagsConfig.logLevel, debugFlagsConfig.enabled)
        val extraEntries = builder.extras.entryMap
        val appConfig = AppConfig(
            deviceInfoProvider,
            appName,
            environment,
            akamaiProvider,
            remoteConfigProvider,
            firebaseAnalyticsProvider,
            facebookAnalyticsProvider,
            firebaseCrashlyticsProvider,
            kochavaAnalyticsProvider,
            firebaseMessagingProvider,
            locationHandlerProvider,
            localNotificationsProvider,
            debugFlags,
            extraEntries
        )

        // The config module exposes appConfig and is placed first in the list, ahead of the fixed
        // app modules.
        val configModuleDeclaration = ConfigModuleDeclaration(2, appConfig)
        val configModule = KoinModule(false)
        configModuleDeclaration.invoke(configModule)
        val modules = CollectionFunctions.asList(
            arrayOf(
                configModule,
                AppModuleOne.module, AppModuleTwo.module, AppModuleThree.module, AppModuleFour.module,
                AppModuleFive.module, AppModuleSix.module, AppModuleSeven.module, AppModuleEight.module,
                AppModuleNine.module, AppModuleTen.module, AppModuleEleven.module, AppModuleTwelve.module,
                AppModuleThirteen.module, AppModuleFourteen.module, AppModuleFifteen.module,
                AppModuleSixteen.module, AppModuleSeventeen.module, AppModuleEighteen.module,
                AppModuleNineteen.module, AppModuleTwenty.module, AppModuleTwentyOne.module,
                AppModuleTwentyTwo.module, AppModuleTwentyThree.module, AppModuleTwentyFour.module,
                AppModuleTwentyFive.module, AppModuleTwentySix.module, AppModuleTwentySeven.module,
                AppModuleTwentyEight.module, AppModuleTwentyNine.module, AppModuleThirty.module,
                AppModuleThirtyOne.module, AppModuleThirtyTwo.module, AppModuleThirtyThree.module,
                AppModuleThirtyFour.module, AppModuleThirtyFive.module, AppModuleThirtySix.module,
                AppModuleThirtySeven.module, AppModuleThirtyEight.module, AppModuleThirtyNine.module,
                AppModuleForty.module, AppModuleFortyOne.module, AppModuleFortyTwo.module,
                AppModuleFortyThree.module, AppModuleFortyFour.module, AppModuleFortyFive.module,
                AppModuleFortySix.module, AppModuleFortySeven.module, AppModuleFortyEight.module,
                AppModuleFortyNine.module, AppModuleFifty.module, AppModuleFiftyOne.module,
                AppModuleFiftyTwo.module, AppModuleFiftyThree.module, AppModuleFiftyFour.module,
                AppModuleFiftyFive.module, AppModuleFiftySix.module, AppModuleFiftySeven.module,
                AppModuleFiftyEight.module, AppModuleFiftyNine.module, AppModuleSixty.module,
                AppModuleSixtyOne.module, AppModuleSixtyTwo.module, AppModuleSixtyThree.module,
                AppModuleSixtyFour.module, AppModuleSixtyFive.module, AppModuleSixtySix.module,
                AppModuleSixtySeven.module, AppModuleSixtyEight.module, AppModuleSixtyNine.module,
                AppModuleSeventy.module, AppModuleSeventyOne.module, AppModuleSeventyTwo.module,
                AppModuleSeventyThree.module, AppModuleSeventyFour.module, AppModuleSeventyFive.module,
                AppModuleSeventySix.module, AppModuleSeventySeven.module, AppModuleSeventyEight.module,
                AppModuleSeventyNine.module, AppModuleEighty.module, AppModuleEightyOne.module,
                AppModuleEightyTwo.module, AppModuleEightyThree.module, AppModuleEightyFour.module
            )
        )
        val loggingFlags = appConfig.debugFlags
        CoreFunctions.loadModules(modules)
        // Log output is filtered by the level from the app config's debug flags.
        val logWriter = LevelFilteredLogWriter(LogWriter(), loggingFlags.logLevel)
        val scheduler = SchedulerHolder.scheduler
        val size = scheduler.size
        // The scheduler's size is read before the task is scheduled, so the task receives the
        // count from before it was added.
        scheduler.schedule(1, ConfigTask(size, logWriter, 0))

        if (ArrayFunctions.asList(arrayOf("debug", "develop", "wip", "preview", "debugPreview", "supportRelease"))
                .contains("release")
        ) {
            WebView.setWebContentsDebuggingEnabled(true)
        }

        // AppContext is resolved from the container filled above, so this line must stay after
        // loadModules.
        val appContext = KoinAccess.koinOf(this).get(null, AppContext::class, null) as AppContext
        ServiceLocator.appContextProvider = Provider(4, ContextMode.DEFAULT)

        // The same Clock instance goes into both the cache factory and the clock module, so cached
        // data and injected consumers share one time source.
        val clock = Clock()
        val storage = Storage()
        val cacheFactory = CacheFactory(storage, clock)
        val baseApplication = appContext.application
        val context = cacheFactory.create(baseApplication)
        val contextModuleDeclaration = ContextModuleDeclaration(6, context, appContext)
        val contextModule = KoinModule(false)
        contextModuleDeclaration.invoke(contextModule)
        val firstExtraModule = ExtraModuleOne.module
        val clockModuleDeclaration = ClockModuleDeclaration(1, clock)
        val clockModule = KoinModule(false)
        clockModuleDeclaration.invoke(clockModule)
        val extraModules = CollectionFunctions.asList(
            arrayOf(
                clockModule,
                firstExtraModule,
                ExtraModuleTwo.module,
                ExtraModuleThree.module,
                ExtraModuleFour.module,
                ExtraModuleFive.module,
                ExtraModuleSix.module,
                ExtraModuleSeven.module,
                ExtraModuleEight.module,
                ExtraModuleNine.module,
                ExtraModuleTen.module
            )
        )
        // The context module is appended after the ten extra modules and loaded in the same call.
        CoreFunctions.loadModules(ListFunctions.plus(extraModules, CollectionFunctions.singletonList(contextModule)))

        @Suppress("UNCHECKED_CAST")
        for (plugin in PluginRegistry.plugins.values as Collection<Plugin>) {
            plugin.initialize(baseApplication)
        }

        // Installs the default initializer once; fails if another one was already set
        if (!InitializerGuard.started.getAndSet(true)) {
            val initializer = DefaultInitializer()
            if (InitializerHolder.initialized.get()) {
                throw IllegalStateException("Already initialized")
            }
            val current = InitializerHolder.current
            var installed = false
            do {
                if (current.compareAndSet(null, initializer)) {
                    installed = true
                    break
                }
            } while (current.get() == null)
            if (!installed) {
                throw IllegalStateException("Initializer was already set, possibly with a default during initialization")
            }
        }

        val notificationManager = getSystemService("notification") as NotificationManager
        val channelId = getString(R.string.notification_channel_id)
        val channelName = getString(R.string.notification_channel_name)
        // The channel id and name come from string resources, so changing the id string creates a
        // different channel.
        val channel = NotificationChannel(channelId, channelName, 3)
        channel.setShowBadge(true)
        notificationManager.createNotificationChannels(CollectionFunctions.singletonList(channel))
        // The session starts last, after the DI container, the plugins and the notification
        // channel are ready.
        SessionRegistry.instance.session.start(this)
    }

    override fun onStop(owner: LifecycleHost) {
        // The stop work runs as a coroutine in the owner's lifecycle scope, with
        // ApplicationStopTask given this application.
        CoroutineLaunch.launch(LifecycleScopes.scopeOf(owner), null, null, ApplicationStopTask(this, null), 3)
    }
}
