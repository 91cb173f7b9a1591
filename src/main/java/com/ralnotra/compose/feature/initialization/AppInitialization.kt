/*
 * Shows the app start-up screen and applies the chosen market language. On first composition it
 * sets tab bar visibility, switches the app locale, sends the view model its start event and
 * raises the progress target. The screen then follows the view model state. An error state shows
 * an error screen whose retry re-sends the same start event. A loading state shows an animation,
 * an animated progress bar and rotating messages. Any other state draws nothing. updateLocale
 * applies a language-country tag through LocaleManager on API 33 and up, and through
 * AppCompatDelegate below that.
 */
package com.ralnotra.compose.feature.initialization

import android.app.LocaleManager
import android.content.Context
import android.os.Build
import android.os.LocaleList
import androidx.appcompat.app.AppCompatDelegate
import androidx.compose.animation.core.CubicBezierEasing
import androidx.compose.animation.core.animateIntAsState
import androidx.compose.animation.core.tween
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.height
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.unit.Dp
import androidx.constraintlayout.compose.ConstraintLayout
import androidx.constraintlayout.compose.Dimension
import androidx.core.os.LocaleListCompat
import com.ralnotra.compose.ui.components.CommonErrorScreen
import com.ralnotra.compose.ui.components.LoadingMessageTicker
import com.ralnotra.compose.ui.figmacomponents.LinearProgressBar
import com.ralnotra.compose.ui.figmaexport.Colors
import com.ralnotra.compose.ui.lottie.LottieWorkingLoadingView
import com.ralnotra.compose.ui.theme.backgroundSecondary
import com.ralnotra.compose.ui.theme.foregroundPrimary
import com.ralnotra.compose.ui.utils.extensions.getActivity
import com.ralnotra.compose.ui.utils.extensions.isLandscape
import com.ralnotra.core.market.models.SelectedMarketAndLanguage
import com.ralnotra.presentation.initialization.InitializationEvent
import com.ralnotra.presentation.initialization.InitializationState
import com.ralnotra.presentation.initialization.InitializationViewModel
import com.telnevel.figma.tokens.android.tokens.SpatialSystem
import shared.ui.delegates.TabBarDelegate
import shared.utils.simplifyMethodName

@Composable
@Suppress("LongParameterList")
internal fun AppInitialization(
    initializationViewModel: InitializationViewModel,
    tabBarDelegate: TabBarDelegate,
    selectedMarketAndLanguage: SelectedMarketAndLanguage,
    isLoggedIn: Boolean,
    params: String,
) {
    // Name of the enclosing composable, used as id prefix for the child components
    val idPath = object {}.javaClass.enclosingMethod?.name?.simplifyMethodName() ?: ""
    // Saved across configuration changes, and set to true when the user taps retry on the error
    // screen.
    val hasRetried = rememberSaveable { mutableStateOf(false) }
    val context = LocalContext.current
    // The bar starts half full at 50. The launch effect raises the target to 100, so the bar eases
    // from 50 to 100 over 2000 ms. The curve with control points (0,0) and (0,1) moves fast at
    // first and slows near the end.
    val targetProgress = remember { mutableStateOf(50) }
    val animatedProgress =
        animateIntAsState(
            targetValue = targetProgress.value,
            animationSpec =
                tween(
                    durationMillis = 2000,
                    easing = CubicBezierEasing(0f, 0f, 0f, 1f),
                ),
        )

    // Keyed on Unit, so it runs once when the screen enters composition and not on recomposition.
    // Later changes to isLoggedIn, the selected language or params do not re-run it. The tab bar
    // and locale are set before the view model receives ViewAppeared.
    LaunchedEffect(Unit) {
        tabBarDelegate.showTabBar.value = isLoggedIn
        updateLocale(selectedMarketAndLanguage, context)
        initializationViewModel.emit(InitializationEvent.ViewAppeared(params))
        targetProgress.value = 100
    }

    // Each new state from the view model triggers recomposition and picks the branch below.
    val uiState = initializationViewModel.state.collectAsState()

    when (val state = uiState.value) {
        is InitializationState.GenericError -> {
            // Retry emits ViewAppeared again with the same params. The progress target stays at
            // 100 while the screen stays composed.
            CommonErrorScreen(
                idPath = idPath,
                modifier = Modifier.fillMaxSize(),
                state = state.errorState,
                clickAction = {
                    hasRetried.value = true
                    initializationViewModel.emit(InitializationEvent.ViewAppeared(params))
                },
            )
        }

        is InitializationState.Loading -> {
            ConstraintLayout(
                modifier =
                    Modifier
                        .background(Colors.backgroundSecondary())
                        .fillMaxSize(),
            ) {
                val (lottieView, progressBar, loadingMessageTicker) = createRefs()

                // In landscape the animation is limited to half the parent width. Otherwise it
                // fills the width.
                val landscape = isLandscape()

                LottieWorkingLoadingView(
                    idPath = idPath,
                    modifier =
                        Modifier
                            .aspectRatio(1.6666666f)
                            .constrainAs(lottieView) {
                                top.linkTo(parent.top)
                                centerHorizontallyTo(parent)
                                width = if (landscape) Dimension.percent(0.5f) else Dimension.matchParent
                            },
                    isWordMarkColour = state.useAlternateLoadingResource,
                )

                // Uses the range 0 to 100, matching the animated values that run from 50 to 100.
                LinearProgressBar(
                    idPath = idPath,
                    modifier =
                        Modifier
                            .height(Dp(SpatialSystem.xsmall.value))
                            .constrainAs(progressBar) {
                                top.linkTo(lottieView.bottom)
                                centerHorizontallyTo(parent)
                            },
                    min = 0,
                    max = 100,
                    progress = animatedProgress.value,
                    label = state.translations.progressBarLoadedLabel,
                    foregroundColor = Colors.foregroundPrimary(),
                )

                // Placed under the progress bar and centred, so the three views stack from the
                // top.
                LoadingMessageTicker(
                    idPath = idPath,
                    modifier =
                        Modifier.constrainAs(loadingMessageTicker) {
                            top.linkTo(progressBar.bottom)
                            centerHorizontallyTo(parent)
                        },
                    list = state.translations.loadingTexts,
                )
            }
        }

        else -> {}
    }
}

internal fun updateLocale(
    selectedMarketAndLanguage: SelectedMarketAndLanguage,
    context: Context,
) {
    // Tag of the first locale in the current configuration, for example "en-GB".
    val currentLocale = context.resources.configuration.locales[0].toLanguageTag()
    // Runs only when both codes are non-null. If either is missing, the locale is left as it is.
    if (selectedMarketAndLanguage.language?.languageCode != null &&
        selectedMarketAndLanguage.language?.countryCode != null
    ) {
        // A language code "en" and country code "GB" give "en-GB". The comparison with the current
        // tag is an exact string match.
        val newLocale =
            "${selectedMarketAndLanguage.language?.languageCode}-${selectedMarketAndLanguage.language?.countryCode}"
        if (currentLocale != newLocale) {
            // On API 33 and up, the locale is set through the system LocaleManager. The return
            // skips the AppCompat call, even when getSystemService yields null and nothing was
            // set.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                context.getSystemService(LocaleManager::class.java)?.applicationLocales =
                    LocaleList.forLanguageTags(newLocale)
                return
            }
            // Below API 33, AppCompat applies the locale list to the app.
            AppCompatDelegate.setApplicationLocales(LocaleListCompat.forLanguageTags(newLocale))
        }
    }
}
