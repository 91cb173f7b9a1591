/*
 * Runs the add-card form: each field's text watcher copies the view model's current card model
 * with one field changed and hands it to an update method. The validation errors observed back
 * from the view model set each field's error text and whether Save is enabled. Save launches
 * addCreditCard, which takes the first result of adding the card and the first payment action. A
 * MastercardAction stores the session, opens the web view and waits for its fragment result, after
 * which trackCard refreshes stored methods and follows the card by nickname. The cancel buttons
 * and the trackCard failure path call onCancel, remove backPressedCallback and then dispatch back,
 * so the dispatched press is not caught by that callback.
 */
package com.ralnotra.payment.fragment

import com.trackPaymentMethodRegistration
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.View
import android.view.WindowManager
import androidx.activity.OnBackPressedCallback
import androidx.fragment.app.setFragmentResultListener
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import app.gmal.mop.mcd.wallet.clientmodels.PaymentAction
import com.ralnotra.core.errors.GmalMopException
import com.ralnotra.payment.AddMastercardViewModel
import com.ralnotra.payment.R
import com.ralnotra.payment.databinding.FragmentPaymentMastercardCreditCardBinding
import com.ralnotra.payment.model.InputState
import com.ralnotra.payment.model.MastercardCreditCardModel
import com.ralnotra.payment.utils.formatExpireDate
import com.ralnotra.payment.utils.removeBlanks
import kotlin.coroutines.cancellation.CancellationException
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.launch
import mcdonalds.core.base.binding.viewBinding
import mcdonalds.core.extension.setHeadingAccessibilityRole
import okio.ByteString.Companion.encode
import org.koin.androidx.viewmodel.ext.android.viewModel

class MasterCardCreditCardFragment :
    PaymentBaseFragmentLce(R.layout.fragment_payment_mastercard_credit_card) {

    val viewModel: AddMastercardViewModel by viewModel()

    /**
     * Read for isCheckoutFlow, which is passed to both payment-method refreshes.
     */
    private val navArgs: MasterCardCreditCardFragmentArgs by navArgs()

    private val binding by viewBinding(FragmentPaymentMastercardCreditCardBinding::bind)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Runs once per fragment instance, before onViewCreated sets up the watchers that copy
        // masterCardModel().value.
        viewModel.clearForm()
        lifecycleScope.launch {
            // Launched so creation is not held up by the refresh; its result is not used here.
            paymentViewModel.refreshPaymentMethods(navArgs.isCheckoutFlow)
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        baseBinding.toolbar.title = getString(R.string.payment_methods_add_card_title)

        baseBinding.toolbar.setHeadingAccessibilityRole(getString(R.string.payment_methods_add_card_title))

        // Cancels in the view model, then leaves the screen through onFinished.
        baseBinding.toolbar.setNavigationOnClickListener {
            viewModel.onCancel()
            onFinished()
        }
        // Registered with viewLifecycleOwner, so the dispatcher drops it when the view is
        // destroyed.
        requireActivity().onBackPressedDispatcher.addCallback(
            viewLifecycleOwner,
            backPressedCallback
        )

        // Save starts disabled; only the validationErrors observer turns it on.
        binding.paymentSaveButton
            .setRightEnabled(false)
            .setLeftButtonText(getString(R.string.general_cancel))
            .setRightButtonText(getString(R.string.general_save))
            .setLeftButtonClickListener {
                viewModel.onCancel()
                onFinished()
            }
            .setRightButtonClickListener {
                // With no current model a tap does nothing; the launch returns at once because
                // addCreditCard starts its own coroutine.
                viewModel.masterCardModel().value?.let { model ->
                    lifecycleScope.launch {
                        addCreditCard(model)
                    }
                }
            }

        // If masterCardModel().value is null, the edit is dropped rather than stored, here and in
        // each watcher below.
        binding.nickNameTextInputEditText.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(p0: Editable?) {
                val cardModel =
                    viewModel.masterCardModel().value?.copy(cardNickName = p0.toString())
                if (cardModel != null) {
                    viewModel.updateCardModel(cardModel)
                }
            }

            override fun beforeTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {
                // N/A
            }

            override fun onTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {
                // N/A
            }
        })

        binding.nameOnCard.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(p0: Editable?) {
                val cardModel =
                    viewModel.masterCardModel().value?.copy(nameOnCard = p0.toString())
                if (cardModel != null) {
                    viewModel.updateNameOnCard(cardModel)
                }
            }

            override fun beforeTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {
                // N/A
            }

            override fun onTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {
                // N/A
            }
        })

        binding.cardNumber.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(p0: Editable?) {
                // The model receives the text after removeBlanks, not the text as shown in the
                // field.
                val unformattedCardNumber = p0.toString().removeBlanks()
                val cardModel =
                    viewModel.masterCardModel().value?.copy(cardNumber = unformattedCardNumber)
                if (cardModel != null) {
                    viewModel.updateCardNumber(cardModel)
                }
            }

            override fun beforeTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {
                // N/A
            }

            override fun onTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {
                // N/A
            }
        })

        binding.expiryDate.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(p0: Editable?) {
                // The pair's first item goes to expiryMonth and its second to expiryYear, both set
                // in one copy so a single update carries month and year together.
                val pair = p0.toString().formatExpireDate()
                val cleanMonth = pair.first
                val cleanYear = pair.second
                val cardModel = viewModel.masterCardModel().value?.copy(
                    expiryMonth = cleanMonth,
                    expiryYear = cleanYear
                )

                if (cardModel != null) {
                    viewModel.updateCardExpiryDate(cardModel)
                }
            }

            override fun beforeTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {
                // N/A
            }

            override fun onTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {
                // N/A
            }
        })

        binding.cvv.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(p0: Editable?) {
                // The CVV text is stored exactly as typed.
                val cardModel = viewModel.masterCardModel().value?.copy(cvv = p0.toString())

                if (cardModel != null) {
                    viewModel.updateCardCvv(cardModel)
                }
            }

            override fun beforeTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {
                // N/A
            }

            override fun onTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {
                // N/A
            }
        })

        // As the compiled observer (MasterCardCreditCardHandler 0): each field's error under it, Save
        // once the four checked fields pass (the nickname is not checked, so it never blocks Save).
        viewModel.validationErrors().observe(
            viewLifecycleOwner,
            {
                binding.cardNumberLayout.error = resolveErrorText(it.cardNumber)
                binding.cardCvvLayout.error = resolveErrorText(it.cvv)
                binding.cardExpiryDateLayout.error = resolveErrorText(it.expiryDate)
                binding.cardNameLayout.error = resolveErrorText(it.nameOnCard)
                val isEnabled = (it.cardNumber is InputState.Validated)
                    .and(it.expiryDate is InputState.Validated)
                    .and(it.cvv is InputState.Validated)
                    .and(it.nameOnCard is InputState.Validated)

                binding.paymentSaveButton.setRightEnabled(isEnabled)
            })
    }

    /**
     * Enabled from the start, so it consumes the first back press: it calls onCancel and removes
     * itself but does not leave the screen, and a later press reaches the dispatcher's other
     * handlers.
     */
    private val backPressedCallback = object : OnBackPressedCallback(true) {
        override fun handleOnBackPressed() {
            viewModel.onCancel()
            remove()
        }
    }

    /**
     * Suspends only to launch: the work runs in a new lifecycleScope coroutine and this returns
     * without waiting for it. Only the first value of each view-model flow is taken.
     */
    private suspend fun addCreditCard(model: MastercardCreditCardModel) {
        lifecycleScope.launch {
            try {
                // The gateway session is updated with the card and the card added; the payment
                // action that follows is handled as the compiled MasterCardActionHandler does.
                viewModel.addPaymentCardAndInitSession(model).first()
                // Actions other than MastercardAction and Error are ignored; an Error action is
                // wrapped in GmalMopException and shown through the same handleError as thrown
                // exceptions.
                when (val action = viewModel.observePaymentAction().first()) {
                    is PaymentAction.MastercardAction -> handleMasterCardAction(action)
                    is PaymentAction.Error -> handleError(GmalMopException(action.errorType, action.message, null, action.metadata))
                    else -> Unit
                }
            } catch (e: CancellationException) {
                // Rethrown so cancelling lifecycleScope ends the coroutine instead of showing an
                // error screen.
                throw e
            } catch (e: Exception) {
                handleError(e)
            }
        }
    }

    private fun handleError(e: Throwable) {
        showLceContent()
        // Sets the button view's own isEnabled, which is separate from the setRightEnabled state
        // the validation observer controls.
        binding.paymentSaveButton.isEnabled = true
        // Keeps FLAG_SECURE on the window when adding fails, as the card form stays visible.
        requireActivity().window.addFlags(WindowManager.LayoutParams.FLAG_SECURE)
        // Dismissing the error returns to the form content.
        showLceError(e) {
            showLceContent()
        }
    }

    private fun handleMasterCardAction(action: PaymentAction.MastercardAction) {
        crashlytics.log("MasterCardCreditCardFragmenthandleMastercardAction")
        // The session ids and redirect URL are stored before navigating, so the view model holds
        // them when the web view result arrives.
        viewModel.updateSession(action.transactionId, action.redirectUrl, action.clientTransactionId)
        // The redirect URL is encoded to UTF-8 bytes and then to Base64 before being passed as an
        // argument; the timeout comes from pendingTimeoutInSeconds, and the key string must match
        // the one listened for below.
        findNavController().navigate(
            MasterCardCreditCardFragmentDirections.actionAddMastercardCreditCardToPaymentWebview(
                action.redirectUrl.encode().base64(),
                "mcdinternal",
                true,
                true,
                true,
                "WebViewFragmentMastercard.key",
                "MastercardSDK",
                timeout = action.pendingTimeoutInSeconds
            )
        )
        // Registered after navigation; the result bundle is ignored, so any result for this key
        // starts tracking, using the nickname current at that moment or an empty string when there
        // is no model.
        setFragmentResultListener("WebViewFragmentMastercard.key") { _, _ ->
            val nickName = viewModel.masterCardModel().value?.cardNickName.orEmpty()
            lifecycleScope.launch {
                trackCard(nickName)
            }
        }
    }

    /**
     * The callback is removed first; otherwise the dispatched press would be consumed by
     * backPressedCallback, which only cancels and would keep this screen open.
     */
    internal fun onFinished() {
        backPressedCallback.remove()
        requireActivity().onBackPressedDispatcher.onBackPressed()
    }

    /**
     * Refreshes the stored payment methods and waits for the card with the given nickname;
     * any failure other than cancellation cancels the flow and leaves the screen.
     */
    private suspend fun trackCard(nickName: String) {
        try {
            paymentViewModel.refreshPaymentMethods(navArgs.isCheckoutFlow)
            // collectLatest restarts the tracking call for each newly matched card; if a stored
            // list has no method with this nickname, for example "Gym" against a list holding only
            // "Home" and "Work", TrackCardFlowCollector throws and the catch below cancels and
            // leaves the screen.
            TrackCardFlowMap(paymentViewModel.getStoredPaymentMethods(), nickName).collectLatest {
                trackPaymentMethodRegistration(this@MasterCardCreditCardFragment)(it)
            }
        } catch (e: Throwable) {
            // On cancellation nothing is done and the function simply returns.
            if (e !is CancellationException) {
                viewModel.onCancel()
                backPressedCallback.remove()
                requireActivity().onBackPressedDispatcher.onBackPressed()
            }
        }
    }

    /**
     * Gives the error message resource text for InputState.Error and an empty string for every
     * other state, which the observer assigns as the layout's error.
     */
    fun resolveErrorText(state: InputState): String {
        return when (state) {
            is InputState.Error -> {
                getString(state.errorResource)
            }
            else -> {
                ""
            }
        }
    }
}
