/*
 * Emits a view-appeared event for the named screen from the consent view model.
 */
package com

import com.ralnotra.presentation.c3consent.C3ConsentEvent
import com.ralnotra.presentation.c3consent.C3ConsentViewModel

internal suspend fun C3ConsentViewModel.emitViewAppeared(screenName: String) {
    emit(C3ConsentEvent.ViewAppeared(screenName))
}
