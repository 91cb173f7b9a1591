/*
 * Shows a delivery address bar in one of four states: loading, unavailable, an estimated delivery
 * time, or a scheduled time. Callers assign the state property, whose setter shows exactly one of
 * the three toolbar groups, sets the pin's visibility and opacity, and writes the address and
 * description text for that state. Static texts and the change-address click handler are set up in
 * onFinishInflate, and clicks are forwarded to the replaceable onAddressChangeClicked lambda.
 * Localized strings come through a RemoteStringHelper built from a Koin-injected RemoteString.
 */
package com.ralnotra.mds.view

import android.content.Context
import android.graphics.Paint
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import com.ralnotra.mds.R
import com.ralnotra.mds.databinding.LayoutAddressInfoBinding
import mcdonalds.core.extension.toLocalizedDigits
import mcdonalds.dataprovider.resources.RemoteString
import mcdonalds.dataprovider.resources.RemoteStringHelper
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject

class AddressInfoView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    ConstraintLayout(context, attrs), KoinComponent {

    private val remoteString: RemoteString by inject()
    /**
     * Reading remoteString here resolves the lazy Koin injection during construction, so
     * RemoteString must be registered before this view is created.
     */
    private val remoteStringHelper = RemoteStringHelper(context, remoteString)

    /**
     * Inflated without attaching so that the init block can add its root to this layout
     * explicitly.
     */
    val binding: LayoutAddressInfoBinding = LayoutAddressInfoBinding.inflate(LayoutInflater.from(context), this, false)

    private val toolbarOpenState: View
        get() = binding.toolbarOpenState

    private val openAddressName: TextView
        get() = binding.openAddressName

    private val openAddressDescription: TextView
        get() = binding.openAddressDescription

    private val addressPin: View
        get() = binding.addressPin

    private val toolbarUnavailableState: View
        get() = binding.toolbarUnavailableState

    private val unavailableAddressDescription: TextView
        get() = binding.unavailableAddressDescription

    private val unavailableAddressName: TextView
        get() = binding.unavailableAddressName

    private val changeAddressButton: TextView
        get() = binding.changeAddressButton

    private val toolbarLoadingState: View
        get() = binding.toolbarLoadingState

    private val loadingAddressName: TextView
        get() = binding.loadingAddressName

    /**
     * Only the estimated and scheduled states write this text, so during Loading or Unavailable it
     * still returns the last open address, or the layout's default text.
     */
    val currentAddressName: String
        get() = openAddressName.text.toString()

    init {
        addView(binding.root)
    }

    /**
     * The click handler reads this property at click time, so assigning a new lambda after
     * inflation still takes effect.
     */
    var onAddressChangeClicked: () -> Unit = {}
    /**
     * The initial Loading value does not run the setter, so the toolbars keep their layout
     * visibility until the first assignment.
     */
    var state: UiState = UiState.Loading()
        set(value) {
            field = value

            when (value) {
                is UiState.Unavailable -> {
                    toolbarLoadingState.visibility = View.GONE
                    toolbarOpenState.visibility = View.GONE
                    toolbarUnavailableState.visibility = View.VISIBLE
                    unavailableAddressDescription.text = remoteStringHelper.get(com.ralnotra.error.R.string.order_orderwall_delivery_unavailable)
                    // The pin is dimmed to half opacity here and restored to 1 only by the two
                    // open states; Loading leaves the alpha from the previous state.
                    addressPin.alpha = .5f
                    addressPin.visibility = View.VISIBLE
                    unavailableAddressName.text = value.addressInfo
                }
                is UiState.EstimatedDeliveryTime -> {
                    toolbarLoadingState.visibility = View.GONE
                    toolbarOpenState.visibility = View.VISIBLE
                    toolbarUnavailableState.visibility = View.GONE
                    addressPin.alpha = 1f
                    addressPin.visibility = View.VISIBLE
                    openAddressName.text = value.addressInfo
                    openAddressDescription.text = value.estimatedDeliveryTimeMessage.toLocalizedDigits()
                }
                is UiState.ScheduledTimeInfo -> {
                    toolbarLoadingState.visibility = View.GONE
                    toolbarOpenState.visibility = View.VISIBLE
                    toolbarUnavailableState.visibility = View.GONE
                    addressPin.alpha = 1f
                    addressPin.visibility = View.VISIBLE
                    openAddressName.text = value.addressInfo
                    openAddressDescription.text = value.scheduledDeliveryTimeFormatted
                }
                is UiState.Loading -> {
                    toolbarLoadingState.visibility = View.VISIBLE
                    toolbarOpenState.visibility = View.GONE
                    toolbarUnavailableState.visibility = View.GONE
                    // With the default showIcon, Loading("Main St") shows the pin and Loading()
                    // hides it.
                    addressPin.visibility = if (value.showIcon) View.VISIBLE else View.GONE
                    loadingAddressName.text = value.addressInfo
                }
            }
        }

    override fun onFinishInflate() {
        super.onFinishInflate()
        // The setter writes this description again on each Unavailable assignment.
        unavailableAddressDescription.text = remoteStringHelper.get(R.string.order_orderwall_delivery_unavailable)
        changeAddressButton.text = remoteStringHelper.get(R.string.order_orderwall_change_address_button)
        changeAddressButton.paintFlags = changeAddressButton.paintFlags or Paint.UNDERLINE_TEXT_FLAG
        changeAddressButton.setOnClickListener() {
            onAddressChangeClicked.invoke()
        }
    }

    sealed class UiState {
        data class Loading(
            val addressInfo: String? = null,
            val showIcon: Boolean = addressInfo != null
        ) : UiState()

        /**
         * throwable is carried in the state but not read by this view.
         */
        data class Unavailable(
            val addressInfo: String,
            val throwable: Throwable? = null
        ) : UiState()

        data class EstimatedDeliveryTime(
            val addressInfo: String,
            val estimatedDeliveryTimeMessage: String
        ) : UiState()

        data class ScheduledTimeInfo(
            val addressInfo: String,
            val scheduledDeliveryTimeFormatted: String
        ) : UiState()
    }
}
