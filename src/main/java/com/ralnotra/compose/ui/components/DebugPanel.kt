/*
 * Draws a resizable, semi-transparent debug overlay whose height follows vertical drags between 50
 * and 400 dp. Its scrolling list holds Copy and Clear actions, then one row per debugInfo entry,
 * then the error and network log lines. Those log lines come from DebugLogStorage's flows and
 * recompose the panel on each emission. Copy puts only the debugInfo entries on the clipboard, as
 * key: value lines, and Clear is handed to the caller through onClearLogs.
 */
package com.ralnotra.compose.ui.components

import androidx.compose.runtime.getValue
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.gestures.Orientation
import androidx.compose.foundation.gestures.draggable
import androidx.compose.foundation.gestures.rememberDraggableState
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Divider
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalClipboardManager
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.unit.dp
import com.ralnotra.compose.ui.components.text.TextMediumRegular
import com.ralnotra.compose.ui.figmaexport.Colors
import com.ralnotra.compose.ui.theme.foregroundTertiary
import com.ralnotra.compose.ui.utils.DebugLogStorage
import shared.utils.simplifyMethodName

@Composable
fun DebugPanel(
    idPath: String,
    onClearLogs: () -> Unit,
    debugInfo: Map<String, String>,
    modifier: Modifier = Modifier
) {
    // Name of this composable, read from the method that encloses the anonymous object
    val composableName = object {}.javaClass.enclosingMethod?.name?.simplifyMethodName()
    // Test-tag prefix shared by every text in the panel: idPath, a slash and the composable's
    // name, or idPath and a slash when no name is found.
    val fullId = "$idPath/${composableName ?: ""}"

    val clipboard = LocalClipboardManager.current
    val density = LocalDensity.current
    // Rebuilt only when a new debugInfo map is passed, since the map itself is not snapshot state.
    // For {"env" to "dev", "build" to "42"} the text is "env: dev" and "build: 42" on two lines.
    val categorizedInfo by remember(debugInfo) {
        derivedStateOf { debugInfo.entries.joinToString("\n") { "${it.key}: ${it.value}" } }
    }

    val minHeight = 50.dp
    val maxHeight = 400.dp
    // Starts collapsed at minHeight. It is kept across recompositions but, being plain remember,
    // not across configuration changes.
    val heightState = remember { mutableStateOf(minHeight) }
    // Drag deltas arrive in pixels and are subtracted, so dragging up grows the panel. At density
    // 2, a -60 px delta adds 30 dp and 50 dp becomes 80 dp. Results outside 50 to 400 dp are
    // clamped to those bounds.
    val draggableState = rememberDraggableState { delta ->
        val newHeight = heightState.value - with(density) { delta.toDp() }
        heightState.value = newHeight.coerceIn(minHeight, maxHeight)
    }

    // Both flows are collected as Compose state, so each new log list recomposes the panel and
    // refills the list below.
    val errorLogs = DebugLogStorage.getLogsFlow().collectAsState()
    val networkLogs = DebugLogStorage.getNetworkLogsFlow().collectAsState()

    val listState = rememberLazyListState()

    // The panel's height comes from heightState, and the drag handling sits on this outer box
    // rather than on the handle bar.
    Box(
        modifier = modifier
            .fillMaxWidth()
            .height(heightState.value)
            .background(Color.DarkGray.copy(alpha = 0.9f))
            .draggable(
                state = draggableState,
                orientation = Orientation.Vertical
            ),
        contentAlignment = Alignment.TopStart
    ) {
        Column(
            modifier = Modifier
                .fillMaxSize()
                .padding(8.dp),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            Spacer(modifier = Modifier.height(8.dp))

            // A short rounded bar centered at the top, drawn as a grab handle. It has no gesture
            // of its own.
            Box(
                modifier = Modifier
                    .fillMaxWidth(0.3f)
                    .height(5.dp)
                    .background(Color.Gray, RoundedCornerShape(50))
                    .align(Alignment.CenterHorizontally)
            )

            Row(
                modifier = Modifier.fillMaxWidth(),
                horizontalArrangement = Arrangement.SpaceBetween,
                verticalAlignment = Alignment.Top
            ) {
                TextMediumRegular(
                    fullId,
                    "Debug Panel",
                    color = Color.White
                )
            }
            Spacer(modifier = Modifier.height(8.dp))

            Divider(
                color = Color.Gray,
                thickness = 1.dp,
            )

            Spacer(modifier = Modifier.height(16.dp))

            // Items appear in a fixed order: the action row, the debugInfo entries in map
            // iteration order, the error logs, then the network logs.
            LazyColumn(
                modifier = Modifier.fillMaxSize(),
                state = listState
            ) {
                item {
                    Row(
                        modifier = Modifier.fillMaxWidth(),
                        horizontalArrangement = Arrangement.SpaceBetween
                    ) {
                        TextMediumRegular(
                            fullId,
                            "Copy",
                            color = Color.White,
                            modifier = Modifier.clickable {
                                // Copies categorizedInfo, so no lines from errorLogs or
                                // networkLogs are included.
                                clipboard.setText(AnnotatedString(categorizedInfo))
                            }
                        )
                        TextMediumRegular(
                            fullId,
                            "Clear",
                            color = Color.White,
                            modifier = Modifier.clickable { onClearLogs() }
                        )
                    }
                }

                // Adds one lazy item per entry, built with item rather than items because the
                // entries come from a Map.
                debugInfo.forEach { (key, value) ->
                    item {
                        TextMediumRegular(
                            fullId,
                            "$key: $value",
                            color = Color.White
                        )
                    }
                }

                // Each log line is followed by a 4 dp spacer inside the same item, so lines stay
                // separated however far they wrap.
                items(errorLogs.value) { item ->
                    TextMediumRegular(
                        fullId,
                        item,
                        color = Colors.foregroundTertiary(),
                        modifier = Modifier.fillMaxWidth().wrapContentHeight()
                    )
                    Spacer(modifier = Modifier.height(4.dp))
                }

                items(networkLogs.value) { item ->
                    TextMediumRegular(
                        fullId,
                        item,
                        color = Colors.foregroundTertiary(),
                        modifier = Modifier
                            .fillMaxWidth()
                            .wrapContentHeight()
                    )
                    Spacer(modifier = Modifier.height(4.dp))
                }
            }
        }
    }
}
