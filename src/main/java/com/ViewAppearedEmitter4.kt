/*
 * Emits ViewAppeared with sourceId to the view model only for ON_RESUME. Every other lifecycle
 * event does nothing.
 */
package com

import androidx.lifecycle.Lifecycle
import com.ralnotra.presentation.countryoptionslist.CountryOptionsListEvent
import com.ralnotra.presentation.countryoptionslist.CountryOptionsListViewModel

class ViewAppearedEmitter4(
    private val lifecycleEvent: Lifecycle.Event,
    private val viewModel: CountryOptionsListViewModel,
    private val sourceId: String,
) {
    suspend operator fun invoke() {
        // The check is on the single event passed in at construction.
        if (lifecycleEvent == Lifecycle.Event.ON_RESUME) {
            viewModel.emit(CountryOptionsListEvent.ViewAppeared(sourceId))
        }
    }
}
