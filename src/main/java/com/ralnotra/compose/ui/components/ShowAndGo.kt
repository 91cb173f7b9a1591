/*
 * Renders a 132dp white rounded card that loops a Lottie animation loaded from an asset file. A
 * 56dp white rounded tile is centred over the animation and shows the day above the month, each on
 * one line. Test tags form a path made from `idPath` plus the simplified name of the enclosing
 * method. The text children receive that same path as their own `idPath`. Until the asset has
 * loaded, `composition.value` is null.
 */
package com.ralnotra.compose.ui.components

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstraintLayout
import com.airbnb.lottie.compose.LottieCompositionSpec
import com.airbnb.lottie.compose.LottieConstants
import com.airbnb.lottie.compose.rememberLottieComposition
import com.ralnotra.compose.ui.components.text.Headline4
import com.ralnotra.compose.ui.components.text.TextAmount
import com.ralnotra.compose.ui.figmaexport.Colors
import com.ralnotra.compose.ui.figmaexport.uiPaletteGreyscaleWhite
import com.ralnotra.compose.ui.theme.foregroundColorOnBrand
import com.telnevel.figma.tokens.android.tokens.CornerRadius
import shared.utils.simplifyMethodName

@Composable
fun ShowAndGo(
    idPath: String,
    modifier: Modifier = Modifier,
    day: String,
    month: String
) {
    // Name of the enclosing composable, used to build the test tag path
    val composableName = object {}.javaClass.enclosingMethod?.name?.let { simplifyMethodName(it) }
    // If no method name is found, the path ends in a bare slash; for example, an `idPath` of
    // "home" gives "home/".
    val permanentPath = "$idPath/${composableName ?: ""}"
    // The inner tile uses the `m` corner token and the outer card uses the `s` token, each turned
    // from the token's raw value into Dp.
    val shapeInner = RoundedCornerShape(Dp(CornerRadius.m.value))
    val shapeOuter = RoundedCornerShape(Dp(CornerRadius.s.value))
    // The composition is remembered, so the asset is not parsed again on each recomposition.
    val composition =
        rememberLottieComposition(LottieCompositionSpec.Asset("lottie_show_n_go_fries.json"))
    // The caller's modifier comes first in the chain, then the white rounded background, the fixed
    // 132dp size and the tag.
    ConstraintLayout(
        modifier = modifier
            .background(Colors.uiPaletteGreyscaleWhite(), shapeOuter)
            .size(132.dp)
            .testTag(permanentPath)
    ) {
        // Each reference is a constraint handle; `animation` and `flag` are bound below through
        // `constrainAs`.
        val (animation, flag) = createRefs()
        // The animation is linked to all four parent edges, fills the card and is clipped to the
        // outer shape so its corners match the card. `IterateForever` keeps it looping.
        com.airbnb.lottie.compose.LottieAnimation(
            composition = composition.value,
            modifier = Modifier
                .constrainAs(animation) { linkTo(parent.start, parent.top, parent.end, parent.bottom) }
                .clip(shapeOuter)
                .fillMaxSize()
                .testTag("$permanentPath/LottieAnimation"),
            iterations = LottieConstants.IterateForever,
        )
        // The tile is declared after the animation, so it is drawn on top of it, centred in the
        // card.
        Box(
            Modifier
                .constrainAs(flag) { centerTo(parent) }
                .size(56.dp)
                .clip(shapeInner)
                .background(Colors.uiPaletteGreyscaleWhite()),
            contentAlignment = Alignment.TopStart
        ) {
            Column(
                modifier = Modifier.fillMaxSize(),
                verticalArrangement = Arrangement.Center,
                horizontalAlignment = Alignment.CenterHorizontally
            ) {
                // With `maxLines` set to 1, a long day string is cut off rather than wrapped
                // inside the 56dp tile.
                TextAmount(
                    idPath = permanentPath,
                    text = day,
                    modifier = Modifier.wrapContentSize(),
                    maxLines = 1,
                    color = Colors.foregroundColorOnBrand(),
                    textAlign = TextAlign.Center
                )
                // The month line follows the same single-line, centred rule as the day, and both
                // use the on-brand foreground colour.
                Headline4(
                    idPath = permanentPath,
                    modifier = Modifier.wrapContentSize(),
                    text = month,
                    color = Colors.foregroundColorOnBrand(),
                    maxLines = 1,
                    textAlign = TextAlign.Center
                )
            }
        }
    }
}
