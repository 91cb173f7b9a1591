/*
 * Builds the UI-facing invoice method model from a data-source response and adds state the
 * response does not carry: the toggle state, the text the user typed and an advanced option cached
 * for the session. InvoiceMethodItem.from is the entry point. It maps the type through
 * InvoiceMethodItemType.from and chooses which InvoiceMethodInputModel.from overload to call. It
 * then passes the advanced options and the cached value to AdvancedOptionInvoiceMethodItem.from.
 * For every input, the supplied text takes priority and the response's defaultValue is the
 * fallback.
 */
package com.ralnotra.repository.payments.models

import com.ralnotra.core.utils.isNotNullOrEmpty
import com.ralnotra.repository.payments.datasources.models.InvoiceMethodResponseItem
import com.ralnotra.repository.payments.datasources.models.InvoiceModelValue

/**
 * When built through from, advancedOptions is null rather than an empty list if the response has
 * no options, so callers must check for null.
 */
data class InvoiceMethodItem(
    val id: String,
    val name: String,
    val type: InvoiceMethodItemType,
    val showSaveToggle: Boolean,
    val toggleEnabled: Boolean,
    val inputModel: InvoiceMethodInputModel,
    val advancedOptions: List<AdvancedOptionInvoiceMethodItem>?
) {
    companion object {
        /**
         * The response only says whether to show the save toggle, so its on/off state comes in
         * through toggleEnabled unchanged. The sessionCachedAdvancedOption argument may be null.
         */
        internal fun from(
            response: InvoiceMethodResponseItem,
            toggleEnabled: Boolean,
            textValue: String,
            sessionCachedAdvancedOption: InvoiceModelValue?
        ): InvoiceMethodItem {
            // A missing list is treated the same as an empty one, so both produce advancedOptions
            // = null below.
            val advancedOptions = response.advancedOptions ?: emptyList()
            return InvoiceMethodItem(
                id = response.id,
                name = response.name,
                type = InvoiceMethodItemType.from(response.type),
                showSaveToggle = response.showSaveToggle,
                toggleEnabled = toggleEnabled,
                inputModel = if (textValue.isNotNullOrEmpty()) {
                    // Supplied text wins; for example, textValue "123" gives inputModel.textValue
                    // "123" whatever defaultValue the response holds.
                    InvoiceMethodInputModel.from(response.inputModel, textValue)
                } else {
                    // Without supplied text, the input starts from the response's defaultValue.
                    InvoiceMethodInputModel.from(response.inputModel)
                },
                advancedOptions = if (advancedOptions.isNotNullOrEmpty()) {
                    AdvancedOptionInvoiceMethodItem.from(advancedOptions, sessionCachedAdvancedOption)
                } else {
                    null
                }
            )
        }
    }

    /**
     * The "" default for textValue is never used by the factories below, since both pass textValue
     * explicitly.
     */
    data class InvoiceMethodInputModel(
        val textValue: String = "",
        val info: String?,
        val hint: String,
        val title: String,
        val ruleText: String
    ) {
        companion object {
            internal fun from(
                response: InvoiceMethodResponseItem.InvoiceMethodInputModelResponseItem,
                textValue: String
            ): InvoiceMethodInputModel {
                // The text check runs again here, so text that fails isNotNullOrEmpty still falls
                // back to defaultValue, just as the one-argument overload does.
                return InvoiceMethodInputModel(
                    textValue = if (textValue.isNotNullOrEmpty()) textValue else response.defaultValue,
                    info = response.info,
                    hint = response.hint,
                    title = response.title,
                    ruleText = response.ruleText
                )
            }

            internal fun from(
                response: InvoiceMethodResponseItem.InvoiceMethodInputModelResponseItem
            ): InvoiceMethodInputModel {
                return InvoiceMethodInputModel(
                    textValue = response.defaultValue,
                    info = response.info,
                    hint = response.hint,
                    title = response.title,
                    ruleText = response.ruleText
                )
            }
        }
    }

    /**
     * One item is built per response option; only the option whose id matches the cached one is
     * prefilled.
     */
    data class AdvancedOptionInvoiceMethodItem(
        val id: String,
        val name: String,
        val type: InvoiceMethodItemType,
        val inputModel: InvoiceMethodInputModel
    ) {
        companion object {
            internal fun from(
                response: List<InvoiceMethodResponseItem.AdvancedOptionMethodResponseItem>,
                sessionCachedAdvancedOption: InvoiceModelValue?
            ): List<AdvancedOptionInvoiceMethodItem> {
                return response.map {
                    // The result is the same for every element; a null cached option or a null
                    // textValue gives the empty string.
                    val advancedOptionTextValue = sessionCachedAdvancedOption?.textValue ?: ""
                    AdvancedOptionInvoiceMethodItem(
                        id = it.id,
                        name = it.name,
                        type = InvoiceMethodItemType.from(it.type),
                        // Only the option matching the cached one gets its stored text
                        inputModel = if (it.id == sessionCachedAdvancedOption?.id) {
                            // For example, with a cached option of id "b" and text "42" over
                            // options "a" and "b", only "b" starts with "42" and "a" keeps its
                            // defaultValue.
                            InvoiceMethodInputModel.from(it.inputModel, advancedOptionTextValue)
                        } else {
                            InvoiceMethodInputModel.from(it.inputModel)
                        }
                    )
                }
            }
        }
    }
}
