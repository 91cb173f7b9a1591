package com

import androidx.lifecycle.Lifecycle

import com.ralnotra.presentation.c3orderwall.C3OrderWallEvent
import com.ralnotra.presentation.c3orderwall.C3OrderWallViewModel

class ViewAppearedLambda(private val lifecycleEvent: Lifecycle.Event, private val viewModel: C3OrderWallViewModel,
                         private val value: String) {
    public suspend operator fun invoke(): Unit {
        val event: Lifecycle.Event = lifecycleEvent
        val c3OrderWallViewModel: C3OrderWallViewModel = viewModel
        val str: String = value
        // Only ON_RESUME emits, so ViewAppeared fires on every resume, including a return to the
        // screen; every other lifecycle event is ignored.
        if (event === Lifecycle.Event.ON_RESUME) {
            c3OrderWallViewModel.emit(C3OrderWallEvent.ViewAppeared(str))
        }
    }
}
