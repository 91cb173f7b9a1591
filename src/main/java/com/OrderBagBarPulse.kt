/*
 * Turns the pulse flag on for 333 ms when the bag's item count grows, then stores the new count.
 */
package com

import androidx.compose.runtime.MutableState
import com.ralnotra.presentation.orderproductlistpage.models.OrderBagBar
import kotlinx.coroutines.delay

suspend fun OrderBagBarPulse(bagBar: OrderBagBar, itemCount: MutableState<Int>, pulse: MutableState<Boolean>) {
    // Only an increase pulses. Going from 2 to 3 pulses, while going from 3 to 1 just updates the
    // stored count.
    if (bagBar.itemCount > itemCount.value) {
        pulse.value = true
        delay(333L)
        pulse.value = false
    }
    itemCount.value = bagBar.itemCount
}
