/*
 * Runs one of four suspend actions picked by selector, reading its inputs from two untyped slots
 * and an Int. The actions are: scroll a pager and then set a flag, pass an activity result to the
 * order's payment host, warn when the last known location is too far from a delivery address, or
 * animate an Int Animatable. Each branch casts the slots to the types it needs, so a slot of the
 * wrong type fails with ClassCastException.
 */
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
     * Sets up the delivery-distance case (selector 2): the fragment goes first, the address goes
     * last, and flavor is unused at 0.
     */
    constructor(lce: OrderingBaseFragmentLce, address: MCMAddress) : this(lce, 0, address, 2)

    suspend fun invokeSuspend() {
        when (selector) {
            0 -> {
                val pagerState = primaryPager as PagerState
                // scrollToPage suspends until the scroll ends, so the flag is set only afterwards;
                // if the coroutine is cancelled mid-scroll, the flag stays unset.
                pagerState.scrollToPage(flavor)
                val scrolledState = trailingPager as MutableState<Boolean>
                scrolledState.value = true
            }

            1 -> {
                val orderViewModel = primaryPager as OrderViewModel
                val paymentHost = orderViewModel.paymentHost
                val resultCode = flavor
                val intent = trailingPager as Intent
                val resultData = Pair(resultCode, intent)
                paymentHost.continueGooglePayPayment(resultData)
            }

            2 -> {
                val fragment = primaryPager as OrderingBaseFragmentLce
                val radiusInMeters = fragment.config.getOrder_distanceWarningRadiusInMeters_delivery()
                val context = fragment.requireContext()
                val location = context.getLastKnownLocation()
                // With no last known location, the distance check is skipped and no dialog shows.
                if (location != null) {
                    val address = trailingPager as MCMAddress
                    val latLng = location.toLatLng()
                    val isOutsideRadius = address.isOutsideDeliveryRadius(latLng, radiusInMeters)
                    if (isOutsideRadius) {
                        fragment.showToFarAwayDialog()
                    }
                }
            }

            else -> {
                // The generic arguments are not checked at runtime; only the Animatable class is.
                val animatable = primaryPager as Animatable<Int, AnimationVector1D>
                val targetValue = flavor
                val measurePolicy = trailingPager as SegmentedButtonContentMeasurePolicy
                val animationSpec = measurePolicy.animationSpec
                animatable.animateTo(targetValue, animationSpec)
            }
        }
    }
}
