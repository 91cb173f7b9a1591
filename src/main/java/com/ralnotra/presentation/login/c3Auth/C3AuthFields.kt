/*
 * Models the email, password and one-time-code inputs of a login form as immutable field states.
 * Each subtype is created through its companion new and then changed only by returning copies:
 * update stores raw input, format trims it, and validate sets isValid and the error messages. None
 * of these calls triggers another, so callers must run format and validate themselves after update
 * for the flags to match the new value. The translate function is kept on each field and is called
 * only when validation fails, to build the error text.
 */
package com.ralnotra.presentation.login.c3Auth

import com.ralnotra.core.PhraseKey
import com.ralnotra.core.PhraseKeys
import com.ralnotra.core.field.InputField

/**
 * Narrows the return types of the inherited operations so that each call on a subtype returns that
 * same subtype and calls can be chained.
 */
sealed class C3AuthFields<Input>(
    translate: (PhraseKey) -> String,
) : InputField<Input>(translate) {

    abstract override fun validate(): C3AuthFields<Input>

    abstract override fun format(): C3AuthFields<Input>

    abstract override fun update(value: Input): C3AuthFields<Input>

    /**
     * Plain snapshot of the submitted values; a null entry means the field was absent or its value
     * was never set.
     */
    data class Values(val email: String? = null, val password: String? = null, val otp: String? = null)

    data class Password(
        val translate: (PhraseKey) -> String,
        override val value: String?,
        override val isValid: Boolean,
        override val required: Boolean,
        override val messages: List<InputField.Message>,
        override val labelText: String,
        override val hintText: String?,
    ) : C3AuthFields<String>(translate) {

        companion object {
            /**
             * Starts valid with no messages and a null value, so a fresh field shows no error
             * before validate is first called; labelText starts empty.
             */
            fun new(
                translate: (PhraseKey) -> String,
            ): Password =
                Password(
                    translate = translate,
                    value = null,
                    isValid = true,
                    required = true,
                    messages = listOf(),
                    labelText = "",
                    hintText = null,
                )
        }

        // Accepts every value, including null or blank, and clears any earlier messages.
        override fun validate(): Password =
            copy(
                isValid = true,
                messages = listOf(),
            )

        // Trims surrounding whitespace; a null value stays null.
        override fun format(): Password =
            copy(
                value = value?.trim(),
            )

        // Stores the raw value untouched; isValid and messages keep whatever the last validate
        // produced until it runs again.
        override fun update(value: String): Password =
            copy(
                value = value,
            )
    }

    data class Email(
        val translate: (PhraseKey) -> String,
        override val value: String?,
        override val isValid: Boolean,
        override val required: Boolean,
        override val messages: List<InputField.Message>,
        override val labelText: String,
        override val hintText: String?,
    ) : C3AuthFields<String>(translate) {

        companion object {
            fun new(
                translate: (PhraseKey) -> String,
            ): Email =
                Email(
                    translate = translate,
                    value = null,
                    isValid = true,
                    required = true,
                    messages = listOf(),
                    labelText = "",
                    hintText = null,
                )
        }

        override fun validate(): Email =
            when {
                // Covers null, empty and whitespace-only input, so "  " fails here whether or not
                // format has run; any other text passes, with no check of its format.
                value.isNullOrBlank() -> copy(
                    isValid = false,
                    messages = listOf(
                        InputField.Message(
                            type = InputField.Message.MessageType.Error,
                            text = translate(PhraseKeys.ACCOUNT_REGISTRATION_EMAIL_EMPTY_ERROR),
                        ),
                    ),
                )

                else -> copy(
                    isValid = true,
                    messages = listOf(),
                )
            }

        override fun format(): Email =
            copy(
                value = value?.trim(),
            )

        override fun update(value: String): Email =
            copy(
                value = value,
            )
    }

    data class Otp(
        val translate: (PhraseKey) -> String,
        override val value: String?,
        override val isValid: Boolean,
        override val required: Boolean,
        override val messages: List<InputField.Message>,
        override val labelText: String,
        override val hintText: String?,
    ) : C3AuthFields<String>(translate) {

        companion object {
            fun new(
                translate: (PhraseKey) -> String,
            ): Otp =
                Otp(
                    translate = translate,
                    value = null,
                    isValid = true,
                    required = true,
                    messages = listOf(),
                    labelText = "",
                    hintText = null,
                )
        }

        override fun validate(): Otp =
            when {
                // Only emptiness is checked: null or blank fails with the invalid-code message,
                // while any non-blank text such as "abc" is accepted.
                value.isNullOrBlank() -> copy(
                    isValid = false,
                    messages = listOf(
                        InputField.Message(
                            type = InputField.Message.MessageType.Error,
                            text = translate(PhraseKeys.ACCOUNT_MFA_INVALID_CODE_ERROR),
                        ),
                    ),
                )

                else -> copy(
                    isValid = true,
                    messages = listOf(),
                )
            }

        override fun format(): Otp =
            copy(
                value = value?.trim(),
            )

        override fun update(value: String): Otp =
            copy(
                value = value,
            )
    }
}
