/*
 * Models the account and registration form inputs as immutable field values, each carrying its
 * current value, an isValid flag, a required flag and a list of messages. Changes come back as a
 * returned field from update, format and validate rather than by mutating the instance, so callers
 * must keep whatever those methods return. Labels and error texts are looked up on demand through
 * the translate function passed to each field. Validation sets isValid and replaces messages with
 * either an empty list or one error message titled with the general account error title.
 */
package com.ralnotra.presentation.account.models

import com.ralnotra.core.PhraseKey
import com.ralnotra.core.PhraseKeys
import com.ralnotra.core.field.InputField

/**
 * Being sealed, the subclasses below are the only kinds of account field, so a when over a
 * C3AccountFields can cover every case without an else branch.
 */
sealed class C3AccountFields<T>(translate: (key: PhraseKey) -> String) : InputField<T>(translate) {

    /**
     * The overrides narrow InputField's return types to C3AccountFields, so chained calls such as
     * update(x).format().validate() keep the account field type.
     */
    abstract override fun format(): C3AccountFields<T>

    abstract override fun update(value: T): C3AccountFields<T>

    abstract override fun validate(): C3AccountFields<T>

    /**
     * Unlike the other fields, every property except translate has a default, so a fresh field
     * starts with no value, invalid, required and without messages.
     */
    data class OtpInputField(
        val translate: (key: PhraseKey) -> String,
        override val value: String? = null,
        override val isValid: Boolean = false,
        override val required: Boolean = true,
        override val messages: List<InputField.Message> = emptyList()
    ) : C3AccountFields<String>(translate) {

        // Trims surrounding whitespace, so " 123456 " becomes "123456"; a null value stays null.
        override fun format() = copy(value = value?.trim()?.toString())
        override fun update(value: String) = copy(value = value)
        override val labelText: String get() = translate(PhraseKeys.ACCOUNT_MFA_OTP_FIELD_LABEL)
        override val hintText: String? get() = null

        override fun validate(): OtpInputField {
            // Only the length is checked, and validate does not trim, so " 123456" (7 characters)
            // fails unless format is called first; null gives false because null == 6 is false.
            val isValid = value?.length == 6
            return copy(
                isValid = isValid,
                messages = if (isValid) {
                    emptyList()
                } else {
                    listOf(
                        Message(
                            type = Message.MessageType.Error,
                            text = translate(PhraseKeys.ACCOUNT_MFA_OTP_INVALID_ERROR_TEXT),
                            title = translate(PhraseKeys.ACCOUNT_GENERAL_ERROR_TITLE)
                        )
                    )
                }
            )
        }
    }

    /**
     * No property has a default, so callers must supply value, isValid, required and messages when
     * constructing it.
     */
    data class LastnameInputField(
        val translate: (key: PhraseKey) -> String,
        override val value: String?,
        override val isValid: Boolean,
        override val required: Boolean,
        override val messages: List<Message>
    ) : C3AccountFields<String>(translate) {

        /**
         * Returns the same instance because no normalisation is applied to the last name.
         */
        override fun format() = this
        override fun update(value: String) = copy(value = value)

        // Any value is accepted.
        override fun validate(): LastnameInputField = copy(
            isValid = true,
            messages = emptyList()
        )

        override val labelText: String get() = translate(PhraseKeys.ACCOUNT_LASTNAME_FIELD_LABEL)
        override val hintText: String? get() = null
    }

    data class FirstnameInputField(
        val translate: (key: PhraseKey) -> String,
        override val value: String?,
        override val isValid: Boolean,
        override val required: Boolean,
        override val messages: List<Message>
    ) : C3AccountFields<String>(translate) {

        override fun format() = this
        override fun update(value: String) = copy(value = value)

        override fun validate(): FirstnameInputField {
            var messages = emptyList<Message>()

            // Null, "" and "   " all count as missing and produce the required-field error; any
            // other text is valid.
            val isValid = !value.isNullOrBlank()
            if (!isValid) {
                val message = Message(
                    type = Message.MessageType.Error,
                    text = translate(PhraseKeys.ACCOUNT_REQUIRED_FIELD_EMPTY_ERROR),
                    title = translate(PhraseKeys.ACCOUNT_GENERAL_ERROR_TITLE)
                )
                messages = listOf(message)
            }

            return copy(
                isValid = isValid,
                messages = messages
            )
        }

        override val labelText: String get() = translate(PhraseKeys.ACCOUNT_FIRSTNAME_FIELD_LABEL)
        override val hintText: String? get() = null
    }

    data class EmailInputField(
        val translate: (key: PhraseKey) -> String,
        override val value: String?,
        override val isValid: Boolean,
        override val required: Boolean,
        override val messages: List<Message>
    ) : C3AccountFields<String>(translate) {

        private val emailPattern = "^[^\\s@]+@[^@\\s]+\\.[^@\\s]+$".toRegex()

        override fun format() = this
        override fun update(value: String) = copy(value = value)

        override fun validate(): EmailInputField {
            var messages = emptyList<Message>()

            // Two different errors come out of this method: a blank or null value gets the
            // empty-email text, while non-blank text that fails the pattern gets the invalid-email
            // text.
            val isValid = !value.isNullOrBlank()
            if (isValid) {
                // The !! cannot throw here because this branch is reached only when value is
                // neither null nor blank.
                if (!value!!.matches(emailPattern)) {
                    val message = Message(
                        type = Message.MessageType.Error,
                        text = translate(PhraseKeys.ACCOUNT_EMAIL_INVALID_ERROR),
                        title = translate(PhraseKeys.ACCOUNT_GENERAL_ERROR_TITLE)
                    )
                    messages = listOf(message)

                    // Returns early so the final copy, which uses isValid (true at this point), is
                    // not reached for a malformed address.
                    return copy(
                        isValid = false,
                        messages = messages
                    )
                }
            } else {
                val message = Message(
                    type = Message.MessageType.Error,
                    text = translate(PhraseKeys.ACCOUNT_REGISTRATION_EMAIL_EMPTY_ERROR),
                    title = translate(PhraseKeys.ACCOUNT_GENERAL_ERROR_TITLE)
                )
                messages = listOf(message)
            }

            // Reached either with a well-formed address (valid, no messages) or with a blank value
            // (invalid, empty-email message).
            return copy(
                isValid = isValid,
                messages = messages
            )
        }

        override val labelText: String get() = translate(PhraseKeys.ACCOUNT_EMAIL_FIELD_LABEL)
        override val hintText: String? get() = null
    }

    data class PasswordInputField(
        val translate: (key: PhraseKey) -> String,
        override val value: String?,
        override val isValid: Boolean,
        override val required: Boolean,
        override val messages: List<Message>
    ) : C3AccountFields<String>(translate) {

        /**
         * Trims leading and trailing whitespace, so "  secret " becomes "secret"; a null value
         * stays null.
         */
        override fun format() = copy(value = value?.trim()?.toString())
        override fun update(value: String) = copy(value = value)
        override val labelText: String get() = translate(PhraseKeys.ACCOUNT_PASSWORD_FIELD_LABEL)
        override val hintText: String? get() = null
        /**
         * Every password value, including null or empty, is marked valid and any earlier messages
         * are cleared.
         */
        override fun validate(): PasswordInputField = copy(
            isValid = true,
            messages = emptyList()
        )
    }

    /**
     * Holds a nullable Boolean so the checkbox can be untouched (null) as well as checked or
     * unchecked.
     */
    data class TermsAndConditionsCheckbox(
        val translate: (key: PhraseKey) -> String,
        override val value: Boolean?,
        override val isValid: Boolean,
        override val required: Boolean,
        override val messages: List<Message>
    ) : C3AccountFields<Boolean>(translate) {
        override fun update(value: Boolean): TermsAndConditionsCheckbox = copy(value = value)

        // Valid only when the checkbox is checked
        override fun validate(): TermsAndConditionsCheckbox {
            // Comparing with true treats both null and false as invalid, so an untouched box fails
            // just like an unchecked one.
            val isValid = value == true
            return copy(
                isValid = isValid,
                messages = if (isValid) {
                    emptyList()
                } else {
                    listOf(
                        Message(
                            type = Message.MessageType.Error,
                            text = translate(PhraseKeys.REGISTRATION_TERMS_CHECKBOX_ERROR),
                            title = translate(PhraseKeys.ACCOUNT_GENERAL_ERROR_TITLE)
                        )
                    )
                }
            )
        }

        override val labelText: String get() = translate(PhraseKeys.REGISTRATION_TERMS_CHECKBOX_LABEL)

        override val hintText: String? get() = null

        /**
         * Returns the same instance because a checkbox value needs no normalisation.
         */
        override fun format(): C3AccountFields<Boolean> = this
    }

    /**
     * Behaves like the terms checkbox, differing only in its label and error texts.
     */
    data class AgeVerificationCheckbox(
        val translate: (key: PhraseKey) -> String,
        override val value: Boolean?,
        override val isValid: Boolean,
        override val required: Boolean,
        override val messages: List<Message>
    ) : C3AccountFields<Boolean>(translate) {
        override fun format(): C3AccountFields<Boolean> = this
        override fun update(value: Boolean): AgeVerificationCheckbox = copy(value = value)

        // Valid only when the checkbox is checked
        override fun validate(): AgeVerificationCheckbox {
            // Null or false fails, so the user must actively check the box for the form to pass
            // this field.
            val isValid = value == true
            return copy(
                isValid = isValid,
                messages = if (isValid) {
                    emptyList()
                } else {
                    listOf(
                        Message(
                            type = Message.MessageType.Error,
                            text = translate(PhraseKeys.REGISTRATION_AGE_VERIFICATION_CHECKBOX_ERROR),
                            title = translate(PhraseKeys.ACCOUNT_GENERAL_ERROR_TITLE)
                        )
                    )
                }
            )
        }

        override val labelText: String get() = translate(PhraseKeys.REGISTRATION_AGE_VERIFICATION_CHECKBOX_LABEL)

        override val hintText: String? get() = null
    }
}
