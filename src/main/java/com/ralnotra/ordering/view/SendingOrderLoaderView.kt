/*
 * Shows an order-processing animation with a title, and after 30 seconds swaps in delay texts
 * unless they are disabled. show() starts a performance trace and makes the view VISIBLE. The work
 * happens in onVisibilityChanged: while visible it plays the animation and schedules
 * delayedTextRunnable; otherwise it cancels both. hide() stops the trace, sets GONE and resets the
 * optional parts. hideOnNextAnimationRepeat defers that hide until the current animation loop
 * repeats or ends. The texts are looked up once, when the view is built.
 */
package com.ralnotra.ordering.view

import android.animation.Animator
import android.content.Context
import android.os.Handler
import android.os.Looper
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import com.ralnotra.ordering.R
import com.ralnotra.ordering.databinding.SendingOrderLoaderViewBinding
import java.util.concurrent.TimeUnit
import mcdonalds.dataprovider.performance.FirebasePerformanceProvider
import mcdonalds.dataprovider.performance.TraceType
import mcdonalds.dataprovider.resources.RemoteString
import mcdonalds.dataprovider.resources.RemoteStringHelper
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject

/**
 * Sending Order Animation View showing a processing label while the order is being processed.
 * A delayed text appears after thirty seconds while processing the order.
 * The delayed text can be disabled and the back action can be enabled through
 * different public functions
 * API USAGE:
 * binding.sendingOrderLoaderView
 * .setOnVisibilityChangedListener { isVisible ->
 * ---
 * }
 * binding.sendingOrderLoaderView.show()
 * ------
 * binding.sendingOrderLoaderView.disableDelayedText()
 * binding.sendingOrderLoaderView.hide()
 */
class SendingOrderLoaderView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr),
    KoinComponent {

    private var visibilityChangedListener: (Boolean) -> Unit = {}
    private var delayedTextEnabled = true
    /**
     * Set by hideOnNextAnimationRepeat and read by the animator listener and the posted hide. It
     * is cleared whenever the view leaves VISIBLE, so a pending hide then does nothing.
     */
    private var hideOnNextRepeat = false
    private val remoteStringLazy = inject<RemoteString>()
    private val firebasePerformanceLazy = inject<FirebasePerformanceProvider>()
    private val remoteString
        get() = remoteStringLazy.value
    private val firebasePerformance
        get() = firebasePerformanceLazy.value
    /**
     * 30 seconds is 30000 ms.
     */
    private val timeoutMillis = TimeUnit.SECONDS.toMillis(30)
    private val mainHandler = Handler(Looper.getMainLooper())
    private val processingText: String
    private val processingDelayTitle: String
    private val processingDelaySubtitle: String
    private val completedText: String
    private val binding: SendingOrderLoaderViewBinding
    /**
     * The footer text view is shown without its text being set, so it shows whatever text it
     * already holds.
     */
    private val delayedTextRunnable = Runnable {
        if (delayedTextEnabled) {
            binding.titleTextView.text = processingDelayTitle
            binding.footerTitleTextView.text = processingDelaySubtitle
            binding.footerTextView.visibility = View.VISIBLE
            binding.footerTitleTextView.visibility = View.VISIBLE
        }
    }

    init {
        // The texts are stored in vals, so later changes to the remote strings do not reach this
        // instance.
        val remoteStringHelper = RemoteStringHelper(context, remoteString)
        processingText = remoteStringHelper.get(R.string.order_confirm_order_processing)
        processingDelayTitle =
            remoteStringHelper.get(R.string.order_confirm_order_processing_delay_title)
        processingDelaySubtitle =
            remoteStringHelper.get(R.string.order_confirm_order_processing_delay_subtitle)
        completedText = remoteStringHelper.get(R.string.order_confirm_order_completed)
        val inflater = LayoutInflater.from(context)
        // The view is inflated without a parent and added with addView, so FrameLayout's default
        // MATCH_PARENT layout params apply to it.
        binding = SendingOrderLoaderViewBinding.inflate(inflater)
        addView(binding.root)
    }

    fun clearOnVisibilityChangedListener() {
        visibilityChangedListener = {}
    }

    /**
     * This stays off until resetToDefault, which hide calls.
     */
    fun disableDelayedText() {
        delayedTextEnabled = false
        mainHandler.removeCallbacks(delayedTextRunnable)
    }

    fun enableBackButton(onClick: (View?) -> Unit) {
        binding.backButton.visibility = View.VISIBLE
        binding.backButton.setOnClickListener(onClick)
    }

    /**
     * These are the same footer views the delayed runnable uses. If the runnable fires later, it
     * replaces this title but keeps this text.
     */
    fun enableFooterText(title: String, text: String) {
        binding.footerTextView.visibility = View.VISIBLE
        binding.footerTextView.text = text
        binding.footerTitleTextView.visibility = View.VISIBLE
        binding.footerTitleTextView.text = title
    }

    /**
     * Setting GONE calls onVisibilityChanged at once if the view was visible. That cancels the
     * animation and the pending delayed text.
     */
    fun hide() {
        firebasePerformance.stopTrace(TraceType.PAYMENT_ANIMATION_DURATION)
        visibility = GONE
        resetToDefault()
    }

    fun hideOnNextAnimationRepeat() = apply {
        hideOnNextRepeat = true
        // An animation that has ended (Lottie ends it at once with the system's animations off) repeats no more: hide
        // once the caller has set its listener.
        if (!binding.animationView.isAnimating) mainHandler.post { if (hideOnNextRepeat) hide() }
    }

    fun hideTexts() = apply {
        binding.titleTextView.visibility = View.GONE
        binding.subtitleTextView.visibility = View.GONE
    }

    /**
     * Also called when an ancestor's visibility changes. The check is on this view's own
     * visibility, so each call while it is VISIBLE replays the setup and posts another delayed
     * runnable. The listener gets false for INVISIBLE as well as GONE.
     */
    override fun onVisibilityChanged(changedView: View, visibility: Int) {
        super.onVisibilityChanged(changedView, visibility)
        visibilityChangedListener(this@SendingOrderLoaderView.visibility == View.VISIBLE)
        when (this@SendingOrderLoaderView.visibility) {
            View.VISIBLE -> {
                // Clearing first keeps repeated visibility changes from stacking listeners that
                // would each call hide.
                binding.animationView.removeAllAnimatorListeners()
                binding.animationView.addAnimatorListener(object : Animator.AnimatorListener {
                    override fun onAnimationRepeat(animation: Animator) {
                        if (hideOnNextRepeat) {
                            hide()
                        }
                    }

                    // Covers an animation that stops instead of looping.
                    override fun onAnimationEnd(animation: Animator) {
                        if (hideOnNextRepeat) hide()
                    }
                    override fun onAnimationCancel(animation: Animator) {}
                    override fun onAnimationStart(animation: Animator) {}
                })

                // Layout set view when is showing
                binding.titleTextView.text = processingText
                binding.titleTextView.visibility = VISIBLE
                binding.subtitleTextView.visibility = GONE
                binding.animationView.playAnimation()
                mainHandler.postDelayed(delayedTextRunnable, timeoutMillis)

            }
            else -> {
                binding.animationView.removeAllAnimatorListeners()
                binding.animationView.cancelAnimation()
                mainHandler.removeCallbacks(delayedTextRunnable)
                hideOnNextRepeat = false
            }
        }
    }

    /**
     * Title and subtitle are not restored here; the next change to VISIBLE resets the title.
     */
    fun resetToDefault() {
        binding.backButton.visibility = View.GONE
        binding.footerTextView.visibility = View.GONE
        binding.footerTitleTextView.visibility = View.GONE
        delayedTextEnabled = true
    }

    fun setOnVisibilityChangedListener(listener: (Boolean) -> Unit) {
        visibilityChangedListener = listener
    }

    /**
     * The trace started here is stopped in hide().
     */
    fun show() {
        firebasePerformance.startTrace(TraceType.PAYMENT_ANIMATION_DURATION)
        visibility = View.VISIBLE
    }

    /**
     * A pending, still-enabled delayed runnable replaces this title when it runs;
     * disableDelayedText prevents that.
     */
    fun showCompleteMessage() = apply {
        binding.titleTextView.text = completedText
        binding.titleTextView.visibility = View.VISIBLE
        binding.subtitleTextView.visibility = View.GONE
    }

}
