/*
 * Brackets the repository's bag validation with true and false pushes to the view model's
 * validating subject; the finally block clears the flag even when validation throws.
 */
package com

import com.ralnotra.ordering.bag.viewmodel.BagViewModel
import timber.log.Timber

public class BagValidationCoroutine(public val viewModel: BagViewModel) {
    public suspend fun validate() {
        Timber.tag(this.viewModel.logTag).d("validateBagOnBagView: Starting validation.")
        this.viewModel.validatingSubject.onNext(true)
        try {
            this.viewModel.orderingRepository.validateBagOnBagView()
        } finally {
            this.viewModel.validatingSubject.onNext(false)
        }
        Timber.tag(this.viewModel.logTag).d("validateBagOnBagView: Validation finished.")
    }
}
