/*
 * Shows the wallet's payment methods and, in checkout, lets the user pick one and hand it back to
 * the calling activity. When the view is created, the wallet is refreshed. The view model's
 * five-part stream is then mapped into a PaymentMethodsViewState and combined with the local
 * editing flag, and each emission rebuilds the whole adapter list in populateAdapter. Row taps
 * come back through onAction, which toggles editing, removes or selects a stored method, opens an
 * add-method screen, or finishes the activity with RESULT_OK. The editingState flow is shared by
 * the edit action, the back callback and populateAdapter.
 */
package com.ralnotra.payment.fragment

import android.app.Activity
import android.os.Bundle
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import androidx.activity.OnBackPressedCallback
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import app.gmal.mop.mcd.wallet.clientmodels.OnSitePayment
import app.gmal.mop.mcd.wallet.clientmodels.PaymentMethodType
import app.gmal.mop.mcd.wallet.clientmodels.RecurringPaymentMethod
import app.gmal.mop.mcd.wallet.clientmodels.SelectedPaymentMethod
import app.gmal.mop.mcd.wallet.clientmodels.StoredPaymentMethod
import app.gmal.mop.mcd.wallet.clientmodels.TokenPaymentMethod
import app.gmal.mop.mcd.wallet.clientmodels.UpdatablePaymentMethod
import app.gmal.mop.mcd.wallet.clientmodels.displayName
import com.ralnotra.core.delegates.SpaceDelegate
import com.ralnotra.core.delegates.SpaceItem
import com.ralnotra.mds.delegates.CashTokenPaymentMethodDelegate
import com.ralnotra.mds.delegates.OnsitePaymentMethodDelegateItem
import com.ralnotra.payment.R
import com.ralnotra.payment.databinding.FragmentPaymentMethodBinding
import com.ralnotra.payment.delegate.AlertDelegate
import com.ralnotra.payment.delegate.AlertItem
import com.ralnotra.payment.delegate.HeadlineAndActionDelegate
import com.ralnotra.payment.delegate.HeadlineAndActionDelegateItem
import com.ralnotra.payment.delegate.LimitReachedDelegate
import com.ralnotra.payment.delegate.LimitReachedItem
import com.ralnotra.payment.delegate.RecurringPaymentMethodDelegate
import com.ralnotra.payment.delegate.RecurringPaymentMethodItem
import com.ralnotra.payment.delegate.StoredPaymentMethodDelegate
import com.ralnotra.payment.delegate.StoredPaymentMethodDelegateItem
import com.ralnotra.payment.delegate.TokenPaymentMethodDelegate
import com.ralnotra.payment.delegate.TokenPaymentMethodDelegateItem
import com.ralnotra.payment.delegate.WarningDelegate
import com.ralnotra.payment.delegate.WarningItem
import com.uber.autodispose.AutoDispose
import com.uber.autodispose.android.lifecycle.AndroidLifecycleScopeProvider
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.launch
import mcdonalds.core.base.binding.viewBinding
import mcdonalds.core.delegatesadapter.AdapterDelegateAction
import mcdonalds.core.delegatesadapter.AdapterDelegateItem
import mcdonalds.core.delegatesadapter.McdDelegatesAdapter
import mcdonalds.core.extension.setHeadingAccessibilityRole
import mcdonalds.core.util.McDialogBuilder
import mcdonalds.dataprovider.ConfigurationManager
import mcdonalds.dataprovider.payment.PaymentMethodHelper
import mcdonalds.dataprovider.payment.getOnSitePaymentLargeOrderWarning
import mcdonalds.dataprovider.payment.getTaxWarning
import org.koin.android.ext.android.getKoinScope
import java.util.concurrent.CancellationException
import app.gmal.mop.mcd.wallet.clientmodels.DetailTokenPaymentMethod

/**
 * Registers itself as the adapter's action callback in onCreate, so every row action from any
 * delegate arrives in onAction.
 */
class PaymentMethodsFragment : PaymentBaseFragmentLce(R.layout.fragment_payment_method), AdapterDelegateAction.Callback{

    /**
     * Resolved from the Koin scope and held by the fragment, so the same adapter instance outlives
     * each view and is reattached to every new RecyclerView.
     */
    private val delegatesAdapter by lazy(LazyThreadSafetyMode.SYNCHRONIZED) { getKoinScope().get<McdDelegatesAdapter>() }
    private val configurationManager by lazy(LazyThreadSafetyMode.SYNCHRONIZED) { getKoinScope().get<ConfigurationManager>() }
    private val dialogBuilder by lazy(LazyThreadSafetyMode.SYNCHRONIZED) { getKoinScope().get<McDialogBuilder>() }
    private val args: PaymentMethodsFragmentArgs by navArgs()

    private val binding by viewBinding(FragmentPaymentMethodBinding::bind)
    /**
     * Read once from the navigation arguments; other code reads args.isCheckoutFlow directly,
     * which holds the same value.
     */
    private val isCheckoutFlow by lazy { args.isCheckoutFlow }
    /**
     * Taken in onCreate from the host activity's intent, and false when the extra is absent. When
     * true, on-site methods in checkout cannot be selected, each is followed by an alert, and
     * their tax-message flag is forced off.
     */
    internal var isLargeOrder: Boolean = false


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        isLargeOrder = requireActivity().intent.getBooleanExtra("bundle_is_large_order",false)
        // The fragment-held adapter gets its callback and delegates once, not again each time the
        // view is recreated (on return from a method's own screen).
        delegatesAdapter.apply {
            setActionCallback(this@PaymentMethodsFragment)
            addDelegates(
                HeadlineAndActionDelegate(),
                StoredPaymentMethodDelegate(),
                RecurringPaymentMethodDelegate(),
                TokenPaymentMethodDelegate(),
                CashTokenPaymentMethodDelegate(),
                WarningDelegate(),
                SpaceDelegate(),
                LimitReachedDelegate(),
                AlertDelegate()
            )
        }
    }
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Bound to the view lifecycle, so it is removed with the view. It starts disabled, and
        // populateAdapter enables it only while editing with stored methods present; otherwise
        // back gets the default handling.
        requireActivity().onBackPressedDispatcher.addCallback(viewLifecycleOwner, backPressedCallback)
        baseBinding.toolbar.run {
            title = getString(R.string.payment_methods_title)
            setHeadingAccessibilityRole(getString(R.string.payment_methods_title))
            // As the system back (version A's compiled click, com/PickupOptionsClickListener 6): it leaves edit mode, else
            // closes the screen (popping the graph's start did not).
            setNavigationOnClickListener {
                requireActivity().onBackPressedDispatcher.onBackPressed()
            }
        }

        // The cast lets the injected adapter be assigned to the RecyclerView; onDestroyView
        // detaches it again so the destroyed view does not keep it.
        binding.paymentMethodRecyclerView.adapter = delegatesAdapter as RecyclerView.Adapter<*>

        // combine emits only after each of the five sources has emitted once. Until then the list
        // stays empty. Errors other than cancellation go to the LCE error state. Collected while the
        // view lives (in the fragment's scope it went on filling a destroyed view after a method's
        // own screen opened, and a second collector started when the view came back). The wallet is
        // refreshed first, as the compiled PaymentMethodsObserver does (nothing else loaded it for
        // this screen, and a method added on its own screen showed only once it was loaded elsewhere).
        viewLifecycleOwner.lifecycleScope.launch(exceptionHandler) {
            // Loading stays visible until the first combined state reaches populateAdapter, which
            // switches to content.
            showLceLoading()
            // Awaited before the stream is collected, so the first rendered list follows this
            // refresh call.
            paymentViewModel.refreshPaymentMethods(args.isCheckoutFlow)
            // Destructured by position. Stored methods are fourth in the emitted value but first
            // in PaymentMethodsViewState, so this order must match the component order of the
            // emitted type. isEditing is a placeholder replaced in the combine below.
            paymentViewModel.paymentMethodsObservable().map { (
                    tokenPaymentMethods,
                    recurringPaymentMethods,
                    onsitePaymentMethods,
                    storedPaymentMethods,
                    selectedPaymentMethod) ->
                PaymentMethodsViewState(
                    storedPaymentMethods,
                    tokenPaymentMethods,
                    recurringPaymentMethods,
                    onsitePaymentMethods,
                    selectedPaymentMethod,
                    false
                )
            }.combine(editingState) { state, isEditing ->
                state.copy(isEditing = isEditing)
            }.collect { state ->
                populateAdapter(state)
            }
        }
    }

    override fun onDestroyView() {
        // Clears the adapter reference from the view being destroyed, because the adapter itself
        // lives on with the fragment.
        view?.let { FragmentPaymentMethodBinding.bind(it).paymentMethodRecyclerView.adapter = null }
        super.onDestroyView()
    }

    /**
     * Rebuilds the full list on each emission in three blocks: a header, the selectable methods,
     * and the add-method section; setItems then replaces the previous list. Example: checkout, not
     * editing, one selected stored card, no token or on-site methods, one recurring Card method
     * gives spacer, headline with Edit, stored row Selected, add headline, recurring row.
     */
    private fun populateAdapter(state: PaymentMethodsViewState) {
        // Back is intercepted only while edit mode has something to leave; editing with zero
        // stored methods leaves the callback disabled.
        backPressedCallback.isEnabled = state.isEditing && state.storedPaymentMethods.isNotEmpty()
        // Leave edit mode once there is nothing left to remove
        if (state.storedPaymentMethods.isEmpty() && state.isEditing) {
            // Changing the flow re-emits through combine, so populateAdapter runs again with
            // isEditing false; this pass still renders with the old true value.
            editingState.value = false
        }
        val delegateItems = mutableListOf<AdapterDelegateItem>()

        val headerItems = mutableListOf<AdapterDelegateItem>()
        // Exactly one header item is added: the 3DS notice when the config key is true, otherwise
        // a spacer one baseline grid unit tall.
        if (configurationManager.getBooleanForKey("account.show3dsInformationInPaymentSettings")) {
            headerItems.add(WarningItem(getString(R.string.payment_methods_3ds_information)))
        } else {
            headerItems.add(SpaceItem(resources.getDimension(R.dimen.material_baseline_grid_x1).toInt()))
        }
        delegateItems.addAll(headerItems)

        val paymentItems = mutableListOf<AdapterDelegateItem>()
        // && binds tighter than ||, so this reads: stored methods exist, or (checkout and token
        // methods exist). With tokens only and outside checkout, no headline is added.
        if (state.storedPaymentMethods.isNotEmpty() || isCheckoutFlow && state.tokenPaymentMethods.isNotEmpty()) {
            val title = if (isCheckoutFlow) {
                getString(R.string.payment_methods_select_payment_title)
            } else {
                getString(R.string.payment_methods_stored_methods)
            }
            // With nothing stored there is no action text, so the edit toggle is offered only when
            // something can be removed; while editing it reads Done.
            val actionText = when {
                state.storedPaymentMethods.isEmpty() -> null
                state.isEditing -> getString(R.string.general_done)
                else -> getString(R.string.general_edit)
            }
            paymentItems.add(HeadlineAndActionDelegateItem(title, actionText))
        }

        for (storedPaymentMethod in state.storedPaymentMethods) {
            // A stored method without a card counts as not expired.
            val expired = storedPaymentMethod.card?.isExpired ?: false
            val corrupt = storedPaymentMethod.isCorrupt
            val name = PaymentMethodHelper().getName(storedPaymentMethod.displayName())
            // The first matching branch wins. A corrupt method shows Corrupt even in edit mode,
            // and edit mode hides both Selected and the expiry Warning. Example: an expired card
            // that is the current selection in checkout shows Selected, not Warning.
            val tailState = when {
                corrupt -> StoredPaymentMethodDelegateItem.TailState.Corrupt
                state.isEditing -> StoredPaymentMethodDelegateItem.TailState.Remove
                isCheckoutFlow && state.selectedPaymentMethod?.storedPaymentMethod?.storedPaymentId == storedPaymentMethod.storedPaymentId ->
                    StoredPaymentMethodDelegateItem.TailState.Selected
                expired -> StoredPaymentMethodDelegateItem.TailState.Warning
                else -> StoredPaymentMethodDelegateItem.TailState.None
            }
            // The fifth argument is true only in checkout for non-corrupt methods. Expiry and
            // corruption are also passed as raw flags next to the tail state.
            paymentItems.add(
                StoredPaymentMethodDelegateItem(
                    name,
                    storedPaymentMethod.iconUrl,
                    storedPaymentMethod,
                    tailState,
                    isCheckoutFlow && !corrupt,
                    storedPaymentMethod.brand,
                    storedPaymentMethod.isAvailable,
                    expired,
                    corrupt
                )
            )
        }

        // Token and on-site methods are listed only in checkout and are hidden while editing, so
        // edit mode lists stored methods only.
        if (!state.isEditing && isCheckoutFlow) {
            for (tokenPaymentMethod in state.tokenPaymentMethods) {
                val name = PaymentMethodHelper().getName(tokenPaymentMethod.name)
                // Builds a plain TokenPaymentMethod from these six fields; this copy travels with
                // the row and is what finishWithSelection receives on a tap.
                val simpleTokenPaymentMethod = TokenPaymentMethod(
                    name = tokenPaymentMethod.name,
                    json = tokenPaymentMethod.json,
                    type = tokenPaymentMethod.type,
                    psp = tokenPaymentMethod.psp,
                    rawPaymentMethodValue = tokenPaymentMethod.rawPaymentMethodValue,
                    pendingTimeoutInSeconds = tokenPaymentMethod.pendingTimeoutInSeconds
                )
                val tailState = when {
                    state.isEditing -> TokenPaymentMethodDelegateItem.TailState.Editing
                    // Selection is matched by type, so every listed token method sharing the
                    // selected type is marked Selected.
                    isCheckoutFlow -> if (state.selectedPaymentMethod?.tokenPaymentMethod?.type == tokenPaymentMethod.type) {
                        TokenPaymentMethodDelegateItem.TailState.Selected
                    } else {
                        TokenPaymentMethodDelegateItem.TailState.None
                    }
                    else -> TokenPaymentMethodDelegateItem.TailState.None
                }
                paymentItems.add(
                    TokenPaymentMethodDelegateItem(
                        tokenPaymentMethod.icon,
                        name,
                        simpleTokenPaymentMethod,
                        tailState,
                        isCheckoutFlow,
                        tokenPaymentMethod.json
                    )
                )
            }
        }

        if (!state.isEditing && isCheckoutFlow) {
            // Inside this block isCheckoutFlow is already true, so selectability depends on
            // isLargeOrder alone.
            val isSelectable = isCheckoutFlow && !isLargeOrder
            state.onsitePaymentMethods.map { payment ->
                val onSitePayment = OnSitePayment(
                    payment.type,
                    payment.name,
                    payment.icon,
                    payment.isSelected,
                    !isLargeOrder && payment.showTaxMessage,
                    payment.psp
                )
                val tailState = when {
                    state.isEditing -> OnsitePaymentMethodDelegateItem.TailState.Editing
                    // Matched by type, as for token methods.
                    isCheckoutFlow -> if (state.selectedPaymentMethod?.onSitePaymentMethod?.type == payment.type) {
                        OnsitePaymentMethodDelegateItem.TailState.Selected
                    } else {
                        OnsitePaymentMethodDelegateItem.TailState.None
                    }
                    else -> OnsitePaymentMethodDelegateItem.TailState.None
                }
                // The tax warning text comes from the source item, whereas the OnSitePayment built
                // above has its tax-message flag cleared for large orders.
                val taxWarning = payment.getTaxWarning(requireContext().resources)
                paymentItems.add(OnsitePaymentMethodDelegateItem(onSitePayment, tailState, isSelectable, taxWarning))
                // For large orders each on-site row is followed by its own alert, so two on-site
                // methods add four items.
                if (!isSelectable) {
                    paymentItems.add(AlertItem(payment.getOnSitePaymentLargeOrderWarning(requireContext().resources)))
                }
            }
        }
        delegateItems.addAll(paymentItems)

        val recurringItems = mutableListOf<AdapterDelegateItem>()
        // The add-method headline appears only when at least one recurring method exists, and its
        // third argument is false while editing.
        if (state.recurringPaymentMethods.isNotEmpty()) {
            recurringItems.add(
                HeadlineAndActionDelegateItem(
                    getString(R.string.payment_methods_add_payment_title),
                    null,
                    !state.isEditing
                )
            )
        }
        for (recurringPaymentMethod in state.recurringPaymentMethods) {
            // A null limit counts as not reached.
            val limitReached = recurringPaymentMethod.limit?.limitReached == true
            // The row can be acted on only outside edit mode and below its limit.
            recurringItems.add(
                RecurringPaymentMethodItem(
                    recurringPaymentMethod.icon,
                    recurringPaymentMethod,
                    !state.isEditing && !limitReached
                )
            )
            if (limitReached) {
                // Only the KlarnaPayNow and Card types have a limit message; other types at their
                // limit show only the disabled row.
                when (recurringPaymentMethod.type) {
                    PaymentMethodType.KlarnaPayNow ->
                        recurringItems.add(LimitReachedItem(getString(R.string.payment_methods_limit_reached_for_klarna_pay_now)))
                    PaymentMethodType.Card ->
                        recurringItems.add(LimitReachedItem(getString(R.string.payment_methods_limit_reached_for_cards)))
                    else -> {}
                }
            }
        }
        delegateItems.addAll(recurringItems)

        delegatesAdapter.setItems(delegateItems)
        // Ends the loading state shown in onViewCreated or by a selection or removal.
        showLceContent()
    }

    /**
     * Called from the removal dialog's coroutine. It removes the method and then refreshes, so the
     * collector started in onViewCreated can receive the shorter list and leave edit mode once
     * none remain.
     */
    internal suspend fun removeStoredPaymentMethod(storedPaymentId: String) {
        showLceLoading()
        paymentViewModel.removeStoredPaymentMethod(storedPaymentId)
        paymentViewModel.refreshPaymentMethods(args.isCheckoutFlow)
        showLceContent()
    }

    /**
     * Skips the update when the tapped row is already the selected one. Otherwise it marks the
     * method preferred while keeping its nickname, before the selection closes the activity.
     */
    internal suspend fun setPreferredStoredPaymentMethod(item: StoredPaymentMethodDelegateItem) {
        if (item.tailState != StoredPaymentMethodDelegateItem.TailState.Selected) {
            paymentViewModel.updatePaymentMethod(
                item.storedPaymentMethod.storedPaymentId,
                UpdatablePaymentMethod(item.storedPaymentMethod.nickName, true)
            )
        }
    }

    /**
     * Each non-null argument is passed to the view model, and every caller here passes exactly
     * one. The result sets only RESULT_OK with no data, so the choice reaches the caller through
     * the view model.
     */
    internal fun finishWithSelection(
            storedPaymentMethod: StoredPaymentMethod? = null,
            tokenPaymentMethod: TokenPaymentMethod? = null,
            paymentMethod: OnSitePayment? = null
    ) {
        showLceLoading()
        storedPaymentMethod?.let { paymentViewModel.selectStoredPaymentMethod(it) }
        // Token selections are converted with the extension at the end of the file before being
        // handed on.
        tokenPaymentMethod?.let { paymentViewModel.selectTokenPaymentMethod(it.mapToSimpleDetailedPaymentMethod()) }
        paymentMethod?.let { paymentViewModel.selectOnSitePaymentMethod(it) }

        requireActivity().run {
            setResult(Activity.RESULT_OK)
            finish()
        }
    }

    /**
     * The snapshot rendered by populateAdapter; when the editing flag changes, copy replaces only
     * isEditing.
     */
    data class PaymentMethodsViewState(
            val storedPaymentMethods: List<StoredPaymentMethod>,
            val tokenPaymentMethods: List<TokenPaymentMethod>,
            val recurringPaymentMethods: List<RecurringPaymentMethod>,
            val onsitePaymentMethods: List<OnSitePayment>,
            val selectedPaymentMethod: SelectedPaymentMethod?,
            val isEditing: Boolean,
    )

    override fun onAction(action: AdapterDelegateAction) {
        when (action) {
            is HeadlineAndActionDelegate.Action.EditAction -> {
                // Toggles edit mode; the new value flows through combine and re-renders the list.
                editingState.value = !editingState.value
            }

            is StoredPaymentMethodDelegate.Action.RemoveButtonClicked -> {
                // Removal runs only if the user submits. The returned stream is bound to the
                // fragment's ON_DESTROY through AutoDispose, so its subscription ends with the
                // fragment.
                dialogBuilder.showDefault(
                    requireActivity(),
                    getString(R.string.general_are_you_sure),
                    getString(R.string.payment_methods_remove_explanations),
                    getString(R.string.general_remove),
                    getString(R.string.general_cancel),
                    onSubmit = {
                            lifecycleScope.launch {
                                // Launched in the fragment's scope rather than the view's, so the
                                // removal continues even if the view is destroyed in the meantime.
                                removeStoredPaymentMethod(action.storedPaymentMethodDelegateItem.storedPaymentMethod.storedPaymentId)
                            }

                    }
                ).`as`(
                    AutoDispose.autoDisposable<Any>(
                        AndroidLifecycleScopeProvider.from(this, Lifecycle.Event.ON_DESTROY)
                    )
                ).subscribe()
            }

            is RecurringPaymentMethodDelegate.AddPaymentMethod ->{
                // The MasterCard recurring subtype is checked before the type, so it always opens
                // its own screen, whatever its type field says.
                if(action.recurringPaymentMethodItem.availablePaymentMethod is RecurringPaymentMethod.MasterCardRecurringPaymentMethod){
                    findNavController().navigate(
                        PaymentMethodsFragmentDirections.actionPaymentMethodToPaymentMastercardCreditCard(args.isCheckoutFlow)
                    )
                }else {
                    with(action.recurringPaymentMethodItem.availablePaymentMethod) {
                    // Only the Card and KlarnaPayNow types lead anywhere; any other type does
                    // nothing on tap.
                    if (type == PaymentMethodType.Card) {
                        findNavController().navigate(
                            PaymentMethodsFragmentDirections.actionPaymentMethodToPaymentAdyenCreditCard(
                                json!!, args.isCheckoutFlow, enableStoreCardConsent
                            )
                        )
                    }else if(type == PaymentMethodType.KlarnaPayNow) {
                        findNavController().navigate(
                            PaymentMethodsFragmentDirections.actionPaymentMethodToPaymentKlarna(name)
                        )
                    }
                }}
            }
            is StoredPaymentMethodDelegate.Action.PaymentMethodSelected -> {
                // Loading shows at once. Within the coroutine the preferred flag is updated before
                // finishWithSelection runs, so that update completes before the activity closes.
                showLceLoading()
                lifecycleScope.launch {
                    setPreferredStoredPaymentMethod(action.storedPaymentMethodDelegateItem)
                    finishWithSelection(action.storedPaymentMethodDelegateItem.storedPaymentMethod)
                }
            }
            is TokenPaymentMethodDelegate.Action.PaymentMethodSelected -> {
                val paymentMethodType = action.tokenPaymentMethodDelegateItem.tokenPaymentMethod.type
                // The MOLPay and Iris types open a further screen with the row's json; every other
                // token type is returned straight away.
                when (paymentMethodType) {
                    PaymentMethodType.MOLPayMalaysia,
                    PaymentMethodType.MOLPayThailand -> findNavController().navigate(
                        PaymentMethodsFragmentDirections.actionPaymentMethodToPaymentMolpay(action.tokenPaymentMethodDelegateItem.json!!)
                    )
                    PaymentMethodType.Iris -> findNavController().navigate(
                        PaymentMethodsFragmentDirections.actionPaymentMethodToPaymentIris(action.tokenPaymentMethodDelegateItem.json!!)
                    )
                    else -> finishWithSelection(tokenPaymentMethod = action.tokenPaymentMethodDelegateItem.tokenPaymentMethod)
                }
            }
            is CashTokenPaymentMethodDelegate.Action.PaymentMethodSelected -> {
                // On-site methods need no further screen and finish the activity immediately.
                finishWithSelection(paymentMethod = action.onsitePaymentMethodDelegateItem.onSitePayment)
            }
        }
    }

    /**
     * A fragment field, so edit mode survives view recreation when the user returns from an
     * add-method screen; it starts false.
     */
    private val editingState = MutableStateFlow(false)

    /**
     * Created disabled; populateAdapter switches it on, and a back press then only leaves edit
     * mode.
     */
    private val backPressedCallback = object : OnBackPressedCallback(false) {
        override fun handleOnBackPressed() {
            editingState.value = false
        }
    }

    /**
     * Catches uncaught errors from the view-scoped collection coroutine. Cancellation is ignored
     * so that leaving the screen does not show the error state.
     */
    private val exceptionHandler = CoroutineExceptionHandler { _, ex ->
        if (ex !is CancellationException) showLceError(ex) { getString(com.ralnotra.payment.R.string.error_retrieving_data) }
    }
}

/**
 * Copies the same six fields into TokenPaymentWithType, the form selectTokenPaymentMethod
 * receives.
 */
private fun TokenPaymentMethod.mapToSimpleDetailedPaymentMethod(): DetailTokenPaymentMethod.TokenPaymentWithType =
    DetailTokenPaymentMethod.TokenPaymentWithType(
        type = type,
        name = name,
        json = json,
        psp = psp,
        rawPaymentMethodValue = rawPaymentMethodValue,
        pendingTimeoutInSeconds = pendingTimeoutInSeconds
    )
