/*
 * Drives the invoice-method selection screen: on appearance it loads the repository's invoice
 * methods, puts a local "no invoice" entry first and restores the earlier choice from the cached
 * record or the last-used method. Selection, advanced-option, persist-toggle and submit events
 * each rebuild the state, while cachedInputFields mirrors the input fields by position, with the
 * main method at index 0 and any advanced option at index 1. On confirm the chosen method is
 * validated, saved to PaymentsRepository, passed to the MopPaymentProvider and the screen is
 * dismissed; cancel only dismisses. invoiceMethods is assigned only by the ViewAppeared handler,
 * so the selection, submit and confirm-error paths need that event to have run first.
 */
package com.ralnotra.presentation.paymentsinvoicemethod

import com.ralnotra.core.Banner
import com.ralnotra.core.PhraseKeys
import com.ralnotra.core.RemoteStringRepository
import com.ralnotra.core.navigation.models.Route
import com.ralnotra.core.utils.isNotNullOrEmpty
import com.ralnotra.presentation.mop.providers.MopPaymentProvider
import com.ralnotra.presentation.navigation.Navigation
import com.ralnotra.presentation.paymentsinvoicemethod.models.AdvancedOption
import com.ralnotra.presentation.paymentsinvoicemethod.models.InvoiceInputField
import com.ralnotra.presentation.paymentsinvoicemethod.models.InvoiceMethodViewItem
import com.ralnotra.presentation.paymentsinvoicemethod.models.InvoiceType
import com.ralnotra.presentation.paymentsinvoicemethod.models.noAdvancedInvoice
import com.ralnotra.presentation.paymentsinvoicemethod.utils.InvoiceFieldEditedValidator
import com.ralnotra.presentation.paymentsinvoicemethod.utils.InvoiceFormSubmitValidator
import com.ralnotra.presentation.paymentsinvoicemethod.utils.InvoiceInputFieldHelper
import com.ralnotra.repository.payments.PaymentsRepository
import com.ralnotra.repository.payments.models.LatestUsedInvoiceMethod
import com.telnevel.revolver.Emitter
import com.telnevel.revolver.RevolverErrorHandler
import com.telnevel.revolver.RevolverViewModel
import io.github.aakira.napier.Napier

/**
 * The state starts as Loading by default, so handlers that check for PaymentsInvoiceMethod state
 * fail until onViewAppeared has emitted one.
 */
class PaymentsInvoiceMethodViewModel(
    private val navigation: Navigation,
    private val paymentsRepository: PaymentsRepository,
    private val editedFieldValidator: InvoiceFieldEditedValidator,
    private val submittedFieldValidation: InvoiceFormSubmitValidator,
    private val mopPaymentsProvider: MopPaymentProvider,
    private val invoiceInputFieldHelper: InvoiceInputFieldHelper,
    private val remoteStringRepository: RemoteStringRepository,
    errorHandler: RevolverErrorHandler<PaymentsInvoiceMethodState, PaymentsInvoiceMethodEffect, Throwable>,
    initialState: PaymentsInvoiceMethodState = PaymentsInvoiceMethodState.Loading()
) : RevolverViewModel<PaymentsInvoiceMethodEvent, PaymentsInvoiceMethodState, PaymentsInvoiceMethodEffect>(
    initialState
) {

    /**
     * Indexed by position: index 0 holds the main method's field and index 1 the advanced option's
     * field. It is a val, so handlers change its contents in place instead of replacing the list.
     */
    internal val cachedInputFields: MutableList<InvoiceInputField> = ArrayList()
    /**
     * Assigned only in onViewAppeared; any handler that reads it before that throws
     * UninitializedPropertyAccessException.
     */
    internal lateinit var invoiceMethods: List<InvoiceMethodViewItem>

    /**
     * Each event class is bound to one private handler, so adding an event means adding a matching
     * registration here.
     */
    init {
        internalEventHandler(
            PaymentsInvoiceMethodEvent.ViewAppeared::class,
            ::onViewAppeared
        )
        internalEventHandler(
            PaymentsInvoiceMethodEvent.CancelPressed::class,
            ::onCancelPressed
        )
        internalEventHandler(
            PaymentsInvoiceMethodEvent.SubmitFields::class,
            ::onSubmitFields
        )
        internalEventHandler(
            PaymentsInvoiceMethodEvent.ConfirmPressed::class,
            ::onConfirmPressed
        )
        internalEventHandler(
            PaymentsInvoiceMethodEvent.PersistPressed::class,
            ::onPersistPressed
        )
        internalEventHandler(
            PaymentsInvoiceMethodEvent.InvoiceMethodSelected::class,
            ::onInvoiceMethodSelected
        )
        internalEventHandler(
            PaymentsInvoiceMethodEvent.AdvancedOptionSelected::class,
            ::onAdvancedOptionSelected
        )
        // Registered for Throwable, the widest type, so the check failures and
        // IllegalStateExceptions thrown below are given to errorHandler.handleError.
        internalErrorHandler(
            Throwable::class,
            errorHandler::handleError
        )
    }

    /**
     * Needs a PaymentsInvoiceMethod state and looks up the option by id only among the current
     * main method's advancedOptions. A NoInvoice option drops the advanced field; any other option
     * puts a generated field at index 1. An unknown id throws IllegalStateException.
     */
    private suspend fun onAdvancedOptionSelected(
        event: PaymentsInvoiceMethodEvent.AdvancedOptionSelected,
        emitter: Emitter<PaymentsInvoiceMethodState, PaymentsInvoiceMethodEffect>
    ) {
        val currentState = state.value
        check(currentState is PaymentsInvoiceMethodState.PaymentsInvoiceMethod) {
            "Cannot select advanced data if no invoice method is selected"
        }
        val selectedInvoiceMethod = currentState.selectedInvoiceMethod.selectedInvoiceMethodItem

        selectedInvoiceMethod.advancedOptions.find { it.id == event.id }
            ?.let { advancedOption ->
                if (advancedOption.type == InvoiceType.NoInvoice) {
                    // The size check keeps removeAt(1) from throwing when only the main field, or
                    // nothing, is cached.
                    if (cachedInputFields.size > 1) cachedInputFields.removeAt(1)
                } else {
                    // Generate dynamic data for the sub-selection (nothing or dynamic data)
                    val itemDataModel: InvoiceInputField =
                        invoiceInputFieldHelper.advancedOptionToInvoiceItemField(advancedOption)
                    // Example: cache [main] has size 1, so the new field is appended to give
                    // [main, adv]; cache [main, oldAdv] has its second slot replaced instead.
                    if (cachedInputFields.size > 1) {
                        cachedInputFields[1] = itemDataModel
                    } else {
                        cachedInputFields.add(itemDataModel)
                    }
                }
                // A new state object is built rather than a copy of currentState, so only the
                // three values passed here are set.
                emitter.state(
                    PaymentsInvoiceMethodState.PaymentsInvoiceMethod(
                        invoiceMethods = invoiceMethods,
                        selectedInvoiceMethod = PaymentsInvoiceMethodState.SelectedInvoiceMethod(
                            selectedInvoiceMethodItem = selectedInvoiceMethod,
                            selectedAdvancedMethod = advancedOption,
                        )
                    )
                )
            } ?: throw IllegalStateException("Cannot select advanced data if no advanced method exists")
    }

    /**
     * Looks the id up in invoiceMethods. A NoInvoice method empties the cache; any other type
     * resets the cache to its single main field, which drops an earlier advanced field. An unknown
     * id throws IllegalStateException.
     */
    private suspend fun onInvoiceMethodSelected(
        event: PaymentsInvoiceMethodEvent.InvoiceMethodSelected,
        emitter: Emitter<PaymentsInvoiceMethodState, PaymentsInvoiceMethodEffect>
    ) {
        invoiceMethods.find { it.id == event.id }?.let { invoiceMethod ->
            when (invoiceMethod.type) {
                InvoiceType.NoInvoice -> {
                    cachedInputFields.clear()
                    emitter.state(
                        PaymentsInvoiceMethodState.PaymentsInvoiceMethod(
                            invoiceMethods = invoiceMethods,
                            selectedInvoiceMethod =
                                PaymentsInvoiceMethodState.SelectedInvoiceMethod(
                                    selectedInvoiceMethodItem = invoiceMethod,
                                    selectedAdvancedMethod = null
                                )
                        )
                    )
                }
                else -> {
                    cachedInputFields.run {
                        clear() // In case any previous field has been selected
                        add(invoiceInputFieldHelper.invoiceItemTypeToInvoiceItemField(invoiceMethod))
                    }

                    // When the method offers advanced options, the placeholder from
                    // noAdvancedInvoice is preselected. The placeholder adds no entry to
                    // cachedInputFields.
                    val advancedData = if (invoiceMethod.advancedOptions.isEmpty().not()) {
                        noAdvancedInvoice(remoteStringRepository)
                    } else {
                        null
                    }

                    emitter.state(
                        PaymentsInvoiceMethodState.PaymentsInvoiceMethod(
                            invoiceMethods = invoiceMethods,
                            selectedInvoiceMethod =
                                PaymentsInvoiceMethodState.SelectedInvoiceMethod(
                                    selectedInvoiceMethodItem = invoiceMethod,
                                    selectedAdvancedMethod = advancedData
                                )
                        )
                    )
                }
            }
        } ?: throw IllegalStateException("Cannot persist data if no invoice method is selected")
    }

    /**
     * Changes only toggleEnabled on the selected main item through nested copies and keeps the
     * rest of the current state. handleInvoiceMethod later reads this flag to decide whether to
     * call saveSavableInvoiceMethod.
     */
    private suspend fun onPersistPressed(
        event: PaymentsInvoiceMethodEvent.PersistPressed,
        emitter: Emitter<PaymentsInvoiceMethodState, PaymentsInvoiceMethodEffect>
    ) {
        val currentState = state.value
        check(currentState is PaymentsInvoiceMethodState.PaymentsInvoiceMethod) {
            "Cannot persist data if no invoice method is selected"
        }
        emitter.state(
            currentState.copy(
                selectedInvoiceMethod = currentState.selectedInvoiceMethod.copy(
                    selectedInvoiceMethodItem = currentState.selectedInvoiceMethod.selectedInvoiceMethodItem.copy(
                        toggleEnabled = event.shouldPersist
                    )
                )
            )
        )
    }

    /**
     * Merges the submitted value into the cache, then validates it against the current selection
     * and emits the updated items with a warning banner.
     */
    private suspend fun onSubmitFields(
        event: PaymentsInvoiceMethodEvent.SubmitFields,
        emitter: Emitter<PaymentsInvoiceMethodState, PaymentsInvoiceMethodEffect>
    ) {
        // The cache is updated before the state check, so it changes even when the event is then
        // ignored.
        val oldCachedValues = invoiceInputFieldHelper.applySubmittedFields(
            invoiceInputField = cachedInputFields,
            submittedFields = listOf(
                    invoiceInputFieldHelper.convertOnSubmitDataToField(event.invoiceType, event.value)
                )
        )

        // Cleared and refilled because cachedInputFields is a val; the helper's returned list
        // becomes its new contents.
        cachedInputFields.apply {
            clear()
            addAll(oldCachedValues)
        }
        val currentState = state.value
        if (currentState is PaymentsInvoiceMethodState.PaymentsInvoiceMethod) {
            val selectedInvoiceMethod = currentState.selectedInvoiceMethod.selectedInvoiceMethodItem
            val selectedAdvancedInvoiceMethod =
                currentState.selectedInvoiceMethod.selectedAdvancedMethod
            // Routing by type: if the main method has type X and the event has type X with value
            // "abc", "abc" checks the main field and the advanced input is null. Any other type
            // sends "abc" to the advanced option, and the main field is left as it is.
            val invoiceMethodError: InvoiceMethodErrorResult = validateInvoiceInputs(
                initialInvoiceMethod = selectedInvoiceMethod,
                newInvoiceMethodInput = if (event.invoiceType == selectedInvoiceMethod.type) {
                    event.value
                } else null,
                initialAdvancedInvoiceMethod = selectedAdvancedInvoiceMethod,
                newAdvancedInvoiceMethodInput = if (event.invoiceType == selectedInvoiceMethod.type) {
                    null
                } else event.value
            )

            emitter.state(
                PaymentsInvoiceMethodState.PaymentsInvoiceMethod(
                    invoiceMethods = invoiceMethods,
                    selectedInvoiceMethod = PaymentsInvoiceMethodState.SelectedInvoiceMethod(
                        selectedInvoiceMethodItem = invoiceMethodError.invoiceMethodViewItem,
                        selectedAdvancedMethod = invoiceMethodError.advancedOption
                    ),
                    warningBanner = Banner.from(
                        invoiceMethodError.warningBannerText,
                        Banner.BannerType.WARNING,
                        remoteStringRepository
                    )
                )
            )
        } else {
            // In any other state, such as Loading, only a warning is logged and no state is
            // emitted.
            Napier.w(
                "Ignoring event of type SubmitField since the current state does not support field submission"
            )
        }
    }

    /**
     * Builds the full list, picks the initial selection and fills the cache to match. It then
     * always reports the screen as loaded, whichever selection branch ran.
     */
    private suspend fun onViewAppeared(
        event: PaymentsInvoiceMethodEvent.ViewAppeared,
        emitter: Emitter<PaymentsInvoiceMethodState, PaymentsInvoiceMethodEffect>
    ) {
        // Local entry that is not fetched from the repository; onConfirmPressed builds an
        // identical one for the no-invoice path.
        val noInvoiceMethod = InvoiceMethodViewItem(
            id = "",
            name = remoteStringRepository.translate(
                PhraseKeys.PAYMENTS_INVOICE_METHOD_DEFAULT_NO_INVOICE
            ),
            type = InvoiceType.NoInvoice,
            showSaveToggle = false,
            toggleEnabled = false,
            inputModel = null,
            advancedOptions = emptyList()
        )

        // The local entry is placed first, followed by the repository methods converted in order.
        invoiceMethods =
            listOf(noInvoiceMethod) + paymentsRepository.getInvoiceMethods().map {
                InvoiceMethodViewItem.from(
                    it,
                    remoteStringRepository
                )
            }
        val lastUsedInvoiceMethod = paymentsRepository.getLastSelectedInvoiceMethod()

        val cachedInvoiceMethod = paymentsRepository.getCachedInvoiceMethod()
        // A cached record's id takes priority over the last-used id. If no item matches,
        // selectedInvoiceMethod stays null and the else branch below shows the local no-invoice
        // entry.
        var selectedInvoiceMethod = invoiceMethods.firstOrNull {
            it.id ==
                (cachedInvoiceMethod?.invoiceMethodId ?: lastUsedInvoiceMethod?.id)
        }
        // The save toggle is switched on only when a cached record exists and the method shows the
        // toggle; a match found only through the last-used id keeps its default.
        if (selectedInvoiceMethod != null && cachedInvoiceMethod != null) {
            if (selectedInvoiceMethod.showSaveToggle) {
                selectedInvoiceMethod = selectedInvoiceMethod.copy(toggleEnabled = true)
            }
        }
        // Looked up by the cached advanced id, so the result is null when there is no cached
        // record or the stored id is no longer among the options.
        val selectedAdvancedMethod = selectedInvoiceMethod
            ?.advancedOptions
            ?.find { it.id == cachedInvoiceMethod?.advancedMethodId }
        // With advanced options and no cached advanced id, the placeholder is shown. With a cached
        // id, the found option is shown, which is null if it has disappeared. Methods with no
        // options get null.
        val advancedData = if (
            selectedInvoiceMethod?.advancedOptions?.isNotEmpty() == true
        ) {
            if (cachedInvoiceMethod?.advancedMethodId == null) {
                noAdvancedInvoice(remoteStringRepository)
            } else {
                selectedAdvancedMethod
            }
        } else null

        // The cache is rebuilt to match the emitted state: main field first, then the advanced
        // field only for a real option that was found, never for the placeholder.
        if (selectedInvoiceMethod != null) {
            cachedInputFields.apply {
                clear()
                add(
                    invoiceInputFieldHelper.invoiceItemTypeToInvoiceItemField(selectedInvoiceMethod)
                )
                if (selectedAdvancedMethod != null) {
                    add(
                        invoiceInputFieldHelper.advancedOptionToInvoiceItemField(
                            selectedAdvancedMethod
                        )
                    )
                }
            }

            emitter.state(
                PaymentsInvoiceMethodState.PaymentsInvoiceMethod(
                    invoiceMethods = invoiceMethods,
                    selectedInvoiceMethod = PaymentsInvoiceMethodState.SelectedInvoiceMethod(
                        selectedInvoiceMethodItem = selectedInvoiceMethod,
                        selectedAdvancedMethod = advancedData
                    )
                )
            )
        } else {
            emitter.state(
                PaymentsInvoiceMethodState.PaymentsInvoiceMethod(
                    invoiceMethods = invoiceMethods,
                    selectedInvoiceMethod =
                        PaymentsInvoiceMethodState.SelectedInvoiceMethod(
                            selectedInvoiceMethodItem = noInvoiceMethod,
                            selectedAdvancedMethod = null
                        )
                )
            )
        }
        // Called after either branch has emitted its state.
        navigation.onScreenDataLoaded(Route.PaymentsInvoiceMethod)
    }

    /**
     * Dismisses without changing the state or the repository.
     */
    private suspend fun onCancelPressed(
        event: PaymentsInvoiceMethodEvent.CancelPressed,
        emitter: Emitter<PaymentsInvoiceMethodState, PaymentsInvoiceMethodEffect>
    ) {
        emitter.effect(
            PaymentsInvoiceMethodEffect.Navigation(navigation.dismiss())
        )
    }

    /**
     * Works on the selection carried by the event, not on state.value. Only the main field decides
     * whether confirm goes through; an invalid main field shows errors and keeps the screen open.
     */
    private suspend fun onConfirmPressed(
        event: PaymentsInvoiceMethodEvent.ConfirmPressed,
        emitter: Emitter<PaymentsInvoiceMethodState, PaymentsInvoiceMethodEffect>
    ) {
        // Check input data
        val selectedInvoiceMethod = event.invoiceMethod.selectedInvoiceMethodItem
        val selectedAdvancedMethod = event.invoiceMethod.selectedAdvancedMethod

        if (selectedInvoiceMethod.type != InvoiceType.NoInvoice) {
            // A non-NoInvoice method with no input model makes this return early, without saving
            // or dismissing.
            selectedInvoiceMethod.inputModel ?: return
            val invoiceMethodValid = submittedFieldValidation.isInvoiceMethodValid(
                invoiceMethodValue = selectedInvoiceMethod.inputModel?.textValue.orEmpty(),
                invoiceMethodType = selectedInvoiceMethod.type
            )

            // False both when no advanced input exists and when that input fails validation;
            // handleInvoiceMethod then leaves the advanced option out in both cases.
            val advancedInvoiceMethodValid = if (selectedAdvancedMethod?.inputModel != null) {
                submittedFieldValidation.isInvoiceMethodValid(
                    invoiceMethodValue = selectedAdvancedMethod.inputModel?.textValue.orEmpty(),
                    invoiceMethodType = selectedAdvancedMethod.type
                )
            } else false

            if (invoiceMethodValid) {
                handleInvoiceMethod(
                    selectedInvoiceMethod,
                    selectedAdvancedMethod,
                    advancedInvoiceMethodValid
                )
            } else {
                // Both current texts are passed in, so both fields are checked again and get their
                // error messages for display.
                val invoiceMethodError = validateInvoiceInputs(
                    initialInvoiceMethod = selectedInvoiceMethod,
                    newInvoiceMethodInput = selectedInvoiceMethod.inputModel?.textValue,
                    initialAdvancedInvoiceMethod = selectedAdvancedMethod,
                    newAdvancedInvoiceMethodInput = selectedAdvancedMethod?.inputModel
                        ?.textValue
                )

                emitter.state(
                    PaymentsInvoiceMethodState.PaymentsInvoiceMethod(
                        invoiceMethods = invoiceMethods,
                        selectedInvoiceMethod = PaymentsInvoiceMethodState.SelectedInvoiceMethod(
                            selectedInvoiceMethodItem = invoiceMethodError.invoiceMethodViewItem,
                            selectedAdvancedMethod = invoiceMethodError.advancedOption
                        ),
                        warningBanner = Banner.from(
                            invoiceMethodError.warningBannerText,
                            Banner.BannerType.WARNING,
                            remoteStringRepository
                        )
                    )
                )
                // The early return keeps the dismiss below from running while errors are shown.
                return
            }
        } else {
            val noInvoiceMethod = InvoiceMethodViewItem(
                id = "",
                name = remoteStringRepository.translate(
                    PhraseKeys.PAYMENTS_INVOICE_METHOD_DEFAULT_NO_INVOICE
                ),
                type = InvoiceType.NoInvoice,
                showSaveToggle = false,
                toggleEnabled = false,
                inputModel = null,
                advancedOptions = emptyList()
            )
            // The provider receives the local entry with an empty value, and both stored records
            // are cleared, so the next onViewAppeared has no cached or last-used id to restore.
            setInvoiceMethod(
                id = noInvoiceMethod.id,
                name = noInvoiceMethod.name,
                value = ""
            )
            paymentsRepository.clearLatestUsedInvoiceMethod()
            paymentsRepository.clearCachedInvoiceMethod()
        }

        emitter.effect(
            PaymentsInvoiceMethodEffect.Navigation(navigation.dismiss())
        )
    }

    /**
     * Builds the updated items without emitting anything. A null input leaves that field's item
     * unchanged. A non-null input replaces the text and sets or clears the translated error
     * message according to the validator. A field with no input model keeps a null input model.
     */
    private fun validateInvoiceInputs(
        initialInvoiceMethod: InvoiceMethodViewItem,
        newInvoiceMethodInput: String?,
        initialAdvancedInvoiceMethod: AdvancedOption?,
        newAdvancedInvoiceMethodInput: String?
    ): InvoiceMethodErrorResult {
        var selectedInvoiceMethodItem = initialInvoiceMethod
        var selectedAdvancedMethod = initialAdvancedInvoiceMethod

        // A null input leaves the main method untouched. The field's previous error state is
        // passed on to the validator.
        newInvoiceMethodInput?.let { value ->
            val valid = editedFieldValidator.isInvoiceMethodValid(
                invoiceMethodValue = value,
                invoiceMethodType = initialInvoiceMethod.type,
                default = !initialInvoiceMethod.inputModel?.errorMessage.isNotNullOrEmpty()
            )

            selectedInvoiceMethodItem = selectedInvoiceMethodItem.copy(
                inputModel = initialInvoiceMethod.inputModel?.copy(
                    textValue = value,
                    errorMessage = if (valid) {
                        null
                    } else remoteStringRepository.translate(
                        PhraseKeys.PAYMENTS_INVOICE_METHOD_INPUT_ERROR_MESSAGE
                    )
                )
            )
        }
        // With no advanced option this stays null; with an option but a null input, the option is
        // returned unchanged.
        selectedAdvancedMethod = selectedAdvancedMethod?.let { advancedInvoiceMethod ->
            newAdvancedInvoiceMethodInput?.let { value ->
                val valid = editedFieldValidator.isInvoiceMethodValid(
                    invoiceMethodValue = value,
                    invoiceMethodType = advancedInvoiceMethod.type,
                    default = !(advancedInvoiceMethod.inputModel?.errorMessage).isNotNullOrEmpty()
                )
                advancedInvoiceMethod.copy(
                    inputModel = advancedInvoiceMethod.inputModel?.copy(
                        textValue = value,
                        errorMessage = if (valid) {
                            null
                        } else remoteStringRepository.translate(
                            PhraseKeys.PAYMENTS_INVOICE_METHOD_INPUT_ERROR_MESSAGE
                        )
                    )
                )
            } ?: advancedInvoiceMethod
        }

        // Errors are read from the resulting items, so a field not checked in this call but still
        // holding an earlier error message still brings up the banner.
        val hasInputError = selectedInvoiceMethodItem.inputModel?.errorMessage.isNotNullOrEmpty()
        val hasAdvancedInputError = selectedAdvancedMethod?.inputModel?.errorMessage.isNotNullOrEmpty()

        // An empty string is returned when neither field has an error message.
        val warningBanner = if (hasInputError || hasAdvancedInputError) {
            remoteStringRepository.translate(
                PhraseKeys.PAYMENTS_INVOICE_METHOD_BANNER_ERROR_MESSAGE
            )
        } else ""
        return InvoiceMethodErrorResult(
            warningBannerText = warningBanner,
            invoiceMethodViewItem = selectedInvoiceMethodItem,
            advancedOption = selectedAdvancedMethod
        )
    }

    /**
     * Output of validateInvoiceInputs: the updated main item, the updated advanced option and the
     * banner text, which is empty when there are no errors.
     */
    data class InvoiceMethodErrorResult(
        val warningBannerText: String,
        val invoiceMethodViewItem: InvoiceMethodViewItem,
        val advancedOption: AdvancedOption?
    )

    /**
     * Stores the confirmed choice and gives the provider a combined value. Example: main id "m"
     * with text "123" and a valid advanced option id "a" with text "456" give id "m|a", data
     * "123|456" and a translated header naming both methods. Without a valid advanced option the
     * main item's own id, name and text are used.
     */
    private suspend fun handleInvoiceMethod(
        item: InvoiceMethodViewItem,
        advancedItem: AdvancedOption?,
        advancedInvoiceMethodValid: Boolean
    ) {
        var combinedInvoiceMethodId = item.id
        var invoiceMethodName = item.name
        var combinedInvoiceMethodData = item.inputModel?.textValue
        if (advancedItem != null && advancedInvoiceMethodValid &&
            advancedItem.type != InvoiceType.NoInvoice) {
            combinedInvoiceMethodId = item.id + "|" + advancedItem.id
            invoiceMethodName = remoteStringRepository.translate(
                PhraseKeys.PAYMENTS_INVOICE_METHOD_WITH_ADVANCED_METHOD_HEADER,
                mapOf(
                    "invoiceMethodName" to item.name,
                    "advancedMethodName" to advancedItem.name,
                )
            )

            combinedInvoiceMethodData = item.inputModel?.textValue +
                "|" + advancedItem.inputModel?.textValue
        } else {
            // The savable method is saved only in this branch, with no valid advanced option, and
            // only when the persist toggle is on.
            if (item.inputModel != null &&
                item.toggleEnabled) {
                paymentsRepository.saveSavableInvoiceMethod(
                    item.id,
                    item.inputModel.textValue
                )
            }
        }

        /**
         * The cached record keeps main and advanced parts apart instead of using the combined
         * string; advanced parts are stored only when valid. When the main text is null, nothing
         * is cached and the provider is not updated.
         */
        combinedInvoiceMethodData?.let { combinedData ->
            item.inputModel?.textValue?.let { data ->
                paymentsRepository.saveCachedInvoiceMethod(
                    invoiceMethodId = item.id,
                    invoiceMethodValue = data,
                    advancedMethodId = if (advancedInvoiceMethodValid) advancedItem?.id else null,
                    advancedMethodValue =
                        if (advancedInvoiceMethodValid) advancedItem?.inputModel?.textValue else null
                )
            }
            setInvoiceMethod(combinedInvoiceMethodId, invoiceMethodName, combinedData)
        }
    }

    /**
     * Both confirm paths send the final selection to the provider through this method, as a
     * LatestUsedInvoiceMethod.
     */
    private suspend fun setInvoiceMethod(
        id: String,
        name: String,
        value: String
    ) {
        mopPaymentsProvider.setSelectedInvoiceMethod(
            LatestUsedInvoiceMethod(
                id = id,
                name = name,
                textValue = value
            )
        )
    }
}
