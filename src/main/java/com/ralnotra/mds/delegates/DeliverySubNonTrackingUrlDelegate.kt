/*
 * Renders one row of an order delivery status timeline inside a RecyclerView delegate adapter. The
 * adapter sends DeliverySubNonTrackingUrlItem rows here, onCreateViewHolder inflates a binding,
 * and each bind compares the row's own step number with the order's current step. Rows at or
 * before the current step show the active icon, and only the row equal to the current step gets
 * the highlighted card, primary name colour and description. Because holders are recycled, bind
 * first undoes that highlight on every non-current row.
 */
package com.ralnotra.mds.delegates

import android.graphics.drawable.GradientDrawable
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.ralnotra.core.delegates.context
import com.ralnotra.core.delegates.inflater
import com.ralnotra.mds.R
import com.ralnotra.mds.databinding.ItemDeliverySubNonTrackingUrlDelegateBinding
import mcdonalds.core.delegatesadapter.AbsAdapterActionItemDelegate
import mcdonalds.core.delegatesadapter.AdapterDelegateItem
import mcdonalds.dataprovider.resources.RemoteString
import mcdonalds.dataprovider.resources.RemoteStringHelper
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject

class DeliverySubNonTrackingUrlDelegate : AbsAdapterActionItemDelegate<DeliverySubNonTrackingUrlItem, DeliverySubNonTrackingUrlDelegate.ViewHolder>(),
    KoinComponent {
    /**
     * Injected through Koin and wrapped in a new RemoteStringHelper on every bind to look up the
     * step names and descriptions.
     */
    private val remoteString: RemoteString by inject()

    override fun onBindViewHolder(
        item: DeliverySubNonTrackingUrlItem,
        holder: DeliverySubNonTrackingUrlDelegate.ViewHolder,
        payloads: MutableList<Any>
    ) {
        // The base class handling runs before this row's own views are filled in.
        super.onBindViewHolder(item, holder, payloads)
        holder.bind(item)
    }

    override fun onCreateViewHolder(parent: ViewGroup) =
        ViewHolder(ItemDeliverySubNonTrackingUrlDelegateBinding.inflate(parent.inflater, parent, false))

    /**
     * The adapter routes a row here only by its type, so position and the other items play no
     * part.
     */
    override fun isForViewType(item: AdapterDelegateItem, items: MutableList<AdapterDelegateItem>, position: Int) = item is DeliverySubNonTrackingUrlItem

    inner class ViewHolder(val binding: ItemDeliverySubNonTrackingUrlDelegateBinding) : RecyclerView.ViewHolder(binding.root) {
        /**
         * Captured when the holder is created, before any bind changes the colour, so a recycled
         * holder can restore the original colours after showDescription set the primary colour.
         */
        private val defaultNameColors = binding.name.textColors

        fun bind(item: DeliverySubNonTrackingUrlItem) {
            val remoteStringHelper = RemoteStringHelper(context, remoteString)

            // Example: step 3 with currentStep 3 is the highlighted row, while step 2 is only
            // completed and step 4 is upcoming.
            val isCurrentStep = item.deliverySteps.step == item.currentStep

            when {
                // The current step also counts here because of <=, so it gets the active icon as
                // well as the highlight.
                item.deliverySteps.step <= item.currentStep -> {
                    //Completed steps
                    binding.icon.setImageResource(R.drawable.ic_status_active)
                    binding.icon.background = ContextCompat.getDrawable(context, R.drawable.bg_left_shadow)
                }
                else -> {
                    //Upcoming steps
                    binding.icon.setImageResource(R.drawable.ic_status_inactive)
                    binding.icon.background = null
                }
            }
            // Without this reset, a recycled holder that last showed the current step would keep
            // its card, colour and text.
            if (!isCurrentStep) {
                //Only one description can be visible
                binding.textContainer.background = null
                binding.name.setTextColor(defaultNameColors)
                binding.description.text = ""
            }
            when (item.deliverySteps) {
                DeliverySteps.OrderReceived -> {
                    // Only the name depends on the scheduled flag, and both cases use the same
                    // description string.
                    if (item.isScheduledOrder) {
                        binding.name.text = remoteStringHelper[R.string.order_status_scheduled_order_received_name]
                    } else {
                        binding.name.text = remoteStringHelper[R.string.order_status_immediate_order_received_name]
                    }
                    if (isCurrentStep) {
                        showDescription(remoteStringHelper[R.string.order_status_immediate_order_received_description])
                    }
                }
                DeliverySteps.PreparingOrder -> {
                    binding.name.text = remoteStringHelper[R.string.order_status_order_preparing_name]
                    if (isCurrentStep) {
                        showDescription(remoteStringHelper[R.string.order_status_order_preparing_description])
                    }
                }
                DeliverySteps.OutForDelivery -> {
                    binding.name.text = remoteStringHelper[R.string.order_status_order_out_for_delivery_name]
                    if (isCurrentStep) {
                        showDescription(remoteStringHelper[R.string.order_status_order_out_for_delivery_description])
                    }
                }
                DeliverySteps.Delivered -> {
                    binding.name.text = remoteStringHelper[R.string.order_status_order_delivered_name]
                    if (isCurrentStep) {
                        showDescription(remoteStringHelper[R.string.order_status_order_delivered_description])
                    }
                }
                else -> {

                }
            }
        }

        /**
         * Sets the card, colour and text together, so this is the only place that turns a row into
         * the highlighted one.
         */
        fun showDescription(text: String) {
            binding.textContainer.background = getSelectedStepBackgroundDrawable()
            binding.name.setTextColor(ContextCompat.getColor(context, R.color.mcd_foreground_primary))

            binding.description.visibility = View.VISIBLE
            binding.description.text = text
        }

        fun getSelectedStepBackgroundDrawable(): GradientDrawable {
            // A new drawable is built on each call, so highlighted rows never share one mutable
            // background.
            val background = GradientDrawable()
            val cornerRadius = context.resources.getDimensionPixelSize(R.dimen.GMA_lite_Card_corner_radius).toFloat()
            background.shape = GradientDrawable.RECTANGLE
            background.setColor(context.getColor(R.color.mcd_background_tertiary))
            // The pairs are x and y radii for the top-left, top-right, bottom-right and
            // bottom-left corners. With a radius of 16px, only the right-hand corners are rounded
            // and the left edge stays square.
            background.cornerRadii = floatArrayOf(
                0f,
                0f,
                cornerRadius,
                cornerRadius,
                cornerRadius,
                cornerRadius,
                0f,
                0f
            )
            return background
        }
    }
}
