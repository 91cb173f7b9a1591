/*
 * Application class that reports a fixed release build type, version and build number, and stores
 * two provider authority properties when it is constructed. On creation it turns on WebView
 * debugging for the non-release build types, then registers a context-based initializer once per
 * process.
 */
package mcdonalds.app

import android.webkit.WebView
import com.AppProperties
import com.ContextInitializer
import com.InitGuard
import com.InitializerRegistry
import com.McdonaldsApplication
import mcdonalds.dataprovider.AppBuildConfig
import mcdonalds.dataprovider.AppBuildConfig.BuildType

class AppApplication: McdonaldsApplication(), AppBuildConfig {

    override fun getBuildType(): BuildType {
        return BuildType.release
    }

    override fun getAppVersion(): String {
        return "2.77.1"
    }

    override fun getAppBuildNumber(): Int {
        return 24686
    }

    override fun onCreate() {
        super.onCreate()

        // With the fixed release build type this takes the empty branch, so WebView debugging
        // stays off.
        when (getBuildType()) {
            BuildType.debug, BuildType.preview, BuildType.emulation, BuildType.preRelease -> WebView.setWebContentsDebuggingEnabled(true)
            else -> {}
        }

        // One-time registration of the context based initializer
        if (!InitGuard.initialized.getAndSet(true)) {
            // InitGuard's getAndSet lets only the first onCreate in the process reach here.
            // Startup throws if the registry is already marked initialized or already holds an
            // initializer.
            val initializer = ContextInitializer(this)
            if (InitializerRegistry.initialized.get()) {
                throw IllegalStateException("Already initialized")
            }
            val reference = InitializerRegistry.initializer
            var isSet = true
            // The loop retries only while compareAndSet fails but the slot still reads null. A
            // non-null occupant ends it with isSet false.
            while (!reference.compareAndSet(null, initializer)) {
                if (reference.get() != null) {
                    isSet = false
                    break
                }
            }
            if (!isSet) {
                throw IllegalStateException("Initializer was already set, possibly with a default during initialization")
            }
        }
    }

    /**
     * This runs during construction, before onCreate, so both properties are in place for anything
     * read during startup.
     */
    init {
        AppProperties.values["restaurant_suggestion_provider_authority"] = "com.ralnotra.mobileapp.authority"
        AppProperties.values["smartwebview_fileprovider_authority"] = "mcdonalds.smartwebview.fileprovider"
    }

}
