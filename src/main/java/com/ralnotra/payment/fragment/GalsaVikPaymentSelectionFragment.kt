/*
 * Shows a payment-method screen in one of two modes, picked by the navigation argument: editing
 * the payment (EditPaymentState) or paying a remaining balance (PayRemainingBalanceState). When
 * the view is created, it starts the matching load in the view model's scope, sets the toolbar
 * title and back action, and adds a Compose screen that reads stateHolder. It then collects a
 * combined flow whose transform writes stateHolder, so each new combination redraws the screen.
 * Screen callbacks and onContinue forward to the view model, and the mode chooses the call for
 * each.
 */
package com.ralnotra.payment.fragment

import android.os.Bundle
import android.view.View
import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.platform.ComposeView
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.viewModelScope
import androidx.navigation.fragment.navArgs
import com.CloseNavigationIcon
import com.CompositionStrategies
import com.EditPaymentState
import com.GalsaVikPaymentSelectionFragmentArgs
import com.NavigationIcon
import com.PayRemainingBalanceState
import com.PaymentFlow
import com.PaymentSelectionService
import com.PaymentState
import com.ralnotra.payment.R
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.launch
import org.koin.android.ext.android.inject

internal class GalsaVikPaymentSelectionFragment : BaseFragment(null) {
    private val args: GalsaVikPaymentSelectionFragmentArgs by navArgs()
    /**
     * Lazy, so the navigation argument is read on first use. Every `when` in this class branches
     * on only EditPaymentState and PayRemainingBalanceState.
     */
    private val paymentState: PaymentState by lazy { args.state }
    private val paymentSelectionService: PaymentSelectionService by inject()
    /**
     * Null until the combined flow first emits. The Compose content reads its value, so each write
     * recomposes the screen.
     */
    private val stateHolder = mutableStateOf<PaymentMethodsState?>(null)

    private var editPayment = false

    /**
     * The cancellable flag is read only in edit mode. In remaining-balance mode the safe cast
     * gives null, so the result is true.
     */
    fun isCancellable(): Boolean {
        return (paymentState as? EditPaymentState)?.cancellable ?: true
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        when (paymentState) {
            is EditPaymentState -> {
                // Launched in viewModelScope rather than the view's scope, so the load is not
                // cancelled when the view is destroyed.
                viewModel.viewModelScope.launch {
                    viewModel.loadPaymentMethods()
                }
            }

            is PayRemainingBalanceState -> {
                // Runs the remaining-balance load in the same way, tied to the view model rather
                // than the view.
                viewModel.viewModelScope.launch {
                    viewModel.loadRemainingBalance()
                }
            }
        }

        // Edit mode uses a string resource, while remaining-balance mode looks up its title by
        // string key.
        val title = when (paymentState) {
            is EditPaymentState -> {
                stringProvider.get(R.string.payment_methods_select_payment_title)
            }

            is PayRemainingBalanceState -> {
                stringProvider.getByKey("payment_methods_pay_remaining_balance_title")
            }
        }
        setToolbarTitle(title)
        // Sends the toolbar back press through onNavigationBack.
        binding.toolbar.setNavigationOnClickListener {
            onNavigationBack()
        }

        binding.container.addView(
            ComposeView(requireContext()).apply {
                setViewCompositionStrategy(CompositionStrategies.fragmentStrategy)
                setContent {
                    // Reading the state value here ties recomposition to stateHolder. Until the
                    // combined flow emits, the screen gets null.
                    val paymentMethodsState = stateHolder.value
                    PaymentMethodsScreen(
                        paymentMethodsState = paymentMethodsState,
                        strings = OrderStrings(
                            addPaymentMethod = stringProvider.get(R.string.payment_methods_add_button_title),
                            selectPaymentTitle = stringProvider.get(R.string.payment_methods_select_payment_title),
                            editPaymentTitle = stringProvider.get(R.string.payment_methods_edit_payment_title),
                            somethingWentWrong = stringProvider.get(R.string.payment_methods_error_something_went_wrong),
                            payBalance = stringProvider.get(R.string.payment_methods_pay_remaining_balance_button_title),
                            totalAmountToPay = stringProvider.get(R.string.payment_methods_pay_remaining_balance_total_title),
                            payRemainingBalance = stringProvider.get(R.string.payment_methods_pay_remaining_balance_label),
                            splitPaymentIdInfo = stringProvider.get(R.string.split_payment_id_info),
                            splitPaymentIdTitle = stringProvider.get(R.string.split_payment_id_title),
                            splitPaymentIdHint = stringProvider.get(R.string.split_payment_id_hint),
                            add = stringProvider.get(R.string.general_add),
                            splitPaymentIdError = stringProvider.get(R.string.split_payment_errors_id_mismatch),
                            noSplitPaymentId = stringProvider.get(R.string.split_payment_errors_another_id_required),
                        ),
                        onPaymentMethodSelect = { paymentMethod ->
                            viewModel.selectPaymentMethod(paymentMethod.type, editPayment)
                        },
                        onSelectOrAddNewMethodClick = {
                            viewModel.selectAnotherPaymentMethod(editPayment)
                        },
                        onPayClick = { amount, splitId ->
                            viewModel.payRemainingBalance(amount, splitId)
                        },
                        onRetry = {
                            viewModel.retry(paymentState)
                        },
                        onSplitPaymentIdValidate = { id ->
                            viewModel.validateSplitPaymentId(id)
                        },
                    )
                }
            },
        )

        // collect() has no action because the combine transform itself writes stateHolder. Nothing
        // is written until all five sources have emitted once. After that, any emission, including
        // the two whose values are ignored, rebuilds the state. This is tied to the view's
        // lifecycle, not the fragment's.
        viewLifecycleOwner.lifecycleScope.launch {
            paymentStateFlow(viewModel.paymentFlowState).collect()
        }
    }

    /**
     * In remaining-balance mode, submit is only launched here, so super.onContinue runs before the
     * submission finishes.
     */
    override fun onContinue() {
        when (paymentState) {
            is EditPaymentState -> {
                viewModel.navigateTo(
                    if (editPayment) {
                        PaymentFlow.EditPayment
                    } else {
                        PaymentFlow.PaymentMethod
                    },
                )
            }

            is PayRemainingBalanceState -> {
                val flow = PaymentFlow.PayRemainingBalance
                viewModel.viewModelScope.launch {
                    viewModel.submit(flow)
                }
            }
        }
        super.onContinue()
    }

    // Combines the loaded payment methods with the selection state into the screen state.
    private suspend fun paymentStateFlow(paymentFlowState: Flow<*>) =
        combine(
            viewModel.awaitMethods(),
            viewModel.paymentMethods.value.selectedPaymentMethods(),
            viewModel.paymentMethods.value.selected,
            viewModel.statesScope,
            paymentFlowState,
        ) { selected, split, selectedMethod, _, _ ->
            stateHolder.value = PaymentMethodsState(
                paymentMethods = selected,
                splitPaymentProps = split,
                selectedPaymentMethod = selectedMethod,
                currency = selected.order?.currency,
            )
        }

    /**
     * Edit mode shows a close icon labelled with the general close string. Remaining-balance mode
     * keeps the base fragment's icon.
     */
    override fun getNavigationIcon(): NavigationIcon? {
        return when (paymentState) {
            is EditPaymentState -> {
                CloseNavigationIcon(stringProvider.get(R.string.general_close))
            }

            is PayRemainingBalanceState -> {
                super.getNavigationIcon()
            }
        }
    }
}
