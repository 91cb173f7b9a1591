/*
 * Hosts the ordering navigation graph and, while an order session is active, connects view model
 * and order service streams to this screen. onCreate reads the launch extras, launches content(),
 * then either shows the temporarily closed destination or subscribes to three streams, each
 * delivered on the main thread and disposed at ON_DESTROY. Activity results and restaurant deep
 * links are routed to the session or the view model. onResume and onPause add and remove one
 * destination listener as a pair, and onPause also saves application and module state.
 */
package com.ralnotra.ordering

import android.app.Activity
import android.content.Intent
import android.os.Bundle

import app.gmal.mop.GmalMopApplicationError

import com.ActivityDelegate
import com.ActivityDelegateWrapper
import com.ActivityRegistry
import com.AutoDisposeConverters
import com.AutoDisposingSingle
import com.AutoDisposingSubscriber
import com.CallbackSubscriber
import com.ErrorFormatters
import com.KBoardNavViewModel
import com.KioskScopedActivity
import com.LifecycleEvent
import com.LifecycleScopes
import com.MainSchedulers
import com.MappedFlowable
import com.OrderService
import com.OrderState
import com.OrderingActivityCallbacks
import com.OrderingDestinationListener
import com.Rx
import com.RxErrors
import com.RxFunctionWrapper
import com.RxFunctions
import com.RxMappers
import com.RxSchedulers
import com.ScopeCompletable
import com.SessionManager
import com.StatePersistence
import com.findNavHostController
import com.isSessionActive
import com.lifecycleScopeOf
import com.ralnotra.core.errors.GmalMopException
import com.viewModelScopeOf

import kotlinx.coroutines.launch

import mcdonalds.dataprovider.errorhandler.FirebaseExceptionProvider

class OrderingActivity : KioskScopedActivity(R.layout.activity_ordering) {

    companion object {
        const val DEFAULT_INDEX = 0
    }

    /**
     * Built on first use without locking, which holds only while every access comes from the main
     * thread, as these lifecycle callbacks do.
     */
    private val viewModel by lazy(LazyThreadSafetyMode.NONE) { getViewModel<KBoardNavViewModel>() }
    private val settings by lazy(LazyThreadSafetyMode.NONE) {  getKoinInstance<AppSettings>() }

    private val lifecycleObserver by lazy { getKoinInstance<ActivityRegistry>() }
    private val errorProvider: FirebaseExceptionProvider by lazy { getKoinInstance<FirebaseExceptionProvider>()}

    /**
     * Taken once at construction; its session flag, checked afresh in each callback, decides which
     * branch runs.
     */
    private val orderState = OrderState.getInstance()
    private val sessionManager by lazy { getKoinInstance<SessionManager>() }
    private val analytics by lazy { getKoinInstance<AnalyticsManager>() }
    private val payment by lazy { getKoinInstance<PaymentPlugin>() }
    private var cachedDelegate: ActivityDelegateWrapper? = null
    private val orderService : OrderService by lazy {getKoinInstance<OrderService>()}
    private var tableNumber: String? = null
    private var restaurantId: Int? = null
    private var qrCodeScanned = false

    /**
     * Wraps the superclass delegate only on the first call and returns the same wrapper
     * afterwards, so every caller shares one instance.
     */
    override fun getDelegate(): ActivityDelegate {
        val delegate = cachedDelegate
        if (delegate != null) return delegate
        val newDelegate = ActivityDelegateWrapper(super.getDelegate())
        cachedDelegate = newDelegate
        return newDelegate
    }

    /**
     * One instance for the activity's life, so the remove in onPause matches the add in onResume.
     */
    private val navigationListener = OrderingDestinationListener(this, 0)

    /**
     * Request codes 2849 or 10001 with an active session go to jabbrActivityResult whatever the
     * result code; 4321 with RESULT_OK goes to the view model; anything else, such as 4321
     * cancelled or 2849 without a session, falls to super.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, intent: Intent?) {
        errorProvider.log("OrderingActivity.onActivityResult")
        if ((requestCode == 2849 || requestCode == 10001) && orderState.isSessionActive()) {
            lifecycleScopeOf(this).launchWhenActive {
                jabbrActivityResult(
                   resultCode,
                   intent
                )
            }
        } else if (requestCode == 4321 && resultCode == Activity.RESULT_OK) {
            val payload = intent?.getBundleExtra("payload")
            // A RESULT_OK without a payload bundle is dropped and, being in this branch, never
            // reaches super.
            if (payload != null) {
                val model = viewModel
                viewModelScopeOf(model).launch {
                    model.onPay(payload)
                }
            }
        } else {
            super.onActivityResult(requestCode, resultCode, intent)
        }
    }

    public override fun onCreate(savedInstanceState: Bundle?) {
        // getInt returns 0, not null, when extras exist but lack the key, so restaurantId is null
        // only when the intent or its extras are missing.
        restaurantId = intent?.extras?.getInt("restaurant")
        tableNumber =  intent?.extras?.getString("tableNumber")
        // getBoolean already defaults to false, so the elvis only covers a missing intent or
        // extras bundle.
        qrCodeScanned =  intent?.extras?.getBoolean("QrCodeScanned") ?: false
        // Restaurant and table are removed after reading, so later readers of this intent see
        // neither; QrCodeScanned stays.
        intent?.removeExtra("restaurant")
        intent?.removeExtra("tableNumber")
        // Launched before the session check, so content() starts on the closed-screen path too.
        lifecycleScopeOf(this).launch {
            content()
        }
        // On a fresh start with an active session the manager is told twice: here and again on the
        // first onResume.
        if (orderState.isSessionActive()) {
            sessionManager.onSessionSubmitOrderLoaded()
        }
        lifecycleObserver.add(this)
        super.onCreate(savedInstanceState)
        errorProvider.log("OrderingActivity.onCreate hasSavedState: ${(savedInstanceState != null)}")
        // Without a session the activity shows the closed destination and returns, so no stream is
        // subscribed and the order wall check is skipped.
        if (!orderState.isSessionActive()) {
            errorProvider.log("OrderingActivity.onCreate no order is setup")
            findNavHostController(this, R.id.nav_host_fragment).navigate(R.id.temporaryClosedFragment, null, null)
            return
        }
        // Shared by the three subscriptions below: subscribed on io, delivered on the main thread,
        // ended by the ON_DESTROY scope, with errors sent to errorMissing.
        val io = RxSchedulers.io
        val destroyEvent = LifecycleEvent.ON_DESTROY
        val errorMissing = RxFunctions.errorMissing

        val customerSuccess = MappedFlowable(viewModel.customerSuccessEvent, RxFunctionWrapper(15, RxMappers(6)), 0)
            .subscribeOn(io)
            .observeOn(MainSchedulers.mainThread())
        val customerSuccessConverter = AutoDisposeConverters.of(LifecycleScopes.from(lifecycle, destroyEvent))
        val onCustomerSuccess = RxFunctionWrapper(16, OrderingActivityCallbacks(this, 1))
        val customerSuccessScope = customerSuccessConverter.scope as ScopeCompletable
        val customerSuccessSubscriber = CallbackSubscriber(onCustomerSuccess, errorMissing)
        // Under the Reactive Streams contract subscribe may throw only NullPointerException, so an
        // NPE is rethrown as is and any other failure is wrapped by RxErrors.toNullPointer.
        try {
            customerSuccess.subscribe(AutoDisposingSubscriber(customerSuccessScope, customerSuccessSubscriber))
        } catch (e: NullPointerException) {
            throw e
        } catch (e: Throwable) {
            throw RxErrors.toNullPointer(e, e, "Actually not, but can't throw other exceptions due to RS", e)
        }

        val orderChanges = orderService.orderChanges()
            .subscribeOn(io)
            .observeOn(MainSchedulers.mainThread())
        val orderChangesConverter = AutoDisposeConverters.of(LifecycleScopes.from(lifecycle, destroyEvent))
        val onOrderChange = RxFunctionWrapper(17, OrderingActivityCallbacks(this, 2))
        val orderChangesScope = orderChangesConverter.scope as ScopeCompletable
        val orderChangesSubscriber = CallbackSubscriber(onOrderChange, errorMissing)
        try {
            orderChanges.subscribe(AutoDisposingSubscriber(orderChangesScope, orderChangesSubscriber))
        } catch (e: NullPointerException) {
            throw e
        } catch (e: Throwable) {
            throw RxErrors.toNullPointer(e, e, "Actually not, but can't throw other exceptions due to RS", e)
        }

        val stateChanges = viewModel.stateChanges()
            .subscribeOn(io)
            .observeOn(MainSchedulers.mainThread())
        val stateChangesConverter = AutoDisposeConverters.of(LifecycleScopes.from(lifecycle, destroyEvent))
        val onStateChange = RxFunctionWrapper(18, OrderingActivityCallbacks(this, 3))
        val stateChangesScope = stateChangesConverter.scope as ScopeCompletable
        val stateChangesSubscriber = CallbackSubscriber(onStateChange, errorMissing)
        try {
            stateChanges.subscribe(AutoDisposingSubscriber(stateChangesScope, stateChangesSubscriber))
        } catch (e: NullPointerException) {
            throw e
        } catch (e: Throwable) {
            throw RxErrors.toNullPointer(e, e, "Actually not, but can't throw other exceptions due to RS", e)
        }

        // Only when the graph is already on the order wall is the current order read once as a
        // Single, with success and error sent to separate callbacks.
        val navBackStackEntry = findNavHostController(this, R.id.nav_host_fragment).currentDestination
        if (navBackStackEntry != null && navBackStackEntry.id == R.id.orderWallFragment) {
            val order = Rx.toSingle(viewModel.currentOrder().observeOn(MainSchedulers.mainThread()))
            val orderConverter = AutoDisposeConverters.of(LifecycleScopes.from(lifecycle, destroyEvent))
            val onOrder = RxFunctionWrapper(13, OrderingActivityCallbacks(this, 4))
            val onOrderError = RxFunctionWrapper(14, OrderingActivityCallbacks(this, 0))
            AutoDisposingSingle(0, order, orderConverter.scope as ScopeCompletable).subscribe(onOrder, onOrderError)
        }
    }

    /**
     * Acted on only with an active session, a data URI containing RESTAURANT_SIGNATURE in exact
     * case, and at least one query parameter; a matching URI without a query string is ignored.
     */
    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
        if (orderState.isSessionActive()) {
            intent.data?.let {
                if (it.toString().contains(KBoardNavViewModel.RESTAURANT_SIGNATURE, ignoreCase = false)) {
                    val qps: MutableSet<String> = it.queryParameterNames
                    if (qps.isNotEmpty()) {
                        errorProvider.log("OrderingActivity.onNewIntent")
                        // Later getIntent calls then return this link rather than the launch
                        // intent.
                        setIntent(intent)
                        lifecycleScopeOf(this).launch { addView(intent) }
                    }
                }
            }
        }
    }

    override fun onPause() {
        super.onPause()
        errorProvider.log("OrderingActivity.onPause")
        if (orderState.isSessionActive()) {
            // Saves the MOP application and every module; all failures are collected and thrown together.
            val application = viewModel.mopApplication
            // Failures are collected instead of thrown at once, so one failing save does not stop
            // the remaining modules from saving.
            val errors = ArrayList<Pair<String, Throwable>>()
            try {
                StatePersistence.save(application.stateStore, application.state)
            } catch (e: Throwable) {
                errors.add(Pair("GmalMopApplication", e))
            }
            for ((name, module) in application.modules) {
                try {
                    module.saveState()
                } catch (e: Throwable) {
                    errors.add(Pair(name, e))
                }
            }
            // After all saves, one GmalMopException of kind SaveState names every failure and
            // carries each as a suppressed exception.
            if (errors.isNotEmpty()) {
                val names = errors.joinToString(", ", transform = ErrorFormatters(9))
                val exception = GmalMopException(GmalMopApplicationError.SaveState, "Modules $names", null, emptyMap())
                for (error in errors) {
                    exception.addSuppressed(error.second)
                }
                throw exception
            }
            // Reached only when every save succeeded; removes the listener added in onResume.
            val ny = findNavHostController(this, R.id.nav_host_fragment)
            ny.destinationListeners.remove(navigationListener)
        }
    }

    override fun onResume() {
        super.onResume()
        errorProvider.log("OrderingActivity.onResume")
        // Each resume with an active session notifies the session manager and re-adds the listener
        // that onPause removes.
        if (orderState.isSessionActive()) {
            sessionManager.onSessionSubmitOrderLoaded()
            val ny = findNavHostController(this, R.id.nav_host_fragment)
            ny.addDestinationListener(navigationListener)
        }
    }
}
