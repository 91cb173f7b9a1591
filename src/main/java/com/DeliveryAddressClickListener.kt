/*
 * Routes a button click to one of four actions on a DeliveryAddressEditorActivity, chosen by the
 * action code fixed at construction: 0 changes the place, 1 confirms the place selection, 2 saves
 * the current address, and any other value asks for deletion. The first three call straight into
 * the activity's viewModel, while deletion first shows a confirmation dialog.
 */
package com

import android.view.View
import androidx.lifecycle.Lifecycle
import com.ralnotra.mds.R
import com.ralnotra.mds.address.editornative.DeliveryAddressEditorActivity
import com.uber.autodispose.AutoDispose
import com.uber.autodispose.android.lifecycle.AndroidLifecycleScopeProvider
import mcdonalds.dataprovider.extension.hideKeyboard

/**
 * Handles clicks in the buttons in the activity
 */
class DeliveryAddressClickListener(
    private val activity: DeliveryAddressEditorActivity,
    private val action: Int
) : View.OnClickListener {

    override fun onClick(v: View) {
        // Any code outside 0 to 2, not just 3, falls through to the deletion branch.
        when (action) {

            0 -> changeAddress()

            1 -> confirmAddress()

            2 -> saveAddress()

            else -> deleteAddress()
        }
    }

    private fun changeAddress() {
        activity.also {
            // The keyboard is hidden before the view model changes the place.
            it.hideKeyboard()
            it.viewModel.changePlace()
        }
    }

    private fun saveAddress() {
        activity.also {
            it.viewModel.saveCurrentAddress()
        }
    }

    /**
     * Confirms the current place selection
     */
    private fun confirmAddress() {
        activity.also {
            it.viewModel.confirmPlaceSelection()
        }
    }

    /**
     * Will show the deletion confirmation dialog to confirm the deletion of current selected address
     */
    private fun deleteAddress() {
        activity.also {
            // The dialog's subscription is bound to the activity lifecycle through AutoDispose, so
            // it is disposed at ON_DESTROY rather than outliving the activity.
            it.dialogBuilder.value
                .showDefault(
                    it,
                    it.getString(R.string.order_delivery_map_alert_delete_address_title),
                    it.getString(R.string.order_delivery_map_alert_delete_address_body),
                    it.getString(R.string.order_delivery_map_delete_button),
                    it.getString(R.string.general_cancel),
                    DeleteAddressCancelHandler(it, 1)
                )
                .`as`(AutoDispose.autoDisposable<Any>(AndroidLifecycleScopeProvider.from(it, Lifecycle.Event.ON_DESTROY)))
                .subscribe()
        }
    }
}
