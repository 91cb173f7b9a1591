/*
 * Shows a custom tip entry screen as a bottom sheet dialog, drawn with Compose inside a
 * ComposeView. onCreate applies the sheet style and onCreateView builds the ComposeView. onStart
 * forces the sheet to full height and the expanded state, and records the orientation that
 * SetComposeView reads to choose its column modifier. The prefilled tip from the navigation args
 * becomes a route string for CustomTippingScreen. Submitting emits ConfirmPressed to the injected
 * view model, and back dismisses the dialog, which then runs the shared onDismissCallback.
 */
package com.ralnotra.ordering.tipping

import android.content.DialogInterface
import android.content.res.Configuration.ORIENTATION_LANDSCAPE
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.ViewCompositionStrategy
import androidx.navigation.fragment.navArgs
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.ralnotra.compose.feature.customtipping.CustomTippingScreen
import com.ralnotra.core.navigation.models.Route
import com.ralnotra.core.navigation.models.RouteName
import com.ralnotra.ordering.R
import com.ralnotra.presentation.deliverycustomtipping.DeliveryCustomTippingEvent
import com.ralnotra.presentation.deliverycustomtipping.DeliveryCustomTippingViewModel
import com.ralnotra.presentation.navigation.Navigation
import org.koin.android.ext.android.inject

class CustomTippingInputDialogComposeFragment : BottomSheetDialogFragment() {
    private val args: CustomTippingInputDialogComposeFragmentArgs by navArgs()
    private val navigation: Navigation by inject()
    private val viewModel: DeliveryCustomTippingViewModel by inject()
    /**
     * This is a plain field, not Compose state, so changing it does not by itself cause
     * recomposition. Its value only counts when SetComposeView runs.
     */
    var isLandscape: Boolean = false

    @Composable
    fun SetComposeView() {
        // remember keeps the route string across recompositions, so buildKmpRouteParams runs once
        // while this composable stays in the composition.
        val kmpRoute: String = remember {
            navigation.buildKmpRouteParams(
                routeName = RouteName.CustomTipping,
                params = Route.CustomTipping.Params(
                    prefilledValue = args.prefilledValue
                )
            )
        }
        // In landscape the column fills all available space. Otherwise it takes only the size of
        // its content.
        val columnModifier = if (isLandscape) {
            Modifier.fillMaxSize()
        } else {
            Modifier
        }
        Column(
            modifier = columnModifier,
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start,
        ) {
            CustomTippingScreen(
                viewModel = viewModel,
                params = kmpRoute,
                onBack = ::dismiss,
                onSubmit = { viewModel.emit(DeliveryCustomTippingEvent.ConfirmPressed(it)) }
            )
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStyle(STYLE_NORMAL, R.style.Ordering_BottomSheetDialog)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        return ComposeView(requireContext()).apply {
            // Disposes the composition when the fragment's view lifecycle is destroyed, tying it
            // to the fragment view rather than to window detachment.
            setViewCompositionStrategy(
                ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed
            )
            setContent {
                SetComposeView()
            }
        }
    }

    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        // The callback lives in the companion object, so it is shared by every instance. Whatever
        // was assigned last runs on each dismiss, and it stays assigned afterwards.
        onDismissCallback?.invoke()
    }

    override fun onStart() {
        super.onStart()
        val dialog = dialog as? BottomSheetDialog
        // Returns early if the dialog is not a BottomSheetDialog or has no sheet view. In that
        // case isLandscape is not updated and the sheet keeps its default height and state.
        val bottomSheet = dialog?.findViewById<View?>(
            com.google.android.material.R.id.design_bottom_sheet
        ) ?: return
        val behavior = BottomSheetBehavior.from(bottomSheet)
        isLandscape = resources?.configuration?.orientation == ORIENTATION_LANDSCAPE
        bottomSheet.layoutParams?.run {
            height = ViewGroup.LayoutParams.MATCH_PARENT
            // Reassigning layoutParams makes the view apply the new MATCH_PARENT height.
            bottomSheet.layoutParams = this
        }
        behavior.state = BottomSheetBehavior.STATE_EXPANDED
        // With skipCollapsed set, dragging the sheet down skips the collapsed peek state and goes
        // straight to hidden.
        behavior.skipCollapsed = true
    }

    companion object {
        var onDismissCallback: (() -> Unit)? = null
    }
}
