/*
 * Stand-in for the Alerter in-app banner library (com.tapadoo.android:alerter, not served here): the
 * members the app calls. A banner is the given layout laid over the activity's window for its
 * duration, with its enter and exit animations; clearCurrent removes the banners shown on an activity.
 */
package com.tapadoo.alerter

import android.app.Activity
import android.os.Handler
import android.os.Looper
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.animation.AnimationUtils
import androidx.annotation.AnimRes
import androidx.annotation.ColorRes
import androidx.annotation.LayoutRes
import androidx.core.content.ContextCompat

fun interface OnShowAlertListener {
    fun onShow()
}

fun interface OnHideAlertListener {
    fun onHide()
}

class Alerter private constructor(private val activity: Activity, @LayoutRes layoutId: Int) {
    private val root = activity.window?.decorView as? ViewGroup

    val layoutContainer: View = LayoutInflater.from(activity).inflate(layoutId, root, false).apply { tag = ALERT_TAG }

    private var duration = DEFAULT_DURATION
    private var onShowListener: OnShowAlertListener? = null
    private var onHideListener: OnHideAlertListener? = null
    private var enterAnimation = 0
    private var exitAnimation = 0

    fun setDuration(milliseconds: Long) = apply { duration = milliseconds }

    fun setOnShowListener(listener: OnShowAlertListener) = apply { onShowListener = listener }

    fun setOnHideListener(listener: OnHideAlertListener) = apply { onHideListener = listener }

    fun setBackgroundColorRes(@ColorRes colorRes: Int) = apply {
        layoutContainer.setBackgroundColor(ContextCompat.getColor(activity, colorRes))
    }

    fun enableClickAnimation(enable: Boolean) = apply { layoutContainer.isClickable = enable }

    fun enableVibration(enable: Boolean) = apply { layoutContainer.isHapticFeedbackEnabled = enable }

    fun setEnterAnimation(@AnimRes animation: Int) = apply { enterAnimation = animation }

    fun setExitAnimation(@AnimRes animation: Int) = apply { exitAnimation = animation }

    fun show(): Alerter {
        val parent = root ?: return this
        clearCurrent(activity)
        parent.addView(layoutContainer)
        if (enterAnimation != 0) layoutContainer.startAnimation(AnimationUtils.loadAnimation(activity, enterAnimation))
        onShowListener?.onShow()
        Handler(Looper.getMainLooper()).postDelayed({ hide() }, duration)
        return this
    }

    private fun hide() {
        val parent = layoutContainer.parent as? ViewGroup ?: return
        // removed once its exit animation has had its time: a view removed while it animates stays drawn until a frame
        // draws the animation's end, which the host here (Robolectric) never does
        val exit = exitAnimation.takeIf { it != 0 }?.let { AnimationUtils.loadAnimation(activity, it).apply { fillAfter = true } }
        exit?.let(layoutContainer::startAnimation)
        Handler(Looper.getMainLooper()).postDelayed({
            layoutContainer.clearAnimation()
            parent.removeView(layoutContainer)
            onHideListener?.onHide()
        }, exit?.duration ?: 0)
    }

    companion object {
        const val ALERT_TAG = "com.tapadoo.alerter.alert"
        private const val DEFAULT_DURATION = 3000L

        @JvmStatic
        fun create(activity: Activity, @LayoutRes layoutId: Int) = Alerter(activity, layoutId)

        @JvmStatic
        fun clearCurrent(activity: Activity?) {
            val root = activity?.window?.decorView as? ViewGroup ?: return
            for (index in root.childCount - 1 downTo 0) {
                if (root.getChildAt(index).tag == ALERT_TAG) root.removeViewAt(index)
            }
        }
    }
}
