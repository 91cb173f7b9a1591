/*
 * Displays one stored payment method as a row in a delegate-based RecyclerView adapter. The
 * adapter picks this delegate by item type, inflates the row in onCreateViewHolder, and then runs
 * ViewHolder.bind on every bind. bind sets the icon, name, remove button, tail icon, card border,
 * dimming, warning text and click handling from the item's tail state and its flags. Taps are
 * reported to actionCallback as Action values. The injected RemoteString is only read inside bind,
 * so it is resolved the first time a row is bound.
 */
package com.ralnotra.payment.delegate

import android.graphics.Paint
import android.util.TypedValue
import android.view.View
import android.view.ViewGroup
import androidx.annotation.ColorInt
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.ralnotra.core.delegates.getContext
import com.ralnotra.core.delegates.getInflater
import com.ralnotra.payment.R
import com.ralnotra.payment.databinding.ItemPaymentMethodBinding
import mcdonalds.core.delegatesadapter.AbsAdapterActionItemDelegate
import mcdonalds.core.delegatesadapter.AdapterDelegateAction
import mcdonalds.core.delegatesadapter.AdapterDelegateItem
import mcdonalds.core.extension.setSelectionAccessibility
import mcdonalds.dataprovider.resources.RemoteString
import mcdonalds.dataprovider.resources.RemoteStringHelper
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject

class StoredPaymentMethodDelegate :
    AbsAdapterActionItemDelegate<StoredPaymentMethodDelegateItem, StoredPaymentMethodDelegate.ViewHolder>(),
    KoinComponent {

    /**
     * Koin resolves this lazily: the first access to value inside bind does the lookup, and later
     * binds reuse the same instance.
     */
    private val remoteStringLazy: Lazy<RemoteString> = inject()

    /**
     * These values are sent to actionCallback. Each one carries the bound item, so the receiver
     * knows which stored method was tapped.
     */
    sealed class Action : AdapterDelegateAction {
        data class PaymentMethodSelected(val storedPaymentMethodDelegateItem: StoredPaymentMethodDelegateItem) : Action()
        data class RemoveButtonClicked(val storedPaymentMethodDelegateItem: StoredPaymentMethodDelegateItem) : Action()
    }
    /**
     * The class is inner so that bind can reach the delegate's remoteStringLazy and
     * actionCallback.
     */
    inner class ViewHolder(rootView: ItemPaymentMethodBinding) : RecyclerView.ViewHolder(rootView.root) {
        private val binding: ItemPaymentMethodBinding = rootView

        fun bind(paymentMethodItem: StoredPaymentMethodDelegateItem) {
            // A new helper is built on each bind from the context and the injected RemoteString.
            // It supplies the button label and all of the warning texts.
            val remoteString = RemoteStringHelper(getContext(), remoteStringLazy.value)
            // The credit card drawable appears while the image loads, when imageUrl is null
            // (fallback) and when loading fails.
            Glide.with(binding.root.context)
                .asBitmap()
                .load(paymentMethodItem.imageUrl)
                .fallback(R.drawable.ic_credit_card)
                .error(R.drawable.ic_credit_card)
                .placeholder(R.drawable.ic_credit_card)
                .into(binding.paymentIcon)
            // When imageUrl is null the whole holder is hidden, so the fallback drawable is never
            // visible in that case.
            binding.paymentIconHolder.visibility =
                if (paymentMethodItem.imageUrl != null) View.VISIBLE else View.GONE
            binding.actionButton.text = remoteString.get(R.string.general_remove)
            // OR-ing the flag adds the underline and keeps the existing paint flags, so binding
            // the same holder again changes nothing.
            binding.actionButton.paintFlags = binding.actionButton.paintFlags or Paint.UNDERLINE_TEXT_FLAG
            binding.paymentName.text = paymentMethodItem.name

            // The tail state decides the tail icon, the action button and the card border. Holders
            // are recycled, so most branches set each of these explicitly.
            when(paymentMethodItem.tailState) {
                StoredPaymentMethodDelegateItem.TailState.None -> {
                    binding.paymentTailIcon.visibility = View.GONE
                    binding.actionButton.visibility = View.GONE
                    binding.paymentHolderCard.apply {
                        strokeColor = rootView.context.resources.getColor(R.color.GMA_Lite_Selected_grey)
                        // The 1dp value is converted to pixels using the screen density, and toInt
                        // truncates. For example, a density of 2.75 gives 2.75, which becomes 2
                        // px.
                        strokeWidth = TypedValue.applyDimension(
                            TypedValue.COMPLEX_UNIT_DIP,
                            1f,
                            rootView.context.resources.displayMetrics
                        ).toInt()
                    }
                }
                StoredPaymentMethodDelegateItem.TailState.Remove -> {
                    // The remove button only appears for available items. Unavailable items get no
                    // remove action in this state.
                    if (paymentMethodItem.isAvailable) {
                        binding.paymentTailIcon.visibility = View.GONE
                        binding.actionButton.visibility = View.VISIBLE
                        binding.actionButton.setOnClickListener {
                            actionCallback.onAction(Action.RemoveButtonClicked(
                                paymentMethodItem
                            ))
                        }
                        binding.paymentHolderCard.apply {
                            strokeColor = rootView.context.resources.getColor(R.color.GMA_Lite_Selected_grey)
                            strokeWidth = TypedValue.applyDimension(
                                TypedValue.COMPLEX_UNIT_DIP,
                                1f,
                                rootView.context.resources.displayMetrics
                            ).toInt()
                        }
                    } else {
                        binding.actionButton.visibility = View.GONE
                    }
                }
                // A selected card shows the checkmark and a black border drawn by applyStroke.
                StoredPaymentMethodDelegateItem.TailState.Selected -> {
                    binding.paymentTailIcon.visibility = View.VISIBLE
                    binding.paymentTailIcon.setImageResource(R.drawable.ic_checkmark_checked)
                    binding.paymentTailIcon.visibility = View.VISIBLE
                    binding.actionButton.visibility = View.GONE
                    applyStroke(binding.root.context.getColor(R.color.mcd_black))
                }
                // This branch resets the stroke to the default but sets no click listener on the action button.
                StoredPaymentMethodDelegateItem.TailState.Warning -> {
                    binding.paymentTailIcon.visibility = View.VISIBLE
                    binding.paymentTailIcon.setImageResource(R.drawable.ic_alert)
                    binding.paymentTailIcon.visibility = View.VISIBLE
                    binding.actionButton.visibility = View.GONE
                    binding.paymentHolderCard.apply {
                        strokeColor = rootView.context.resources.getColor(R.color.GMA_Lite_Selected_grey)
                        strokeWidth = TypedValue.applyDimension(
                            TypedValue.COMPLEX_UNIT_DIP,
                            1f,
                            rootView.context.resources.displayMetrics
                        ).toInt()
                    }
                }
                // A corrupt card can still be removed, and its border is drawn in the warning
                // color.
                StoredPaymentMethodDelegateItem.TailState.Corrupt -> {
                    binding.paymentTailIcon.visibility = View.GONE
                    binding.actionButton.visibility = View.VISIBLE
                    binding.actionButton.setOnClickListener {
                        actionCallback.onAction(Action.RemoveButtonClicked(paymentMethodItem))
                    }
                    applyStroke(binding.root.context.getColor(R.color.warning))
                }
            }
            // The row is disabled when the item is unavailable or corrupt. Only an unavailable,
            // non-corrupt card is dimmed to 0.6 alpha, so a corrupt card stays fully opaque.
            binding.root.isEnabled = paymentMethodItem.isAvailable && !paymentMethodItem.isCorrupt
            binding.paymentHolderCard.alpha = if(!paymentMethodItem.isAvailable && !paymentMethodItem.isCorrupt) 0.6f else 1f
            // Warnings are checked in this order: corrupt, then unavailable, then expired. For
            // example, an item that is both unavailable and expired shows only the not-available
            // text, with the info icon.
            if (paymentMethodItem.isCorrupt) {
                binding.warningContent.visibility = View.VISIBLE
                binding.icon.visibility = View.GONE
                binding.outageText.setTextColor(binding.root.context.getColor(R.color.warning))
                binding.outageText.text = remoteString.get(R.string.order_wallet_card_corrupt_warning)
            } else if(!paymentMethodItem.isAvailable) {
                binding.warningContent.visibility = View.VISIBLE
                binding.icon.visibility = View.VISIBLE
                binding.outageText.setTextColor(binding.root.context.getColor(R.color.mcd_dark))

                // The {brand} placeholder in the remote text is replaced with the item's brand. A
                // null brand becomes an empty string.
                binding.outageText.text = remoteString.get(com.ralnotra.mds.R.string.order_wallet_card_not_available).replace("{brand}", paymentMethodItem.brand.orEmpty())
            } else if (paymentMethodItem.isExpired) {
                binding.warningContent.visibility = View.VISIBLE
                binding.icon.visibility = View.GONE
                binding.outageText.setTextColor(binding.root.context.getColor(R.color.warning))
                binding.outageText.text = remoteString.get(R.string.order_wallet_card_expired_warning)
                // This runs after the tail-state branch, so it replaces that border. For example,
                // a Selected card that has expired gets the warning-colored border instead of the
                // black one.
                applyStroke(binding.root.context.getColor(R.color.warning))
            } else {
                binding.warningContent.visibility = View.GONE
            }
            // Selection is only offered for selectable items that are neither expired nor corrupt.
            // Otherwise the listener is cleared, so a recycled holder cannot keep a listener from
            // an earlier item.
            if (paymentMethodItem.selectable && !paymentMethodItem.isExpired && !paymentMethodItem.isCorrupt) {
                binding.root.setOnClickListener { actionCallback.onAction(Action.PaymentMethodSelected(paymentMethodItem)) }
            } else {
                binding.root.setOnClickListener(null)
            }
            // The row's accessibility selection state is built from the item's availability and
            // whether its tail state is Selected.
            binding.root.setSelectionAccessibility(paymentMethodItem.isAvailable, paymentMethodItem.tailState == StoredPaymentMethodDelegateItem.TailState.Selected)
        }

        // Highlights the card border with the given color and a 2dp stroke.
        fun applyStroke(@ColorInt color: Int) {
            binding.paymentHolderCard.apply {
                this.strokeColor = color
                // The 2dp width is twice the 1dp used by the None, Remove and Warning branches, so
                // highlighted cards stand out. For example, a density of 3.0 gives 6 px.
                val defaultStrokeWidth = TypedValue.applyDimension(
                    TypedValue.COMPLEX_UNIT_DIP,
                    2f,
                    this.rootView.resources.displayMetrics
                ).toInt()

                this.strokeWidth = defaultStrokeWidth
            }
        }
    }

    override fun onBindViewHolder(
        item: StoredPaymentMethodDelegateItem,
        holder: ViewHolder,
        payloads: MutableList<Any>,
    ) {
        // The base delegate handles the bind first, and then the holder fills in the row.
        super.onBindViewHolder(item, holder, payloads)
        holder.bind(item)
    }

    override fun isForViewType(
        item: AdapterDelegateItem,
        items: MutableList<AdapterDelegateItem>,
        position: Int,
    ): Boolean {
        // Items are matched by type alone; the list and the position are ignored.
        return item is StoredPaymentMethodDelegateItem
    }

    override fun onCreateViewHolder(parent: ViewGroup): ViewHolder {
        // attachToParent is false because RecyclerView attaches the row view itself.
        val binding = ItemPaymentMethodBinding.inflate(parent.getInflater(), parent, false)
        return ViewHolder(binding)
    }
}
