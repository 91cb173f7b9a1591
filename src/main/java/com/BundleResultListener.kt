/*
 * Routes a fragment result Bundle into the checkout's delivery data: switchIndex picks whether the
 * bundle is read as a restaurant comment or as a phone number, and each value that is accepted is
 * written to the delivery before the checkout view model refreshes.
 */
package com

import android.os.Bundle
import app.gmal.mop.mcd.delivery.clientmodels.DeliveryData
import com.ralnotra.mds.commentsForRestaurant
import com.ralnotra.ordering.checkout.DeliveryCheckOutFragment

class BundleResultListener(
    val fragment: DeliveryCheckOutFragment,
    val switchIndex: Int
) : Function2<String, Bundle, Unit> {

    override fun invoke(requestKey: String, bundle: Bundle) {
        // Any nonzero switchIndex reads only the comment key, and only 0 reads the phone key; a
        // missing key changes nothing.
        if (switchIndex != 0) {
            val comment = bundle.getString("AddFieldBottomSheetDialogFragment.data")
            if (comment != null) {
                fragment.getDelivery().updateDeliveryData(DeliveryData(orderRemarks = comment))
                fragment.getDelivery().commentsForRestaurant = comment
                fragment.checkOutFragmentViewModel.refresh()
            }
            return
        }
        val phoneNumber = bundle.getString("PhoneNumberInputDialogComposeFragment.data")
        if (phoneNumber != null) {
            // Blank input such as "   " becomes null and is dropped, whereas the comment branch
            // accepts any non-null string.
            val cleanNumber = if (phoneNumber.isBlank()) null else phoneNumber
            if (cleanNumber != null) {
                fragment.getDelivery().updateDeliveryData(DeliveryData(phoneNumber = cleanNumber))
                fragment.checkOutFragmentViewModel.refresh()
            }
        }
    }
}
