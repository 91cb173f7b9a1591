/*
 * Shows the celebration screen after a deal has been redeemed: a Lottie animation that plays once,
 * an H1 headline with supporting text from GlobalCampaignState.DealSuccessfullyRedeemed, and a
 * primary button near the bottom that calls onShowDealClick. The layout follows DealAlreadyUsed,
 * with the animation in place of the image and a primary button instead of a secondary one. The
 * headline and button receive the caller's idPath extended with this composable's name.
 */
package com.ralnotra.compose.feature.globalcampaign

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.defaultMinSize
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import androidx.compose.ui.platform.testTag
import com.airbnb.lottie.compose.LottieAnimation
import com.airbnb.lottie.compose.LottieCompositionSpec
import com.airbnb.lottie.compose.rememberLottieComposition
import com.ralnotra.compose.ui.figmacomponents.StackedHeadline
import com.ralnotra.compose.ui.figmacomponents.buttons.FloatingLargePrimary
import com.ralnotra.compose.ui.utils.HeadlineVersions
import com.ralnotra.presentation.globalcampaign.GlobalCampaignState
import com.telnevel.figma.tokens.android.tokens.SpatialSystem
import shared.utils.simplifyMethodName

@Composable
fun DealSuccessfullyRedeemed(
    idPath:String,
    state: GlobalCampaignState.DealSuccessfullyRedeemed,
    onShowDealClick:()->Unit
){
    // Name of this composable, taken from the enclosing method of a local object
    val composableName = object {}.javaClass.enclosingMethod?.name?.let { simplifyMethodName(it) } ?: ""
    // Kept in a separate value from idPath. The headline and button get "idPath/name", while the
    // animation's test tag below is built from the unextended idPath.
    val composableIdPath = idPath.plus("/").plus(composableName)
    // The asset loads asynchronously. Until it resolves, the delegated composition is null and
    // LottieAnimation draws nothing, so the rest of the column renders without the animation until
    // it is ready.
    val composition by rememberLottieComposition(
        LottieCompositionSpec.Asset("lottie_celebration_animation.json")
    )

    Box(
        modifier = Modifier.fillMaxSize(),
        contentAlignment = Alignment.Center
    ) {
        Column(
            modifier = Modifier
                .padding(horizontal = SpatialSystem.xxlarge.value.dp, vertical = SpatialSystem.xxxlarge.value.dp),
            verticalArrangement = Arrangement.Center,
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            // iterations = 1 plays the animation once and then stops. The 375dp minimum width
            // keeps that much horizontal space even when the composition is narrower. For idPath
            // "screen", the test tag is "screen/LottieAnimation".
            LottieAnimation(
                composition,
                Modifier.defaultMinSize(minWidth = 375.dp).testTag("$idPath/LottieAnimation"),
                iterations = 1
            )
            StackedHeadline(
                idPath = composableIdPath,
                headlineVersion = HeadlineVersions.H1,
                modifier = Modifier
                    .fillMaxWidth()
                    .wrapContentHeight()
                    .align(Alignment.CenterHorizontally),
                headline = state.title,
                subtitle = state.supportingText,
            )


            // As in DealAlreadyUsed, the weighted Spacer takes the Column's leftover height, so
            // the button sits at the bottom.
            Spacer(modifier = Modifier.weight(1f))
            FloatingLargePrimary(
                idPath = composableIdPath,
                modifier = Modifier.heightIn(min = 64.dp),
                label = state.buttonText,
                onClick = onShowDealClick,
            )
        }
    }
}
