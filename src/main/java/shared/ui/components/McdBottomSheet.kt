package shared.ui.components

import android.content.res.Configuration
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.gestures.AnchoredDraggableState
import androidx.compose.foundation.gestures.DraggableAnchors
import androidx.compose.foundation.gestures.Orientation
import androidx.compose.foundation.gestures.anchoredDraggable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableFloatStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.setValue
import androidx.compose.runtime.snapshotFlow
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.input.key.Key
import androidx.compose.ui.input.key.KeyEventType
import androidx.compose.ui.input.key.key
import androidx.compose.ui.input.key.onKeyEvent
import androidx.compose.ui.input.key.type
import androidx.compose.ui.input.nestedscroll.nestedScroll
import androidx.compose.ui.layout.onSizeChanged
import androidx.compose.ui.platform.LocalConfiguration
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.platform.LocalWindowInfo
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.semantics.stateDescription
import androidx.compose.ui.semantics.testTag
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.IntOffset
import androidx.compose.ui.unit.dp
import kotlin.math.abs
import kotlin.math.max
import kotlin.math.min
import kotlin.math.roundToInt
import kotlinx.coroutines.launch
import shared.tooling.McdOnePreview
import shared.utils.simplifyMethodName

/**
 * A draggable bottom sheet that snaps between the [BottomSheetState]s allowed by its controller.
 *
 * @param idPath Prefix of the test tag of the handle bar.
 * @param controller Holds the state of the sheet. A remembered default controller is used if none is passed.
 * @param onHandleBarClick Maps the current state to the state to move to when the handle bar is clicked.
 *   If `null`, the handle bar is neither clickable nor draggable.
 * @param topPaddingPx Space in pixels kept free above the expanded sheet.
 * @param widthFraction The fraction of the container width used by the sheet in landscape (0f to 1f).
 * @param landscapeStartPadding Start padding of the sheet in landscape when it does not use the full width.
 * @param handleBarDescription Content description of the handle bar.
 * @param handleBarStateDescription State description of the handle bar.
 * @param hideable Whether [BottomSheetState.HIDDEN] is kept among the states used for nested scrolling.
 * @param handleBarColor Color of the handle bar. If `null`, the theme's `secondary` color is used.
 * @param background Color of the sheet. If `null`, the theme's `surface` color is used.
 * @param content The composable content to be displayed within the bottom sheet.
 */
@Composable
fun McdBottomSheet(
    idPath: String,
    controller: BottomSheetController = rememberBottomSheetController(),
    onHandleBarClick: ((BottomSheetState) -> BottomSheetState)? = null,
    topPaddingPx: Float = 0f,
    widthFraction: Float = 1f,  // 0..1 : Aspect Ratio of sheet width to overall container width
    landscapeStartPadding: Dp? = null,
    handleBarDescription: String? = null,
    handleBarStateDescription: String? = null,
    hideable: Boolean = true,
    handleBarColor: Color? = null,
    background: Color? = null,
    content: @Composable ColumnScope.() -> Unit
) {

    // 1. Validate input
    require(widthFraction in 0f..1f) { "widthFraction must be between 0.0 and 1.0, but was $widthFraction" }

    val isLandscape = LocalConfiguration.current.orientation == Configuration.ORIENTATION_LANDSCAPE

    // Remember the measured height of the container
    var containerHeightPx by remember { mutableFloatStateOf(0f) }

    // Remember the measured width of the container
    var containerWidthPx by remember { mutableFloatStateOf(0f) }

    val density = LocalDensity.current

    val availableStates = controller.allowedStates

    // A new controller gets a fresh draggable state that starts at that controller's current
    // state.
    val anchoredDraggableState = remember(controller) {
        AnchoredDraggableState(controller.state)
    }

    // Calculate the height fraction for the EXPANDED state
    val expandedFractionValue = remember(containerHeightPx, topPaddingPx, isLandscape) {
        // Default fractions if the container is not measured yet or no top padding is requested
        if (containerHeightPx <= 0f || topPaddingPx <= 0f) {
            // These defaults equal the EXPANDED values in getFraction.
            if (isLandscape) 0.90f else 0.85f
        } else {
            // Fraction of the container height that remains below the top padding
            ((containerHeightPx - topPaddingPx) / containerHeightPx).coerceIn(0f, 1f)
        }
    }

    // The controller drives animations through this state. It is cleared on dispose so the
    // controller does not hold the state after the sheet leaves composition.
    DisposableEffect(anchoredDraggableState) {
        controller.anchoredState = anchoredDraggableState
        onDispose {
            controller.anchoredState = null
        }
    }

    // The derived state triggers recomposition only when the animation flag flips, not on every
    // animation frame.
    val isAnimating by remember { derivedStateOf { anchoredDraggableState.isAnimationRunning } }

    val windowInfo = LocalWindowInfo.current

    val wrapWidthPx = remember(isLandscape, containerWidthPx) {
        if (isLandscape == true) {
            // Uses the window width, not the measured container width.
            windowInfo.containerSize.width * 0.5f
        } else {
            0f
        }

    }

    // Anchors are the visible heights of the sheet for each allowed state
    LaunchedEffect(anchoredDraggableState, containerHeightPx, availableStates, expandedFractionValue, isLandscape) {
        // Anchors built from a zero height would all sit at 0, so nothing is built until the
        // container has been measured.
        if (containerHeightPx <= 0f) return@LaunchedEffect
        val anchors = DraggableAnchors {
            availableStates.forEach { sheetState ->
                val fraction = if (sheetState == BottomSheetState.EXPANDED) {
                    expandedFractionValue
                } else {
                    sheetState.getFraction(isLandscape)
                }
                // The anchor is the visible height in pixels. For example, HALF in portrait on a
                // 2000px container sits at 1000px.
                sheetState at containerHeightPx * fraction
            }
        }
        // Passing controller.state as the target keeps the sheet on its current state when anchors
        // are rebuilt, for example after rotation or a new top padding.
        anchoredDraggableState.updateAnchors(anchors, controller.state)
    }

    // Propagate settled drag states to the controller
    LaunchedEffect(anchoredDraggableState) {
        // settledValue changes only after a drag or animation has finished, so the controller
        // never sees intermediate positions.
        snapshotFlow { anchoredDraggableState.settledValue }.collect { settledState ->
            controller.state = settledState
        }
    }

    LaunchedEffect(
        anchoredDraggableState,
        containerHeightPx,
        expandedFractionValue,
        isLandscape
    ) {
        // Runs on every offset change, so the expanded flag follows the sheet during drags as well
        // as after settling.
        snapshotFlow { anchoredDraggableState.offset }.collect { offset ->
            controller.isAtExpandedPosition = isAtExpandedPosition(offset, containerHeightPx, expandedFractionValue)
            controller.visibleHeightPx = if (offset.isNaN()) 0f else offset
            // Consumers get 0 in portrait and half the window width in landscape.
            controller.landscapeWrapWidthPx = if (isLandscape) wrapWidthPx else 0f
        }
    }

    // Calculate list of states to use for nested scrolling
    val statesToAnchor = remember(availableStates, hideable) {
        if (hideable)
            // HIDDEN is removed only from the nested-scroll range. It stays an anchor, so dragging
            // the handle can still hide the sheet.
            availableStates
        else
            availableStates.filter{ it != BottomSheetState.HIDDEN }
    }

    val minVal = remember(containerHeightPx, statesToAnchor, expandedFractionValue, isLandscape) {
        if(containerHeightPx <= 0f || statesToAnchor.isEmpty()) {
            // NaN marks "no range yet" and makes the nested scroll connection below null.
            Float.NaN
        } else {
            // statesToAnchor is guaranteed non-empty here
            var currentMin = if (statesToAnchor.first() == BottomSheetState.EXPANDED) expandedFractionValue else statesToAnchor.first().getFraction(isLandscape)

            statesToAnchor.drop(1).forEach { s ->
                currentMin = min(currentMin, if (s == BottomSheetState.EXPANDED) expandedFractionValue else s.getFraction(isLandscape))
            }
            // This is the lowest visible height reachable by nested scrolling. In portrait with
            // hideable off, MINIMIZED (0.12) on 2000px gives 240px.
            containerHeightPx * currentMin
        }
    }

    val maxVal = remember(containerHeightPx, statesToAnchor, expandedFractionValue, isLandscape) {
        if(containerHeightPx <= 0f || statesToAnchor.isEmpty()) {
            Float.NaN
        } else {
            // statesToAnchor is guaranteed non-empty here
            var currentMax = if (statesToAnchor.first() == BottomSheetState.EXPANDED) expandedFractionValue else statesToAnchor.first().getFraction(isLandscape)

            statesToAnchor.drop(1).forEach { s ->
                currentMax = max(currentMax, if (s == BottomSheetState.EXPANDED) expandedFractionValue else s.getFraction(isLandscape))
            }
            // This is the highest reachable visible height. In portrait that is normally the
            // expanded height, for example 0.85 × 2000 = 1700px.
            currentMax * containerHeightPx
        }
    }

    // Nested Scroll Connection
    val nestedScrollConnection = remember(
        anchoredDraggableState,
        containerHeightPx,
        statesToAnchor,
        minVal,
        maxVal,
        expandedFractionValue,
        isLandscape
        ) {
        // Skip while the layout has not been measured yet
        if (minVal.isNaN() || maxVal.isNaN()) {
            null
        } else {
            // The lambdas return values captured by this remember. They stay current only because
            // the connection is rebuilt whenever one of the keys changes.
            BottomSheetNestedScrollConnection(
                anchoredDraggableState,
                { containerHeightPx },
                statesToAnchor,
                { minVal },
                { maxVal },
                { expandedFractionValue },
                isLandscape
            )
        }
    }

    Box(
        modifier = Modifier
            .fillMaxSize()
            .onSizeChanged { newSize ->
                containerHeightPx = newSize.height.toFloat()
                containerWidthPx = newSize.width.toFloat()
            },
        contentAlignment = Alignment.TopStart
    ) {
        // The height is fixed at the expanded size for every state, and lower states are reached
        // by offset alone.
        val sheetHeight = with(density) { (containerHeightPx * expandedFractionValue).toDp() }

        val basicModifier = if (isLandscape) {
            Modifier.fillMaxWidth(widthFraction)
        } else {
            Modifier.fillMaxWidth()
        }
        // A narrower sheet in landscape is pinned to the start, otherwise it is centered
        val specificAlignment = if (isLandscape && widthFraction < 1f) {
            Alignment.BottomStart
        } else {
            Alignment.BottomCenter
        }
        // Start padding is applied only in landscape and only when the sheet is narrower than the
        // container.
        val startPadding = if (isLandscape && widthFraction < 1f && landscapeStartPadding != null) {
            landscapeStartPadding
        } else {
            0.dp
        }

        val finalColumnModifier = basicModifier
            .height(sheetHeight)
            .align(specificAlignment)
            .padding(start = startPadding)
            .offset {
                // Shift the sheet down by the part that is not visible in the current drag position
                val visibleHeightPx = anchoredDraggableState.offset
                // The offset stays NaN until anchors have been set, so the sheet is pushed down by
                // the whole container height and stays off-screen until the first measurement.
                val offsetY = if (visibleHeightPx.isNaN()) {
                    containerHeightPx
                } else {
                    // The sheet is always laid out at expanded height, and this offset hides the
                    // part below the current visible height. With a 2000px container, 0.85
                    // expanded gives 1700px, and at HALF (1000px) the sheet moves down 700px.
                    sheetHeight.toPx() - visibleHeightPx
                }
                IntOffset(x = 0, y = offsetY.roundToInt())
            }
            .then(
                if(nestedScrollConnection != null){
                    Modifier.nestedScroll(nestedScrollConnection)
                } else {
                    Modifier
                }
            )

        Surface(
            modifier = finalColumnModifier,
            shape = RoundedCornerShape(40.dp, 40.dp, 0.dp, 0.dp),
            color = background ?: MaterialTheme.colorScheme.surface,
            shadowElevation = 8.dp
        ) {
            Column {
                HandleBar(
                    idPath,
                    controller,
                    onHandleBarClick,
                    handleBarDescription,
                    handleBarStateDescription,
                    anchoredDraggableState,
                    color = handleBarColor,
                    isAnimating = isAnimating
                )

                content()
            }
        }
    }
}

@McdOnePreview
@Composable
fun PreviewMcdBottomSheetPortrait() {
    MaterialTheme {
        McdBottomSheet(
            idPath = "previewPortrait",
            controller = rememberBottomSheetController(initialState = BottomSheetState.HALF)
        ) {
            PreviewSheetContent(
                title = "Portrait default",
                subtitle = "Bottom sheet pinned to bottom-center. Full width.",
                itemsCount = 20
            )
        }
    }
}

@McdOnePreview
@Composable
fun PreviewMcdBottomSheetLandscape() {
    MaterialTheme {
        McdBottomSheet(
            idPath = "previewLandscape",
            controller = rememberBottomSheetController(initialState = BottomSheetState.HALF),
            widthFraction = 0.9f
        ) {
            PreviewSheetContent(
                title = "Landscape default",
                subtitle = "Horizontal mode. Content uses minimal height.",
                itemsCount = 10
            )
        }
    }
}

@Composable
fun HandleBar(
    idPath: String,
    controller: BottomSheetController,
    onHandleBarClick: ((BottomSheetState) -> BottomSheetState)?,
    description: String?,
    stateDescriptionText: String?,
    anchoredDraggableState: AnchoredDraggableState<BottomSheetState>,
    color: Color?,
    isAnimating: Boolean
) {

    // The tag is built from the JVM name of the method enclosing this anonymous object. If that
    // name is unavailable, the tag ends in "/".
    val composableName = object {}.javaClass.enclosingMethod?.name?.simplifyMethodName()
    val handleBarTag = "$idPath/${composableName ?: ""}"

    val coroutineScope = rememberCoroutineScope()
    val interactionSource = remember { MutableInteractionSource() }

    // reverseDirection is needed because the offset is a visible height: dragging up shrinks
    // screen y but must raise the offset. Dragging is enabled only together with the click action.
    Box (
        modifier = Modifier
            .fillMaxWidth()
            .wrapContentHeight()
            .then(
                if(onHandleBarClick != null) {
                    Modifier.clickable(
                        interactionSource = interactionSource,
                        indication = null
                    ) {
                        // Clicks during a running animation are ignored so that a second animation
                        // is not started over the first.
                        if (!isAnimating) {
                            coroutineScope.launch {
                                controller.animateTo(onHandleBarClick(controller.state))
                            }
                        }
                    }.onKeyEvent {
                        // Only key up is handled, so one press triggers one move. Enter and Space
                        // mirror the click.
                        if (it.type == KeyEventType.KeyUp && (it.key == Key.Enter || it.key == Key.Spacebar) && !isAnimating) {
                            coroutineScope.launch {
                                controller.animateTo(onHandleBarClick(controller.state))
                            }
                            true
                        } else {
                            false
                        }
                    }.semantics {
                        testTag = handleBarTag
                        if (description != null) {
                            contentDescription = description
                        }
                        // Without an explicit text, the enum name of the current state is
                        // announced.
                        stateDescription = stateDescriptionText ?: controller.state.name
                    }
                } else {
                    Modifier
                }
            )
            .anchoredDraggable(
                state = anchoredDraggableState,
                reverseDirection = true,
                orientation = Orientation.Vertical,
                enabled = onHandleBarClick != null
            )
            .padding(vertical = 5.dp),
        contentAlignment = Alignment.Center
    ) {
        Box(
            modifier = Modifier
                .width(36.dp)
                .height(5.dp)
                .clip(CircleShape)
                .background(color ?: MaterialTheme.colorScheme.secondary)
        )
    }
}

// The sheet counts as expanded when its visible height is within 5px of the expanded height
internal fun isAtExpandedPosition(offset: Float, containerHeightPx: Float, expandedFraction: Float): Boolean {
    // An unmeasured container never counts as expanded.
    if (containerHeightPx <= 0f) return false
    // The tolerance is 5px. With 1700px expanded height, an offset of 1696 counts as expanded and
    // 1694 does not.
    return abs(offset - expandedFraction * containerHeightPx) < 5f
}

@Composable
fun PreviewSheetContent(
    title: String,
    subtitle: String,
    itemsCount: Int = 20
) {
    Column(
        modifier = Modifier
            .fillMaxSize()
            .padding(16.dp)
            .verticalScroll(rememberScrollState()),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        Text(text = title, style = MaterialTheme.typography.headlineMedium)
        Spacer(Modifier.height(8.dp))
        Text(text = subtitle, style = MaterialTheme.typography.bodyMedium)
        Spacer(Modifier.height(16.dp))

        repeat(itemsCount) { i ->
            Text(
                text = "Item ${i + 1}",
                modifier = Modifier.padding(vertical = 8.dp)
            )
        }
    }
}

// Extension function to get the height fraction for a given state
fun BottomSheetState.getFraction(isLandscape: Boolean): Float {
    return when (this) {
        // HIDDEN maps to 0, so its anchor is a visible height of zero.
        BottomSheetState.HIDDEN -> 0f
        BottomSheetState.MINIMIZED -> if (isLandscape) 0.15f else 0.12f
        BottomSheetState.HALF -> if (isLandscape) 0.45f else 0.50f
        // EXPANDED is used only when no top padding is set. Otherwise the sheet computes its own
        // fraction.
        BottomSheetState.EXPANDED ->  if (isLandscape) 0.90f else 0.85f
    }
}

/**
 * A Composable function that remembers and provides an instance of [BottomSheetController].
 *
 * @param initialState The initial state of the bottom sheet.
 *   Defaults to [BottomSheetState.MINIMIZED].
 * @param allowedStates The states the bottom sheet may take. Defaults to all states.
 * @return An instance of [BottomSheetController] that is remembered across recompositions.
 *
 * Example usage:
 * ```
 * @Composable
 * fun MyBottomSheetScreen() {
 *     val controller = rememberBottomSheetController(initialState = BottomSheetState.EXPANDED)
 *     // ...
 * }
 * ```
 */
@Composable
fun rememberBottomSheetController(
    initialState: BottomSheetState = BottomSheetState.MINIMIZED,
    allowedStates: List<BottomSheetState> = BottomSheetState.entries
): BottomSheetController {
    // There are no keys here, so later changes to initialState or allowedStates do not affect an
    // already remembered controller.
    return remember {
        BottomSheetController(
            initial = initialState,
            allowedStates = allowedStates
        )
    }
}
