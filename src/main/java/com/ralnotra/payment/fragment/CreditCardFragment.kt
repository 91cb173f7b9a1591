/*
 * Adds a card with an optional nickname through Adyen's card form and then handles any follow-up
 * payment action the provider emits. The card component's latest state is cached in cardData. The
 * save button pushes the nickname and the card data into cardSubject, whose subscriber marks the
 * fragment as processing and calls saveCard. Provider actions go to the redirect component when it
 * can handle them and to the 3DS2 component otherwise. Results from both components flow into
 * actionSubject, are submitted with submitActionDetails, and then lead to trackCard, which reloads
 * stored methods and navigates up. isProcessing and the save button's enabled state are reset only
 * by the error paths, and every subscription is disposed at ON_DESTROY.
 */
package com.ralnotra.payment.fragment

import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.View
import android.view.WindowManager
import androidx.appcompat.widget.Toolbar
import androidx.lifecycle.Lifecycle
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import autodispose2.androidx.lifecycle.scope
import autodispose2.autoDispose
import com.BasePaymentFragment
import com.CreditCardFragmentArgs
import com.PaymentViewModel
import com.adyen.checkout.adyen3ds2.exception.Cancelled3DS2Exception
import com.adyen.checkout.card.CardView
import com.adyen.checkout.components.ActionComponentData
import com.adyen.checkout.components.model.PaymentMethodsApiResponse
import com.adyen.checkout.components.model.payments.request.CardPaymentMethod
import com.adyen.checkout.components.model.payments.request.PaymentComponentData
import com.google.android.material.button.MaterialButton
import com.google.android.material.textfield.TextInputEditText
import com.ralnotra.quavaza.R
import com.ralnotra.payment.view.DoubleButtonView
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.subjects.PublishSubject
import mcdonalds.dataprovider.payment.AdyenPaymentsProvider
import org.json.JSONObject
import org.koin.androidx.viewmodel.ext.android.sharedViewModel
import java.util.concurrent.TimeUnit

class CreditCardFragment : BasePaymentFragment(R.layout.fragment_payment_credit_card) {

    private val navArgs: CreditCardFragmentArgs by navArgs()
    private val paymentViewModel: PaymentViewModel by sharedViewModel()

    /**
     * Holds the nickname text, or null until the user types. Callers use orEmpty, so an untouched
     * field yields an empty nickname.
     */
    private var pendingInput: String? = null

    /**
     * Holds the latest data from the card component. It is null until the component emits, and the
     * callback passed to threeDS2.s sets it back to null; while it is null the save button does
     * nothing.
     */
    private var cardData: PaymentComponentData<CardPaymentMethod>? = null

    /**
     * Set to true when saveCard is called and set back to false only in the error handlers. On
     * success this class navigates up instead of resetting it.
     */
    private var isProcessing = false

    /**
     * Merges action results from the redirect and 3DS2 components into one stream, so both are
     * submitted the same way.
     */
    private val actionSubject = PublishSubject.create<ActionComponentData>()
    /**
     * Carries the nickname and card data from the save button to the chain that calls saveCard.
     */
    private val cardSubject = PublishSubject.create<Pair<String, PaymentComponentData<CardPaymentMethod>>>()

    /**
     * Undoes the in-flight state: it hides progress, re-enables the save button and clears the
     * provider's pending action. A Cancelled3DS2Exception skips the error dialog, so cancelling
     * 3DS2 just returns the user to the form.
     */
    fun onPaymentError(e1: Throwable) {
        hideProgress()

        requireView().findViewById<DoubleButtonView>(R.id.paymentSaveButton).apply {
            isEnabled = true
        }

        paymentViewModel.paymentsProvider.clearPaymentActionOnError()

        if (e1 !is Cancelled3DS2Exception) {
            // The secure flag stays on while the error is shown, as the card form stays visible,
            // and is set again once it is dismissed
            showError(e1) {
                requireActivity().window.setFlags(
                    WindowManager.LayoutParams.FLAG_SECURE,
                    WindowManager.LayoutParams.FLAG_SECURE
                )
                hideProgress()
            }
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        requireView().findViewById<Toolbar>(R.id.toolbar)?.run {
            title = getString(R.string.payment_methods_add_card_title)
        }

        requireView().findViewById<Toolbar>(R.id.toolbar)?.run {
            setNavigationOnClickListener { findNavController().navigateUp() }
        }

        requireView().findViewById<DoubleButtonView>(R.id.paymentSaveButton).apply {
            setLoading(false)
            findViewById<MaterialButton>(R.id.doubleButtonLeft).text = getString(R.string.general_cancel)
            findViewById<MaterialButton>(R.id.doubleButtonRight).text = getString(R.string.general_save)
            findViewById<MaterialButton>(R.id.doubleButtonLeft).setOnClickListener { findNavController().navigateUp() }
            findViewById<MaterialButton>(R.id.doubleButtonRight).setOnClickListener {
                val data = cardData
                // A click counts only when the component reports valid data and no save is in
                // flight. The button is disabled here and enabled again only in onPaymentError.
                if (data != null && data.isValid && !isProcessing) {
                    isEnabled = false
                    cardSubject.onNext(Pair(pendingInput.orEmpty(), data))
                }
            }
        }

        requireView().findViewById<TextInputEditText>(R.id.nickNameTextInputEditText).addTextChangedListener(
            object : TextWatcher {

                override fun afterTextChanged(s: Editable?) {
                    // Updated after every edit, so a save sends whatever the field holds at the
                    // time of the click.
                    pendingInput = s?.toString()
                }

                override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

                override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
            }
        )
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Adyen lists card payments under the "scheme" type
        val cc = PaymentMethodsApiResponse.SERIALIZER.deserialize(JSONObject(navArgs.paymentMethodsJson))
            .paymentMethods
            ?.find { paymentMethod -> paymentMethod.type == "scheme" }!!

        // The wiring runs each time adyenProvider emits. LiveData delivers only while the fragment
        // is at least started, which is after onViewCreated, so requireView is available inside
        // the observer.
        paymentViewModel.adyenProvider.observe(this) { provider: AdyenPaymentsProvider ->

            provider.createCardComponent(this@CreditCardFragment, cc).also { card ->

                requireView().findViewById<CardView>(R.id.adyenCardView).run {
                    // Attached to the view's lifecycle rather than the fragment's, so the card
                    // view is released along with the view.
                    attach(card, viewLifecycleOwner)
                }

                provider.createRedirectComponent(requireActivity()).also { redirect ->

                    provider.createAdyen3DS2Component(requireActivity()).also { threeDS2 ->

                        actionSubject
                            .hide()
                            .q { data -> paymentViewModel.submitActionDetails(data) }
                            .map { Unit }
                            .observeOn(AndroidSchedulers.mainThread())
                            .doOnError { error ->
                                isProcessing = false
                                // observeOn comes before doOnError, so this error handler touches
                                // views on the main thread. The empty error consumer in subscribe
                                // only stops RxJava from treating the error as unhandled.
                                onPaymentError(error)
                            }
                            .autoDispose(scope(Lifecycle.Event.ON_DESTROY))
                            .subscribe({ trackCard(pendingInput.orEmpty()) }, { })

                        // Each save click passes through l(1, TimeUnit.SECONDS) and then reaches
                        // the main thread, where the subscriber marks processing and saves.
                        cardSubject
                            .l(1, TimeUnit.SECONDS)
                            .observeOn(AndroidSchedulers.mainThread())
                            .doOnError { error ->
                                isProcessing = false
                                onPaymentError(error)
                            }
                            .autoDispose(scope(Lifecycle.Event.ON_DESTROY))
                            .subscribe({ (nickname, data) ->
                                isProcessing = true
                                // Nothing in this chain resets isProcessing on success.
                                paymentViewModel.saveCard(nickname, data)
                            }, { })

                        card.observe(this@CreditCardFragment) { state ->
                            cardData = state?.data
                        }

                        // Routes each action from the provider: the redirect component handles it
                        // when it reports it can, and the 3DS2 component handles everything else.
                        paymentViewModel.paymentsProvider.observePaymentAction()
                            .observeOn(AndroidSchedulers.mainThread())
                            .doOnError { error ->
                                isProcessing = false
                                onPaymentError(error)
                            }
                            .autoDispose(scope(Lifecycle.Event.ON_DESTROY))
                            .subscribe({ action ->
                                if (redirect.canHandleAction(action)) {
                                    redirect.handleAction(requireActivity(), action)
                                } else {
                                    threeDS2.handleAction(requireActivity(), action)
                                }
                            }, { })

                        redirect
                            .observe(this@CreditCardFragment) { data -> actionSubject.onNext(data) }

                        threeDS2
                            .observe(this@CreditCardFragment) { data -> actionSubject.onNext(data) }

                        // Redirect errors take the same path as the stream errors: isProcessing is
                        // cleared and onPaymentError restores the form.
                        redirect
                            .observeErrors(this@CreditCardFragment) { error ->
                                isProcessing = false
                                onPaymentError(error.exception)
                            }

                        // Dropping cardData here means the save button stays inert until the card
                        // component emits new state.
                        threeDS2.s(this@CreditCardFragment) {
                            cardData = null
                            hideProgress()
                        }
                    }
                }
            }
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // Clears the provider's pending action when the fragment is destroyed, just as
        // onPaymentError does on failure.
        paymentViewModel.paymentsProvider.clearPaymentActionOnError()
    }

    /**
     * Refreshes the stored methods for navArgs.accountId, then looks for the method whose name
     * equals the nickname. If none matches, first throws NoSuchElementException inside map, which
     * reaches doOnError like any other failure. An empty nickname only matches a stored method
     * named "". Success navigates up.
     */
    private fun trackCard(nickname: String) {
        paymentViewModel.refreshStoredPaymentMethods(navArgs.accountId)
            .andThen(
                paymentViewModel.paymentsProvider.getStoredPaymentMethods()
                    .map { storedPaymentMethods -> storedPaymentMethods.first { it.name == nickname } }
            )
            .doOnError { error ->
                isProcessing = false
                onPaymentError(error)
            }
            .autoDispose(scope(Lifecycle.Event.ON_DESTROY))
            .subscribe({ findNavController().navigateUp() }, { })
    }
}
