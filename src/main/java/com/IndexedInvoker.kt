/*
 * Zero-argument lambda that holds one Int and a selector. Each time it is invoked, it passes the
 * Int to the call the selector picks and returns that call's result as Any?. Results from the same
 * class therefore have different types, so callers must cast them according to the selector they
 * used.
 */
package com

import androidx.compose.foundation.ScrollState
import com.braze.configuration.BrazeConfig
import com.braze.enums.Month
import com.braze.models.inappmessage.InAppMessageBase
import com.braze.push.BrazeNotificationUtils
import com.braze.push.BrazePushReceiver
import com.braze.support.BrazeLogger
import com.braze.support.PermissionUtils
import com.braze.support.ValidationUtils
import com.braze.ui.contentcards.adapters.ContentCardAdapter
import com.braze.ui.inappmessage.DefaultInAppMessageViewWrapper
import com.braze.ui.inappmessage.views.InAppMessageHtmlBaseView
import com.braze.ui.inappmessage.views.InAppMessageImmersiveBaseView
import com.google.android.gms.maps.GoogleMapOptions

// Shared lambda body: the selector picks which call receives the captured argument.
class IndexedInvoker(val argument: Int, val selector: Int) : () -> Any? {
    /**
     * Selectors 0 to 26 each map to one call. Any other value, negative ones included, goes to
     * bo.app.y1.b, so a selector outside that range is not rejected.
     */
    override fun invoke(): Any? = when (selector) {
        0 -> BrazeConfig.Builder.a(argument)
        1 -> BrazeLogger.c(argument)
        2 -> BrazeNotificationUtils.j(argument)
        3 -> BrazeNotificationUtils.H(argument)
        4 -> BrazeNotificationUtils.D(argument)
        5 -> BrazeNotificationUtils.p(argument)
        6 -> BrazePushReceiver.k(argument)
        7 -> ContentCardAdapter.b(argument)
        8 -> ContentCardAdapter.h(argument)
        9 -> DefaultInAppMessageViewWrapper.m(argument)
        10 -> DefaultInAppMessageViewWrapper.i(argument)
        11 -> InAppMessageBase.d(argument)
        12 -> InAppMessageBase.j(argument)
        13 -> InAppMessageHtmlBaseView.d(argument)
        14 -> InAppMessageImmersiveBaseView.e(argument)
        15 -> Month.a(argument)
        16 -> PermissionUtils.l(argument)
        17 -> PermissionUtils.c(argument)
        // Builds a new GoogleMapOptions on every call and returns it with its background colour
        // set to the argument.
        18 -> GoogleMapOptions().backgroundColor(argument)
        // Returns the argument unchanged, boxed as an Int.
        19 -> argument
        // Creates a new ScrollState that starts at the argument as its scroll position, e.g. 120
        // starts it scrolled by 120 pixels.
        20 -> ScrollState(argument)
        21 -> ValidationUtils.d(argument)
        22 -> ValidationUtils.c(argument)
        23 -> com.braze.support.g.a(argument)
        24 -> bo.app.jg.a(argument)
        25 -> bo.app.n.a(argument)
        26 -> bo.app.y1.a(argument)
        else -> bo.app.y1.b(argument)
    }
}
