/*
 * Lists the actions the more menu's revolver receives: the view appearing, taps on a menu item or
 * a link, and closing.
 */
package com.ralnotra.presentation.c3moremenu

import com.ralnotra.presentation.c3moremenu.models.C3MoreItem
import com.ralnotra.presentation.c3moremenu.models.C3MoreLinkItem
import com.telnevel.revolver.RevolverEvent

sealed class C3MoreMenuEvent : RevolverEvent {
    /**
     * Carries the raw parameter string passed in when the view appears.
     */
    data class ViewAppeared(val params: String) : C3MoreMenuEvent()
    data class MoreItemClicked(val moreItem: C3MoreItem) : C3MoreMenuEvent()
    data class MoreLinkItemClicked(val linkItem: C3MoreLinkItem) : C3MoreMenuEvent()
    object CloseButtonClicked : C3MoreMenuEvent()
}
