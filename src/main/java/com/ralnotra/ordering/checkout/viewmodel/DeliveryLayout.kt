/*
 * Turns delivery state into checkout list rows. buildDeliveryData copies the selected address,
 * order remarks, phone data and a local-time scheduled time from a Delivery into
 * DeliveryFlowViewModelData. addDeliveryFields then appends rows to a list the caller owns, in a
 * fixed order: timing, address instructions, phone, and an optional restaurant comment. A divider
 * follows each of these rows.
 */
package com.ralnotra.ordering.checkout.viewmodel

import android.content.Context
import app.gmal.mop.mcd.delivery.Delivery
import app.gmal.mop.mcd.delivery.clientmodels.DeliveryOption
import app.gmal.mop.mcd.delivery.clientmodels.ScheduledTimeState
import app.gmal.mop.mcd.order.clientmodels.DeliveryInformation
import com.ralnotra.core.delegates.DividerItem
import com.ralnotra.mds.ScheduledTime
import com.ralnotra.mds.checkoutLine1
import com.ralnotra.mds.checkoutLine2
import com.ralnotra.mds.formatAsTodayTomorrow
import com.ralnotra.mds.checkoutIcon
import com.ralnotra.mds.toLocalTimeZone
import com.ralnotra.mds.delegates.DeliveryListButtonItem
import com.ralnotra.mds.delegates.Type
import com.ralnotra.ordering.R
import mcdonalds.core.delegatesadapter.AdapterDelegateItem
import mcdonalds.dataprovider.ConfigurationManager
import mcdonalds.dataprovider.config.getDelivery_disableRestaurantComment
import mcdonalds.dataprovider.resources.RemoteStringHelper

/**
 * The blocker icon on the scheduled-time row depends on the scheduledTimeState argument, not on
 * the field of the same name in deliveryData. Callers must pass it explicitly, or it stays
 * NotApplicable.
 */
internal fun addDeliveryFields(
    context: Context,
    config: ConfigurationManager,
    deliveryData: DeliveryFlowViewModelData,
    items: MutableList<AdapterDelegateItem>,
    scheduledTimeState: ScheduledTimeState = ScheduledTimeState.NotApplicable,
    translations: RemoteStringHelper,
) {
    // When no address is selected, nothing at all is appended, not even dividers.
    deliveryData.selectedAddress?.let { address ->
        val scheduledTimeText: String? = deliveryData.scheduledTime?.run {
            formatAsTodayTomorrow(
                context,
                translations,
            )
        }?.takeIf { it.isNotEmpty() }
        // A scheduled row shows the blocker only when the state is Invalid. NotApplicable and any
        // other state leave errorResId null.
        if (null != scheduledTimeText) {
            items.add(
                DeliveryListButtonItem(
                    name = deliveryData.addressLine1,
                    description = scheduledTimeText,
                    drawableResId = R.drawable.ic_delivery_flatened,
                    errorResId = if (scheduledTimeState is ScheduledTimeState.Invalid) R.drawable.ic_blocker else null,
                    type = Type.ScheduledTimeInfo,
                ),
            )
        } else {
            // The description is null when deliveryData has no deliveryOption. The row then
            // carries only the address line.
            items.add(
                DeliveryListButtonItem(
                    name = deliveryData.addressLine1,
                    description = deliveryData.deliveryOption?.estimatedDeliveryTimeMessage,
                    drawableResId = R.drawable.ic_delivery_flatened,
                    errorResId = null,
                    type = Type.EstimatedDeliveryTime,
                ),
            )
        }
        // Every divider in this function uses the same x3 grid spacing, so the rows stay evenly
        // separated.
        items.add(DividerItem(context.resources.getDimensionPixelSize(R.dimen.material_baseline_grid_x3)))
        // The address row gets its two text lines and its icon from the address extension helpers.
        // It never carries an error.
        items.add(
            DeliveryListButtonItem(
                address.checkoutLine1(
                    translations,
                ),
                address.checkoutLine2(
                    translations,
                ),
                drawableResId = address.checkoutIcon,
                errorResId = null,
                type = Type.Instruction,
            ),
        )
        items.add(DividerItem(context.resources.getDimensionPixelSize(R.dimen.material_baseline_grid_x3)))
        // The phone description works as follows. For Missing, it is the add-phone prompt, even if
        // a number is stored. For Valid or Invalid, it is the stored number. Invalid also adds a
        // review hint. Both Missing and Invalid show the blocker icon. For example, an Invalid
        // state with a stored number shows that number, the review hint and the blocker.
        items.add(
            DeliveryListButtonItem(
                translations.get(R.string.order_confirm_contact_phone_number),
                description =
                    (
                        if (deliveryData.phoneNumberState == DeliveryInformation.PhoneNumberState.Missing) {
                            translations.get(R.string.order_confirm_add_contact_phone_number)
                        } else {
                            null
                        }
                    ) ?: deliveryData.phoneNumber,
                hint =
                    if (deliveryData.phoneNumberState == DeliveryInformation.PhoneNumberState.Invalid) {
                        translations.get(R.string.order_confirm_review_contact_phone_number)
                    } else {
                        null
                    },
                drawableResId = R.drawable.ic_concept_phone,
                errorResId =
                    when (deliveryData.phoneNumberState) {
                        DeliveryInformation.PhoneNumberState.Missing -> R.drawable.ic_blocker
                        DeliveryInformation.PhoneNumberState.Invalid -> R.drawable.ic_blocker
                        DeliveryInformation.PhoneNumberState.Valid -> null
                    },
                type = Type.PhoneNumber,
            ),
        )
        items.add(DividerItem(context.resources.getDimensionPixelSize(R.dimen.material_baseline_grid_x3)))

        // The comment row and its divider are added only when the configuration does not disable
        // restaurant comments.
        if (!config.getDelivery_disableRestaurantComment()) {
            // A null comment falls back to the add-comments prompt, which is looked up in the mds
            // module's string resources.
            items.add(
                DeliveryListButtonItem(
                    translations.get(R.string.order_confirm_comments_for_restaurant),
                    description = deliveryData.commentsForRestaurant ?: translations.get(com.ralnotra.mds.R.string.order_confirm_add_comments_for_restaurant),
                    drawableResId = R.drawable.ic_concept_message,
                    errorResId = null,
                    type = Type.Comment,
                ),
            )
            items.add(DividerItem(context.resources.getDimensionPixelSize(R.dimen.material_baseline_grid_x3)))
        }
    }
}

/**
 * Throws RuntimeException when the Delivery has no selected address. Callers must only use it
 * after an address is chosen.
 */
internal fun Delivery.buildDeliveryData(
    deliveryOption: DeliveryOption,
    scheduledTimeState: ScheduledTimeState = ScheduledTimeState.NotApplicable,
): DeliveryFlowViewModelData {
    val address = this.selectedDeliveryAddress() ?: throw RuntimeException("Address is not selected")
    val deliveryData = this.getDeliveryData()
    // addressLine1 is built from addressElements followed by addressMarketComponents. The
    // scheduled time is converted to the local time zone before it is wrapped, and a null
    // scheduled time stays null.
    return DeliveryFlowViewModelData(
        commentsForRestaurant = deliveryData.orderRemarks,
        phoneNumber = deliveryData.phoneNumber,
        phoneNumberState = deliveryData.phoneNumberState,
        selectedAddress = address,
        addressLine1 = addressLine1(address.addressElements + address.addressMarketComponents),
        scheduledTime = this.scheduledTime?.toLocalTimeZone()?.run { ScheduledTime(this) },
        deliveryOption = deliveryOption,
        scheduledTimeState = scheduledTimeState,
    )
}
