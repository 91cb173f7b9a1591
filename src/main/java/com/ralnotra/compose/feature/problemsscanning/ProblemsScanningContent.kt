/*
 * Shows a read-only help page for a scanning problem, built entirely from a ProblemWithScanning
 * state. A centered QR scan illustration sits at the top. Below it is a padded column with the
 * scan code box and three header-and-text sections taken from the state's translations. Nothing
 * here emits events or holds state, and every child gets the same id path.
 */
package com.ralnotra.compose.feature.problemsscanning

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.unit.dp
import com.ralnotra.compose.ui.components.text.Headline3
import com.ralnotra.compose.ui.components.text.TextMediumRegular
import com.ralnotra.compose.ui.figmacomponents.CodeBox
import com.ralnotra.compose.ui.figmaexport.Icons
import com.ralnotra.compose.ui.figmaexport.ImWideScanQr
import com.ralnotra.presentation.dealsproblemwithscanning.DealsProblemWithScanningState.ProblemWithScanning
import com.telnevel.figma.tokens.android.tokens.SpatialSystem
import shared.utils.simplifyMethodName

/**
 * The caller's modifier gets fillMaxSize and a vertical scroll, so long translated texts scroll
 * instead of being clipped.
 */
@Composable
public fun ProblemScanningContent(
  idPath: String,
  modifier: Modifier = Modifier,
  state: ProblemWithScanning
) {
  // Name of this composable, taken from the enclosing method of a local object
  val composableName = object {}.javaClass.enclosingMethod?.name
      ?.let { simplifyMethodName(it) } ?: ""
  // The caller's idPath is extended with this function's simplified name. For example, idPath
  // "Screen" gives "Screen/ProblemScanningContent" when the method name resolves unchanged, or
  // "Screen/" when it cannot be found.
  val path = "$idPath/$composableName"

  Column(
      modifier = modifier
          .fillMaxSize()
          .verticalScroll(rememberScrollState()),
      verticalArrangement = Arrangement.Top,
      horizontalAlignment = Alignment.Start
  ) {
    // The outer column aligns its children to the start, so the icon is centered on its own with
    // align.
    Icons.ImWideScanQr(
        modifier = Modifier.align(Alignment.CenterHorizontally)
    )

    // Spacing between the code box and the three sections is xxlarge. The top padding is larger,
    // at xxxlarge, to set the group apart from the illustration.
    Column(
        modifier = Modifier
            .padding(
                start = SpatialSystem.xxlarge.value.dp,
                top = SpatialSystem.xxxlarge.value.dp,
                end = SpatialSystem.xxlarge.value.dp,
                bottom = SpatialSystem.xxlarge.value.dp
            ),
        verticalArrangement = Arrangement.spacedBy(SpatialSystem.xxlarge.value.dp),
        horizontalAlignment = Alignment.Start
    ) {
      // A null scan code or accessibility text becomes an empty string, so the box still renders
      // when the state carries no code.
      CodeBox(
          path,
          title = state.translations.codeHeader,
          code = state.scanCodeText.orEmpty(),
          accessibilityCodeString = state.scanCodeAccessibilityText.orEmpty()
      )

      // Merging descendants makes screen readers read each header and its text as one item. The
      // other two sections use the same structure.
      Column(
          modifier = Modifier.semantics(mergeDescendants = true) {},
          verticalArrangement = Arrangement.spacedBy(SpatialSystem.small.value.dp),
          horizontalAlignment = Alignment.Start
      ) {
        Headline3(
            path,
            text = state.translations.howAndWhereHeader,
        )
        TextMediumRegular(
            path,
            text = state.translations.howAndWhereText,
        )
      }

      Column(
          modifier = Modifier.semantics(mergeDescendants = true) {},
          verticalArrangement = Arrangement.spacedBy(space = SpatialSystem.small.value.dp),
          horizontalAlignment = Alignment.Start
      ) {
        Headline3(
            path,
            text = state.translations.ifNotWorkingHeader,
        )
        TextMediumRegular(
            path,
            text = state.translations.ifNotWorkingText,
        )
      }

      Column(
          modifier = Modifier.semantics(mergeDescendants = true) {},
          verticalArrangement = Arrangement.spacedBy(space = SpatialSystem.small.value.dp),
          horizontalAlignment = Alignment.Start
      ) {
        Headline3(
            path,
            text = state.translations.driveThruHeader,
        )
        TextMediumRegular(
            path,
            text = state.translations.driveThruText,
        )
      }
    }
  }
}
