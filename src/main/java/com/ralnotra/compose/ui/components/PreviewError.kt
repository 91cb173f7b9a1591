package com.ralnotra.compose.ui.components

import androidx.annotation.DrawableRes

import com.ralnotra.compose.ui.lottie.LottieAnimationVariant

/**
 * A data class representing an error that can occur in a Preview
 *
 * @property title A label specifying the title of the error
 * @property message A label specifying the message of the error
 * @property callToActionText An optional label representing a call to action of the error
 * @property errorDebugMessage An optional label representing error message of the error
 * @property additionalMessage An optional additional message of the error
 * @property drawable An optional drawable resource id of the error
 * @property animation An optional animation of the error
 * @property showPuzzle an indicator for showing the puzzle image
 * @constructor Create error
 */
data class PreviewError(
    val title: String,
    val message: String,
    val callToActionText: String? = null,
    val errorDebugMessage: String? = null,
    val additionalMessage: String? = null,
    @DrawableRes val drawable: Int? = null,
    val animation: LottieAnimationVariant? = null,
    val showPuzzle: Boolean = false,
)
