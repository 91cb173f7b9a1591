/*
 * Builds the tipping section of the checkout list from the cached tip selection and appends it to
 * the caller's item list. Each offered tipping value becomes a TippingOptionState with a label,
 * optional subtext and a selected flag, all derived from the cached selection. The states are
 * wrapped in a TippingItem with a spacer before and after it. When no tip is cached, the function
 * returns without touching the list. It also fires a view-content analytics event, guarded by the
 * view model's isPaymentLoading flag.
 */
package com.ralnotra.ordering.checkout.viewmodel

import android.content.Context
import app.gmal.mop.mcd.delivery.clientmodels.TippingAmountType
import app.gmal.mop.mcd.order.internalmodels.SelectedTipping
import com.ralnotra.core.delegates.SpaceItem
import com.ralnotra.ordering.R
import com.ralnotra.ordering.delegates.TippingItem
import com.ralnotra.ordering.tipping.TippingOptionState
import mcdonalds.core.delegatesadapter.AdapterDelegateItem
import mcdonalds.dataprovider.resources.RemoteStringHelper

suspend fun addTippingItems(
    fragmentData: CheckOutFragmentViewModel.CheckOutFragmentData,
    viewModel: CheckOutFragmentViewModel,
    items: ArrayList<AdapterDelegateItem>,
    context: Context,
    remoteStringHelper: RemoteStringHelper
) {
    // With no cached selection the section is left out entirely, so items stays unchanged.
    val tipping: SelectedTipping = viewModel.orderingRepository.getCachedTippingOption() ?: return
    // Only a non-blank custom tip is shown as the custom option's description
    val customValue = tipping.takeIf {
        // A custom tip formatted as "2.50" yields the subtext "+2.50"; a blank amount or any
        // non-custom type gives null.
        it.type is TippingAmountType.Custom && !it.formattedAmount.isBlank()
    }?.let {
        "+${it.formattedAmount}"
    }

    val tippingValues = fragmentData.tippingValues.map {
        // NoTip and Custom labels come from remote strings; Option1 and Option2 use the option's
        // own title, or an empty label when it is null.
        val tippingAmt = when (it.type) {
            TippingAmountType.NoTip -> remoteStringHelper.get(R.string.order_confirm_tipping_no_tip)
            is TippingAmountType.Custom -> remoteStringHelper.get(R.string.order_confirm_tipping_custom_tip)
            TippingAmountType.Option1 -> it.title ?: ""
            TippingAmountType.Option2 -> it.title ?: ""
        }
        // Only Custom, Option1 and Option2 get subtext; NoTip always gets null.
        val customDescription = when (it.type) {
            is TippingAmountType.Custom -> customValue
            TippingAmountType.Option1 -> it.description
            TippingAmountType.Option2 -> it.description
            else -> null
        }
        // Custom and NoTip are matched by type class, so any cached Custom selects the custom
        // option whatever its amount; the fixed options need an equal type.
        TippingOptionState(
            option = it,
            label = tippingAmt,
            subText = customDescription,
            isSelected = when (it.type) {
                is TippingAmountType.Custom -> tipping.type is TippingAmountType.Custom
                is TippingAmountType.NoTip -> tipping.type is TippingAmountType.NoTip
                else -> tipping.type == it.type
            }
        )
    }

    // The flag acts as a once-only guard: the first build tracks the event and sets it, and later
    // builds skip tracking while it stays true.
    if (viewModel.isPaymentLoading.not()) {
        viewModel.analyticsViewModel.trackTippingViewContent()
        viewModel.isPaymentLoading = true
    }
    items.add(
        SpaceItem(
            context.resources.getDimensionPixelSize(
                R.dimen.material_baseline_grid_x2
            )
        )
    )
    items.add(
        TippingItem(
            title = remoteStringHelper.get(R.string.order_confirm_tipping_title),
            description = remoteStringHelper.get(R.string.order_confirm_tipping_description),
            optionStates = tippingValues
        )
    )

    items.add(
        SpaceItem(
            context.resources.getDimensionPixelSize(
                R.dimen.material_baseline_grid_x2
            )
        )
    )
}
