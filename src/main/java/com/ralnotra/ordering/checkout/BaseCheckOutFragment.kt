/*
 * Runs a checkout screen. It puts a list inside a loading, content and error container and fills
 * that list through populateAdapter with each new checkout data value. Row actions go to view
 * models or navigation. A press of the next button ends up on clickSubject, which leads to bag
 * validation and then the subclass's startOrder. A non-null completion status leads to
 * orderCompleted and then clears the pending order. The screen is also the payment presenter, so
 * it shows and hides the sending loader. Before the screen goes away it stores the selected pickup
 * method as a lambda on the shared order view model, and a recreated screen replays that lambda in
 * onCreate.
 */
package com.ralnotra.ordering.checkout

import android.annotation.SuppressLint
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.OnBackPressedCallback
import androidx.activity.result.contract.ActivityResultContracts
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleCoroutineScope
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import androidx.recyclerview.widget.RecyclerView
import app.gmal.mop.mcd.delivery.clientmodels.TippingAmountType
import app.gmal.mop.mcd.order.OrderError
import com.ralnotra.core.delegates.DescriptionDelegate
import com.ralnotra.core.delegates.DividerDelegate
import com.ralnotra.core.delegates.SpaceDelegate
import com.ralnotra.core.errors.GmalMopException
import com.ralnotra.lib.analytics.Crashlytics
import com.ralnotra.mds.delegates.DeliveryListButtonDelegate
import com.ralnotra.mds.delegates.InfoDelegate
import com.ralnotra.mds.delegates.LoyaltyDelegate
import com.ralnotra.ordering.R
import com.ralnotra.ordering.Router
import com.ralnotra.ordering.base.OrderingBaseFragmentLce
import com.ralnotra.ordering.checkout.viewmodel.CheckOutFragmentViewModel
import com.ralnotra.ordering.databinding.FragmentCheckoutBinding
import com.ralnotra.ordering.delegates.AlertCardDelegate
import com.ralnotra.ordering.delegates.AlertDelegate
import com.ralnotra.ordering.delegates.BagOptionDelegate
import com.ralnotra.ordering.delegates.ConfirmAndPayNoteItemDelegate
import com.ralnotra.ordering.delegates.DescriptionAndTaxValueDelegate
import com.ralnotra.ordering.delegates.DescriptionAndValueDelegate
import com.ralnotra.ordering.delegates.Headline1Delegate
import com.ralnotra.ordering.delegates.Headline2Delegate
import com.ralnotra.ordering.delegates.Headline3Delegate
import com.ralnotra.ordering.delegates.NoticeDelegate
import com.ralnotra.ordering.delegates.RestaurantAdditionalInfoDelegate
import com.ralnotra.ordering.delegates.SelectedInvoiceMethodDelegate
import com.ralnotra.ordering.delegates.SelectedPaymentMethodDelegate
import com.ralnotra.ordering.delegates.SubheaderAndValueDelegate
import com.ralnotra.ordering.delegates.SubheaderDescriptionAndActionDelegate
import com.ralnotra.ordering.delegates.TaxIdentificationDelegate
import com.ralnotra.ordering.delegates.TippingDelegate
import com.ralnotra.ordering.delegates.TotalPriceDelegate
import com.ralnotra.ordering.model.PendingOrderState
import com.uber.autodispose.android.lifecycle.scope
import com.uber.autodispose.autoDispose
import io.reactivex.Completable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import io.reactivex.subjects.PublishSubject
import java.util.concurrent.TimeUnit
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.launch
import mcdonalds.core.delegatesadapter.AdapterDelegateAction
import mcdonalds.core.delegatesadapter.McdDelegatesAdapter
import mcdonalds.core.util.distinctUntilChanged
import mcdonalds.dataprovider.extension.startActivityForResultSafely
import mcdonalds.dataprovider.intent.McdInternalIntent
import mcdonalds.dataprovider.payment.PaymentPresenter
import mcdonalds.dataprovider.quavaza3.MopKmpIntegration
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.parameter.parametersOf

/**
 * Subclasses supply the router, the toolbar, bag validation, order start and completion handling.
 * orderViewModel, bagViewModel, analyticsViewModel and lceBinding come from
 * OrderingBaseFragmentLce.
 */
abstract class BaseCheckOutFragment : OrderingBaseFragmentLce(),
    AdapterDelegateAction.Callback, PaymentPresenter {

    /**
     * Set in onCreateView and cleared in onDestroyView, so it is non-null only while a view
     * exists. The `!!` reads in setChildrenImportantForAccessibility and onViewCreated depend on
     * this, which is why hidePaymentLoader checks for null before touching accessibility.
     */
    internal var checkoutBinding: FragmentCheckoutBinding? = null

    /**
     * Its action callback and its delegates are set in onViewCreated, and that happens again each
     * time a view is created.
     */
    internal val adapter: McdDelegatesAdapter by inject()

    abstract val router: Router

    private val args by navArgs<CheckOutFragmentArgs>()

    private val crashlytics: Crashlytics by inject()

    /**
     * The value sent is never read. Only the first emission in any one-second window reaches
     * handleBagValidation, so quick repeated submits start one validation.
     */
    internal val clickSubject = PublishSubject.create<Any>()

    private val navigator: MopKmpIntegration by inject()

    /**
     * Built with the shared orderViewModel and bagViewModel, so the checkout data reads the same
     * order and bag state that this screen changes.
     */
    internal val checkOutFragmentViewModel: CheckOutFragmentViewModel by viewModel { parametersOf(orderViewModel, bagViewModel) }

    /**
     * Starts disabled. It is enabled in onResume and disabled in onPause, so it only catches back
     * presses while the screen is resumed.
     */
    private val onBackPressedCallback = object : OnBackPressedCallback(false) {
        override fun handleOnBackPressed() {
            // While an order is processing the callback stays enabled but does nothing, so back
            // presses are swallowed and the screen stays.
            if (orderViewModel.isProcessingOrder().value !is PendingOrderState.Processing) {
                orderViewModel.removePaperBagRelatedProducts()
                lifecycleScope.launch {
                    val paperBagProduct = bagViewModel.getPaperBagProduct()
                    // This toggles with false first, then toggles with true only when
                    // getPaperBagProduct returned non-null. With a paper bag product the bag is
                    // toggled off and on again; without one it is only toggled off. It runs in the
                    // fragment's scope, so it can outlive the view.
                    bagViewModel.togglePaperBagProductAndValidate(false).andThen(
                        if (paperBagProduct != null) {
                            bagViewModel.togglePaperBagProductAndValidate(true)
                        } else {
                            Completable.complete()
                        }
                    )
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribeOn(Schedulers.io())
                        .autoDispose(scope(Lifecycle.Event.ON_DESTROY))
                        .subscribe()
                }
                // The callback must be disabled before the back press is sent again. Otherwise the
                // dispatcher would call this same callback again and the screen would never leave.
                isEnabled = false
                requireActivity().onBackPressedDispatcher.onBackPressed()
            }
        }
    }

    /**
     * Called on the main thread for each checkout data value, right after the content view is
     * shown.
     */
    abstract fun populateAdapter(checkOutFragmentData: CheckOutFragmentViewModel.CheckOutFragmentData)

    /**
     * Has to complete before the bag validation values are read. If it fails, handleError runs and
     * startOrder is not called.
     */
    abstract fun validateBag(): Completable

    /**
     * handleBagValidation calls this without a cvv, so the default null is used.
     */
    abstract fun startOrder(cvv: String? = null)

    /**
     * Gets the check-in code of each non-null completion status, before the pending order state is
     * cleared.
     */
    abstract fun orderCompleted(checkInCode: String)

    /**
     * Called from onViewCreated, after loading is shown and before the adapter is set up.
     */
    abstract fun initToolbar()

    /**
     * requireActivity throws when the fragment is not attached, so the payment side must only read
     * this while the fragment is attached.
     */
    override val fragmentActivity: FragmentActivity get() = requireActivity()

    override val fragment: Fragment get() = this

    // Fragment's own scope, not the view lifecycle's
    override val lifecycleScope: LifecycleCoroutineScope get() = (this as LifecycleOwner).lifecycleScope

    /**
     * This is the view's lifecycle, unlike lifecycleScope above. Reading it when there is no view
     * throws IllegalStateException.
     */
    override val lifecycleOwner: LifecycleOwner get() = viewLifecycleOwner

    /**
     * Passing NO_HIDE_DESCENDANTS hides the checkout content, loading holder and toolbar from
     * accessibility services while the sending loader covers them; AUTO brings them back.
     */
    internal fun setChildrenImportantForAccessibility(importantForAccessibility: Int) {
        checkoutBinding!!.root.importantForAccessibility = importantForAccessibility
        lceBinding?.loadingHolder?.importantForAccessibility = importantForAccessibility
        lceBinding?.toolbar?.importantForAccessibility = importantForAccessibility
    }

    /**
     * Registered as a property initializer, so it is in place before the fragment is created,
     * which this result API needs. The result is ignored: the tax identification data is checked
     * again whatever the result code is.
     */
    private val activityLauncher = registerForActivityResult(
        ActivityResultContracts.StartActivityForResult()
    ) { checkOutFragmentViewModel.checkTaxIdentificationData() }

    /**
     * Used only by the coroutine in setCheckOutState. Errors reported through it are always
     * tracked.
     */
    private val exceptionHandler = CoroutineExceptionHandler { _, throwable ->
        handleError(throwable, true)
    }

    // Validates the bag first and only then starts the order
    internal fun handleBagValidation() {
        // After validateBag completes, the chain waits for the first bag validation value that
        // differs from the one before it; take(1) then ends the chain. The value itself is not
        // used, so startOrder runs only once that first value arrives. The empty error consumer
        // only absorbs the error after doOnError has handled it.
        validateBag()
            .andThen(orderViewModel.bagValidationValues.distinctUntilChanged().take(1))
            .observeOn(AndroidSchedulers.mainThread())
            .subscribeOn(Schedulers.io())
            .doOnError {
                handleError(it)
            }
            .doOnSubscribe {
                showLceLoading()
            }
            .autoDispose(scope(Lifecycle.Event.ON_DESTROY))
            .subscribe({
                startOrder()
            }, {})
    }

    /**
     * The suppression covers the restricted navigation API used below, such as reading
     * currentBackStack.
     */
    @SuppressLint("RestrictedApi")
    override fun onAction(action: AdapterDelegateAction) {
        // Any action not listed here is ignored.
        when (action) {
            is BagOptionDelegate.Action.BagOptionClicked -> {
                // Nothing is done on success. The updated bag reaches the list through the
                // checkout data subscription that setCheckOutState made, which replaces the
                // loading view with new content.
                bagViewModel.togglePaperBagProductAndValidate(
                    action.includeBag
                ).observeOn(AndroidSchedulers.mainThread()).subscribeOn(Schedulers.io()).doOnSubscribe {
                    showLceLoading()
                }.autoDispose(scope(Lifecycle.Event.ON_DESTROY)).subscribe()
            }
            is TippingDelegate.Action.TippingOptionClicked -> {
                // Tracked before the branch, so custom tips and fixed tips are both recorded.
                analyticsViewModel.trackTippingButtonClick(action.optionClicked)
                if (action.optionClicked.type is TippingAmountType.Custom) {
                    // The dialog opens with the custom tip already chosen, if any.
                    lifecycleScope.launch { ShowCustomTippingLambda(this@BaseCheckOutFragment)() }
                } else {
                    orderViewModel.selectTippingOptionAndValidate(
                        action.optionClicked
                    ).observeOn(AndroidSchedulers.mainThread()).subscribeOn(Schedulers.io())
                        .autoDispose(scope(Lifecycle.Event.ON_DESTROY))
                        .subscribe()
                }
            }
            is TaxIdentificationDelegate.Action.ItemClicked -> {
                // When this returns, activityLauncher checks the tax identification data again.
                activityLauncher.launch(McdInternalIntent.SELECT_TAX_IDENTIFICATION_NUMBER)
            }
            is SelectedPaymentMethodDelegate.ItemClicked -> {
                // Started from the host activity rather than through activityLauncher, so nothing
                // happens when the fragment is detached.
                activity?.startActivityForResultSafely(
                    McdInternalIntent.SELECT_PAYMENT(checkOutFragmentViewModel.isLargeOrder),
                    4321
                )
            }
            is SubheaderDescriptionAndActionDelegate.Action.Click -> {
                // Action id 1 opens restaurant selection. Any other id goes back when a
                // PickupOptionsFragment destination is on the back stack, and otherwise goes
                // forward. For example, with a stack ending in PickupOptionsFragment and then
                // CheckOutFragment, it goes back. A destination with a null label counts as no
                // match.
                if (action.item.actionId == 1) {
                    launchPickupSelectRestaurantFlow(false, true)
                } else {
                    val isPickup = findNavController().currentBackStack.value.any {
                        it.destination.label?.contains("PickupOptionsFragment")
                            ?: false
                    }
                    if (isPickup) {
                        requireActivity().onBackPressedDispatcher.onBackPressed()
                    } else {
                        router.navigate(
                            CheckOutFragmentDirections.actionCheckOutFragmentToPickupOrderFragment()
                        )
                    }
                }
            }
            is SelectedInvoiceMethodDelegate.ItemClicked -> {
                // Invoice method selection and loyalty consent both open through
                // MopKmpIntegration, not through router.
                navigator.navigateToInvoiceMethodSelection()
            }
            is LoyaltyDelegate.Action.ClickAction -> {
                navigator.navigateToLoyaltyExplicitConsent()
            }
            is ConfirmAndPayNoteItemDelegate.Action.LinkClicked -> {
                // The view model handles the link's URL and title.
                checkOutFragmentViewModel.onLinkPressed(action.url, action.title)
            }
            else -> {}
        }
    }

    /**
     * The order SDK clears the pickup method (with its table or curbside number and eating location) when this screen's payment
     * observer ends with the screen, also when the screen goes only to be restored (a screen opened over the order section,
     * such as the invoice method's): the restored screen chooses it again.
     */
    override fun onSaveInstanceState(outState: Bundle) {
        // Each of the three streams is read with blockingFirst, which blocks the calling thread
        // until the stream emits.
        super.onSaveInstanceState(outState)
        // The location, QR-scan flag and eating location are read now, and the stored lambda
        // replays selectPointOfDelivery with these values later. When no pickup method is
        // selected, the stored lambda becomes null and replaces any earlier one.
        orderViewModel.pickupToRestore = orderViewModel.orderingRepository.run {
            val locationId = getSelectedLocationId().blockingFirst().value
            val scanned = isQRCodeScanned().blockingFirst().value == true
            val eatingLocation = getEatingLocationForCurrentPod()
            // The outer let returns the inner lambda without calling it; only onCreate calls it.
            getSelectedPickupMethod().blockingFirst().value?.let { { selectPointOfDelivery(it, locationId, eatingLocation, scanned) } }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The stored lambda runs only when the screen is recreated from saved state. It is not
        // cleared afterwards.
        if (savedInstanceState != null) orderViewModel.pickupToRestore?.invoke()
        clickSubject.throttleFirst(1, TimeUnit.SECONDS)
            .observeOn(AndroidSchedulers.mainThread())
            .subscribeOn(Schedulers.io())
            .autoDispose(scope(Lifecycle.Event.ON_DESTROY)).subscribe({
                                         // The submit step (SubmitOrderLambda) has checked that the
                                         // restaurant is still open before it emits here.
                                         handleBagValidation()
                                     }, {
                                         // Reached only if the subject itself signals an error.
                                         // Validation errors are handled inside
                                         // handleBagValidation.
                                         handleError(it)
                                     })
        // Null statuses are dropped.
        orderViewModel.orderCompletedStatus.observeOn(AndroidSchedulers.mainThread())
            .subscribeOn(
                Schedulers.io()
            ).filter { status ->
                status != null
            }.autoDispose(scope(Lifecycle.Event.ON_DESTROY)).subscribe({
                                          // orderCompleted runs first, so it still sees the
                                          // pending order state before it is cleared.
                                          orderCompleted(it.checkinCode)
                                          orderViewModel.clearPendingOrderState()
                                      }, {
                                          handleError(it)
                                      })

        // Checked once per fragment creation; activityLauncher checks again after tax number
        // selection.
        checkOutFragmentViewModel.checkTaxIdentificationData()

        // This waits until the fragment is started: the payment host gets this screen as its
        // presenter.
        lifecycleScope.launchWhenStarted {
            // The fragment's own scope is passed in, so the presenter outlives view recreation.
            // This block runs once per fragment instance.
            orderViewModel.attachPresenter(this@BaseCheckOutFragment, lifecycleScope)
        }

        // A new entry that does not resume a pending order starts from a clean state. The step is
        // logged so it shows up in crash reports.
        if (savedInstanceState == null && !args.resumingPendingOrder) {
            crashlytics.log("BaseCheckoutFragment.clearStateToDefault")
            orderViewModel.clearPendingOrderState()
        }
        // The order matters: the clear above runs first, then the latest pending order is resumed,
        // but only when this fragment's destination is the current one.
        val backEntry = findNavController().currentDestination
        if (backEntry != null && backEntry.id == R.id.checkOutFragment) {
            orderViewModel.resumeLatestPendingOrder()
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // super builds lceBinding. The checkout view is added to its content holder, and the
        // container's root is returned, which is null if lceBinding is null.
        super.onCreateView(inflater, container, savedInstanceState)
        checkoutBinding = FragmentCheckoutBinding.inflate(inflater, container, false)
        lceBinding?.contentHolder?.addView(checkoutBinding!!.root)
        return lceBinding?.root
    }

    override fun onDestroy() {
        super.onDestroy()
        // Runs on each fragment destruction, including when the screen is recreated.
        orderViewModel.clearCashPaymentMethod()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Drops the view references so the destroyed view can be freed.
        checkoutBinding = null
    }

    override fun onPause() {
        super.onPause()
        // Together with onResume, this limits back handling to the time the screen is resumed.
        onBackPressedCallback.isEnabled = false
    }

    override fun onResume() {
        super.onResume()
        onBackPressedCallback.isEnabled = true
        // Each resume shows loading and subscribes again to the checkout data, because onPause
        // ended the last subscription.
        showLceLoading()
        setCheckOutState()
        orderViewModel.refreshMenuTypes()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        showLceLoading()
        initToolbar()
        adapter.setActionCallback(this)
        // The list can only show a row if its delegate is registered here.
        adapter.addDelegates(
            Headline1Delegate(),
            Headline2Delegate(),
            Headline3Delegate(),
            SpaceDelegate(),
            DividerDelegate(),
            SubheaderDescriptionAndActionDelegate(),
            DescriptionAndTaxValueDelegate(),
            DescriptionAndValueDelegate(),
            SubheaderAndValueDelegate(),
            TotalPriceDelegate(),
            SelectedPaymentMethodDelegate(),
            SelectedInvoiceMethodDelegate(),
            TaxIdentificationDelegate(),
            AlertDelegate(),
            AlertCardDelegate(),
            BagOptionDelegate(),
            TippingDelegate(),
            NoticeDelegate(),
            DeliveryListButtonDelegate(),
            InfoDelegate(),
            DescriptionDelegate(),
            LoyaltyDelegate(),
            RestaurantAdditionalInfoDelegate(),
            ConfirmAndPayNoteItemDelegate()
        )

        // The cast assumes the injected adapter is a RecyclerView adapter. If it is not, this
        // throws.
        checkoutBinding!!.checkOutRecyclerView.adapter = adapter as RecyclerView.Adapter<*>

        checkoutBinding!!.checkoutNextButton.setOnClickListener {
            // Uses the view's scope, so a submit still running is cancelled when the view is
            // destroyed.
            viewLifecycleOwner.lifecycleScope.launch { SubmitOrderLambda(this@BaseCheckOutFragment)() }
        }

        analyticsViewModel.trackEnterCheckoutProcess()

        // Tied to the view's lifecycle, so the callback is removed with the view and added again
        // for the next one.
        requireActivity().onBackPressedDispatcher.addCallback(
            viewLifecycleOwner,
            onBackPressedCallback
        )

        // Processing shows the sending loader. Success, Error and Canceled hide it, which also
        // calls cancelProcessingOrder. Other states change nothing. distinctUntilChanged stops the
        // same state from being handled twice.
        orderViewModel.isProcessingOrder().distinctUntilChanged()
            .observe(viewLifecycleOwner) {
                when (it) {
                    is PendingOrderState.Processing -> showPendingPaymentLoader()
                    is PendingOrderState.Success, is PendingOrderState.Error, is PendingOrderState.Canceled -> {
                        hidePaymentLoader()
                    }
                    else -> Unit
                }
            }

        // Runs the same paper bag off-then-on sequence as the back handler, each time a view is
        // created.
        lifecycleScope.launch {
            val paperBagProduct = bagViewModel.getPaperBagProduct()
            bagViewModel.togglePaperBagProductAndValidate(false).andThen(
                if (paperBagProduct != null) {
                    bagViewModel.togglePaperBagProductAndValidate(true)
                } else {
                    Completable.complete()
                }
            )
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .autoDispose(scope(Lifecycle.Event.ON_DESTROY))
                .subscribe()
        }
    }

    /**
     * Shows the checkout built from the current bag, payment, pickup or delivery data, again on
     * each change until the screen pauses.
     */
    private fun setCheckOutState() {
        // The handler catches exceptions thrown inside this coroutine. Errors from the stream go
        // to handleError instead. The stream is disposed at ON_PAUSE. The retry action in
        // handleError calls this method again.
        lifecycleScope.launch(exceptionHandler) {
            checkOutFragmentViewModel.getCheckOutFragmentData()
                .observeOn(AndroidSchedulers.mainThread())
                .autoDispose(scope(Lifecycle.Event.ON_PAUSE))
                .subscribe({
                    showLceContent()
                    populateAdapter(it)
                }, { handleError(it) })
        }
    }

    override fun onPaymentResult() {
        // Called by the payment side when payment ends, and passed on to the order view model.
        orderViewModel.onPaymentFinished()
    }

    /**
     * Records the current third-party payment page for analytics.
     */
    override fun setCurrentPaymentPage(pageName: String) {
        analyticsViewModel.setCurrentThirdPartyPage(pageName)
    }

    override fun displayPaymentError(throwable: Throwable) {
        // Payment errors are always tracked, unlike the default for handleError.
        handleError(throwable, true)
    }

    override fun showPendingPaymentLoader() {
        lceBinding?.sendingOrderLoader?.show()
        // Hides the rest of the screen from accessibility while the loader is shown.
        setChildrenImportantForAccessibility(View.IMPORTANT_FOR_ACCESSIBILITY_NO_HIDE_DESCENDANTS)
    }

    /**
     * Hides the sending loader, makes the other content accessible again and cancels the
     * processing order.
     */
    override fun hidePaymentLoader() {
        // The loader is told to hide on its next animation repeat only if it is visible.
        // Accessibility is restored only when a view exists, since observers and error paths can
        // call this after onDestroyView. cancelProcessingOrder runs in every case, including when
        // the processing observer sees Success.
        lceBinding?.sendingOrderLoader?.let {
            if (it.visibility == View.VISIBLE) it.hideOnNextAnimationRepeat()
        }
        if (checkoutBinding != null) setChildrenImportantForAccessibility(View.IMPORTANT_FOR_ACCESSIBILITY_AUTO)
        orderViewModel.cancelProcessingOrder()
    }


    internal fun handleError(
        throwable: Throwable,
        trackError: Boolean = false
    ) {
        // Every error clears the pending order state first. An order-cancelled error only hides
        // the loader and shows no error view. Any other error waits, if the loader is visible, for
        // its visibility to change before the error view appears, so the error never shows under
        // the loader. Retrying reloads the checkout through setCheckOutState. Nothing is shown
        // when lceBinding is null.
        orderViewModel.clearPendingOrderState()
        if (throwable is GmalMopException && throwable.error == OrderError.OrderCancelled) {
            hidePaymentLoader()
        } else {
            lceBinding?.let {
                if (it.sendingOrderLoader.visibility == View.VISIBLE) {
                    it.sendingOrderLoader.hideOnNextAnimationRepeat()
                        .setOnVisibilityChangedListener {
                            showLceError(throwable, trackError) {
                                setCheckOutState()
                            }
                        }
                } else {
                    showLceError(
                        throwable,
                        trackError
                    ) {
                        setCheckOutState()
                    }
                }
            }
        }
    }
}
