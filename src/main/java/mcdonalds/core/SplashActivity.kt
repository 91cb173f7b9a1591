/*
 * Runs the launch screen. onCreate begins the app-start trace, picks the check source and
 * subscribes one observer, which is kept in disposables. buildStartupChain gathers the startup
 * Completables and records how many are pending. onDestroy acts on disposables and releases the
 * checker held by PiracyGuardProvider. setContentView inflates the splash layout and stops with an
 * exception if the loading view is absent.
 */
package mcdonalds.core

import io.reactivex.Completable
import io.reactivex.Single
import io.reactivex.disposables.CompositeDisposable
import android.os.Bundle
import android.os.Handler
import androidx.coordinatorlayout.widget.CoordinatorLayout
import com.BaseActivity
import com.CompletionAction
import com.ConsumerAdapter
import com.FunctionAdapter
import com.LayoutBinding
import com.LazyInjection
import com.PiracyCheckCallable
import com.PiracyGuardProvider
import com.SplashCompletionStep
import com.SplashErrorHandler
import com.SplashResultHandler
import com.SplashStartupStep
import com.ax0
import com.g78
import com.ralnotra.quavaza.R
import com.nu
import com.p18
import com.ub0
import com.y01
import mcdonalds.core.component.TrayVerboseLoadingView
import mcdonalds.dataprovider.ConfigurationManager
import mcdonalds.dataprovider.account.AccountRepository
import mcdonalds.dataprovider.di.McInject
import mcdonalds.dataprovider.performance.FirebasePerformanceProvider
import mcdonalds.dataprovider.performance.TraceType
import mcdonalds.dataprovider.reset.AppReset

class SplashActivity : BaseActivity() {

    lateinit var binding: LayoutBinding
    val disposables = CompositeDisposable()
    val accountRepository = p18.m(AccountRepository::class.java)
    /**
     * Each lazy resolves its dependency through LazyInjection with its own index on the first
     * .value read. SYNCHRONIZED makes concurrent first reads resolve it once. appReset is read in
     * buildStartupChain and cast to AppReset.
     */
    val injectedService = lazy(LazyThreadSafetyMode.SYNCHRONIZED, LazyInjection(this, 18))
    val appReset = lazy(LazyThreadSafetyMode.SYNCHRONIZED, LazyInjection(this, 19))
    val injectedProvider = lazy(LazyThreadSafetyMode.SYNCHRONIZED, LazyInjection(this, 20))
    var startTime: Long = 0
    val handler = Handler()
    var pendingCount:Int = 0
    var retryCount = 0


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        McInject.get(FirebasePerformanceProvider::class.java).startTrace(TraceType.app_start_time_to_interactive)
        // Run the piracy check only once a configuration is available
        val check: g78 = if (ConfigurationManager.getInstance().isConfigurationSet()) {
            g78(0, PiracyCheckCallable(29, PiracyGuardProvider.get(), this))
        } else {
            // With no configuration set, the check is skipped and true is emitted at once.
            Single.just(true)
        }
        // The result of the check, or of Single.just(true) when no configuration is set, feeds into
        // SplashResultHandler.
        val chain: Completable = nu(5, check, FunctionAdapter(12, SplashResultHandler(this, 2)))
        val observer = ub0(CompletionAction(25), ConsumerAdapter(23, SplashErrorHandler.INSTANCE))
        chain.d(observer)
        // Adding the observer here ties this subscription to the same container that onDestroy
        // calls on.
        disposables.b(observer)
    }

    fun buildStartupChain(): nu {
        // The list is fixed at four entries, and each is passed through .h with its own
        // SplashStartupStep(this, 1).
        val startupTasks = listOf<Completable>(
            (application as McdonaldsApplication).initialize(null, true),
            y01(0, SplashStartupStep(this, 2)),
            (appReset.value as AppReset).resetIfNeeded(),
            y01(2, SplashStartupStep(this, 3))
        ).map { it.h(SplashStartupStep(this, 1)) }
        // This is always 4, the fixed size of startupTasks, and it is set before the tasks go to
        // Completable.g.
        pendingCount = startupTasks.size
        val mergedTasks = Completable.g(startupTasks)
        val handledTasks = mergedTasks.j(ConsumerAdapter(24, SplashResultHandler(this, 0)))
        val trackedTasks = handledTasks.i(ConsumerAdapter(25, SplashResultHandler(this, 1)))

        return nu(trackedTasks, FunctionAdapter(13, SplashCompletionStep(1, this)), 4)
    }

    override fun onDestroy() {
        super.onDestroy()
        disposables.h()
        // Release the piracy checker held for this launch
        val piracyGuard = PiracyGuardProvider.get()
        // Teardown runs in this order: dismiss and clear p, call a(), clear q, then drop the
        // guard's reference. Without a checker, none of it runs.
        val checker = piracyGuard.checker
        if (checker != null) {
            checker.p?.dismiss()
            checker.p = null
            checker.a()
            checker.q = null
            piracyGuard.checker = null
        }
    }

    override fun setContentView() {
        val view = layoutInflater.inflate(R.layout.layout_splash_activity, null, false)
        // A null lookup result ends creation with a NullPointerException. Its message is "Missing
        // required view with ID: " followed by the full resource name of loading_view.
        val loadingView = ax0.n(view, R.id.loading_view) as TrayVerboseLoadingView?
        if (loadingView == null) {
            val resourceName = view.resources.getResourceName(R.id.loading_view)
            throw NullPointerException("Missing required view with ID: ".plus(resourceName))
        }
        val layout = view as CoordinatorLayout
        // binding is lateinit, so reading it before this assignment throws.
        binding = LayoutBinding(11, loadingView, layout)
        setContentView(layout)
    }

}
