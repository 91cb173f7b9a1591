/*
 * Wraps an inflated two-button layout (left and right) in a frame and lets callers set each
 * button's enabled state, visibility, text and click action through setters that return the view
 * itself, so calls can be chained. Enabled state can be set per button or for both at once. The
 * overridden setEnabled and the two read-only properties work only on the child buttons.
 */
package com.ralnotra.mds.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import com.ralnotra.mds.databinding.LayoutDeliveryDoubleButtonViewBinding

class DeliveryDoubleButtonView@JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) : FrameLayout(context, attrs, defStyleAttr){
    /**
     * Inflated without attaching to this frame, so init must add the root. The binding is public,
     * so callers can also reach the buttons directly.
     */
    val binding = LayoutDeliveryDoubleButtonViewBinding.inflate(LayoutInflater.from(context), this, false)

    init {
        addView(binding.root)
    }


    /**
     * Does the same as setEnabled but returns this, so it can sit in a call chain.
     */
    fun setBothEnabled(enabled: Boolean) : DeliveryDoubleButtonView{
        with(binding) {
            doubleButtonLeft.isEnabled = enabled
            doubleButtonRight.isEnabled = enabled
        }
        return this
    }

    fun setLeftEnabled(enabled: Boolean) : DeliveryDoubleButtonView{
        binding.doubleButtonLeft.isEnabled = enabled
        return this
    }

    fun setRightEnabled(enabled: Boolean) : DeliveryDoubleButtonView{
        binding.doubleButtonRight.isEnabled = enabled
        return this
    }

    fun setLeftButtonVisibility(visible: Boolean) : DeliveryDoubleButtonView {
        // GONE, unlike INVISIBLE, makes the hidden button take no space in the layout.
        binding.doubleButtonLeft.visibility = if (visible) View.VISIBLE else View.GONE
        return this
    }

    fun setRightButtonVisibility(visible: Boolean) : DeliveryDoubleButtonView {
        binding.doubleButtonRight.visibility = if (visible) View.VISIBLE else View.GONE
        return this
    }

    fun setLeftButtonText(text: String) : DeliveryDoubleButtonView {
        binding.doubleButtonLeft.text = text
        return this
    }

    fun setRightButtonText(text: String): DeliveryDoubleButtonView {
        binding.doubleButtonRight.text = text
        return this
    }

    /**
     * Each call replaces any listener set before on the left button.
     */
    fun setLeftButtonClickListener(clickListener: (View) -> Unit) : DeliveryDoubleButtonView {
        binding.doubleButtonLeft.setOnClickListener(clickListener)
        return this
    }

    fun setRightButtonClickListener(clickListener: (View) -> Unit) : DeliveryDoubleButtonView{
        binding.doubleButtonRight.setOnClickListener(clickListener)
        return this
    }

    /**
     * Only the two child buttons change; the frame's own enabled flag is not passed to super and
     * keeps its old value.
     */
    override fun setEnabled(enabled: Boolean) {
        with(binding) {
            doubleButtonLeft.isEnabled = enabled
            doubleButtonRight.isEnabled = enabled
        }

    }

    /**
     * Reads the child button directly, so it reflects whichever setter last touched the left
     * button.
     */
    val isLeftEnabled: Boolean
        get() = binding.doubleButtonLeft.isEnabled

    val isRightEnabled: Boolean
        get() = binding.doubleButtonRight.isEnabled

}
