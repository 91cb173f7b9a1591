/*
 * Shows the delivery footer row with localised titles, underlined support-and-FAQ and how-it-works
 * buttons and a disclaimer, and reports taps on the supportAndFaq and howItWorks views as typed
 * actions. On each bind a RemoteStringHelper is built from the view's context and the injected
 * RemoteString, and every text is looked up through it by resource id. The item's url only changes
 * the accessibility description of the support button. The adapter picks this delegate through
 * isForViewType, creates holders in onCreateViewHolder and fills them in onBindViewHolder.
 */
package com.ralnotra.mds.delegates

import android.graphics.Paint
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.ralnotra.core.delegates.getContext
import com.ralnotra.core.delegates.getInflater
import com.ralnotra.mds.R
import com.ralnotra.mds.databinding.ItemDeliveryFooterDelegateBinding
import mcdonalds.core.delegatesadapter.AbsAdapterActionItemDelegate
import mcdonalds.core.delegatesadapter.AdapterDelegateAction
import mcdonalds.core.delegatesadapter.AdapterDelegateItem
import mcdonalds.core.extension.isExternalUrl
import mcdonalds.dataprovider.resources.RemoteString
import mcdonalds.dataprovider.resources.RemoteStringHelper
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject

class DeliveryFooterDelegate : AbsAdapterActionItemDelegate<DeliveryFooterItem, DeliveryFooterDelegate.ViewHolder>(), KoinComponent {

    /**
     * Resolved through Koin only when value is first read in bind, so RemoteString must be
     * registered before the first footer is bound.
     */
    private val remoteString: Lazy<RemoteString> = inject()

    sealed class Action : AdapterDelegateAction {
        data class SupportAndFaqClicked(val item: DeliveryFooterItem) : Action()
        data class HowItWorksClicked(val item: DeliveryFooterItem) : Action()
    }

    override fun onBindViewHolder(item: DeliveryFooterItem, viewHolder: ViewHolder, payloads: MutableList<Any>) {
        super.onBindViewHolder(item, viewHolder, payloads)
        viewHolder.bind(item)
    }

    override fun isForViewType(item: AdapterDelegateItem, items: MutableList<AdapterDelegateItem>, position: Int): Boolean =
        item is DeliveryFooterItem

    override fun onCreateViewHolder(parent: ViewGroup): DeliveryFooterDelegate.ViewHolder {
        val binding =
            ItemDeliveryFooterDelegateBinding.inflate(
                parent.getInflater(),
                parent,
                false
            )
        return ViewHolder(binding)
    }

    inner class ViewHolder(val binding: ItemDeliveryFooterDelegateBinding) :
        RecyclerView.ViewHolder(binding.root) {
        fun bind(item: DeliveryFooterItem) {
            with (binding) {
                // Built again on each bind; the first read of remoteString.value here is what
                // triggers the injection.
                val remoteStringHelper = RemoteStringHelper(context = getContext(), remoteString = remoteString.value)

                // The callback is captured at bind time, so listeners are only set when one exists
                // then; otherwise the views keep any listeners they already had.
                actionCallback?.let { callback ->
                    supportAndFaq.setOnClickListener { callback.onAction(Action.SupportAndFaqClicked(item)) }
                    howItWorks.setOnClickListener { callback.onAction(Action.HowItWorksClicked(item)) }
                }

                supportAndFaqTitle.text = remoteStringHelper[R.string.order_orderwall_delivery_footer_support_and_faq_title]
                supportAndFaqButton.text = remoteStringHelper[R.string.order_orderwall_delivery_footer_support_and_faq_button]
                // With an external url the description is the button text, a space, then the
                // open-in-external-app label, for example "Support <label>"; a null or
                // non-external url gives just the button text.
                supportAndFaqButton.contentDescription = if (item.url != null && item.url.isExternalUrl()) {
                    "${remoteStringHelper[R.string.order_orderwall_delivery_footer_support_and_faq_button]} " +
                        "${remoteStringHelper[R.string.open_in_external_app_link_icon_accessibility_label]}"
                } else {
                    remoteStringHelper[R.string.order_orderwall_delivery_footer_support_and_faq_button]
                }
                howItWorksTitle.text = remoteStringHelper[R.string.order_orderwall_footer_tutorial_title]
                howItWorksButton.text = remoteStringHelper[R.string.order_orderwall_footer_tutorial_button]
                disclaimer.text = remoteStringHelper[R.string.order_orderwall_delivery_footer_support_and_faq_text]

                // OR-ing adds the underline while keeping the other paint flags, and binding again
                // leaves the flags unchanged.
                supportAndFaqButton.paintFlags = supportAndFaqButton.paintFlags or Paint.UNDERLINE_TEXT_FLAG
                howItWorksButton.paintFlags = howItWorksButton.paintFlags or Paint.UNDERLINE_TEXT_FLAG
            }
        }
    }
}
