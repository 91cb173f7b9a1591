/*
 * Routes one-argument callbacks from the onboarding start fragment to fragment actions, chosen by
 * kind. Kind 0 opens the order wall. Kind 1 launches a payment redirect block for an order type.
 * Kind 2 handles the answer to the limited-restaurants warning. Every other kind starts pickup
 * selection with the location-permission result. In each case the argument is cast to the type
 * that kind expects.
 */
package com

import androidx.lifecycle.lifecycleScope
import com.ralnotra.mds.delegates.OrderType
import com.ralnotra.mds.exceptionLogger
import com.ralnotra.ordering.onboarding.OnboardingStartFragment
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import timber.log.Timber

// kotlin.jvm.functions.Function1<java.lang.Object, kotlin.Unit>
class OnboardingStartLambda(val fragment: OnboardingStartFragment, val kind: Int) : (Any?) -> Unit {

    @Suppress("UNCHECKED_CAST")
    override operator fun invoke(p1: Any?) {
        when (kind) {
            0 -> {
                // The Boolean is cast only to check its type; its value does not affect the
                // navigation.
                p1 as Boolean
                fragment.navigateToOrderWall()
            }

            1 -> {
                val orderType: OrderType = p1 as OrderType
                // Runs in the fragment's lifecycle scope, so the block is tied to the fragment's
                // lifecycle, with exceptionLogger as the context element for failures.
                fragment.lifecycleScope.launch(
                    exceptionLogger,
                    block = PaymentRedirectBlock(orderType, fragment, null, 17) as suspend CoroutineScope.() -> Unit
                )
            }

            2 -> {
                val accepted: Boolean = p1 as Boolean
                // Accepting continues into pickup selection with false as its argument, and
                // declining exits after a delay.
                if (accepted) {
                    Timber.Forest.tag("MCDInspect").d("User accepted the limited restaurants warning. Launching pickup select restaurant flow.")
                    fragment.launchPickupSelectRestaurantFlow(false)
                } else {
                    Timber.Forest.tag("MCDInspect").d("User declined the limited restaurants warning. Exiting with delay.")
                    fragment.exitDelayed()
                }
            }

            else -> {
                // The permission result is passed straight to the pickup flow, so that flow
                // receives both granted and denied outcomes.
                val permissionGranted: Boolean = p1 as Boolean
                Timber.Forest.tag("MCDInspect").d("Location permission granted: $permissionGranted. Proceeding with pickup selection.")
                fragment.launchPickupSelectRestaurantFlow(permissionGranted)
            }
        }
    }
}
