/*
 * Draws a reward card inside a ConstraintLayout with four children: an invisible clickable layer
 * stretched over the whole layout, the stacked reward image, a round check-icon button in the top
 * corner, and a title and description column under the image. Only the clickable layer keeps
 * accessibility semantics. It merges the title and description into one content description, while
 * the other children clear theirs. A path built from idPath and this function's name is passed to
 * every child component. Display cutout insets shift the image and pad the button.
 */
package com.ralnotra.compose.ui.figmacomponents

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.asPaddingValues
import androidx.compose.foundation.layout.displayCutout
import androidx.compose.foundation.layout.displayCutoutPadding
import androidx.compose.foundation.layout.size
import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.material.LocalRippleConfiguration
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.semantics.clearAndSetSemantics
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.unit.LayoutDirection
import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstraintLayout
import androidx.constraintlayout.compose.Dimension

import com.ralnotra.compose.ui.components.text.Headline4
import com.ralnotra.compose.ui.components.text.TextMediumRegular
import com.ralnotra.compose.ui.figmacomponents.buttons.RoundIconButtonPrimary
import com.ralnotra.compose.ui.figmaexport.Colors
import com.ralnotra.compose.ui.figmaexport.IcStatusSelected16
import com.ralnotra.compose.ui.figmaexport.Icons
import com.ralnotra.compose.ui.theme.foregroundInverted
import com.ralnotra.compose.ui.theme.interactiveSecondaryPressed
import com.ralnotra.compose.ui.utils.getCustomRippleConfiguration
import com.telnevel.figma.tokens.android.tokens.SpatialSystem

import shared.utils.simplifyMethodName

/**
 * Card block for an unused reward: a clickable area, a stacked reward image,
 * a round icon button placed inside the display cutout, and a title with a description.
 */
@OptIn(ExperimentalMaterialApi::class)
@Composable
fun UnusedRewardsBlock(
  idPath: String,
  modifier: Modifier = Modifier,
  imageContent: @Composable () -> Unit,
  titleText: String,
  descriptionText: String,
  onClick: () -> Unit,
) {
  // The anonymous object's enclosing JVM method is this composable, so its name is passed to
  // simplifyMethodName. If no enclosing method is found, the name falls back to an empty string.
  val composableName = object {}.javaClass.enclosingMethod?.name?.simplifyMethodName() ?: ""
  // For example, idPath "home" and a name "Reward" give "home/Reward", which the card, button and
  // both texts receive.
  val path = "$idPath/$composableName"
  ConstraintLayout(
    modifier = modifier
  ) {
    val (clickArea, card, descriptionRef, iconBtn) = createRefs()
    // The custom ripple colour applies only inside this scope, so only the click layer's pressed
    // ripple uses it.
    CompositionLocalProvider(
      LocalRippleConfiguration provides
            getCustomRippleConfiguration(
              Colors.interactiveSecondaryPressed(),
              1f,
            ),
    ) {
      // All four edges link to the parent with fillToConstraints, so the layer covers the whole
      // layout and acts as the card's single click and focus target.
      Box(
        modifier =
          Modifier
            .constrainAs(clickArea) {
              start.linkTo(parent.start)
              top.linkTo(parent.top)
              end.linkTo(parent.end)
              bottom.linkTo(parent.bottom)
              width = Dimension.fillToConstraints
              height = Dimension.fillToConstraints
            }
            .clickable(onClick = onClick)
            .semantics(mergeDescendants = true) {
              // For example, a title of "Coffee" and a description of "Free" are announced as
              // "Coffee Free".
              contentDescription = "$titleText $descriptionText"
            }
      )
    }

    // This is the physical left cutout inset, because it is computed with Ltr regardless of the
    // actual layout direction. It becomes the card's start margin.
    val cutOutPaddingValues =
      WindowInsets.displayCutout.asPaddingValues()
        .calculateLeftPadding(LayoutDirection.Ltr)
    // Semantics are cleared so the image adds nothing beyond the click layer's merged description.
    CardStackView(
      path,
      Modifier
        .clearAndSetSemantics {}
        .constrainAs(card) {
          start.linkTo(parent.start, margin = cutOutPaddingValues)
          top.linkTo(parent.top)
          end.linkTo(parent.end)
          bottom.linkTo(parent.bottom)
        },
    ) {
      imageContent()
    }

    RoundIconButtonPrimary(
      path,
      Modifier
        .clearAndSetSemantics {}
        .displayCutoutPadding()
        .constrainAs(iconBtn) {
          // absoluteRight pins the button to the physical right edge in both layout directions.
          // displayCutoutPadding above keeps it out of the cutout.
          absoluteRight.linkTo(parent.absoluteRight)
          top.linkTo(parent.top)
        }
        .size(SpatialSystem.xxxlarge.value.dp),
      content = {
        val iconSize = Modifier.size(SpatialSystem.xxxxlarge.value.dp)
        Icons.IcStatusSelected16(
          modifier = iconSize,
          tint = Colors.foregroundInverted(),
          contentDescription = null,
        )
      },
    )

    // Only vertical constraints are set: the top links to the image's bottom and the bottom links
    // to the button's bottom.
    Column(
      horizontalAlignment = Alignment.Start,
      verticalArrangement = Arrangement.Top,
      modifier =
        Modifier
          .clearAndSetSemantics {}
          .constrainAs(descriptionRef) {
            top.linkTo(card.bottom)
            bottom.linkTo(iconBtn.bottom)
          },
    ) {
      Headline4(
        path,
        text = titleText,
      )

      TextMediumRegular(
        path,
        descriptionText,
      )
    }
  }
}
