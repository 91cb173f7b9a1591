/*
 * Renders a story's detail screen: a top bar with back navigation and a settings dropdown, and a
 * body that draws the story's composable content under its own theme and font scale. State flows
 * one way: StorybookDetailScreen collects the view model's uiState and passes values down, and
 * each menu action calls back into the view model, whose new state then recomposes the screen. The
 * light or dark scheme and text scale apply only inside the content surface, so the top bar and
 * menu keep the surrounding theme.
 */
package com.ralnotra.storybook.ui.detail

import android.content.Intent
import android.provider.Settings
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.ArrowBack
import androidx.compose.material.icons.filled.Check
import androidx.compose.material.icons.filled.MoreVert
import androidx.compose.material3.Button
import androidx.compose.material3.DropdownMenu
import androidx.compose.material3.DropdownMenuItem
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Slider
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.material3.TopAppBar
import androidx.compose.material3.TopAppBarDefaults
import androidx.compose.material3.darkColorScheme
import androidx.compose.material3.lightColorScheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.getValue
import androidx.compose.runtime.collectAsState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.Density
import androidx.compose.ui.unit.dp

@Composable
fun StorybookDetailScreen(viewModel: StorybookDetailViewModel, onBackClick: () -> Unit) {
    // collectAsState reads each new uiState emission, so every view model toggle below recomposes
    // the screen with the new values.
    val state by viewModel.uiState.collectAsState()
    val context = LocalContext.current

    Scaffold(
        topBar = {
            StorybookTopBar(state, viewModel, onBackClick) {
                // Opens the system accessibility settings through the composable's context; this
                // lambda is passed through the top bar and menu down to TalkBackSection's button.
                context.startActivity(Intent(Settings.ACTION_ACCESSIBILITY_SETTINGS))
            }
        },
        content = { paddingValues ->
            StoryContent(
                isDarkMode = state.isDarkMode,
                showContent = state.showContent,
                fontScale = state.fontScale,
                paddingValues = paddingValues
            ) {
                // A null story, or a story with no content, leaves the surface empty.
                state.story?.content?.invoke()
            }
        }
    )
}

/**
 * Menu visibility is held in uiState.showMenu, so both the overflow button and dismissing the
 * dropdown go through toggleMenu. A null title is shown as an empty string.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
private fun StorybookTopBar(
    uiState: DetailUiState,
    viewModel: StorybookDetailViewModel,
    onBackClick: () -> Unit,
    onOpenAccessibilitySettings: () -> Unit,
) = TopAppBar(
    title = { Text(text = uiState.title ?: "") },
    navigationIcon = {
            IconButton(onClick = onBackClick) {
                Icon(Icons.AutoMirrored.Filled.ArrowBack, contentDescription = "Navigate Up")
            }
        },
    colors = TopAppBarDefaults.topAppBarColors(containerColor = MaterialTheme.colorScheme.surface, titleContentColor = MaterialTheme.colorScheme.onSurface),
    actions = {
                IconButton(onClick = { viewModel.toggleMenu() }) {
                    Icon(Icons.Default.MoreVert, contentDescription = "Settings")
                }
                DropdownMenu(
                    expanded = uiState.showMenu,
                    onDismissRequest = { viewModel.toggleMenu() }
                ) {
                    SettingsMenu(uiState, viewModel, onOpenAccessibilitySettings)
                }
            }
)

/**
 * Wraps only the story body; the Scaffold draws the top bar outside this call, so the theme and
 * density set here do not reach it.
 */
@Composable
private fun StoryContent(
    isDarkMode: Boolean, showContent: Boolean, fontScale: Float, paddingValues: PaddingValues, content: @Composable () -> Unit
) {
    // Swaps in the default dark or light scheme, so the surface color below follows isDarkMode
    // rather than the outer theme.
    MaterialTheme(
        colorScheme = when {
            isDarkMode -> darkColorScheme()
            else -> lightColorScheme()
        }
    ) {
        // The Scaffold padding keeps the body below the top bar. Inside, density is kept and only
        // fontScale is swapped, so only sp sizes change: at fontScale 1.5 a 16.sp label draws as
        // large as 24.dp, while dp paddings stay the same.
        Surface(
            modifier = Modifier
                .fillMaxSize()
                .padding(paddingValues),
            color = MaterialTheme.colorScheme.surface
        ) {
            // Scales text inside the story without touching the rest of the screen
            CompositionLocalProvider(
                LocalDensity provides Density(
                    density = LocalDensity.current.density,
                    fontScale = fontScale
                )
            ) {
                // When showContent is false, the themed and padded surface is still drawn, only
                // empty.
                if (showContent) {
                    content()
                }
            }
        }
    }
}

/**
 * Each check mark reads a flag from state rather than local state, so it changes only after the
 * view model emits the toggled value.
 */
@Composable
private fun SettingsMenu(
    state: DetailUiState,
    viewModel: StorybookDetailViewModel,
    onOpenAccessibilitySettings: () -> Unit
) {
    DropdownMenuItem(
        text = { MenuItemWithCheck("Dark Mode", state.isDarkMode) },
        onClick = { viewModel.toggleDarkMode() }
    )

    DropdownMenuItem(
        text = { MenuItemWithCheck("Show Content Sizes", state.showContentSizes) },
        onClick = { viewModel.toggleContentSizes() }
    )
    HorizontalDivider(modifier = Modifier.padding(vertical = 4.dp))

    DropdownMenuItem(
        text = { MenuItemWithCheck("Show Grid Lines", state.showGridLines) },
        onClick = { viewModel.toggleGridLines() }
    )

    DropdownMenuItem(
        text = { MenuItemWithCheck("Show Grid Area Names", state.showGridAreaNames) },
        onClick = { viewModel.toggleGridAreaNames() }
    )

    HorizontalDivider(modifier = Modifier.padding(vertical = 4.dp))

    // The slider and TalkBack rows have empty onClick handlers, so tapping the row changes nothing
    // and keeps the menu open; only the controls inside them act.
    DropdownMenuItem(
        text = {
            FontSizeSlider(state.fontScale) { viewModel.setFontScale(it) }
        },
        onClick = { }
    )

    HorizontalDivider(modifier = Modifier.padding(vertical = 4.dp))

    DropdownMenuItem(
        text = { TalkBackSection(onOpenAccessibilitySettings) },
        onClick = { }
    )
}

/**
 * Explains the screen reader check and hands the button click to the caller.
 */
@Composable
private fun TalkBackSection(onClick: () -> Unit) {
    Column(
        modifier = Modifier.padding(8.dp),
        verticalArrangement = Arrangement.spacedBy(8.dp),
    ) {
        Text(
            "\uD83D\uDCA1 TalkBack",
            style = MaterialTheme.typography.labelLarge,
            fontWeight = FontWeight.Bold
        )
        Text(
            "Enable TalkBack in Android Accessibility Settings to test screen reader compatibility",
            style = MaterialTheme.typography.bodySmall,
            color = MaterialTheme.colorScheme.onSurfaceVariant
        )
        Button(
            onClick = onClick,
            modifier = Modifier.fillMaxWidth()
        ) {
            Text("Open Accessibility Settings")
        }
    }
}

/**
 * The slider is stateless: it shows the fontScale passed in and reports each drag value, so it
 * moves only once the view model stores the new scale.
 */
@Composable
private fun FontSizeSlider(
    fontScale: Float,
    onFontScaleChange: (Float) -> Unit
) {
    Column(
        modifier = Modifier.padding(vertical = 8.dp)
    ) {
        // The percentage is truncated, not rounded: 1.257 gives 125.7 and shows 125%, and the 0.5
        // lower bound shows 50%.
        Text(
            text = "Font Size: ${(100 * fontScale).toInt()}%"
        )
        // The range runs from half to triple the normal text size.
        Slider(
            modifier = Modifier.width(200.dp),
            value = fontScale,
            onValueChange = onFontScaleChange,
            valueRange = 0.5f..3f
        )

    }
}

/**
 * Puts the label at the start and, only when checked, a check icon at the end.
 */
@Composable
private fun MenuItemWithCheck(
    text: String,
    checked: Boolean
) {
    Row(
        modifier = Modifier.fillMaxWidth(),
        horizontalArrangement = Arrangement.SpaceBetween,
        verticalAlignment = Alignment.CenterVertically
    ) {
        Text(text)
        if (checked) {
            Icon(
                imageVector = Icons.Default.Check,
                contentDescription = "Selected",
                tint = MaterialTheme.colorScheme.primary
            )
        }
    }
}
