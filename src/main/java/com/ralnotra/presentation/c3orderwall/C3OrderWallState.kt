/*
 * Models the order wall's screen states as one closed hierarchy: loading, generic error, a
 * start-order prompt and the full wall. Every state is both a TranslationComponent and a
 * RevolverState. The base class gives each instance its own Translations bundle, so the UI reads
 * data and localized labels from the same state object.
 */
package com.ralnotra.presentation.c3orderwall

import com.ralnotra.core.Banner
import com.ralnotra.core.PhraseKeys
import com.ralnotra.core.TranslationComponent
import com.ralnotra.core.recentOrders.models.RecentOrder
import com.ralnotra.presentation.c3order.models.FulfillmentTracker
import com.ralnotra.presentation.c3orderwall.models.HeroContent
import com.ralnotra.presentation.c3orderwall.models.MenuCategory
import com.ralnotra.presentation.error.CommonErrorState
import com.telnevel.revolver.RevolverState

public sealed class C3OrderWallState : TranslationComponent(), RevolverState {

    /**
     * A plain class, not a data class, so two Loading instances are never equal, and an equality
     * check between states sees each new Loading as a change.
     */
    public class Loading : C3OrderWallState()

    /**
     * Wraps the error description; the Koin module passes this constructor to the error handler as
     * a factory.
     */
    public data class GenericError(
        public val errorState: CommonErrorState
    ) : C3OrderWallState()

    public data class StartOrder(
        public val title: String,
        public val supportingText: String,
        public val primaryButtonText: String,
        public val secondaryButtonText: String?
    ) : C3OrderWallState()

    /**
     * Set up in the base class, so it runs for every subclass instance, including each data-class
     * copy(), because copy calls the constructor. It is not part of data-class equals or hashCode.
     */
    public val translations: Translations = Translations()

    public data class OrderWall(
        public val loggedIn: Boolean,
        public val warningBanner: Banner?,
        public val fulfillmentTracker: FulfillmentTracker,
        public val heroContent: HeroContent?,
        public val reorder: List<RecentOrder>,
        public val menuCategory: List<MenuCategory>,
        public val disclaimerText: String?
    ) : C3OrderWallState()

    /**
     * Inner, so each bundle keeps a reference to its enclosing state and can reach that state's
     * members; every property below is translated once, eagerly, when the bundle is created.
     */
    public inner class Translations {
        public val orderWallScreenTitle: String = remoteStringRepository.translate(PhraseKeys.ORDER_ORDER_WALL_HEADER)
        public val exploreMenuText: String =
            remoteStringRepository.translate(PhraseKeys.ORDER_ORDER_WALL_EXPLORE_MENU_SUBTITLE)
        public val quicklyReorderSubTitle: String =
            remoteStringRepository.translate(PhraseKeys.ORDER_ORDER_WALL_RECENT_ORDERS_SUBTITLE)
        public val viewAllButtonText: String =
            remoteStringRepository.translate(PhraseKeys.ORDER_ORDER_WALL_RECENT_ORDERS_VIEW_ALL_BUTTON)
        public val orderAheadSubTitle: String =
            remoteStringRepository.translate(PhraseKeys.ORDER_ORDER_WALL_ORDER_AHEAD_SUBTITLE)
        public val orderAheadButtonTitle: String =
            remoteStringRepository.translate(PhraseKeys.ORDER_ORDER_WALL_ORDER_AHEAD_BUTTON_PRIMARY)
        public val changeMenuSubTitle: String =
            remoteStringRepository.translate(PhraseKeys.ORDER_ORDER_WALL_MENU_SELECTOR_SUBTITLE)
        public val changeMenuButtonTitle: String =
            remoteStringRepository.translate(PhraseKeys.ORDER_ORDER_WALL_MENU_SELECTOR_BUTTON_PRIMARY)
        public val locationSettingsPopupTitle: String =
            remoteStringRepository.translate(PhraseKeys.ORDER_START_ORDER_LOCATION_SETTINGS_TITLE)
        public val locationSettingsPopupMessage: String =
            remoteStringRepository.translate(PhraseKeys.ORDER_START_ORDER_LOCATION_SETTINGS_MESSAGE)
        public val locationSettingsPopupSettingsButton: String =
            remoteStringRepository.translate(PhraseKeys.ORDER_START_ORDER_LOCATION_SETTINGS_PRIMARY_BUTTON)
        /**
         * The cancel label uses a shared key, not one specific to the location popup.
         */
        public val locationSettingsPopupCancelButton: String =
            remoteStringRepository.translate(PhraseKeys.SHARED_CANCEL)
        public val moreMenuButtonContentDescription: String =
            remoteStringRepository.translate(PhraseKeys.SHARED_MORE_MENU_BUTTON_CONTENT_DESCRIPTION)
    }
}
