/*
 * An Activity shortcut that passes the id of a successfully edited address to AddDeliveryAddress.
 */
package com.ralnotra.mds.address.editornative

import android.app.Activity

internal fun Activity.setAddressEditSuccessResult(id: String) {
  AddDeliveryAddress.setAddressEditSuccessResult(this, id)
}
