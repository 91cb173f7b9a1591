/*
 * Describes an illustration by an optional URL, drawable resource or Lottie animation.
 */
package com.ralnotra.compose.ui.figmacomponents

import androidx.annotation.DrawableRes

import com.ralnotra.compose.ui.lottie.LottieAnimationVariant

data class Illustration(
    val url: String? = null,
    @DrawableRes val imageResource: Int? = null,
    val animation: LottieAnimationVariant? = null
) {
    /**
     * An animation alone returns false.
     */
    fun hasValues(): Boolean = url != null || imageResource != null
}
