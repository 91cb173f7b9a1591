/*
 * Wraps a left and a right button from an inflated layout inside a FrameLayout. It offers setters
 * for visibility, text, click listener and enabled state, and each of them returns this so calls
 * can be chained. Most setters change one button. setEnabled and setBothEnabled change both, and
 * only setBothEnabled can be chained.
 */
package com.ralnotra.ordering.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import androidx.compose.runtime.internal.StabilityInferred
import androidx.core.view.isVisible
import com.ralnotra.ordering.databinding.LayoutDoubleButtonViewBinding

@StabilityInferred(parameters = 0)
class DoubleButtonView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout (
    context,
    attrs,
    defStyleAttr
) {

    private val binding: LayoutDoubleButtonViewBinding

    init {
        // Inflated without a parent and then added, so the root gets FrameLayout's default layout
        // params (MATCH_PARENT in both directions) rather than its own XML layout attributes.
        binding = LayoutDoubleButtonViewBinding.inflate(LayoutInflater.from(context))
        addView(binding.root)
    }

    /**
     * super is not called, so the enabled state of the FrameLayout itself is left unchanged and
     * only the two buttons change.
     */
    override fun setEnabled(enabled: Boolean) {
        binding.apply {
            doubleButtonLeft.isEnabled = enabled
            doubleButtonRight.isEnabled = enabled
        }
    }

    fun setLeftButtonVisibility(visible: Boolean): DoubleButtonView {
        // isVisible = false sets GONE rather than INVISIBLE, so the hidden button takes no layout
        // space.
        binding.doubleButtonLeft.isVisible = visible
        return this
    }

    fun setLeftButtonText(text: String): DoubleButtonView {
        binding.doubleButtonLeft.text = text
        return this
    }

    /**
     * Replaces any listener set earlier on this button, and setting a listener also makes the
     * button clickable.
     */
    fun setLeftButtonClickListener(clickListener: (View) -> Unit): DoubleButtonView {
        binding.doubleButtonLeft.setOnClickListener(clickListener)
        return this
    }

    fun setLeftEnabled(enabled: Boolean): DoubleButtonView {
        binding.doubleButtonLeft.isEnabled = enabled
        return this
    }

    fun setRightButtonVisibility(visible: Boolean): DoubleButtonView {
        binding.doubleButtonRight.isVisible = visible
        return this
    }

    fun setRightButtonText(text: String): DoubleButtonView {
        binding.doubleButtonRight.text = text
        return this
    }

    fun setRightButtonClickListener(clickListener: (View) -> Unit): DoubleButtonView {
        binding.doubleButtonRight.setOnClickListener(clickListener)
        return this
    }

    fun setRightEnabled(enabled: Boolean): DoubleButtonView {
        binding.doubleButtonRight.isEnabled = enabled
        return this
    }

    /**
     * Has the same effect as setEnabled but returns this, so it can be used in a chain.
     */
    fun setBothEnabled(enabled: Boolean): DoubleButtonView {
        binding.apply {
            doubleButtonLeft.isEnabled = enabled
            doubleButtonRight.isEnabled = enabled
        }
        return this
    }
}
