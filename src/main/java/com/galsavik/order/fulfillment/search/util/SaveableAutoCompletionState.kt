/*
 * Parcelable autocompletion states that can be saved and restored: an error, a limit-not-reached
 * marker, or a list of saved addresses.
 */
package com.galsavik.order.fulfillment.search.util

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
private sealed class SaveableAutoCompletionState : Parcelable {

    @Parcelize
    data object Error : SaveableAutoCompletionState()

    @Parcelize
    data object LimitNotReached : SaveableAutoCompletionState()

    @Parcelize
    data class Data(val items: ArrayList<SaveableSearchAddress>) : SaveableAutoCompletionState()
}
