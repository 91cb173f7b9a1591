/*
 * Animates a text view out and back in while swapping its text, driven by a lifecycle. The
 * constructor registers as an observer and builds one sequence. After a one-second delay the view
 * slides up, shrinks and fades. It then slides in from below while its text becomes alternateText,
 * and a second after the sequence ends the original text is put back. The sequence starts on every
 * resume and is ended early on pause.
 */
package mcdonalds.loyalty.view

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.animation.AnimatorSet
import android.animation.ObjectAnimator
import android.os.Handler
import android.text.format.DateUtils
import android.view.View
import android.widget.TextView

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.OnLifecycleEvent

import mcdonalds.core.view.RuntimeUpdatableTextView

/**
 * Used as the start of the exit and the end of the entry, so the view comes to rest where it
 * began.
 */
const val INITIAL_VALUE = 0

/**
 * This Animation switches the text view from its text to the alternate text
 */
class TextAnimation(
    lifecycle: Lifecycle,
    textView: RuntimeUpdatableTextView,
    private val text: String,
    private val alternateText: String
) :
    LifecycleObserver {

    private val textView: TextView = textView
    private val animatorSet = AnimatorSet()
    private val handler = Handler()
    // puts the original text back after the animation
    private val restoreRunnable = Runnable { textView.setRunTimeText(text) }
    init {
        lifecycle.addObserver(this)
        val leftOut = AnimatorSet()
        val translateOutAnimator = ObjectAnimator.ofFloat(textView, View.TRANSLATION_Y, INITIAL_VALUE.toFloat(), -100f)
        val shrinkOutAnimator = ObjectAnimator.ofFloat(textView, View.SCALE_Y, 1f, 0f)
        val fadeOutAnimator = ObjectAnimator.ofFloat(textView, View.ALPHA, 1f, 0f)
        with(leftOut) {
            duration = 200
            playTogether(translateOutAnimator, shrinkOutAnimator, fadeOutAnimator)
        }

        val enterIn = AnimatorSet()
        // The entry mirrors the exit from the other side: it starts 100 px below with zero height
        // scale and grows back, so the text seems to roll upward.
        val translateInAnimator = ObjectAnimator.ofFloat(textView, View.TRANSLATION_Y, 100f, INITIAL_VALUE.toFloat())
        val stretchInAnimator = ObjectAnimator.ofFloat(textView, View.SCALE_Y, 0f, 1f)
        val fadeInAnimator = ObjectAnimator.ofFloat(textView, View.ALPHA, 0f, 1f)
        with(enterIn) {
            duration = 200
            playTogether(translateInAnimator, stretchInAnimator, fadeInAnimator)
            addListener(object : AnimatorListenerAdapter() {
                // The swap happens as the entry starts, while the view is still invisible from the
                // exit.
                override fun onAnimationStart(animation: Animator) {
                    textView.setRunTimeText(alternateText)
                }
            })
        }
        // Timeline: 1000 ms delay, 200 ms out, then 200 ms in, so the text switches to
        // alternateText about 1200 ms after start(), as the in animation begins.
        with(animatorSet) {
            startDelay = DateUtils.SECOND_IN_MILLIS
            playSequentially(leftOut, enterIn)
        }
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_PAUSE)
    fun destroy() {
        // Listeners are removed first so that end(), which jumps to the final values and fires end
        // callbacks, cannot post another restore. Any restore already posted is cancelled as well.
        animatorSet.removeAllListeners()
        handler.removeCallbacks(restoreRunnable)
        animatorSet.end()
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_RESUME)
    fun start() {
        with(animatorSet) {
            // A new end listener is added on each resume because destroy removes them all on
            // pause. The restore is posted 1000 ms after the sequence ends, about 2400 ms after
            // start.
            addListener(object : AnimatorListenerAdapter() {
                override fun onAnimationEnd(animation: Animator) {
                    handler.postDelayed(restoreRunnable, DateUtils.SECOND_IN_MILLIS)
                }
            })
            start()
        }
    }

}
