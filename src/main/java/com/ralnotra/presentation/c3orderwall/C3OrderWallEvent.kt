/*
 * Defines the closed set of events for the C3 order wall, each a RevolverEvent. Subclasses that
 * carry data hold one String identifier or parameter; the rest are singletons with no payload.
 */
package com.ralnotra.presentation.c3orderwall

import com.telnevel.revolver.RevolverEvent

/**
 * Because the class is sealed, an exhaustive `when` over these events needs no else branch, so
 * adding a subclass breaks any such `when` until it handles the new case.
 */
sealed class C3OrderWallEvent: RevolverEvent {
    data class ViewAppeared(val params: String): C3OrderWallEvent()
    data object StartOrderPressed: C3OrderWallEvent()
    object ShowMoreMenu: C3OrderWallEvent()
    data class ViewDetailsPressed(val orderId: String): C3OrderWallEvent()
    data class AddToOrderButtonPressed(val productId: String): C3OrderWallEvent()
    data class CategoryPressed(val categoryId: String): C3OrderWallEvent()
    data object LoginButtonPressed: C3OrderWallEvent()
    data object FulfilmentTrackerPressed: C3OrderWallEvent()
    data object ViewAllButtonPressed: C3OrderWallEvent()
    data object EnableLocationPressed: C3OrderWallEvent()
    data object LocationPermissionUpdate: C3OrderWallEvent()
    data object ChangeMenuButtonPressed: C3OrderWallEvent()
    data object TutorialButtonPressed: C3OrderWallEvent()
}
