/*
 * Top-level suspend functions, each pairing one target with a Boolean flag. Some act only when the
 * flag is false (hiding a password, dismissing a tooltip), one acts only when it is true (clearing
 * focus), and the rest pass the flag on as a setting. switchToPickupMode does the most: it updates
 * the view model, adjusts the visible views, then starts follow-up work in a new coroutine.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_PARAMETER_TYPE")
@file:OptIn(androidx.compose.material3.ExperimentalMaterial3Api::class)

package com

import android.content.Context
import android.view.View

import androidx.compose.foundation.text.SecureTextFieldController
import androidx.compose.material3.TooltipState
import androidx.compose.ui.focus.FocusManager
import androidx.lifecycle.lifecycleScope
import androidx.navigationevent.NavigationEventDispatcher
import androidx.work.impl.background.systemalarm.RescheduleReceiver
import androidx.work.impl.utils.PackageManagerHelper

import com.ralnotra.mds.exceptionLogger
import com.ralnotra.mds.view.State
import com.ralnotra.ordering.base.OrderingBaseFragmentLce
import com.ralnotra.ordering.orderwall.OrderWallFragment

import io.ktor.client.plugins.expectSuccessAttributeKey
import io.ktor.client.request.HttpRequestBuilder

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

suspend fun hideSecureTextPassword(controller: SecureTextFieldController, visible: Boolean) {
    if (!visible) {
        // When visible is true nothing happens; this function never reveals the password.
        controller.passwordInputTransformation.hide()
    }
}

suspend fun dismissTooltip(tooltipState: TooltipState, visible: Boolean) {
    if (!visible) {
        tooltipState.dismiss()
    }
}

suspend fun setExpectSuccess(httpRequestBuilder: HttpRequestBuilder, value: Boolean) {
    // computeIfAbsent leaves an existing attribute alone. For example, if false was stored
    // earlier, a later call with true still leaves false.
    httpRequestBuilder.attributes.computeIfAbsent(expectSuccessAttributeKey) { value }
}

suspend fun switchToPickupMode(baseFragment: OrderingBaseFragmentLce, lifecycleState: Boolean) {
    // The view model switches to pickup even when the binding is null, so the mode changes even if
    // no views are updated.
    baseFragment.orderViewModel.setPickupMode()
    val binding = baseFragment.binding
    if (binding != null) {
        binding.switchOrderType.textToggleView.setSelected(State.LEFT)
        val root = binding.switchOrderType.root
        // The order-type toggle is shown only on OrderWallFragment. For pickup, the restaurant
        // info is always shown and the address info hidden.
        root.visibility = if (baseFragment is OrderWallFragment) View.VISIBLE else View.GONE
        binding.restaurantInfo.visibility = View.VISIBLE
        binding.addressInfo.visibility = View.GONE
    }
    // The follow-up work is a separate suspend lambda, run on the fragment's lifecycle scope.
    @Suppress("UNCHECKED_CAST")
    val block = OrderTypeUpdater(baseFragment, lifecycleState, null) as suspend CoroutineScope.() -> Unit
    // launch returns at once, so the updater runs later with lifecycleState forwarded and
    // exceptionLogger in its context. It stops when the lifecycle scope is cancelled.
    baseFragment.lifecycleScope.launch(exceptionLogger, block = block)
}

suspend fun setBackCallbackEnabled(navigationEventDispatcher: NavigationEventDispatcher, addCallback: Boolean) {
    // The flag goes straight to the dispatcher as its enabled state, whether true or false.
    navigationEventDispatcher.setEnabled(addCallback)
}

suspend fun clearFocusIfEnabled(focusManager: FocusManager, shouldClear: Boolean) {
    if (shouldClear) {
        focusManager.clearFocus()
    }
}

suspend fun setRescheduleReceiverEnabled(context: Context, enabled: Boolean) {
    // Turns the RescheduleReceiver component on or off through the package manager, following the
    // flag.
    PackageManagerHelper.setComponentEnabled(context, RescheduleReceiver::class.java, enabled)
}
