/*
 * Defines the list's input events: the view appearing with a params string, and a pressed deal's
 * id.
 */
package com.ralnotra.presentation.c3dealsList

import com.ralnotra.core.c3.C3OfferId
import com.telnevel.revolver.RevolverEvent

sealed class C3DealsListEvent : RevolverEvent {
    data class ViewAppeared(val params: String) : C3DealsListEvent()
    data class DealPressed(val dealId: C3OfferId) : C3DealsListEvent()
}
