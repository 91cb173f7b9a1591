/*
 * Models a pending order as a parcelable state: canceled, failed with a throwable, idle,
 * processing at payment start or finish, or succeeded with a check-in code.
 */
package com.ralnotra.ordering.model

import android.os.Parcelable

import kotlinx.parcelize.Parcelize

sealed class PendingOrderState : Parcelable {

    @Parcelize
    data object Canceled : PendingOrderState()

    /**
     * Parcelize writes this Throwable as a Serializable value.
     */
    @Parcelize
    data class Error(val errorDetails: Throwable) : PendingOrderState()

    @Parcelize
    data object Idle : PendingOrderState()

    @Parcelize
    sealed class Processing : PendingOrderState() {

        @Parcelize
        data object PaymentFinished : Processing()

        @Parcelize
        data object PaymentStart : Processing()
    }

    @Parcelize
    data class Success(val checkInCode: String) : PendingOrderState()
}
