/*
 * A horizontal pair of buttons, left and right, inflated from LayoutDoubleButtonViewBinding.
 * Callers configure text, click listeners, visibility and enabled state per button. Each setter
 * returns the view, so calls can be chained. The enabled state is read back through the two
 * buttons rather than through the container.
 */
package com.ralnotra.payment.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import com.ralnotra.payment.databinding.LayoutDoubleButtonViewBinding

class DoubleButtonView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {

    /**
     * Inflated with attachToRoot false and added in init. The binding is created before init runs,
     * so it exists when addView is called.
     */
    val binding: LayoutDoubleButtonViewBinding =
        LayoutDoubleButtonViewBinding.inflate(
            LayoutInflater.from(context), this, false
        )

    /**
     * Reads straight from the button, so it reflects the last setLeftEnabled, setBothEnabled or
     * setEnabled call.
     */
    val isLeftEnabled: Boolean
        get() = binding.doubleButtonLeft.isEnabled

    val isRightEnabled: Boolean
        get() = binding.doubleButtonRight.isEnabled

    init {
        addView(binding.root)
    }

    /**
     * apply changes the binding, and run then returns this view instead of the binding, which lets
     * calls be chained. Every setter below follows the same pattern.
     */
    fun setLeftButtonText(text: String) = binding.apply {
        doubleButtonLeft.text = text
    }.run { this@DoubleButtonView }

    fun setRightButtonText(text: String) = binding.apply {
        doubleButtonRight.text = text
    }.run { this@DoubleButtonView }

    fun setLeftButtonClickListener(clickListener: (v: View?) -> Unit) = binding.apply {
        doubleButtonLeft.setOnClickListener(clickListener)
    }.run { this@DoubleButtonView }

    fun setRightButtonClickListener(clickListener: (v: View?) -> Unit) = binding.apply {
        doubleButtonRight.setOnClickListener(clickListener)
    }.run { this@DoubleButtonView }

    /**
     * GONE rather than INVISIBLE, so a hidden button takes no space and the other button can use
     * it.
     */
    fun setRightButtonVisibility(visible: Boolean) = binding.apply {
        doubleButtonRight.visibility = if (visible) View.VISIBLE else View.GONE
    }.run { this@DoubleButtonView }

    fun setLeftButtonVisibility(visible: Boolean) = binding.apply {
        doubleButtonLeft.visibility = if (visible) View.VISIBLE else View.GONE
    }.run { this@DoubleButtonView }

    fun setLeftEnabled(enabled: Boolean) = binding.apply {
        doubleButtonLeft.isEnabled = enabled
    }.run { this@DoubleButtonView }

    fun setRightEnabled(enabled: Boolean) = binding.apply {
        doubleButtonRight.isEnabled = enabled
    }.run { this@DoubleButtonView }

    /**
     * Sets both buttons at once and returns the view for chaining.
     */
    fun setBothEnabled(enabled: Boolean) = binding.apply {
        doubleButtonLeft.isEnabled = enabled
        doubleButtonRight.isEnabled = enabled
    }.run { this@DoubleButtonView }

    /**
     * Returns Unit to match View.setEnabled. Only the two buttons change: super.setEnabled is not
     * called, so the container's own isEnabled stays as it was.
     */
    override fun setEnabled(enabled: Boolean) = binding.apply {
        doubleButtonLeft.isEnabled = enabled
        doubleButtonRight.isEnabled = enabled
    }.run { }
}
