/*
 * Shows a stepper with minus and plus buttons around a quantity label, which starts at 1 with no
 * upper limit. Button clicks only change the stored quantity and report the new value through the
 * listener. The label, its spoken description and the button enabled states are redrawn only by
 * setQuantity. A caller that wants the screen to follow a click has to call setQuantity from the
 * listener.
 */
package com.ralnotra.ordering.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import com.ralnotra.ordering.R
import com.ralnotra.ordering.databinding.LayoutQuantityViewBinding
import mcdonalds.dataprovider.resources.RemoteString
import mcdonalds.dataprovider.resources.RemoteStringHelper
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject

class QuantityView
@JvmOverloads
constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) :
    FrameLayout(context, attrs, defStyleAttr), KoinComponent {

    private val remoteString: RemoteString by inject()

    internal var onQuantityChangedListener: (Int) -> Unit = { }

    internal var quantity = 1
    private var enabled = true
    // -1 means no upper limit; any other value caps plus clicks. With 3, a click at 3 is ignored,
    // while a click at 2 gives 3.
    internal var maxQuantity = -1

    private val binding: LayoutQuantityViewBinding

    init {
        val remoteResources = RemoteStringHelper(context, remoteString)
        // Inflated without a parent and then added, so the layout root becomes this frame's child.
        binding = LayoutQuantityViewBinding.inflate(LayoutInflater.from(context))
        addView(binding.root)

        binding.minusButton.setOnClickListener { onMinusClicked() }
        binding.plusButton.setOnClickListener { onPlusClicked() }

        binding.quantityValue.text = quantity.toString()

        // The localised label has its {productAmount} placeholder filled with the current quantity
        // for screen readers.
        val accessibilityString =
            remoteResources.get(R.string.stepper_amount_of_quantity_accessibility_label)
                .replace("{productAmount}", quantity.toString())
        binding.quantityValue.contentDescription = accessibilityString
    }

    override fun setEnabled(enabled: Boolean) {
        this.enabled = enabled

        binding.quantityValue.isEnabled = enabled
        binding.plusButton.isEnabled = enabled
        // Plus ignores maxQuantity here; only setQuantity also disables it at the limit.
        binding.minusButton.isEnabled = enabled && quantity > 1
    }

    private fun onMinusClicked() {
        // Checks the private enabled flag set by setEnabled; minus never takes the quantity below
        // 1.
        if (enabled && quantity > 1) {
            quantity--
            onQuantityChangedListener(quantity)
        }
    }

    private fun onPlusClicked() {
        if (enabled && (maxQuantity == -1 || quantity < maxQuantity)) {
            quantity++
            onQuantityChangedListener(quantity)
        }
    }

    fun setMaxQuantity(quantity: Int) {
        // Button states are not refreshed here; the new limit reaches the plus button only at the
        // next setQuantity.
        maxQuantity = quantity
    }

    /**
     * Add listener when quantity changes
     *
     * @param onQuantityChangedListener will return the new quantity
     */
    fun setOnQuantityChangedListener(onQuantityChangedListener: (Int) -> Unit): QuantityView {
        this.onQuantityChangedListener = onQuantityChangedListener
        // Returns this so the setters can be chained.
        return this
    }

    /**
     * Update the quantity programmatically
     *
     * @param quantity the new quantity
     */
    fun setQuantity(quantity: Int): QuantityView {
        val remoteResources = RemoteStringHelper(context, remoteString)
        this.quantity = quantity
        this.binding.quantityValue.text = quantity.toString()

        val accessibilityString =
            remoteResources.get(R.string.stepper_amount_of_quantity_accessibility_label)
                .replace("{productAmount}", quantity.toString())
        binding.quantityValue.contentDescription = accessibilityString
        // With max 3 and quantity 3, minus stays enabled and plus is disabled; with quantity 1,
        // minus is disabled.
        this.binding.minusButton.isEnabled = enabled && quantity > 1
        this.binding.plusButton.isEnabled = enabled && (maxQuantity == -1 || quantity < maxQuantity)

        return this
    }
}
