/*
 * Wraps preview content so it follows the preview locale's reading direction. PreviewContainer
 * takes the first configured locale and provides RTL or LTR layout direction to its content. It
 * also paints the theme surface colour behind the content unless LocalScreenshotMode is true.
 * PreviewBox and PreviewColumn pass their content through it, and PreviewColumn stacks the
 * children with padding. PreviewTabs keeps a saved tab index and hands it to content, so one
 * preview can switch between variants.
 */
package shared.tooling

import android.text.TextUtils
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.PrimaryTabRow
import androidx.compose.material3.Tab
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalConfiguration
import androidx.compose.ui.platform.LocalLayoutDirection
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.LayoutDirection
import androidx.compose.ui.unit.dp

/**
 * Wraps preview content, applying the layout direction of the configured locale.
 */
@Composable
fun PreviewContainer(
    modifier: Modifier = Modifier,
    content: @Composable () -> Unit,
) {
  // takeIf yields Rtl only when the locale check holds; otherwise the elvis falls back to Ltr, so
  // a preview with locale "ar" gets Rtl and a default one gets Ltr.
  val direction =
      LayoutDirection.Rtl.takeIf {
        // Only the first locale in the configuration's list decides the direction.
        TextUtils.getLayoutDirectionFromLocale(LocalConfiguration.current.locales[0]) ==
            android.util.LayoutDirection.RTL
      } ?: LayoutDirection.Ltr
  // When true, the background is left off and the caller's modifier alone styles the box.
  val screenshotMode = LocalScreenshotMode.current
  CompositionLocalProvider(
      LocalLayoutDirection provides direction,
  ) {
    Box(
        modifier =
            if (screenshotMode) modifier
            else modifier.background(MaterialTheme.colorScheme.surface),
    ) {
      content()
    }
  }
}

/**
 * Adds nothing beyond PreviewContainer and forwards both arguments unchanged.
 */
@Composable
fun PreviewBox(
    modifier: Modifier = Modifier,
    content: @Composable () -> Unit,
) {
  PreviewContainer(modifier, content)
}

@Composable
fun PreviewColumn(
    modifier: Modifier = Modifier,
    padding: Dp = 16.dp,
    alignment: Alignment.Horizontal = Alignment.Start,
    content: @Composable () -> Unit,
) {
  PreviewContainer(modifier) {
    // One padding value sets both the inset and the gap between children; with the default 16.dp,
    // there are 16.dp around and between items.
    Column(
        modifier = Modifier.padding(padding),
        horizontalAlignment = alignment,
        verticalArrangement = Arrangement.spacedBy(padding),
        content = { content() },
    )
  }
}

@Composable
fun PreviewTabs(
    tabs: List<String>,
    content: @Composable (index: Int) -> Unit,
) {
  // Starts at 0 and survives recreation; with an empty tabs list, content still receives 0.
  val selectedIndex = rememberSaveable { mutableIntStateOf(0) }

  PreviewContainer {
    Column {
      // A transparent row lets the container's background show through.
      PrimaryTabRow(
          selectedTabIndex = selectedIndex.intValue,
          containerColor = Color.Transparent,
      ) {
        tabs.forEachIndexed { index, tab ->
          Tab(
              selected = selectedIndex.intValue == index,
              onClick = { selectedIndex.intValue = index },
              text = { Text(text = tab) },
          )
        }
      }

      // Content gets the current index and recomposes whenever a tab click changes it.
      content(selectedIndex.intValue)
    }
  }
}
