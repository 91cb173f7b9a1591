package com

import android.view.View
import androidx.lifecycle.lifecycleScope
import com.ralnotra.mds.exceptionLogger
import com.ralnotra.ordering.base.OrderingBaseFragmentLce
import kotlinx.coroutines.launch
import mcdonalds.core.mcm.containsProductOrDeal

/**
 * The ordering base's pickup | delivery toggle: kind 2 its right button (delivery), 3 its left one (pickup). The switch
 * runs as the compiled OrderingLceSuspendAction's stages 3 and 4 run it (that merged action stays out for its other
 * stages): with a product or deal in the bag it is confirmed first, its OK being [OrderingLceAction] 8 or 9; delivery
 * then shows the delivery address (the delivery settings when none is saved), pickup sets pickup and opens the
 * restaurant selection.
 */
class OrderTypeClickListener(private val fragment: OrderingBaseFragmentLce, private val kind: Int) : (View) -> Unit {
    override fun invoke(view: View) {
        fragment.lifecycleScope.launch(exceptionLogger) {
            val bagFilled = fragment.order.containsProductOrDeal()
            if (kind == 2) {
                if (bagFilled) {
                    fragment.showDeliverySwitchConfirmDialog { OrderingLceAction(fragment, 8)() }
                } else {
                    fragment.showDeliveryInfo(true)
                }
            } else if (bagFilled) {
                fragment.showPickupSwitchConfirmDialog { OrderingLceAction(fragment, 9)() }
            } else {
                fragment.switchToPickup(true)
            }
        }
    }
}
