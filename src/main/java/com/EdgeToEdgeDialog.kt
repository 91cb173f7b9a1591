/*
 * Shows Compose content in a dialog window that draws behind the system bars. Construction builds
 * an EdgeToEdgeDialogLayout on the dialog window and links it to the owner view's lifecycle,
 * ViewModel store and saved-state owners. It then applies the first parameters through
 * updateParameters, which can run again later to swap the dismiss callback and properties and to
 * reapply the secure flag, layout direction and bar appearance. Back presses, handled touches and
 * released Escape keys all call onDismissRequest, while cancel() does nothing, so the caller alone
 * decides when the dialog goes away.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package com

import android.graphics.Outline
import android.os.Build
import android.view.ContextThemeWrapper
import android.view.KeyEvent
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.view.ViewOutlineProvider
import android.view.WindowManager
import androidx.activity.ComponentDialog
import androidx.activity.addCallback
import androidx.compose.material3.R
import androidx.compose.material3.isFlagSecureEnabled
import androidx.compose.material3.internal.shouldApplySecureFlag
import androidx.compose.ui.platform.AbstractComposeView
import androidx.compose.ui.platform.ViewRootForInspector
import androidx.compose.ui.unit.Density
import androidx.compose.ui.unit.LayoutDirection
import androidx.compose.ui.unit.dp
import androidx.compose.ui.window.DialogProperties
import androidx.compose.ui.window.SecureFlagPolicy
import androidx.core.view.WindowCompat
import androidx.lifecycle.findViewTreeLifecycleOwner
import androidx.lifecycle.findViewTreeViewModelStoreOwner
import androidx.lifecycle.setViewTreeLifecycleOwner
import androidx.lifecycle.setViewTreeViewModelStoreOwner
import androidx.savedstate.findViewTreeSavedStateRegistryOwner
import androidx.savedstate.setViewTreeSavedStateRegistryOwner
import java.util.UUID

/**
 * Dialog that hosts Compose content edge to edge and reports dismissal through
 * [onDismissRequest].
 */
internal class EdgeToEdgeDialog(
    private var onDismissRequest: () -> Unit,
    private var properties: DialogProperties,
    private val ownerView: View,
    layoutDirection: LayoutDirection,
    density: Density,
    dialogId: UUID,
    isLightStatusBar: Boolean,
    isLightNavigationBar: Boolean,
) : ComponentDialog(ContextThemeWrapper(ownerView.context, R.style.EdgeToEdgeFloatingDialogWindowTheme)), ViewRootForInspector {
    /**
     * Converted with the supplied density, so at density 2 the content is raised by 16 px.
     */
    private val maxSupportedElevation = 8.dp

    private val composeView: EdgeToEdgeDialogLayout = run {
        // The window!! calls below, and the one in setSecurePolicy, rely on this check; a missing
        // window throws IllegalStateException here.
        check(window != null) { "Dialog has no window" }
        // With decor fitting off, the window no longer pads content for the system bars, so the
        // content has to handle insets itself.
        WindowCompat.setDecorFitsSystemWindows(window!!, false)
        EdgeToEdgeDialogLayout(context, window!!).apply {
            // Set unique id for AbstractComposeView. This allows state restoration for the state
            // defined inside the Dialog via rememberSaveable()
            setTag(androidx.compose.ui.R.id.compose_view_saveable_id_tag, "Dialog:$dialogId")
            // Enable children to draw their shadow by not clipping them
            clipChildren = false
            // Elevate the content
            with(density) { elevation = maxSupportedElevation.toPx() }
            // Outline over the whole view, drawn transparent so the container casts no shadow itself
            outlineProvider = object : ViewOutlineProvider() {
                override fun getOutline(view: View, result: Outline) {
                    result.setRect(0, 0, view.width, view.height)
                    result.alpha = 0f
                }
            }
        }
    }

    init {
        setContentView(composeView)
        // The owners are copied from ownerView, so the dialog's composition uses the host's
        // lifecycle, ViewModel store and saved-state registry.
        composeView.setViewTreeLifecycleOwner(ownerView.findViewTreeLifecycleOwner())
        composeView.setViewTreeViewModelStoreOwner(ownerView.findViewTreeViewModelStoreOwner())
        composeView.setViewTreeSavedStateRegistryOwner(ownerView.findViewTreeSavedStateRegistryOwner())
        updateParameters(onDismissRequest, properties, layoutDirection, isLightStatusBar, isLightNavigationBar)
        // Back presses go through onDismissRequest when back-press dismissal is enabled.
        onBackPressedDispatcher.addCallback(this) {
            // Reads the properties field when the press happens, so values passed to a later
            // updateParameters call take effect.
            if (properties.dismissOnBackPress) {
                onDismissRequest()
            }
        }
    }

    /**
     * Gives inspection tools the Compose view that hosts the dialog content.
     */
    override val subCompositionView: AbstractComposeView get() = composeView

    private fun setLayoutDirection(layoutDirection: LayoutDirection) {
        composeView.layoutDirection = when (layoutDirection) {
            LayoutDirection.Ltr -> android.util.LayoutDirection.LTR
            LayoutDirection.Rtl -> android.util.LayoutDirection.RTL
        }
    }

    /**
     * Safe to call again; the fields are replaced first, so the back callback and the touch and
     * key handlers use the new callback and properties from then on.
     */
    fun updateParameters(
        onDismissRequest: () -> Unit,
        properties: DialogProperties,
        layoutDirection: LayoutDirection,
        isLightStatusBar: Boolean,
        isLightNavigationBar: Boolean,
    ) {
        this.onDismissRequest = onDismissRequest
        this.properties = properties
        setSecurePolicy(properties.securePolicy)
        setLayoutDirection(layoutDirection)

        // Update the appearance of the system bars on the dialog window
        window?.let { window ->
            val insetsController = WindowCompat.getInsetsController(window, window.decorView)
            insetsController.isAppearanceLightStatusBars = isLightStatusBar
            insetsController.isAppearanceLightNavigationBars = isLightNavigationBar
            // The window fills the screen, so the layout can reach behind the status and
            // navigation bars.
            window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
            // From API 30 the window is not adjusted for the soft keyboard; earlier versions
            // resize it instead.
            window.setSoftInputMode(
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
                    WindowManager.LayoutParams.SOFT_INPUT_ADJUST_NOTHING
                } else {
                    @Suppress("Deprecation")
                    WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE
                }
            )
        }
    }

    private fun setSecurePolicy(securePolicy: SecureFlagPolicy) {
        // The policy decides together with whether the owner view's window is already secure.
        val shouldApplySecureFlag = securePolicy.shouldApplySecureFlag(ownerView.isFlagSecureEnabled())
        // setFlags changes only the bits in the mask: passing FLAG_SECURE sets that bit, and
        // passing its inverse clears it, because that inverse has a zero in the one masked
        // position.
        window!!.setFlags(
            if (shouldApplySecureFlag) {
                WindowManager.LayoutParams.FLAG_SECURE
            } else {
                WindowManager.LayoutParams.FLAG_SECURE.inv()
            },
            WindowManager.LayoutParams.FLAG_SECURE
        )
    }

    /**
     * Requests dismissal whenever the base dialog handles the touch event.
     */
    override fun onTouchEvent(event: MotionEvent): Boolean {
        val result = super.onTouchEvent(event)
        // Dismissal is requested only when the base dialog reports that it consumed the event.
        if (result) {
            onDismissRequest()
        }
        return result
    }

    override fun cancel() {
        // Cancelling is ignored; dismissal goes through onDismissRequest.
    }

    /**
     * Dismiss the dialog when the escape key is released.
     */
    override fun onKeyUp(
        keyCode: Int,
        event: KeyEvent
    ): Boolean {
        // Escape is governed by dismissOnBackPress too; the tracking and not-canceled checks
        // require a matching key press that was not cancelled.
        return if (properties.dismissOnBackPress &&
            keyCode == KeyEvent.KEYCODE_ESCAPE &&
            event.isTracking &&
            !event.isCanceled
        ) {
            onDismissRequest()
            true
        } else {
            super.onKeyUp(keyCode, event)
        }
    }
}
