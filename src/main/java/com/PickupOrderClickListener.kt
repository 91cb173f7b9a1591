/*
 * A click listener whose behaviour is fixed by caseIndex at construction. Index 0 asks the order
 * view model to navigate to the pickup order details for the fragment's check-in code. Any other
 * index opens the order wall through the fragment's nav controller.
 */
package com

import android.view.View
import androidx.navigation.fragment.findNavController
import com.ralnotra.ordering.checkout.pickup.order.PickupOrderFragment
import com.ralnotra.ordering.checkout.pickup.order.PickupOrderFragmentDirections
import com.ralnotra.ordering.navigation.openOrderWall

class PickupOrderClickListener(val fragment: PickupOrderFragment, val caseIndex: Int): View.OnClickListener {
    override fun onClick(p0: View?) {
        when (caseIndex) {
                    0 -> (fragment.orderViewModel.value).navigate(PickupOrderFragmentDirections.openPickupOrderDetails(fragment.navArgs.value.checkInCode))
                    else -> openOrderWall(fragment.findNavController())
                }
    }
}
