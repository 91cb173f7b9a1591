/*
 * Shows the user's stored payment methods and lets them remove one, add a card, or, in select
 * mode, pick one and hand it back to the host activity. When the view is created, it starts a
 * refresh and combines the stored list, the available list and the edit flag into one stream. Each
 * emission rebuilds the whole adapter item list. Adapter clicks come back through onAction, which
 * toggles edit mode, confirms and runs removals, opens the add-card screen, or updates the chosen
 * method before finishing the activity.
 */
package com.ralnotra.payment.fragment

import android.app.Activity
import android.os.Bundle
import android.view.View

import androidx.navigation.fragment.NavHostFragment
import androidx.navigation.fragment.navArgs
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import app.gmal.mop.mcd.wallet.AvailablePaymentMethod
import app.gmal.mop.mcd.wallet.PaymentMethodType
import app.gmal.mop.mcd.wallet.UpdatablePaymentMethod

import com.AdapterAction
import com.AddPaymentMethodBinder
import com.AddPaymentMethodDirections
import com.AddPaymentMethodItem
import com.BaseFragment
import com.FeatureFlags
import com.ItemAdapter
import com.PaymentHeaderBinder
import com.PaymentHeaderItem
import com.PaymentInformationBinder
import com.PaymentInformationItem
import com.PaymentMethodRemovalConsumer
import com.PaymentViewModel
import com.SpacerBinder
import com.SpacerItem
import com.StoredPaymentMethodArgs
import com.StoredPaymentMethodBinder
import com.StoredPaymentMethodItem
import com.e2
import com.e72
import com.g62
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import com.h72
import com.j52
import com.j62
import com.la2
import com.lm1
import com.ralnotra.quavaza.R
import com.n82
import com.o82
import com.o92
import com.pr1
import com.r62
import com.rd2
import com.s52
import com.toPaymentImageId
import com.vf
import com.y82

import kotlinx.android.synthetic.main.fragment_payment_method.*
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.viewModel

/**
 * screen showing the users stored Payment Methods
 */
class StoredPaymentMethod : BaseFragment(R.layout.fragment_payment_method), AdapterAction.Listener {

    /**
     * Its repository serves every load, refresh, removal and update here, and its
     * selectedPaymentMethod receives the method the user picks.
     */
    private val paymentViewModel: PaymentViewModel by viewModel()
    /**
     * Read on every list rebuild to choose between the 3DS information row and a spacer as the
     * first item.
     */
    private val featureFlags: FeatureFlags by inject()

    /**
     * Injected, not built here. This fragment registers itself as the action listener and
     * registers the binders in onViewCreated.
     */
    private val paymentAdapter: ItemAdapter by inject()

    /**
     * Supplies whether select mode is active and, optionally, the id of the method already
     * selected.
     */
    private val navArgs: StoredPaymentMethodArgs by navArgs()

    /**
     * Compared with each stored method's id to mark the Selected item, and to decide whether a
     * select click returns at once or first updates the method.
     */
    private var selectedPaymentMethodId = ""
    /**
     * Edit flag created from false. Its j() stream is combined with both payment lists, so new
     * values reach the list handler.
     */
    private val isInEditMode: rd2<Boolean> = rd2.v(false)
    /**
     * Set once from the navigation args. It picks the stored-section title, allows the Selected
     * mark and sets shouldTriggerMenuClick on stored items.
     */
    private var isInCardSelectMode = false

    /**
     * Created with false and registered in onCreate. Its handler passes false to isInEditMode, and
     * the list handler assigns its a from the current edit flag on each emission.
     */
    private val backPressCallback = object : e2(false) {
        override fun a() {
            isInEditMode.c(false)
        }
    }

    /**
     * Records the chosen id, hands the method to the view model, then finishes the host activity.
     * RESULT_OK is set without a data intent, so the choice travels only through the view model.
     */
    private fun returnSelectedPaymentMethod(paymentMethod: app.gmal.mop.mcd.wallet.StoredPaymentMethod) {
        selectedPaymentMethodId = paymentMethod.storedPaymentId
        paymentViewModel.selectedPaymentMethod.t(paymentMethod)

        requireActivity().apply {
            setResult(Activity.RESULT_OK)
            finish()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Registered once per fragment instance in onCreate rather than once per created view.
        requireActivity().onBackPressedDispatcher.a(backPressCallback)
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    /**
     * Wires the toolbar, adapter and list, starts a refresh, and subscribes to the combined list
     * state. Both subscriptions here are bound to the view lifecycle's ON_DESTROY event.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        toolbar?.apply {
            title = getString(R.string.payment_methods_title)
        }

        // Toolbar navigation goes through the activity's back handling, so it takes the same path
        // as the system back button, including the registered callback.
        toolbar?.setNavigationOnClickListener { requireActivity().onBackPressed() }
        // Must be read before any list emission, because the list handler uses both values for
        // headers and Selected marks.
        isInCardSelectMode = navArgs.activateSelectMode
        navArgs.selectedPaymentId?.let { selectedPaymentMethodId = it }
        // Set before data arrives so clicks on the first rendered items reach onAction.
        paymentAdapter.setOnActionListener(this)

        // These binders must cover every item type the list handler adds: headers, stored methods,
        // add-card rows, the information row and spacers.
        paymentAdapter.setupViewMapping(
            PaymentHeaderBinder(),
            StoredPaymentMethodBinder(),
            AddPaymentMethodBinder(),
            PaymentInformationBinder(),
            SpacerBinder()
        )
        paymentMethodRecyclerView.apply {
            layoutManager = LinearLayoutManager(requireContext())
            // The injected adapter is cast here; the cast throws ClassCastException if the
            // injected object is not a RecyclerView.Adapter.
            adapter = paymentAdapter as RecyclerView.Adapter<*>
        }

        // refresh the payment methods, retried up to three times on error; a last failure shows
        // the error
        val refreshPayments = paymentViewModel.paymentRepository.refreshPaymentMethods().m(g62.a())
        // When the refresh result is an h72, its b() value is used directly; otherwise it is
        // passed to y82. Either way the next line gets a j52<Any>.
        @Suppress("UNCHECKED_CAST")
        val refreshFlowable: j52<Any> =
            if (refreshPayments is h72<*>) refreshPayments.b() as j52<Any> else y82(refreshPayments)
        // Success does nothing in this chain; only errors are surfaced, through showLceError.
        n82(o92(refreshFlowable, 3L, e72.f))
            .g(lm1.a<Any>(pr1(viewLifecycleOwner.lifecycle, pr1.a(vf.a.ON_DESTROY))))
            .b({}, { showLceError(it) })

        val storedPaymentMethods: s52<List<app.gmal.mop.mcd.wallet.StoredPaymentMethod>> =
            paymentViewModel.paymentRepository.getStoredPaymentMethods()
        val availablePaymentMethods: s52<List<AvailablePaymentMethod>> =
            paymentViewModel.paymentRepository.getAvailablePaymentMethods()
        val editModeChanges: s52<Boolean> = isInEditMode.j()
        // Packs the latest stored list, available list and edit flag into a Triple, which the
        // handler below destructures in that order.
        val paymentMethodsState = s52.h(
            e72.b { storedPayments: List<app.gmal.mop.mcd.wallet.StoredPaymentMethod>,
                    availablePayments: List<AvailablePaymentMethod>,
                    editMode: Boolean ->
                Triple(storedPayments, availablePayments, editMode)
            },
            j52.m0,
            storedPaymentMethods,
            availablePaymentMethods,
            editModeChanges
        )

        // showLoading and showLceError are passed in as handlers. Each Triple reaching c rebuilds
        // the item list from scratch and then calls hideLoading.
        la2(paymentMethodsState.p(g62.a()), r62<j62> { showLoading() }, e72.c)
            .k(e72.d, r62<Throwable> { showLceError(it) }, e72.c, e72.c)
            .j()
            .e(lm1.a(pr1(viewLifecycleOwner.lifecycle, pr1.a(vf.a.ON_DESTROY))))
            .c { (storedPayments, availablePayments, isInEditMode) ->

                val viewElements: MutableList<Any> = mutableListOf()
                // Either this row or the spacer is always the first item, so the list is never
                // empty, even with no methods at all.
                if (featureFlags.isEnabled("account.show3dsInformationInPaymentSettings")) {
                    viewElements.add(
                        PaymentInformationItem(
                            getString(R.string.payment_methods_3ds_information)
                        )
                    )
                } else {
                    // getDimension returns pixels as a float, and toInt truncates any fraction.
                    viewElements.add(
                        SpacerItem(
                            maxHeightInPx = resources.getDimension(R.dimen.material_baseline_grid_x1)
                                .toInt()
                        )
                    )
                }

                // set the callback for the back navigation
                backPressCallback.a = isInEditMode

                // The destructured isInEditMode is the Triple's Boolean and shadows the field, so
                // this. is needed to reach the flag holder. Edit mode with no stored methods is
                // switched off, and this pass adds no stored section.
                if (storedPayments.isNullOrEmpty() && isInEditMode) {
                    this.isInEditMode.c(false)
                } else if (!storedPayments.isNullOrEmpty()) {
                    // Both header variants share the Done/Edit button text; only the title depends
                    // on select mode.
                    if (isInCardSelectMode) {
                        viewElements.add(
                            PaymentHeaderItem(
                                storedPaymentsTitle = getString(R.string.payment_methods_select_payment_title),
                                buttonText = if (isInEditMode) getString(R.string.general_done) else getString(
                                    R.string.general_edit
                                )
                            )
                        )
                    } else {
                        viewElements.add(
                            PaymentHeaderItem(
                                storedPaymentsTitle = getString(R.string.payment_methods_stored_methods),
                                buttonText = if (isInEditMode) getString(R.string.general_done) else getString(
                                    R.string.general_edit
                                )
                            )
                        )
                    }

                    viewElements.addAll(
                        storedPayments.map {
                            // Remove takes priority over Selected. In edit mode every item shows
                            // Remove, even the selected one, and Selected appears only in select
                            // mode on the item whose id matches selectedPaymentMethodId.
                            StoredPaymentMethodItem(
                                paymentCardImageId = it.toPaymentImageId(),
                                id = it,
                                editMode = when {
                                    isInEditMode -> StoredPaymentMethodItem.EditMode.Remove
                                    (isInCardSelectMode && selectedPaymentMethodId == it.storedPaymentId) -> StoredPaymentMethodItem.EditMode.Selected
                                    else -> StoredPaymentMethodItem.EditMode.None
                                },
                                shouldTriggerMenuClick = isInCardSelectMode
                            )
                        }
                    )
                }

                // Only Card entries become add rows. For example, available types [Card,
                // KlarnaPayNow] give one add row, and a list with no Card type gives no add
                // section at all.
                val addPaymentMethods = availablePayments
                    .filter { methodType ->
                        methodType.type == PaymentMethodType.Card
                    }.toList()

                // The add header is shown only when at least one add row follows, and its add
                // button is hidden in edit mode.
                if (addPaymentMethods.isNotEmpty()) {
                    viewElements.add(
                        PaymentHeaderItem(
                            storedPaymentsTitle = getString(R.string.payment_methods_add_payment_title),
                            showAddButton = !isInEditMode
                        )
                    )
                }

                // Add rows cannot be clicked in edit mode, which matches the hidden add button.
                viewElements.addAll(
                    addPaymentMethods.map { methodType ->
                        AddPaymentMethodItem(
                            paymentCardImageId = R.drawable.ic_credit_card,
                            id = methodType,
                            isOnClickable = !isInEditMode
                        )
                    }
                )

                // The complete list replaces the adapter data on every emission.
                paymentAdapter.setData(viewElements)
                hideLoading()
            }
    }

    /**
     * Dispatches adapter clicks by action type; any other action is ignored.
     */
    override fun onAction(action: AdapterAction) {
        when (action) {
            is PaymentHeaderBinder.Action.EditClicked -> {
                // When x() is true, the value from w() is inverted and passed back; otherwise
                // false is passed. The !! throws if w() returns null.
                if (isInEditMode.x()) {
                    isInEditMode.c(!isInEditMode.w()!!)
                } else {
                    isInEditMode.c(false)
                }
            }
            is StoredPaymentMethodBinder.Action.RemoveClicked -> {
                // Removal waits for confirmation: cancel only dismisses the dialog, and nothing is
                // sent until the remove button is pressed.
                MaterialAlertDialogBuilder(requireContext()).apply {
                    i(R.string.general_are_you_sure)
                    f(R.string.payment_methods_remove_explanations)
                    g(R.string.general_cancel) { dialog, _ -> dialog.dismiss() }
                    h(R.string.general_remove) { dialog, _ ->
                        val id = action.item.id.storedPaymentId
                        showLoading()
                        // Before it runs, the removal is chained with the view model's
                        // selected-method value and a PaymentMethodRemovalConsumer built for this
                        // id.
                        val removal = paymentViewModel.paymentRepository
                            .removePaymentMethod(id)
                            .f(paymentViewModel.selectedPaymentMethod.Q().l())
                            .l(PaymentMethodRemovalConsumer(paymentViewModel, id))
                        // The refresh is passed to e in the same chain. On success, false is
                        // passed to isInEditMode; failures go to showLceError. This chain is bound
                        // to the fragment's lifecycle, not the view's.
                        o82(removal)
                            .e(paymentViewModel.paymentRepository.refreshPaymentMethods())
                            .m(g62.a())
                            .g(lm1.a<Any>(pr1(lifecycle, pr1.a(vf.a.ON_DESTROY))))
                            .b(
                                {
                                    isInEditMode.c(false)
                                },
                                {
                                    showLceError(it)
                                })
                        // The dialog closes at once, while the removal chain continues with the
                        // loading indicator shown.
                        dialog.dismiss()
                    }
                    e()
                }
            }
            is AddPaymentMethodBinder.AddClicked -> {
                // Hands the available method's json and publicKey to the add-card destination.
                NavHostFragment.findNavController(this)
                    .navigate(
                        AddPaymentMethodDirections(
                            action.item.id.json,
                            action.item.id.publicKey
                        )
                    )
            }
            is StoredPaymentMethodBinder.Action.SelectClicked -> {
                val toSelect = action.item.id

                // Tapping the already-selected method returns it at once. Any other method is
                // first updated with its nickname and true, and is returned only if that update
                // succeeds.
                if (selectedPaymentMethodId == toSelect.storedPaymentId) {
                    returnSelectedPaymentMethod(toSelect)
                } else {
                    showLoading()
                    paymentViewModel.paymentRepository.updatePaymentMethod(
                        toSelect.storedPaymentId, UpdatablePaymentMethod(
                            toSelect.nickName,
                            true
                        )
                    )
                        .m(g62.a())
                        .g(lm1.a<Any>(pr1(lifecycle, pr1.a(vf.a.ON_DESTROY))))
                        .b(
                            {
                                returnSelectedPaymentMethod(toSelect)
                            },
                            {
                                // On failure, only the spinner is hidden. The screen stays open
                                // and selectedPaymentMethodId keeps its previous value.
                                hideLoading()
                            })
                }
            }
            else -> Unit
        }
    }
}
