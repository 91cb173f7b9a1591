/*
 * Models one pod location text field as an immutable InputField. Update, format and validate each
 * return a changed copy, so callers chain them, for example update, then format, then validate,
 * and keep the last result.
 */
package com.ralnotra.presentation.c3orderfulfillmentpodlocation.models

import com.ralnotra.core.PhraseKey
import com.ralnotra.core.field.InputField

data class PodLocationInputField(
    private val translate: (PhraseKey) -> String,
    override val labelText: String,
    override val hintText: String? = null,
    override val value: String? = null,
    override val isValid: Boolean = true,
    override val required: Boolean = false,
    override val messages: List<InputField.Message> = emptyList(),
    internal val validate: (String?) -> InputField.Message?
) : InputField<String>(translate) {
    override fun update(value: String): PodLocationInputField = copy(
        value = value
    )

    /**
     * Trims surrounding whitespace, so " 12 " becomes "12", and a null value stays null.
     */
    override fun format(): PodLocationInputField = copy(
        value = value?.trim()
    )

    /**
     * The validate property returns a message for a bad value. A message gives isValid false with
     * only that message, while null gives isValid true and clears the messages.
     */
    override fun validate(): PodLocationInputField = validate
        .invoke(value)
        ?.let {
            copy(isValid = false, messages = listOf(it))
        }
        ?: copy(isValid = true, messages = emptyList())
}
