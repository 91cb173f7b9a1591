/*
 * Base for form input fields holding a value of type T, with label, hint, messages and validity
 * left to subclasses. Validate, format and update each return an InputField, and the localized
 * accessibility and required-marker texts come from the translate function.
 */
package com.ralnotra.core.field

import com.ralnotra.core.PhraseKey
import com.ralnotra.core.PhraseKeys

@Suppress("UnnecessaryAbstractClass")
abstract class InputField<T>(private val translate: (PhraseKey) -> String) {

    /**
     * The checked and unchecked texts are translated once, at construction, while the getters
     * below call translate again on every read.
     */
    val checkedAccessibilityText: String = translate(PhraseKeys.SHARED_ACCESSIBILITY_CHECKED)

    val uncheckedAccessibilityText: String = translate(PhraseKeys.SHARED_ACCESSIBILITY_UNCHECKED)
    data class Message(
        val type: MessageType,
        val text: String,
        val title: String? = null
    ) {
        enum class MessageType {
            Error
        }
    }
    abstract val labelText: String
    abstract val hintText: String?
    abstract val required: Boolean
    abstract val messages: List<Message>
    abstract val value: T?
    abstract fun validate(): InputField<T>
    abstract fun format(): InputField<T>
    abstract fun update(value: T): InputField<T>
    abstract val isValid: Boolean

    /**
     * Wraps the lowercased translation in parentheses, so a translation of "Required" yields
     * "(required)".
     */
    val requiredText: String
        get() = "(${translate(PhraseKeys.SHARED_REQUIRED).lowercase()})"

    val clearAccessibilityText: String
        get() = translate(PhraseKeys.ACCOUNT_ACCESSIBILITY_CLEAR_TEXT_FIELD_LABEL)

    val requiredAccessibilityText: String
        get() = translate(PhraseKeys.ACCOUNT_ACCESSIBILITY_REQUIRED_FIELD_LABEL)

}
