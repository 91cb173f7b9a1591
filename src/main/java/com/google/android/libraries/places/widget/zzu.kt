package com.google.android.libraries.places.widget

import android.view.View

/**
 * A runnable used to synchronize the height of the ViewPager to the height of a given view.
 *
 * This class measures the provided view and adjusts the height of a ViewPager to match.
 *
 * @param view The view whose height will be used to determine the ViewPager's height.
 * @param fragment The PlaceDetailsFragment containing the ViewPager to be resized.
 */
internal class zzu(
    private val view: View,
    private val fragment: PlaceDetailsFragment,
) : Runnable {
    override fun run() {
        // Exact current width with unspecified height measures the content's natural height at
        // that width.
        view.measure(
            View.MeasureSpec.makeMeasureSpec(view.width, View.MeasureSpec.EXACTLY),
            View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED),
        )

        val viewPager = fragment.viewPager
        // Layout params are reassigned only on a change, because setting them requests a new
        // layout pass.
        if (viewPager.layoutParams.height != view.measuredHeight) {
            viewPager.layoutParams =
                viewPager.layoutParams.apply {
                    height = view.measuredHeight
                }
        }
    }
}
