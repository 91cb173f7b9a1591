/*
 * Draws token payment method rows in a delegate-driven RecyclerView and turns taps on them into
 * selection actions. The adapter claims items through isForViewType and inflates the row binding
 * in onCreateViewHolder. On each bind it runs the base class binding, then ViewHolder.bind fills
 * in the logo, name, action button, tail styling and click listener. The item's TailState sets the
 * card styling, and only selectable items send PaymentMethodSelected through the inherited action
 * callback.
 */
package com.ralnotra.payment.delegate

import android.graphics.Paint
import android.util.TypedValue
import android.view.ViewGroup
import androidx.core.view.isGone
import androidx.core.view.isVisible
import androidx.recyclerview.widget.RecyclerView
import app.gmal.mop.mcd.wallet.clientmodels.PaymentMethodType
import com.bumptech.glide.Glide
import com.ralnotra.core.delegates.getContext
import com.ralnotra.core.delegates.getInflater
import com.ralnotra.payment.R
import com.ralnotra.payment.databinding.ItemPaymentMethodBinding
import mcdonalds.core.delegatesadapter.AbsAdapterActionItemDelegate
import mcdonalds.core.delegatesadapter.AdapterDelegateAction
import mcdonalds.core.delegatesadapter.AdapterDelegateItem
import mcdonalds.core.extension.loadPaymentLogo
import mcdonalds.dataprovider.resources.RemoteString
import mcdonalds.dataprovider.resources.RemoteStringHelper
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject

class TokenPaymentMethodDelegate: AbsAdapterActionItemDelegate<TokenPaymentMethodDelegateItem, TokenPaymentMethodDelegate.ViewHolder>(), KoinComponent {

    /**
     * Resolved lazily from Koin on first access, then shared by every holder this delegate
     * creates.
     */
    private val remoteString: RemoteString by inject()

    /**
     * Claims an item by its runtime type alone; the list and position are not consulted.
     */
    override fun isForViewType(item: AdapterDelegateItem, items: MutableList<AdapterDelegateItem>, position: Int): Boolean = item is TokenPaymentMethodDelegateItem

    override fun onCreateViewHolder(parent: ViewGroup): ViewHolder = ViewHolder(ItemPaymentMethodBinding.inflate(parent.getInflater(), parent, false))

    override fun onBindViewHolder(item: TokenPaymentMethodDelegateItem, viewHolder: ViewHolder, payloads: MutableList<Any>) {
        // The base class binding runs first. This method does not read payloads itself, so every
        // bind redraws the whole row.
        super.onBindViewHolder(item, viewHolder, payloads)
        viewHolder.bind(item)
    }

    sealed class Action : AdapterDelegateAction {
        data class PaymentMethodSelected(
            val tokenPaymentMethodDelegateItem: TokenPaymentMethodDelegateItem
        ) : Action()
    }

    inner class ViewHolder(rootView: ItemPaymentMethodBinding): RecyclerView.ViewHolder(rootView.root) {
        val binding = rootView
        /**
         * Read from the inflated layout before any bind changes it, so a holder that drew a Google
         * Pay row at width 0 can restore the original outline when it is reused.
         */
        private val iconHolderStrokeWidth = rootView.paymentIconHolder.strokeWidth

        fun bind(item: TokenPaymentMethodDelegateItem) {
            // A new helper is built on each bind from the context and the injected remote strings.
            val remoteStrings = RemoteStringHelper(getContext(), remoteString)

            // Uses the raw method value and image URL. The credit card drawable shows while
            // loading, when the requested model is null, and when the load fails.
            Glide.with(binding.root.context).asBitmap()
                .loadPaymentLogo(item.tokenPaymentMethod.rawPaymentMethodValue, item.imageUrl)
                .fallback(R.drawable.ic_credit_card)
                .error(R.drawable.ic_credit_card)
                .placeholder(R.drawable.ic_credit_card)
                .into(binding.paymentIcon)

            // No outline around the Google Pay icon.
            if(item.tokenPaymentMethod.type == PaymentMethodType.GooglePay){
                binding.paymentIconHolder.strokeWidth=0
            } else {
                // Needed because a recycled holder may still carry the zero width from a Google
                // Pay row.
                binding.paymentIconHolder.strokeWidth = iconHolderStrokeWidth
            }
            binding.paymentIconHolder.isVisible = true

            binding.actionButton.text = remoteStrings.get(R.string.general_remove)
            // OR-ing keeps the existing paint flags, and repeated binds set the same bit again
            // without side effects.
            binding.actionButton.paintFlags = binding.actionButton.paintFlags or Paint.UNDERLINE_TEXT_FLAG
            binding.paymentName.text = item.name

            // The remove button gets its text and underline but stays hidden, since no tail state
            // branch below makes it visible.
            binding.actionButton.isGone = true

            // Every branch sets alpha, tail icon visibility, stroke colour and stroke width, so a
            // reused holder keeps none of its previous state's look. Editing and None differ only
            // in alpha.
            when(item.tailState) {
                TokenPaymentMethodDelegateItem.TailState.Editing -> {
                    // Dims the card to 30% opacity while editing.
                    binding.paymentHolderCard.alpha = .3f
                    binding.paymentTailIcon.isGone = true
                    binding.paymentHolderCard.strokeColor = binding.paymentHolderCard.rootView.context.resources.getColor(R.color.GMA_Lite_Selected_grey)
                    // Converts 1dp to pixels with the screen density, and toInt truncates: density
                    // 2.0 gives 2 px, density 1.5 gives 1 px.
                    binding.paymentHolderCard.strokeWidth = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 1f, binding.paymentHolderCard.rootView.context.resources.displayMetrics).toInt()
                }

                TokenPaymentMethodDelegateItem.TailState.None -> {
                    binding.paymentHolderCard.alpha = 1f
                    binding.paymentTailIcon.isGone = true
                    binding.paymentHolderCard.strokeColor = binding.paymentHolderCard.rootView.context.resources.getColor(R.color.GMA_Lite_Selected_grey)
                    binding.paymentHolderCard.strokeWidth = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 1f, binding.paymentHolderCard.rootView.context.resources.displayMetrics).toInt()
                }

                TokenPaymentMethodDelegateItem.TailState.Selected -> {
                    binding.paymentHolderCard.alpha = 1f
                    binding.paymentTailIcon.setImageResource(R.drawable.ic_checkmark_checked)
                    binding.paymentTailIcon.isVisible = true
                    binding.paymentHolderCard.strokeColor = binding.paymentHolderCard.rootView.context.resources.getColor(R.color.mcd_black)
                    // 2dp at density 3.0 gives a 6 px black outline, which together with the
                    // checkmark marks the selected row.
                    binding.paymentHolderCard.strokeWidth = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 2f, binding.paymentHolderCard.rootView.context.resources.displayMetrics).toInt()
                }
            }

            // Only selectable items get a click listener, and it sends the item bound in this
            // call; a recycled holder loses the listener of its previous item.
            if(item.selectable) {
                binding.root.setOnClickListener { actionCallback.onAction(Action.PaymentMethodSelected(item)) }
            } else {
                binding.root.setOnClickListener(null)
            }
        }
    }

}
