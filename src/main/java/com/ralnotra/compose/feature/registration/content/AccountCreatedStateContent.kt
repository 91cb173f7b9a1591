/*
 * Shows the account-created screen of the registration flow: a celebration animation played once
 * from an asset, with a translated title below it, in a scrollable column centred at the top. A
 * separate progress state follows the same composition. When that progress reaches 1, the
 * composable sends AnimationComplete to the view model once and leaves the next step to it. Back
 * presses are consumed while the screen is shown.
 */
package com.ralnotra.compose.feature.registration.content

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.defaultMinSize
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.unit.dp
import com.airbnb.lottie.compose.LottieAnimation
import com.airbnb.lottie.compose.animateLottieCompositionAsState
import com.airbnb.lottie.compose.LottieCompositionSpec
import com.airbnb.lottie.compose.rememberLottieComposition
import com.ralnotra.compose.ui.components.text.Headline2
import com.ralnotra.compose.util.BackPressHandler
import com.ralnotra.presentation.registration.RegistrationEvent
import com.ralnotra.presentation.registration.RegistrationState
import com.ralnotra.presentation.registration.RegistrationViewModel
import com.telnevel.figma.tokens.android.tokens.SpatialSystem

@Composable
fun AccountCreatedStateContent(
    viewModel: RegistrationViewModel,
    state: RegistrationState.AccountCreated
) {

    // Name of the enclosing function, used as prefix for test tags
    val idPath = object {}.javaClass.enclosingMethod?.name ?: ""

    // Loads the animation from the app's assets. composition.value stays null until loading
    // finishes, and both the progress state and LottieAnimation read it.
    val composition = rememberLottieComposition(
        LottieCompositionSpec.Asset("lottie_celebration_animation.json")
    )
    // This progress is read only by the completion check below. LottieAnimation is not given it
    // and runs its own playback of the same composition.
    val progress = animateLottieCompositionAsState(
        composition = composition.value
    )
    // Back presses are swallowed while this screen is shown
    BackPressHandler { }
    // This effect is keyed on reaching the end, so the event is emitted once when the
    // one-shot progress has reached its end.
    LaunchedEffect(progress.value == 1f) {
        // The effect also runs on first composition, when the key is false, so this guard stops
        // the event from firing before the end is reached.
        if (progress.value == 1f) {
            viewModel.emit(RegistrationEvent.AnimationComplete)
        }
    }
    Box(modifier = Modifier.fillMaxSize().verticalScroll(rememberScrollState()), contentAlignment = Alignment.TopCenter) {
        Column(
            Modifier
                .fillMaxWidth()
                .wrapContentHeight()
                .padding(top = SpatialSystem.touchAreaMinimum.value.dp),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            // iterations = 1 plays the celebration once instead of looping. The tag is built from
            // idPath so tests can find the animation.
            LottieAnimation(
                composition = composition.value,
                modifier = Modifier
                    .defaultMinSize(minWidth = 300.dp)
                    .testTag("$idPath/LottieAnimation"),
                iterations = 1,
            )
            // idPath is passed first, the same prefix used for the animation's test tag.
            Headline2(
                idPath,
                state.translations.accountCreatedTitle,
                Modifier.padding(
                    start = SpatialSystem.xxlarge.value.dp,
                    end = SpatialSystem.xxlarge.value.dp,
                    top = SpatialSystem.large.value.dp,
                ),
            )
        }
    }
}
