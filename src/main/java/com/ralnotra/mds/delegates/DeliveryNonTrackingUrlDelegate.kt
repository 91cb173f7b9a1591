/*
 * Shows an order's delivery progress as one list row holding a nested list of four step rows. The
 * outer delegate matches only DeliveryNonTrackingUrlItem and passes each bound item to its
 * ViewHolder. The ViewHolder gets a McdDelegatesAdapter through Koin, registers
 * DeliverySubNonTrackingUrlDelegate on it and attaches it to the binding's recyclerView once, in
 * init. Each later bind then only rebuilds the step items from the order values.
 */
package com.ralnotra.mds.delegates

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.ralnotra.core.delegates.inflater
import com.ralnotra.mds.databinding.ItemDeliveryNonTrackingUrlDelegateBinding
import com.ralnotra.mds.isScheduled
import com.ralnotra.mds.toDeliverySteps
import com.ralnotra.mds.toDeliveryStatus
import mcdonalds.core.delegatesadapter.AbsAdapterActionItemDelegate
import mcdonalds.core.delegatesadapter.AdapterDelegateItem
import mcdonalds.core.delegatesadapter.McdDelegatesAdapter
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject

internal class DeliveryNonTrackingUrlDelegate :
    AbsAdapterActionItemDelegate<DeliveryNonTrackingUrlItem, DeliveryNonTrackingUrlDelegate.ViewHolder>(),
    KoinComponent {

    override fun onBindViewHolder(
        item: DeliveryNonTrackingUrlItem,
        viewHolder: ViewHolder,
        payloads: MutableList<Any>
    ) {
        super.onBindViewHolder(item, viewHolder, payloads)
        viewHolder.bind(item)
    }

    override fun isForViewType(
        item: AdapterDelegateItem,
        items: MutableList<AdapterDelegateItem>,
        position: Int
    ): Boolean = item is DeliveryNonTrackingUrlItem

    override fun onCreateViewHolder(parent: ViewGroup): ViewHolder =
        ViewHolder(ItemDeliveryNonTrackingUrlDelegateBinding.inflate(parent.inflater, parent, false))

    inner class ViewHolder(
        binding: ItemDeliveryNonTrackingUrlDelegateBinding
    ) : RecyclerView.ViewHolder(binding.root) {

        // Both init and bind read adapterLazy.value, so the adapter is resolved when the holder is
        // constructed, and bind uses that same instance.
        private val adapterLazy: Lazy<McdDelegatesAdapter> = inject()

        private val steps = listOf(
            DeliverySteps.OrderReceived,
            DeliverySteps.PreparingOrder,
            DeliverySteps.OutForDelivery,
            DeliverySteps.Delivered,
        )

        fun bind(item: DeliveryNonTrackingUrlItem) {
            val listToAdd: MutableList<DeliverySubNonTrackingUrlItem> = mutableListOf()
            // The status is mapped once per bind, so all four sub-items share one currentStep. For
            // a status that maps to PreparingOrder, each row gets currentStep 2, paired with its
            // own step of 1, 2, 3 or 4.
            val deliveryStatus = item.orderValues.toDeliveryStatus().toDeliverySteps()
            steps.forEach {
                listToAdd.add(
                    DeliverySubNonTrackingUrlItem(
                        currentStep = deliveryStatus.step,
                        it,
                        isScheduledOrder = item.orderValues.isScheduled()
                    )
                )
            }
            // Each bind replaces the nested list outright, always with four items in the order of
            // steps.
            adapterLazy.value.setItems(listToAdd)
        }

        init {
            adapterLazy.value.addDelegates(
                DeliverySubNonTrackingUrlDelegate()
            )
            binding.recyclerView.adapter = adapterLazy.value as RecyclerView.Adapter<*>
        }
    }
}
