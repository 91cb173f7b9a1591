/*
 * Suspending collector that stores each received Boolean in the clearPrice state, replacing its
 * previous value; every branch on state performs that same write.
 */
package com

import androidx.compose.runtime.MutableState

class StateResetCollector(
    private val state: Int,
    private val clearPrice: MutableState<Boolean>
) : suspend (Boolean) -> Unit {
    override suspend fun invoke(newValue: Boolean) {
        if(this.state != 0) {
            if(this.state != 1) {
                this.clearPrice.value = newValue;
            } else {
                this.clearPrice.value = newValue;
            }
        } else {
            this.clearPrice.value = newValue;
        }
    }


}
