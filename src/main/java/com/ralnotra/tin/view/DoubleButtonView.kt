/*
 * A FrameLayout that hosts a pair of left and right buttons and offers chainable setters for their
 * text, visibility, click listeners and enabled state. Each setter changes only its button and
 * returns this view. The buttons come from a binding built during construction, and every method
 * here acts on that binding.
 */
package com.ralnotra.tin.view

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.FrameLayout
import androidx.core.view.isVisible
import com.ralnotra.core.delegates.inflater
import com.ralnotra.tin.databinding.LayoutDoubleButtonViewBinding

class DoubleButtonView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = DEFAULT_STYLE_ATTR) : FrameLayout(context, attrs, defStyleAttr) {
    /**
     * The binding is inflated without a parent, so its root is not attached until the init block
     * adds it.
     */
    val binding: LayoutDoubleButtonViewBinding = LayoutDoubleButtonViewBinding.inflate(inflater)

    init {
        addView(binding.root)
    }

    /**
     * Reads the button's own flag, so it reflects setLeftEnabled, setBothEnabled and setEnabled
     * alike.
     */
    val isLeftEnabled: Boolean
        get() = binding.doubleButtonLeft.isEnabled

    val isRightEnabled: Boolean
        get() = binding.doubleButtonRight.isEnabled

    /**
     * Same effect as setEnabled, but returns this view so calls can be chained.
     */
    fun setBothEnabled(enabled: Boolean): DoubleButtonView {
        binding.apply {
            doubleButtonLeft.isEnabled = enabled
            doubleButtonRight.isEnabled = enabled
        }
        return this
    }

    // Enables or disables both buttons; the container itself keeps its own state.
    override fun setEnabled(enabled: Boolean) {
        binding.apply {
            doubleButtonLeft.isEnabled = enabled
            doubleButtonRight.isEnabled = enabled
        }
    }

    /**
     * Replaces any listener set earlier on this button.
     */
    fun setLeftButtonClickListener(clickListener: (View) -> Unit): DoubleButtonView {
        binding.doubleButtonLeft.setOnClickListener(clickListener)
        return this
    }

    fun setLeftButtonText(text: String): DoubleButtonView {
        binding.doubleButtonLeft.text = text
        return this
    }

    /**
     * Passing false sets the button to GONE rather than INVISIBLE.
     */
    fun setLeftButtonVisibility(visible: Boolean): DoubleButtonView {
        binding.doubleButtonLeft.isVisible = visible
        return this
    }

    fun setLeftEnabled(enabled: Boolean): DoubleButtonView {
        binding.doubleButtonLeft.isEnabled = enabled
        return this
    }

    fun setRightButtonClickListener(clickListener: (View) -> Unit): DoubleButtonView {
        binding.doubleButtonRight.setOnClickListener(clickListener)
        return this
    }

    fun setRightButtonText(text: String): DoubleButtonView {
        binding.doubleButtonRight.text = text
        return this
    }

    fun setRightButtonVisibility(visible: Boolean): DoubleButtonView {
        binding.doubleButtonRight.isVisible = visible
        return this
    }

    fun setRightEnabled(enabled: Boolean): DoubleButtonView {
        binding.doubleButtonRight.isEnabled = enabled
        return this
    }

    companion object {
        /**
         * Zero means no default style attribute is applied.
         */
        const val DEFAULT_STYLE_ATTR = 0
    }
}
