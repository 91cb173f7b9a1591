/*
 * Holds one saved delivery address with its two display lines, its tail state and its editing
 * flag, ready for the address info row.
 */
package com.ralnotra.mds.delegates

import app.gmal.mop.mcd.delivery.clientmodels.MCMAddress
import mcdonalds.core.delegatesadapter.AdapterDelegateItem

class DeliveryAddressInfoItem(
    val address: MCMAddress,
    val formatLine1: String,
    val formatLine2: String,
    val tailState: TailState,
    val isEditing: Boolean,
    val forceRequestFocus: Boolean = false,
) : AdapterDelegateItem {

    /**
     * The id joins the address hash, the tail state and the editing flag, so a change in any of
     * them gives a new id; forceRequestFocus is not part of it.
     */
    override fun comparisonId(): String {
        return address.hashCode().let {
            "DeliveryAddressInfoItem_${it}_${tailState}_$isEditing"
        }
    }

    enum class TailState {
        None,
        Edit,
        Failed,
        Checking,
        Selected,
    }
}
