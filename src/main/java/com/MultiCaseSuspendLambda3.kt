@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package com

import android.content.Intent
import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.AnimationVector1D
import androidx.compose.foundation.pager.PagerState
import androidx.compose.material3.SegmentedButtonContentMeasurePolicy
import androidx.compose.runtime.MutableState
import app.gmal.mop.mcd.delivery.clientmodels.MCMAddress
import com.ralnotra.mds.isOutsideDeliveryRadius
import com.ralnotra.mds.utils.getLastKnownLocation
import com.ralnotra.ordering.base.OrderingBaseFragmentLce
import com.ralnotra.ordering.viewmodel.OrderViewModel
import mcdonalds.core.extension.toLatLng
import mcdonalds.dataprovider.config.getOrder_distanceWarningRadiusInMeters_delivery

class MultiCaseSuspendLambda3(
    val primaryPager: Any?,
    val flavor: Int,
    val trailingPager: Any?,
    val selector: Int
) {
    /**
     * Always selects case 2; flavor is fixed at 0 and is not read by that case.
     */
    constructor(lce: OrderingBaseFragmentLce, address: MCMAddress) : this(lce, 0, address, 2)

    /**
     * Selector picks which action runs, and each case casts the stored values to the types it
     * needs.
     */
    suspend fun invokeSuspend() {
        when (selector) {
            0 -> {
                val pagerState = primaryPager as PagerState
                // scrollToPage suspends until the scroll finishes, so the flag is set only after
                // the pager reaches the page.
                pagerState.scrollToPage(flavor)
                val pagerState2 = trailingPager as MutableState<Boolean>
                pagerState2.value = true
            }

            1 -> {
                val view = primaryPager as OrderViewModel
                val orderViewModel = view.paymentHost
                val paymentHost = flavor
                val intent = trailingPager as Intent
                val tuple = Pair(paymentHost, intent)
                // flavor is passed as the first element of the pair and the intent as the second.
                orderViewModel.continueGooglePayPayment(tuple)
            }

            2 -> {
                val me = primaryPager as OrderingBaseFragmentLce
                val render = me.config.getOrder_distanceWarningRadiusInMeters_delivery()
                val delivery = me.requireContext()
                val usage = delivery.getLastKnownLocation()
                // Without a last known location the distance check is skipped and no dialog is
                // shown.
                if (usage != null) {
                    val address = trailingPager as MCMAddress
                    val gateway = usage.toLatLng()
                    val stamp = address.isOutsideDeliveryRadius(gateway, render)
                    // The dialog is shown only when the address lies outside the radius read from
                    // the delivery config.
                    if (stamp) {
                        me.showToFarAwayDialog()
                    }
                }
            }

            else -> {
                val animatable = primaryPager as Animatable<Int, AnimationVector1D>
                val value = flavor
                val animationSpec = trailingPager as SegmentedButtonContentMeasurePolicy
                val targetValue = animationSpec.animationSpec
                // Animates to flavor using the spec held by the measure policy, suspending until
                // the animation ends.
                animatable.animateTo(value, targetValue)
            }
        }
    }
}
