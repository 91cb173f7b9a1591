package com

import android.widget.ImageView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.Guideline
import androidx.viewbinding.ViewBinding
import com.airbnb.lottie.LottieAnimationView
import mcdonalds.core.view.RuntimeUpdatableTextView

/**
 * View binding of layout activity_throttle_error (the throttle error screen); its root is the
 * error view itself.
 */
class ThrottleErrorBinding(
    private val rootView: ConstraintLayout,
    val endContent: Guideline,
    val recyclerErrorBody: RuntimeUpdatableTextView,
    val recyclerErrorCode: RuntimeUpdatableTextView,
    val recyclerErrorView: ConstraintLayout,
    val recyclerErrorImage: ImageView,
    val recyclerErrorImageLottie: LottieAnimationView,
    val recyclerErrorTitle: RuntimeUpdatableTextView,
    val startContent: Guideline
) : ViewBinding {
    override fun getRoot(): ConstraintLayout = rootView
}
