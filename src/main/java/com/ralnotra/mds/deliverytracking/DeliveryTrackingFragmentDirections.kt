/*
 * Offers navigation actions only through the companion, since the constructor is private;
 * openDeliveryOrderDetails wraps checkInCode in OpenDeliveryOrderDetailsDirections, and
 * @CheckResult flags callers that discard the result.
 */
package com.ralnotra.mds.deliverytracking

import androidx.annotation.CheckResult
import androidx.compose.runtime.internal.StabilityInferred
import androidx.navigation.NavDirections
import com.OpenDeliveryOrderDetailsDirections

@StabilityInferred(parameters = 1)
public class DeliveryTrackingFragmentDirections private constructor() {
  public companion object {
    @CheckResult
    public fun openDeliveryOrderDetails(checkInCode: String): NavDirections =
        OpenDeliveryOrderDetailsDirections(checkInCode)
  }
}
