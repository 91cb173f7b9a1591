/*
 * Renders an inline alert as a single row holding an icon followed by a message. The type picks
 * the text colour and which icon is drawn, while the size picks the typography, the icon size and
 * the gap between them. The row's semantics are replaced by one node with a test tag built from
 * idPath and the composable's name, and a spoken description.
 */
package com.galsavik.ui.components

import androidx.compose.foundation.focusable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import androidx.compose.ui.semantics.clearAndSetSemantics
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.testTag
import androidx.compose.ui.unit.dp

import com.galsavik.figma.tokens.android.tokens.Dimensions
import com.galsavik.figma.tokens.android.tokens.GalsaVikColors
import com.galsavik.figma.tokens.android.tokens.GalsaVikDynamicIconObject
import com.galsavik.figma.tokens.android.tokens.GalsaVikTypographyStyles
import com.ralnotra.gmao.design_assets.Assets

import shared.utils.simplifyMethodName

@Composable
public fun AlertInline(
  idPath: String,
  modifier: Modifier = Modifier,
  text: String,
  type: Type = Type.Error,
  size: Size = Size.Medium,
  a11yLabel: String? = null,
) {
  // The anonymous object's enclosing method gives this composable's name for the component id
  val composableName = object {}.javaClass.enclosingMethod?.name?.simplifyMethodName() ?: ""
  // With idPath "login", the test tag is "login/" followed by the simplified method name.
  val nodeId = "$idPath/$composableName"

  // Warning text stays high-emphasis; only the warning icon gets the warning colour.
  val textColor = when (type) {
    Type.Error -> GalsaVikColors.Text.Common.error
    Type.Warning -> GalsaVikColors.Text.Common.highEmphasis
  }
  val textStyle = when (size) {
    Size.Medium -> GalsaVikTypographyStyles.body18Regular.copy(color = textColor)
    Size.Small -> GalsaVikTypographyStyles.body14Regular.copy(color = textColor)
  }

  // Medium takes its icon size from the dynamic icon token, while Small is fixed at 18.dp.
  val dynamicIconSize = when (size) {
    Size.Medium -> GalsaVikDynamicIconObject.icon24()
    Size.Small -> 18.dp
  }
  val space = when (size) {
    Size.Medium -> Dimensions.xs
    Size.Small -> Dimensions.xxs
  }

  // Keyed on the three inputs it reads, so the lambda is rebuilt only when one of them changes.
  val semantics: SemanticsPropertyReceiver.() -> Unit = remember(nodeId, a11yLabel, text) {
    {
      testTag = nodeId
      // Without a label, screen readers read the visible message.
      contentDescription = a11yLabel ?: text
    }
  }

  // Clearing the semantics hides the icon and Text from accessibility, and focusable lets the
  // whole row take focus as one element.
  Row(
    modifier = modifier.wrapContentSize().clearAndSetSemantics(semantics).focusable(),
    horizontalArrangement = Arrangement.spacedBy(space = space),
    verticalAlignment = Alignment.CenterVertically,
  ) {
    // Both icons pass a null description because the row's description already covers them.
    when (type) {
      Type.Warning -> {
        Assets.MonotoneIconsComponents.Warning.toIcon(
          modifier = Modifier.size(dynamicIconSize),
          tint = GalsaVikColors.Text.Common.warning,
          contentDescription = null,
        )
      }
      Type.Error -> Assets.MonotoneIconsComponents.Error.toIcon(
        modifier = Modifier.size(dynamicIconSize),
        tint = textColor,
        contentDescription = null,
      )
    }
    Text(
      text = text,
      style = textStyle,
    )
  }
}
