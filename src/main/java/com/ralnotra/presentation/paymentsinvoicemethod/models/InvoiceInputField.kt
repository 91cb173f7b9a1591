/*
 * Models invoice input fields as a sealed hierarchy in which each subclass carries its invoice
 * type, a required flag, an optional text value and its error state. Each subclass derives
 * hasValue from its value, and the shared isInvalid check combines it with required.
 */
package com.ralnotra.presentation.paymentsinvoicemethod.models

import com.ralnotra.core.TranslationComponent

sealed class InvoiceInputField : TranslationComponent() {
    abstract val type: InvoiceType
    abstract val required: Boolean
    abstract val hasValue: Boolean

    /**
     * A field fails only when it is required and empty; a required field whose value is "  " is
     * invalid because blank text counts the same as null.
     */
    open fun isInvalid(): Boolean {
        return required && !hasValue
    }

    data class Donation(
            override val required: Boolean,
            override val type: InvoiceType = InvoiceType.Donation,
            val errorMessage: String? = null,
            val value: String? = null
    ) : InvoiceInputField() {
        /**
         * Builds an optional field with no error, so an instance made from a value alone never
         * reports itself invalid.
         */
        constructor(value: String?) : this(
                false,
                InvoiceType.Donation,
                null,
            value
        )
        /**
         * Declared outside the primary constructor, hasValue is left out of equals, hashCode and
         * toString, though copy still recomputes it from the new value.
         */
        override val hasValue: Boolean = !value.isNullOrBlank()
    }

    data class Barcode(
            override val required: Boolean,
            override val type: InvoiceType = InvoiceType.Barcode,
            val showErrorMessage: Boolean? = false,
            val value: String? = null
    ) : InvoiceInputField() {
        /**
         * Barcode keeps its error as a flag, starting false here, rather than as a message.
         */
        constructor(value: String?) : this(
                false,
                InvoiceType.Barcode,
                false,
            value
        )
        override val hasValue: Boolean = !value.isNullOrBlank()
    }

    data class UniformCode(
            override val required: Boolean,
            override val type: InvoiceType = InvoiceType.UniformCode,
            val errorMessage: String? = null,
            val value: String? = null
    ) : InvoiceInputField() {
        constructor(value: String?) : this(
                false,
                InvoiceType.UniformCode,
                null,
            value
        )
        override val hasValue: Boolean = !value.isNullOrBlank()
    }

    data class CitizenCode(
            override val required: Boolean,
            override val type: InvoiceType = InvoiceType.CitizenCode,
            val errorMessage: String? = null,
            val value: String? = null
    ) : InvoiceInputField() {
        constructor(value: String?) : this(
                false,
                InvoiceType.CitizenCode,
                null,
            value
        )
        override val hasValue: Boolean = !value.isNullOrBlank()
    }
}
