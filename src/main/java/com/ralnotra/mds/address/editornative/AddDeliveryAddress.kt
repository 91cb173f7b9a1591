package com.ralnotra.mds.address.editornative

import android.app.Activity
import android.content.Context
import android.content.Intent
import androidx.activity.result.contract.ActivityResultContract
import com.ralnotra.mds.address.provider.AddressProviderActivity

/**
 * Provides contract for starting address editor screen from the Activity Result API
 */
class AddDeliveryAddress : ActivityResultContract<String?, String?>() {

    companion object {
        /**
         * Sets a successful delivery address editor result on the given activity,
         * using [android.app.Activity.RESULT_OK] as the result code and the given
         * address id as the result extra.
         */
        fun setAddressEditSuccessResult(activity: Activity, id: String) {
            // This extra key must match the one read in parseResult, or a successful result parses
            // as null.
            activity.setResult(Activity.RESULT_OK, Intent().putExtra("extra.delivery.ADDRESS_ID", id))
        }
    }

    /**
     * Creates intent for starting address editor screen.
     *@param addressId If this is given, address editor will be configured to edit existing address. Otherwise, new delivery address will be created.
     */
    override fun createIntent(context: Context, addressId: String?): Intent =
        addressId?.let {
            // A non-null id opens the editor on that address; a null id opens the address provider
            // screen to create a new one.
            DeliveryAddressEditorActivity.editAddress(
                context,
                addressId
            )
        } ?: Intent(context, AddressProviderActivity::class.java)

    /**
     * Parses activity result from delivery address editor screen.
     * @return the delivery address id extra if the result code is RESULT_OK, otherwise null.
     */
    override fun parseResult(resultCode: Int, intent: Intent?): String? {
        // Any non-OK code, including cancel, gives null even if the intent carries an id.
        if (resultCode != Activity.RESULT_OK) return null
        return intent?.getStringExtra("extra.delivery.ADDRESS_ID")
    }

}
