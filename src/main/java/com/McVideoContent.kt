/*
 * Shows a video full screen inside a dialog. The content takes the dialog's window from the
 * hosting view and fully dims the area behind it. It then starts a full-screen coroutine keyed to
 * that view and switches the dialog to edge to edge when both orientations are allowed. Last, it
 * draws VideoView over a black, screen-filling background that carries the given accessibility
 * label.
 */
package com

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalView
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.window.DialogWindowProvider
import com.ralnotra.compose.feature.video.VideoView
import com.ralnotra.compose.feature.video.utils.SetDialogDestinationToEdgeToEdge
import com.ralnotra.compose.feature.video.utils.VideoAccessibilityStrings
import com.ralnotra.compose.feature.video.utils.VideoEventsListener
import com.ralnotra.compose.feature.video.viewmodel.PlayerViewModel
import com.ralnotra.compose.ui.figmaexport.Colors
import com.ralnotra.compose.ui.figmaexport.systemBlack
import com.ralnotra.compose.ui.utils.extensions.getActivity
import com.ralnotra.presentation.video.models.Orientation

class McVideoContent(
    val orientation: Orientation,
    val url: String,
    val playerViewModel: PlayerViewModel,
    val firstVideoFlag: Boolean,
    val secondVideoFlag: Boolean,
    val thirdVideoFlag: Boolean,
    val videoText: String,
    val eventsListener: VideoEventsListener,
    val accessibilityStrings: VideoAccessibilityStrings?,
    val accessibilityLabel: String
) : @Composable () -> Unit {
    @Composable
    override fun invoke() {
        val view = LocalView.current
        // The cast throws ClassCastException unless the view's parent provides a dialog window, so
        // this content only works when composed inside a dialog.
        val window = (view.parent as DialogWindowProvider).window
        // set the window attributes dim amount value to this particular window
        window.setDimAmount(1.0f)

        val activity = LocalContext.current.getActivity()

        // Keyed on view, the coroutine starts once and restarts only if the hosting view changes;
        // leaving composition cancels it.
        LaunchedEffect(view) {
            FullScreenEffectCoroutine(view, activity, orientation)
        }

        DisposableEffect(key1 = view) {
            onDispose { }
        }
        // For edge to edge/full screen mode
        if (orientation == Orientation.Both) {
            // Because this composable call sits inside the if, it is only in composition while
            // orientation is Both.
            SetDialogDestinationToEdgeToEdge()
        }

        // The arguments are positional, so their order must match VideoView's parameter list.
        VideoView(
            url,
            playerViewModel,
            firstVideoFlag,
            secondVideoFlag,
            thirdVideoFlag,
            videoText,
            orientation,
            eventsListener,
            accessibilityStrings,
            Modifier
                .fillMaxSize()
                .background(Colors.systemBlack())
                .semantics {
                    contentDescription = accessibilityLabel
                }
        )
    }
}
