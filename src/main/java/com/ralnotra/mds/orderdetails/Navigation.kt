/*
 * Opens the cancel-order bottom sheet and reloads the order details when the sheet returns a
 * result.
 */
package com.ralnotra.mds.orderdetails

import com.ralnotra.mds.cancelorder.CancelOrderBottomSheetFragment

internal fun DeliveryOrderDetailsFragment.showCancelOrderDialog(orderId: String) {
	// The listener is registered before the sheet is shown, so the result is not missed, and it is
	// bound to this fragment's lifecycle. Any result under this key triggers a reload, whatever
	// its bundle contains.
	childFragmentManager.setFragmentResultListener(
		"CancelOrderBottomSheetFragment.key",
		this
	) { _, bundle ->
		viewModel.loadOrderDetails()
	}
	CancelOrderBottomSheetFragment.newInstance(orderId).show(childFragmentManager, "CancelOrderBottomSheetFragment")
}
