/*
 * Shows the celebration step of additional registration: a scrolling headline area above a button,
 * with a full-screen Lottie animation laid over both unless a screen reader is on. The state picks
 * the animation asset and supplies every text, and tapping the button emits CompleteCelebration to
 * the view model.
 */
package com.ralnotra.compose.feature.registration.content

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.semantics.clearAndSetSemantics
import androidx.compose.ui.semantics.testTag
import androidx.constraintlayout.compose.ConstraintLayout
import androidx.constraintlayout.compose.Dimension
import com.airbnb.lottie.compose.LottieAnimation
import com.airbnb.lottie.compose.LottieCompositionSpec
import com.airbnb.lottie.compose.rememberLottieComposition
import com.ralnotra.compose.ui.components.ButtonContainer
import com.ralnotra.compose.ui.figmacomponents.HeadlineWithWideIllustration
import com.ralnotra.compose.ui.utils.extensions.isScreenReaderOn
import com.ralnotra.presentation.additionalregistration.AdditionalRegistrationEvent
import com.ralnotra.core.market.models.SelectedMarketAndLanguage
import com.ralnotra.presentation.additionalregistration.AdditionalRegistrationState
import com.ralnotra.presentation.additionalregistration.AdditionalRegistrationViewModel
import com.ParentEdgeConstraints
import com.PathJoiner

@Composable
internal fun CelebrationContent(
    idPath: String,
    state: AdditionalRegistrationState.Celebration,
    viewModel: AdditionalRegistrationViewModel,
    selectedMarketAndLanguage: SelectedMarketAndLanguage
) {
    // The enclosing function's name becomes the last segment of the id path
    val composableName = PathJoiner.join(
        idPath,
        "/",
        object {}.javaClass.enclosingMethod?.name ?: ""
    )
    val isScreenReaderOn = LocalContext.current.isScreenReaderOn()
    // The when is used as an expression with no else branch, so each new Animation case needs its
    // own asset branch here before the code compiles.
    val animationAssetName = when (state.animation) {
        AdditionalRegistrationState.Celebration.Animation.Confetti -> "lottie_confetti_animation.json"
        AdditionalRegistrationState.Celebration.Animation.Coins -> "lottie_coin_explosion_animation.json"
    }
    // The composition loads from the asset and is null until it is ready, and LottieAnimation
    // draws nothing while it is null.
    val composition by rememberLottieComposition(LottieCompositionSpec.Asset(animationAssetName))
    val translations = state.translations

    ConstraintLayout(
        modifier = Modifier
            .fillMaxSize()
    ) {
        val (scrollContent, button, lottie) = createRefs()

        Box(
            modifier = Modifier
                .constrainAs(scrollContent) {
                    top.linkTo(parent.top)
                    bottom.linkTo(button.top)
                    height = Dimension.fillToConstraints
                }
                .verticalScroll(rememberScrollState()),
            contentAlignment = Alignment.TopStart
        ) {
            HeadlineWithWideIllustration(
                idPath = composableName,
                illustration = null,
                headline = translations.celebrationWelcomeTitle,
                topLine = translations.celebrationWelcomeSupportText
            )
        }

        // The button is tagged with the caller's idPath, not composableName.
        ButtonContainer(
            idPath = idPath,
            primaryText = translations.celebrationButtonText,
            onPrimaryClick = { viewModel.emit(AdditionalRegistrationEvent.CompleteCelebration) },
            modifier = Modifier.constrainAs(button, ParentEdgeConstraints)
        )

        // The animation is declared last, so it draws on top of the headline and button, and it is
        // not composed at all when a screen reader is on.
        if (!isScreenReaderOn) {
            LottieAnimation(
                composition = composition,
                modifier = Modifier
                    .constrainAs(lottie) {
                        linkTo(parent.top, parent.bottom)
                        linkTo(parent.start, parent.end)
                    }
                    .fillMaxSize()
                    .clearAndSetSemantics { testTag = composableName },
                contentScale = ContentScale.Crop
            )
        }
    }
}
