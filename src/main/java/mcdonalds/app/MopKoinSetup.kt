package mcdonalds.app

import android.app.Activity
import android.app.Application
import android.content.Context
import android.content.Intent
import androidx.fragment.app.FragmentActivity
import com.AppProperties
import io.reactivex.exceptions.UndeliverableException
import io.reactivex.plugins.RxJavaPlugins
import kotlinx.coroutines.CoroutineScope
import mcdonalds.app.di.appKoinModules
import mcdonalds.dataprovider.ApplicationBuildConfig
import mcdonalds.dataprovider.errorhandler.FirebaseExceptionProvider
import mcdonalds.dataprovider.intent.McdInternalIntent
import mcdonalds.dataprovider.resources.RemoteString
import org.koin.core.context.GlobalContext
import org.koin.core.context.loadKoinModules
import org.koin.core.context.unloadKoinModules
import org.koin.core.module.Module
import org.koin.dsl.module
import timber.log.Timber
import java.io.IOException
import java.net.SocketException

/**
 * Starts the legacy order-and-pay code inside the running Koin context of the app: its modules,
 * its Rx error handling and the settings it reads.
 */
class MopKoinSetup(private val application: Application, val instance: ApplicationBuildConfig) {

    private var modules: List<Module> = emptyList()

    fun initMopKoin() {
        AppProperties.values["smartwebview_fileprovider_authority"] = "mcdonalds.smartwebview.fileprovider"
        // Undelivered errors are reported under their own tag; null-pointer, illegal-argument and
        // illegal-state errors are critical and also go to the thread's uncaught handler.
        RxJavaPlugins.setErrorHandler { e ->
            if (e is UndeliverableException) {
                reportException(e, "UndeliverableException")
            } else if (e !is NullPointerException && e !is IllegalArgumentException && e !is IllegalStateException) {
                if (e !is IOException && e !is SocketException && e !is InterruptedException) {
                    reportException(e, "Unexpected Exception")
                } else {
                    reportException(e, "Ignorable Exception")
                }
            } else {
                reportException(e, "Critical Exception")
                Thread.currentThread().uncaughtExceptionHandler?.uncaughtException(Thread.currentThread(), e)
            }
        }
        loadModules()
    }

    fun reloadKoinModules() {
        unloadKoinModules(modules)
        loadModules()
    }

    private fun loadModules() {
        // Application, Context and the build config in the root scope, then the app's modules.
        val context: Context = application
        modules = listOf(module {
            single<Application> { context as Application }
            single<Context> { context }
            single<ApplicationBuildConfig> { instance }
        }) + appKoinModules(RemoteString())
        loadKoinModules(modules)
    }

    /**
     * The ordering screens start payment selection and Google Pay from the activity; their results
     * go to the activity's fragments. Returns false for any other request.
     */
    fun onActivityResult(scope: CoroutineScope, requestCode: Int, resultCode: Int, data: Intent?, activity: Activity): Boolean {
        if (requestCode != REQUEST_SELECT_PAYMENT && requestCode != REQUEST_GOOGLE_PAY && requestCode != REQUEST_GOOGLE_PAY_LOAD_PAYMENT_DATA) {
            return false
        }
        (activity as? FragmentActivity)?.supportFragmentManager?.fragments?.forEach {
            @Suppress("DEPRECATION")
            it.onActivityResult(requestCode, resultCode, data)
        }
        return true
    }

    /** Ordering extras of a new intent replace those the ordering screens read from the activity. */
    fun onNewIntent(scope: CoroutineScope, intent: Intent, activity: Activity) {
        val extras = intent.extras ?: return
        if (listOf(McdInternalIntent.PARAM_CHANNEL_NAME, McdInternalIntent.PARAM_RESERVED_OFFER, McdInternalIntent.PARAM_TO_BAG)
                .any { extras.containsKey(it) }) {
            activity.intent.putExtras(intent)
        }
    }

    companion object {
        const val REQUEST_SELECT_PAYMENT = 4321
        const val REQUEST_GOOGLE_PAY = 2849
        const val REQUEST_GOOGLE_PAY_LOAD_PAYMENT_DATA = 10001

        fun reportException(e: Throwable, tag: String) {
            Timber.e(e, tag)
            GlobalContext.getOrNull()?.getOrNull<FirebaseExceptionProvider>()?.logAndReport(tag, e)
        }
    }
}
