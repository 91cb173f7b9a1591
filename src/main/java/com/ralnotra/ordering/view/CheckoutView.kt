/*
 * A checkout bar view that shows a bag icon with a quantity badge and a translated title.
 * updateQuantity is the single entry point for changing the count. It stores the count, toggles
 * the badge and plays the bag animation when the count grows. An accessibility delegate reads the
 * stored count to build a pluralized spoken description.
 */
package com.ralnotra.ordering.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.accessibility.AccessibilityNodeInfo
import android.widget.FrameLayout
import com.ralnotra.ordering.R
import com.ralnotra.ordering.databinding.LayoutCheckoutViewBinding
import kotlin.jvm.JvmOverloads
import mcdonalds.dataprovider.resources.RemoteString
import mcdonalds.dataprovider.resources.RemoteStringHelper
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject

/**
 * Checkout button for the in order flow
 */
internal class CheckoutView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr), KoinComponent {

    private val remoteString by inject<RemoteString>()
    val translations: RemoteStringHelper = RemoteStringHelper(context, remoteString)
    private val binding = LayoutCheckoutViewBinding.inflate(LayoutInflater.from(context))
    /**
     * Read by the accessibility delegate, so it must be updated through updateQuantity to keep the
     * spoken text in sync.
     */
    var quantity = 0

    companion object {
        /**
         * Held in the companion object, so it is shared by every CheckoutView instance and
         * outlives any single view.
         */
        private var lastQuantity: Int = 0
    }

    init {
        addView(binding.root)
        binding.label.text = translations[R.string.order_checkout_bar_title]
        clipChildren = false
        clipToOutline = false
        clipToPadding = false

        accessibilityDelegate = object : AccessibilityDelegate() {
            override fun onInitializeAccessibilityNodeInfo(host: View, info: AccessibilityNodeInfo) {
                super.onInitializeAccessibilityNodeInfo(host, info)

                // Picks the plural form for quantity and then replaces the {productAmount}
                // placeholder with the number.
                info.text = translations
                    .getQuantityString(R.plurals.accessibility_voice_order_bag_bottombar_checkout, quantity)
                    .replace("{productAmount}", quantity.toString())
            }
        }
    }

    fun updateQuantity(quantity: Int): CheckoutView {
        // Animates only when the count rises above the last count set on any instance. For
        // example, going from 2 to 3 resets the animation progress to 0 and plays it, while 3 to 3
        // or 3 to 1 does not. A newly created view showing an unchanged count does not replay the
        // animation.
        if (quantity > lastQuantity && lastQuantity >= 0) {
            with(binding.bag) {
                progress = 0f
                playAnimation()
            }
        }
        lastQuantity = quantity
        this.quantity = quantity

        // The badge is hidden at zero or below, but its label text is still updated.
        binding.quantityHolder.visibility = if (quantity > 0) View.VISIBLE else View.GONE
        binding.quantityLabel.text = quantity.toString()
        return this
    }
}
