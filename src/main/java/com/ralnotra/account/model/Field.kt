/*
 * Common shape for account form fields that hold a mutable user value and check its own validity.
 */
package com.ralnotra.account.model

sealed class Field<T> {

    abstract val type: String

    abstract val id: String

    abstract val showInAccount: Boolean

    abstract val required: Boolean

    abstract var userSetData: T

    abstract fun isValid(): Boolean
}
