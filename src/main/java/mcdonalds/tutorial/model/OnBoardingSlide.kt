/*
 * Holds one onboarding slide's optional media references and texts, each defaulting to null.
 */
package mcdonalds.tutorial.model

import androidx.annotation.Keep

@Keep
data class  OnBoardingSlide (

    val androidLottie: String? = null,

    val lottie: String? = null,

    val androidImage: String? = null,

    val image: String? = null,

    val title: String? = null,

    val message: String? = null,

    val nextButtonText: String? = null
)
