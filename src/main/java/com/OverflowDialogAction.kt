/*
 * Dialog callback chosen by kind. A kind of 0 builds a RemoteStringHelper from the fragment's
 * context and remote string. A kind of 1 marks view-my-bag as clicked and dismisses. Any other
 * kind only dismisses.
 */
package com

import com.ralnotra.ordering.recentorderbagoverflow.RecentOrderBagOverflowDialogFragment
import mcdonalds.dataprovider.resources.RemoteStringHelper

class OverflowDialogAction(
    private val fragment: RecentOrderBagOverflowDialogFragment,
    private val kind: Int
) : () -> Any {

    override fun invoke(): Any {
        return when (kind) {
            0 -> RemoteStringHelper(fragment.requireContext(), fragment.remoteString.value)
            1 -> {
                // The flag is set before dismiss is called.
                fragment.viewMyBagClicked = true
                fragment.dismiss()
                Unit
            }
            else -> {
                fragment.dismiss()
                Unit
            }
        }
    }
}
