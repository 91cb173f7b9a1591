/*
 * Checkout screen helpers: one builds the drive-thru notice text, preferring a remote translation
 * over the bundled string resource; the other ties the toolbar title to the checkout list's scroll
 * position.
 */
package com.ralnotra.ordering.checkout

import android.content.Context
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.gmal.mop.mcd.restaurantcatalog.DriveThruArriveMessage
import com.ralnotra.ordering.R
import com.ralnotra.ordering.databinding.FragmentCheckoutBinding
import com.ralnotra.ordering.databinding.FragmentOrderingBaseLceBinding
import mcdonalds.core.extension.setHeadingAccessibilityRole
import mcdonalds.dataprovider.resources.RemoteStringHelper

/**
 * With showArriveBeforeMessage set, the short-time template gets {time} replaced by endTime;
 * otherwise the plain template is used. The trailing replace applies to either result, so order
 * "42" fills {orderNumber} in both.
 */
fun getDriveThruNoticeText(
    context: Context,
    translations: RemoteStringHelper?,
    driveThruArriveMessage: DriveThruArriveMessage,
    orderNumber: String
) = if (driveThruArriveMessage.showArriveBeforeMessage) {
    (translations?.get(R.string.order_collect_dt_notice_time_limited_short_time_message)
        ?: context.getString(
            R.string.order_collect_dt_notice_time_limited_short_time_message
        )).replace("{time}", driveThruArriveMessage.endTime)
} else {
    (translations?.get(R.string.order_collect_dt_notice_time_limited_message)
        ?: context.getString(R.string.order_collect_dt_notice_time_limited_message))
}.replace("{orderNumber}", orderNumber)

/**
 * Each call adds another scroll listener to the same RecyclerView.
 */
fun BaseCheckOutFragment.showToolbarTitleAtItemPosition(
    bindingOrder: FragmentOrderingBaseLceBinding,
    bindingCheckout: FragmentCheckoutBinding,
    itemPosition: Int,
    translations: RemoteStringHelper?
) {
    bindingCheckout.checkOutRecyclerView.addOnScrollListener(object :
        RecyclerView.OnScrollListener() {
        override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
            super.onScrolled(recyclerView, dx, dy)
            // Any other layout manager leaves the toolbar unchanged.
            val layoutManager = recyclerView.layoutManager as? LinearLayoutManager
                ?: return
            val position = layoutManager.findFirstCompletelyVisibleItemPosition()
            bindingOrder.apply {
                // E.g. itemPosition 2 shows the title from position 3 on; NO_POSITION (-1), when
                // no item is fully visible, takes the else branch.
                if (position > itemPosition) {
                    val title =
                        translations?.get(R.string.order_confirm_title) ?: requireContext().getString(
                            R.string.order_confirm_title
                        )
                    toolbar.title = title
                    toolbar.setHeadingAccessibilityRole(title)
                    toolbarDivider.visibility = View.VISIBLE
                } else {
                    toolbar.title = ""
                    toolbarDivider.visibility = View.GONE
                }
            }
        }
    })
}
