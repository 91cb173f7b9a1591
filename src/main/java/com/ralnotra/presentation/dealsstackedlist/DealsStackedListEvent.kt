package com.ralnotra.presentation.dealsstackedlist

import com.ralnotra.presentation.deals.models.DealsDealCard
import com.telnevel.revolver.RevolverEvent

/**
 * Describes all events regarding the deals stacked list screen
 **/
sealed class DealsStackedListEvent : RevolverEvent {
    /**
     * Screen input arrives as one raw string and is not parsed at this level.
     */
    data class ViewAppeared(val params : String) : DealsStackedListEvent()
    data class DealPressed(val dealsListItem: DealsDealCard) : DealsStackedListEvent()
}
