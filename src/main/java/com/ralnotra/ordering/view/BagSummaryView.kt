/*
 * A bottom bar view for the bag that shows a subtotal label, a total price and a two-button row.
 * Its left button is for ordering more and its right button is for choosing pickup. Labels come
 * from remote-backed translations that are resolved once at construction. Most setters return the
 * view itself, so calls can be chained.
 */
package com.ralnotra.ordering.view

import android.content.Context
import android.content.res.Configuration
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import com.ralnotra.ordering.R
import com.ralnotra.ordering.databinding.LayoutBagSummaryViewBinding
import kotlin.jvm.JvmOverloads
import mcdonalds.dataprovider.resources.RemoteString
import mcdonalds.dataprovider.resources.RemoteStringHelper
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject

internal class BagSummaryView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr), KoinComponent {

    /**
     * Koin supplies RemoteString lazily on first access, and the translations helper created on
     * the next line triggers that access during construction.
     */
    private val remoteString by inject<RemoteString>()
    val translations: RemoteStringHelper = RemoteStringHelper(context, remoteString)
    /**
     * The layout is inflated without a parent and then attached in init with addView, so its root
     * becomes the only child of this FrameLayout.
     */
    private val binding = LayoutBagSummaryViewBinding.inflate(LayoutInflater.from(context))

    init {
        addView(binding.root)
        binding.vatText.text = translations[R.string.order_bag_bottombar_subtotal]
        // The button texts set here are initial values; setRightButtonText can replace the pickup
        // label later.
        binding.doubleButtonView.setLeftButtonText(translations[R.string.order_bag_bottombar_order_more]).setRightButtonText(translations[R.string.order_bag_bottombar_pickup_option])
    }

    /**
     * Enables or disables only the right (pickup) button and returns this for chaining.
     */
    fun enableSelectPickupButton(enable: Boolean): BagSummaryView {
        binding.doubleButtonView.setRightEnabled(enable)
        return this
    }

    fun setPrice(total: String): BagSummaryView {
        binding.totalText.text = total
        return this
    }

    fun setOrderMoreButtonClickListener(clickListener: (v: View) -> Unit): BagSummaryView {
        binding.doubleButtonView.setLeftButtonClickListener(clickListener)
        return this
    }

    fun setSelectPickupButtonClickListener(clickListener: (v: View) -> Unit): BagSummaryView {
        binding.doubleButtonView.setRightButtonClickListener(clickListener)
        return this
    }

    /**
     * Unlike the other setters, this one returns Unit, so it cannot be chained.
     */
    fun setRightButtonText(text: String) {
        binding.doubleButtonView.setRightButtonText(text)
    }

    /**
     * Set the subtotal visibility, keep in mind it is hidden during the landscape
     */
    fun setSubtotalVisibility(isVisible: Boolean) {
        // In landscape, both the subtotal label and the total are hidden whatever isVisible says.
        // The argument only takes effect in portrait or other orientations.
        if (resources.configuration.orientation == Configuration.ORIENTATION_LANDSCAPE) {
            binding.vatText.setVisibility(View.GONE)
            binding.totalText.setVisibility(View.GONE)
        } else {
            binding.vatText.setVisibility(if (isVisible) View.VISIBLE else View.GONE)
            binding.totalText.setVisibility(if (isVisible) View.VISIBLE else View.GONE)
        }
    }
}
