/*
 * Suspends until the view model returns its checkout fragment data.
 */
package com

import com.ralnotra.ordering.checkout.viewmodel.CheckOutFragmentViewModel

internal suspend fun checkOutDataFor(viewModel: CheckOutFragmentViewModel) =
    viewModel.getCheckOutFragmentData()
