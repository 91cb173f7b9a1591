/*
 * Maps each CommonErrorState to the visuals of a shared ErrorScreen: a static drawable, a Lottie
 * animation, and whether a puzzle piece is shown. It then passes the state's translated texts and
 * the click action through. The rooted-device and security-check states share one drawable, and
 * the two Plexure states share another and turn on the puzzle. Each state without a drawable gets
 * the generic animation, so every state shows exactly one of the two. PreviewErrorScreen feeds the
 * same ErrorScreen straight from a PreviewError, with no state and an optional click action.
 */
package com.ralnotra.compose.ui.components

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import com.ralnotra.compose.ui.figmaexport.Colors
import com.ralnotra.compose.ui.lottie.LottieAnimationVariant
import com.ralnotra.compose.ui.theme.backgroundSecondary
import com.ralnotra.presentation.error.CommonErrorState
import quavaza.platform_compose.R
import shared.utils.simplifyMethodName

@Composable
fun CommonErrorScreen(
    idPath: String,
    modifier: Modifier,
    state: CommonErrorState,
    clickAction: () -> Unit
) {
    // The anonymous object's enclosing method yields this composable's name for the test tag
    val composableName = object {}.javaClass.enclosingMethod?.name?.simplifyMethodName()
    val testTag = ("$idPath/${composableName ?: ""}")
    // These are declared as vals and assigned once inside apply; because the when expressions
    // cover every case, the compiler can prove that each one is assigned.
    val imageRes: Int?
    val animResId: LottieAnimationVariant?
    val showPuzzlePiece: Boolean
    state.apply {
        // There is no else branch, so adding a CommonErrorState subtype won't compile until it is
        // given a drawable or null here.
        imageRes = when (this) {
            is CommonErrorState.NoConnectionError -> R.drawable.im_wide_err_no_network
            is CommonErrorState.RequestTimeoutError -> R.drawable.im_wide_err_network_timeout
            is CommonErrorState.PlexureOverloadError -> R.drawable.im_wide_err_server_timeout
            is CommonErrorState.DeviceRootedJailbrokenError -> R.drawable.im_wide_err_jailbreak
            is CommonErrorState.ContentUnavailableError -> R.drawable.im_wide_err_product_unavailable
            is CommonErrorState.PlexureUnavailableError -> R.drawable.im_wide_err_server_timeout
            is CommonErrorState.ServerTimeMismatchError -> null
            is CommonErrorState.UserLoggedOutError -> null
            is CommonErrorState.SecurityCheckFailedError,
            is CommonErrorState.SecurityCheckInvalidInstallationSourceException,
            is CommonErrorState.SecurityCheckPiracyAppDetectedException,
            is CommonErrorState.SecurityCheckNonStoreAppsAllowedByUserException -> {
                R.drawable.im_wide_err_jailbreak
            }
            is CommonErrorState.UnknownError -> null
            is CommonErrorState.InvalidLinkError -> null
        }

        // The generic animation goes only to the four states that got a null drawable above; when
        // you add a state, keep both mappings in step so that it still shows one visual.
        animResId = when (this) {
            is CommonErrorState.ServerTimeMismatchError -> LottieAnimationVariant.WIDE_ERR_GENERIC
            is CommonErrorState.UserLoggedOutError -> LottieAnimationVariant.WIDE_ERR_GENERIC
            is CommonErrorState.UnknownError -> LottieAnimationVariant.WIDE_ERR_GENERIC
            is CommonErrorState.InvalidLinkError -> LottieAnimationVariant.WIDE_ERR_GENERIC
            else -> null
        }

        // This is true only for the two Plexure states; for example, PlexureOverloadError shows
        // the server-timeout drawable plus the puzzle.
        showPuzzlePiece = when (this) {
            is CommonErrorState.PlexureOverloadError -> true
            is CommonErrorState.PlexureUnavailableError -> true
            else -> false
        }
    }
    // The combined testTag, not the raw idPath, is passed down, so tags inside ErrorScreen nest
    // under this composable's name.
    ErrorScreen(
        idPath = testTag,
        modifier = modifier
            .background(Colors.backgroundSecondary())
            .fillMaxSize(),
        title = state.translations.title,
        message = state.translations.message,
        errorMessage = state.translations.additionalMessage,
        errorCode = state.translations.errorDebugMessage,
        icon = imageRes,
        animation = animResId,
        buttonText = state.translations.callToActionText,
        onClick = clickAction,
        state = state,
        usePuzzle = showPuzzlePiece
    )
}

/**
 * Unlike CommonErrorScreen, it adds no tag segment, background or fillMaxSize and passes no state,
 * so styling comes entirely from the caller's modifier.
 */
@Composable
fun PreviewErrorScreen(
    idPath: String,
    modifier: Modifier = Modifier,
    error: PreviewError,
    clickAction: (() -> Unit)? = null
) {
    ErrorScreen(
        idPath = idPath,
        modifier = modifier,
        title = error.title,
        message = error.message,
        errorMessage = error.additionalMessage,
        errorCode = error.errorDebugMessage,
        icon = error.drawable,
        animation = error.animation,
        buttonText = error.callToActionText,
        onClick = clickAction,
        usePuzzle = error.showPuzzle
    )
}
