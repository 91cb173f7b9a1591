/*
 * A Lottie map pin that plays two frame ranges of a single animation file: lift plays frames 0 to
 * 6 and drop plays 6 to 48.
 */
package com.ralnotra.mds.address.editornative

import android.content.Context
import android.util.AttributeSet
import com.airbnb.lottie.LottieAnimationView
import com.airbnb.lottie.RenderMode

internal class MapPin @JvmOverloads constructor(
  context: Context,
  attrs: AttributeSet? = null,
  defStyleAttr: Int = 0,
) : LottieAnimationView(context, attrs, defStyleAttr) {

  init {
    // Each range plays once with no looping.
    repeatCount = 0
    setAnimation(LOTTIE_ANIMATION)
    renderMode = RenderMode.SOFTWARE
  }

  fun drop() {
    // The range is set first and the frame then jumps to its start, so playback starts there and
    // not where the last range stopped.
    setMinAndMaxFrame(DROP_START_FRAME, DROP_END_FRAME)
    frame = DROP_START_FRAME
    playAnimation()
  }

  fun lift() {
    setMinAndMaxFrame(LIFT_START_FRAME, LIFT_END_FRAME)
    frame = LIFT_START_FRAME
    playAnimation()
  }

  private companion object {
    const val LOTTIE_ANIMATION = "delivery_map_pin_red.json"
    const val DROP_START_FRAME = 6
    const val DROP_END_FRAME = 48
    const val LIFT_START_FRAME = 0
    const val LIFT_END_FRAME = 6
  }

  /**
   * A null name keeps the current animation. Otherwise ".json" is added, so "pin" loads
   * "pin.json".
   */
  fun setLottieAnimation(animation: String?) = animation
      ?.let { setAnimation(it + ".json") }
      ?: Unit
}
