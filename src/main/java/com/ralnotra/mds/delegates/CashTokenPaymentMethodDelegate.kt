/*
 * Renders each onsite payment method as a card row in a delegate-driven RecyclerView list. The
 * adapter claims any OnsitePaymentMethodDelegateItem with isForViewType, inflates the row in
 * onCreateViewHolder, and then calls onBindViewHolder, which runs the base handling before the
 * ViewHolder restyles the views from the item. The card's look depends on the item's tail state,
 * its warning and tax flag, and whether it is selectable. A tap on a selectable row is reported
 * through actionCallback as Action.PaymentMethodSelected carrying the whole item.
 */
package com.ralnotra.mds.delegates

import android.graphics.Paint
import android.util.TypedValue
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.ralnotra.core.delegates.context
import com.ralnotra.core.delegates.inflater
import com.ralnotra.mds.R
import com.ralnotra.mds.databinding.ItemCashTokenPaymentMethodBinding
import com.ralnotra.mds.delegates.OnsitePaymentMethodDelegateItem.TailState
import mcdonalds.core.delegatesadapter.AbsAdapterActionItemDelegate
import mcdonalds.core.delegatesadapter.AdapterDelegateAction
import mcdonalds.core.delegatesadapter.AdapterDelegateItem
import mcdonalds.dataprovider.resources.RemoteString
import mcdonalds.dataprovider.resources.RemoteStringHelper
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject

class CashTokenPaymentMethodDelegate :
    AbsAdapterActionItemDelegate<OnsitePaymentMethodDelegateItem, CashTokenPaymentMethodDelegate.ViewHolder>(), KoinComponent {

    /**
     * Koin's inject() resolves this on first access; every bind reads it to build a
     * RemoteStringHelper for localized labels.
     */
    private val remoteString: RemoteString by inject()

    override fun onBindViewHolder(
        item: OnsitePaymentMethodDelegateItem,
        viewHolder: ViewHolder,
        payloads: MutableList<Any>
    ) {
        // Base handling runs first, then the row is restyled from the item.
        super.onBindViewHolder(item, viewHolder, payloads)
        viewHolder.bind(item)
    }

    override fun isForViewType(
        item: AdapterDelegateItem,
        items: MutableList<AdapterDelegateItem>,
        position: Int
    ): Boolean {
        // Matching is by item type only; the list and position are ignored.
        return item is OnsitePaymentMethodDelegateItem
    }

    override fun onCreateViewHolder(parent: ViewGroup): ViewHolder {
        // attachToParent is false because RecyclerView attaches the row itself.
        val binding = ItemCashTokenPaymentMethodBinding.inflate(parent.inflater, parent, false)
        return ViewHolder(binding = binding)
    }

    @Suppress("MagicNumber")
    inner class ViewHolder(private val binding: ItemCashTokenPaymentMethodBinding) :
        RecyclerView.ViewHolder(binding.root) {

        /**
         * Rows are recycled, so every property that any branch touches is set on every bind. For
         * example, None and Editing hide the tail icon again after an earlier Selected bind showed
         * it.
         */
        fun bind(item: OnsitePaymentMethodDelegateItem) {
            val remoteStringHelper = RemoteStringHelper(context, remoteString)
            with(binding) {
                paymentIconHolder.visibility = View.VISIBLE
                actionButton.text = remoteStringHelper.get(R.string.general_remove)
                // OR-ing keeps the existing paint flags and adds underline, so repeated binds
                // leave the flags unchanged.
                actionButton.paintFlags = actionButton.paintFlags or Paint.UNDERLINE_TEXT_FLAG
                paymentIcon.setImageResource(getOnSitePaymentIcon(item.onSitePayment))
                paymentName.text = item.onSitePayment.name
                actionButton.visibility = View.GONE
                // None and Editing share a 1dp grey stroke and differ only in card alpha, with 0.3
                // while editing. Selected is the only state that shows the tail icon.
                when (item.tailState) {
                    TailState.None -> {
                        paymentHolderCard.alpha = 1.0F
                        paymentTailIcon.visibility = View.GONE

                        paymentHolderCard.strokeColor = ContextCompat.getColor(
                            root.context,
                            R.color.GMA_Lite_Selected_grey
                        )
                        // applyDimension converts dp to pixels using the screen density, and toInt
                        // truncates the result. For example, at density 2.75, 1dp gives 2.75,
                        // which becomes 2px.
                        paymentHolderCard.strokeWidth =
                            TypedValue.applyDimension(
                                TypedValue.COMPLEX_UNIT_DIP,
                                1F,
                                root.context.resources.displayMetrics
                            )
                                .toInt()
                    }

                    TailState.Editing -> {
                        paymentHolderCard.alpha = 0.3f
                        paymentTailIcon.visibility = View.GONE

                        paymentHolderCard.strokeColor = ContextCompat.getColor(
                            root.context,
                            R.color.GMA_Lite_Selected_grey
                        )
                        paymentHolderCard.strokeWidth =
                            TypedValue.applyDimension(
                                TypedValue.COMPLEX_UNIT_DIP,
                                1F,
                                root.context.resources.displayMetrics
                            )
                                .toInt()
                    }

                    // The thicker 2dp stroke gives 5.5, which becomes 5px at density 2.75. The
                    // tail icon image is set before it is made visible.
                    TailState.Selected -> {
                        paymentHolderCard.alpha = 1.0f
                        paymentTailIcon.setImageResource(R.drawable.ic_selected)
                        paymentTailIcon.visibility = View.VISIBLE
                        paymentHolderCard.strokeColor =
                            ContextCompat.getColor(root.context, R.color.mcd_black)
                        paymentHolderCard.strokeWidth =
                            TypedValue.applyDimension(
                                TypedValue.COMPLEX_UNIT_DIP,
                                2F,
                                root.context.resources.displayMetrics
                            )
                                .toInt()
                    }
                }

                // The warning appears only when both conditions hold. In every other case the
                // block is hidden, so a recycled row cannot keep an earlier item's warning.
                if (item.warning != null && item.onSitePayment.showTaxMessage) {
                    warningContent.visibility = View.VISIBLE
                    outageText.text = item.warning
                } else {
                    warningContent.visibility = View.GONE
                }

                // A non-selectable row clears the click listener, because a recycled row may still
                // hold one from a selectable item. It also dims the icon and name to half opacity.
                if (item.selectable) {
                    root.setOnClickListener {
                        actionCallback.onAction(Action.PaymentMethodSelected(item))
                    }
                    paymentIcon.alpha = 1F
                    paymentName.alpha = 1F
                } else {
                    root.setOnClickListener(null)
                    paymentIcon.alpha = 0.5f
                    paymentName.alpha = 0.5f
                }
            }
        }

    }

    /**
     * These are the events this delegate emits through actionCallback. The selected event hands
     * back the whole item, not an id.
     */
    sealed class Action : AdapterDelegateAction {
        data class PaymentMethodSelected(
            val onsitePaymentMethodDelegateItem: OnsitePaymentMethodDelegateItem
        ) : Action()
    }
}
