package com.ralnotra.core

// Phrase keys used to look up translated texts, each exposed through a read-only property.
class PhraseKeys  private constructor()
{


    /**
     * Each getter only forwards to the companion value of the same name, so every lookup string is
     * written in one place. The key text is the property name in lower case:
     * INITIALISE_LOADING_TEXT_2 holds "initialise_loading_text_2". Renaming the Kotlin property
     * leaves the lookup unchanged. Editing the string points the key at a different translation.
     */
    val INITIALISE_LOADING_TEXT_2: PhraseKey
        get() {
            return Companion.INITIALISE_LOADING_TEXT_2
        }


    val INITIALISE_LOADING_TEXT_3: PhraseKey
        get() {
            return Companion.INITIALISE_LOADING_TEXT_3
        }


    val INITIALISE_LOADING_TEXT_4: PhraseKey
        get() {
            return Companion.INITIALISE_LOADING_TEXT_4
        }


    val INITIALISE_LOADING_TEXT_5: PhraseKey
        get() {
            return Companion.INITIALISE_LOADING_TEXT_5
        }


    val INITIALISE_LOADING_TEXT_6: PhraseKey
        get() {
            return Companion.INITIALISE_LOADING_TEXT_6
        }


    val IOS_MCLOADER_LOADING_TEXT: PhraseKey
        get() {
            return Companion.IOS_MCLOADER_LOADING_TEXT
        }


    /**
     * The abandoned-cart notification takes its body and its title from two separate keys, so each
     * one needs its own translation entry.
     */
    val LOCAL_NOTIFICATION_ORDER_ABANDON_CART_REMINDER_BODY: PhraseKey
        get() {
            return Companion.LOCAL_NOTIFICATION_ORDER_ABANDON_CART_REMINDER_BODY
        }


    val LOCAL_NOTIFICATION_ORDER_ABANDON_CART_REMINDER_TITLE: PhraseKey
        get() {
            return Companion.LOCAL_NOTIFICATION_ORDER_ABANDON_CART_REMINDER_TITLE
        }


    /**
     * The four LOGIN_ keys cover the screen title, the guest button, the login link and the terms
     * link, each as a separate text.
     */
    val LOGIN_GUEST_BUTTON_TEXT: PhraseKey
        get() {
            return Companion.LOGIN_GUEST_BUTTON_TEXT
        }


    val LOGIN_HEADER_TITLE: PhraseKey
        get() {
            return Companion.LOGIN_HEADER_TITLE
        }


    val LOGIN_LINK_TERMS_AND_CONDITION: PhraseKey
        get() {
            return Companion.LOGIN_LINK_TERMS_AND_CONDITION
        }


    val LOGIN_LINK_TITLE: PhraseKey
        get() {
            return Companion.LOGIN_LINK_TITLE
        }


    /**
     * The five loyalty warnings are split by state: expiring points alone, expiring points while
     * close to the limit, expiring points after the limit is reached, close to the limit alone,
     * and limit reached alone. A new state needs its own key, both here and in the companion.
     */
    val LOYALTY_HAS_EXPIRING_POINTS: PhraseKey
        get() {
            return Companion.LOYALTY_HAS_EXPIRING_POINTS
        }


    val LOYALTY_HAS_EXPIRING_POINTS_AND_CLOSE_TO_THE_LIMIT: PhraseKey
        get() {
            return Companion.LOYALTY_HAS_EXPIRING_POINTS_AND_CLOSE_TO_THE_LIMIT
        }


    val LOYALTY_HAS_EXPIRING_POINTS_AND_REACHED_THE_LIMIT: PhraseKey
        get() {
            return Companion.LOYALTY_HAS_EXPIRING_POINTS_AND_REACHED_THE_LIMIT
        }


    val LOYALTY_HAS_REACHED_CLOSE_TO_THE_LIMIT: PhraseKey
        get() {
            return Companion.LOYALTY_HAS_REACHED_CLOSE_TO_THE_LIMIT
        }


    val LOYALTY_HAS_REACHED_POINTS_LIMIT: PhraseKey
        get() {
            return Companion.LOYALTY_HAS_REACHED_POINTS_LIMIT
        }


    val LOYALTY_POINTS_CARD_BUTTON: PhraseKey
        get() {
            return Companion.LOYALTY_POINTS_CARD_BUTTON
        }


    val LOYALTY_POINTS_CARD_HEADLINE: PhraseKey
        get() {
            return Companion.LOYALTY_POINTS_CARD_HEADLINE
        }


    val LSM_DEAL_UNBURNT_BODY: PhraseKey
        get() {
            return Companion.LSM_DEAL_UNBURNT_BODY
        }


    /**
     * Two accessibility labels describe the same change-region button. This one is the plain form,
     * and MARKETPICKER_PRESS_TO_CHANGE_ACCESSIBILITY_LABEL is the press-to-activate form.
     */
    val MARKETPICKER_CHANGE_ACCESSIBILITY_LABEL: PhraseKey
        get() {
            return Companion.MARKETPICKER_CHANGE_ACCESSIBILITY_LABEL
        }


    val MARKETPICKER_LANGUAGE_FIELD_HINT: PhraseKey
        get() {
            return Companion.MARKETPICKER_LANGUAGE_FIELD_HINT
        }


    val MARKETPICKER_LANGUAGE_FIELD_TITLE: PhraseKey
        get() {
            return Companion.MARKETPICKER_LANGUAGE_FIELD_TITLE
        }


    /**
     * The unsupported-market message has three parts: a title, a description and a button label,
     * each a separate key.
     */
    val MARKETPICKER_MARKET_NOTSUPPORTED_BUTTON: PhraseKey
        get() {
            return Companion.MARKETPICKER_MARKET_NOTSUPPORTED_BUTTON
        }


    val MARKETPICKER_MARKET_NOTSUPPORTED_DESCRIPTION: PhraseKey
        get() {
            return Companion.MARKETPICKER_MARKET_NOTSUPPORTED_DESCRIPTION
        }


    val MARKETPICKER_MARKET_NOTSUPPORTED_TITLE: PhraseKey
        get() {
            return Companion.MARKETPICKER_MARKET_NOTSUPPORTED_TITLE
        }


    val MARKETPICKER_PRESS_TO_CHANGE_ACCESSIBILITY_LABEL: PhraseKey
        get() {
            return Companion.MARKETPICKER_PRESS_TO_CHANGE_ACCESSIBILITY_LABEL
        }


    /**
     * The region and language fields each have a title key and a hint key, so the two fields are
     * translated independently.
     */
    val MARKETPICKER_REGION_FIELD_HINT: PhraseKey
        get() {
            return Companion.MARKETPICKER_REGION_FIELD_HINT
        }


    val MARKETPICKER_REGION_FIELD_TITLE: PhraseKey
        get() {
            return Companion.MARKETPICKER_REGION_FIELD_TITLE
        }


    val MARKETPICKER_REGION_TITLE: PhraseKey
        get() {
            return Companion.MARKETPICKER_REGION_TITLE
        }


    val MARKETPICKER_SEARCH_DESCRIPTION_BUTTON: PhraseKey
        get() {
            return Companion.MARKETPICKER_SEARCH_DESCRIPTION_BUTTON
        }


    val MARKETPICKER_SEARCH_FIELD_ACCESSIBILITY_LABEL: PhraseKey
        get() {
            return Companion.MARKETPICKER_SEARCH_FIELD_ACCESSIBILITY_LABEL
        }


    val MARKETPICKER_SEARCH_FIELD_HINT: PhraseKey
        get() {
            return Companion.MARKETPICKER_SEARCH_FIELD_HINT
        }


    /**
     * The no-result message for a failed featured-market search has a label and a description,
     * looked up as two keys.
     */
    val MARKETPICKER_SEARCH_NORESULT_FOUND_DESCRIPTION: PhraseKey
        get() {
            return Companion.MARKETPICKER_SEARCH_NORESULT_FOUND_DESCRIPTION
        }


    val MARKETPICKER_SEARCH_NORESULT_FOUND_LABEL: PhraseKey
        get() {
            return Companion.MARKETPICKER_SEARCH_NORESULT_FOUND_LABEL
        }


    /**
     * The four MENU_ keys label the title bar items: home, mobile codes, offers and order.
     * MORE_SECTION_HEADER below is a section title, not a menu item.
     */
    val MENU_HOME: PhraseKey
        get() {
            return Companion.MENU_HOME
        }


    val MENU_MOBILE_CODE: PhraseKey
        get() {
            return Companion.MENU_MOBILE_CODE
        }


    val MENU_OFFERS: PhraseKey
        get() {
            return Companion.MENU_OFFERS
        }


    val MENU_ORDER: PhraseKey
        get() {
            return Companion.MENU_ORDER
        }


    val MORE_SECTION_HEADER: PhraseKey
        get() {
            return Companion.MORE_SECTION_HEADER
        }


    /**
     * On the general error screen, deals and rewards each get their own button label and subtitle.
     * Both share the single OFFERS_GENERAL_ERROR_TITLE.
     */
    val OFFERS_GENERAL_ERROR_BUTTON_LABEL_DEALS: PhraseKey
        get() {
            return Companion.OFFERS_GENERAL_ERROR_BUTTON_LABEL_DEALS
        }


    val OFFERS_GENERAL_ERROR_BUTTON_LABEL_REWARDS: PhraseKey
        get() {
            return Companion.OFFERS_GENERAL_ERROR_BUTTON_LABEL_REWARDS
        }


    val OFFERS_GENERAL_ERROR_SUBTITLE_DEALS: PhraseKey
        get() {
            return Companion.OFFERS_GENERAL_ERROR_SUBTITLE_DEALS
        }


    val OFFERS_GENERAL_ERROR_SUBTITLE_REWARDS: PhraseKey
        get() {
            return Companion.OFFERS_GENERAL_ERROR_SUBTITLE_REWARDS
        }


    val OFFERS_GENERAL_ERROR_TITLE: PhraseKey
        get() {
            return Companion.OFFERS_GENERAL_ERROR_TITLE
        }


    /**
     * There are three no-deals variants. The "available" and "right now" screens each have a title
     * and a subtitle. OFFERS_NO_DEALS_TITLE has no subtitle key.
     */
    val OFFERS_NO_DEALS_AVAILABLE_SUBTITLE: PhraseKey
        get() {
            return Companion.OFFERS_NO_DEALS_AVAILABLE_SUBTITLE
        }


    val OFFERS_NO_DEALS_AVAILABLE_TITLE: PhraseKey
        get() {
            return Companion.OFFERS_NO_DEALS_AVAILABLE_TITLE
        }


    val OFFERS_NO_DEALS_RIGHT_NOW_SUBTITLE: PhraseKey
        get() {
            return Companion.OFFERS_NO_DEALS_RIGHT_NOW_SUBTITLE
        }


    val OFFERS_NO_DEALS_RIGHT_NOW_TITLE: PhraseKey
        get() {
            return Companion.OFFERS_NO_DEALS_RIGHT_NOW_TITLE
        }


    val OFFERS_NO_DEALS_TITLE: PhraseKey
        get() {
            return Companion.OFFERS_NO_DEALS_TITLE
        }


    /**
     * The no-delivery and no-restaurant screens each have a title and a button label, with no
     * subtitle key.
     */
    val OFFERS_NO_MCDELIVERY_BUTTON_LABEL: PhraseKey
        get() {
            return Companion.OFFERS_NO_MCDELIVERY_BUTTON_LABEL
        }


    val OFFERS_NO_MCDELIVERY_TITLE: PhraseKey
        get() {
            return Companion.OFFERS_NO_MCDELIVERY_TITLE
        }


    val OFFERS_NO_RESTAURANT_BUTTON_LABEL: PhraseKey
        get() {
            return Companion.OFFERS_NO_RESTAURANT_BUTTON_LABEL
        }


    val OFFERS_NO_RESTAURANT_TITLE: PhraseKey
        get() {
            return Companion.OFFERS_NO_RESTAURANT_TITLE
        }


    val OFFER_AVAILABLE_FOR_PICKUP_AND_DELIVERY_CAPTION: PhraseKey
        get() {
            return Companion.OFFER_AVAILABLE_FOR_PICKUP_AND_DELIVERY_CAPTION
        }


    val OFFER_BONUSES_HEADER: PhraseKey
        get() {
            return Companion.OFFER_BONUSES_HEADER
        }


    val OFFER_BUTTON_ALL_LABEL: PhraseKey
        get() {
            return Companion.OFFER_BUTTON_ALL_LABEL
        }


    val OFFER_BUTTON_BONUSES_SUBTITLE: PhraseKey
        get() {
            return Companion.OFFER_BUTTON_BONUSES_SUBTITLE
        }


    val OFFER_BUTTON_BONUSES_TITLE: PhraseKey
        get() {
            return Companion.OFFER_BUTTON_BONUSES_TITLE
        }


    val OFFER_BUTTON_HOW_REWARDS_WORK_LABEL: PhraseKey
        get() {
            return Companion.OFFER_BUTTON_HOW_REWARDS_WORK_LABEL
        }


    val OFFER_BUTTON_MCDELIVERY_LABEL: PhraseKey
        get() {
            return Companion.OFFER_BUTTON_MCDELIVERY_LABEL
        }


    val OFFER_BUTTON_PICKUP_LABEL: PhraseKey
        get() {
            return Companion.OFFER_BUTTON_PICKUP_LABEL
        }


    val OFFER_BUTTON_SHOW_ALL_DEALS_LABEL: PhraseKey
        get() {
            return Companion.OFFER_BUTTON_SHOW_ALL_DEALS_LABEL
        }


    val OFFER_BUTTON_SHOW_ALL_LABEL: PhraseKey
        get() {
            return Companion.OFFER_BUTTON_SHOW_ALL_LABEL
        }


    val OFFER_BUTTON_VIEW_ALL_REWARDS_LABEL: PhraseKey
        get() {
            return Companion.OFFER_BUTTON_VIEW_ALL_REWARDS_LABEL
        }


    val OFFER_BUTTON_VIEW_POINTS_HISTORY_LABEL: PhraseKey
        get() {
            return Companion.OFFER_BUTTON_VIEW_POINTS_HISTORY_LABEL
        }


    val OFFER_DEAL_CARD_MCDELIVERY_EXCLUSIVE: PhraseKey
        get() {
            return Companion.OFFER_DEAL_CARD_MCDELIVERY_EXCLUSIVE
        }


    val OFFER_DEAL_CARD_PICKUP_EXCLUSIVE: PhraseKey
        get() {
            return Companion.OFFER_DEAL_CARD_PICKUP_EXCLUSIVE
        }


    val OFFER_FILTERED_RESULTS_COUNT: PhraseKey
        get() {
            return Companion.OFFER_FILTERED_RESULTS_COUNT
        }


    val OFFER_ITEM_LABEL_UNAVAILABLE_DURING_BREAKFAST: PhraseKey
        get() {
            return Companion.OFFER_ITEM_LABEL_UNAVAILABLE_DURING_BREAKFAST
        }


    val OFFER_ITEM_LABEL_UNAVAILABLE_DURING_DINNER: PhraseKey
        get() {
            return Companion.OFFER_ITEM_LABEL_UNAVAILABLE_DURING_DINNER
        }


    val OFFER_ITEM_LABEL_UNAVAILABLE_DURING_LUNCH: PhraseKey
        get() {
            return Companion.OFFER_ITEM_LABEL_UNAVAILABLE_DURING_LUNCH
        }


    val OFFER_ITEM_LABEL_UNAVAILABLE_SOLD_OUT: PhraseKey
        get() {
            return Companion.OFFER_ITEM_LABEL_UNAVAILABLE_SOLD_OUT
        }


    val OFFER_ITEM_LABEL_UNAVAILABLE_UNKNOWN: PhraseKey
        get() {
            return Companion.OFFER_ITEM_LABEL_UNAVAILABLE_UNKNOWN
        }


    val OFFER_LEARN_MORE_ALL_DEALS_LINK: PhraseKey
        get() {
            return Companion.OFFER_LEARN_MORE_ALL_DEALS_LINK
        }


    val OFFER_LEARN_MORE_PARTNER_CODES_LINK: PhraseKey
        get() {
            return Companion.OFFER_LEARN_MORE_PARTNER_CODES_LINK
        }


    val OFFER_LEARN_MORE_PARTNER_REWARDS_LINK: PhraseKey
        get() {
            return Companion.OFFER_LEARN_MORE_PARTNER_REWARDS_LINK
        }


    val OFFER_LEARN_MORE_READY_TO_REDEEM: PhraseKey
        get() {
            return Companion.OFFER_LEARN_MORE_READY_TO_REDEEM
        }


    val OFFER_LEARN_MORE_YOUR_REWARDS_LINK: PhraseKey
        get() {
            return Companion.OFFER_LEARN_MORE_YOUR_REWARDS_LINK
        }


    val OFFER_OFFER_TYPE_TOGGLE_DEALS_TEXT: PhraseKey
        get() {
            return Companion.OFFER_OFFER_TYPE_TOGGLE_DEALS_TEXT
        }


    val OFFER_OFFER_TYPE_TOGGLE_REWARDS_TEXT: PhraseKey
        get() {
            return Companion.OFFER_OFFER_TYPE_TOGGLE_REWARDS_TEXT
        }


    val OFFER_PARTNER_REWARDS_HEADER: PhraseKey
        get() {
            return Companion.OFFER_PARTNER_REWARDS_HEADER
        }


    val OFFER_PICKUP_AT_COUNTER_CAPTION: PhraseKey
        get() {
            return Companion.OFFER_PICKUP_AT_COUNTER_CAPTION
        }


    val OFFER_POINTS_ABBREVIATION: PhraseKey
        get() {
            return Companion.OFFER_POINTS_ABBREVIATION
        }


    val OFFER_POINTS_HEADER: PhraseKey
        get() {
            return Companion.OFFER_POINTS_HEADER
        }


    val OFFER_POINTS_HEADER_NUMBER: PhraseKey
        get() {
            return Companion.OFFER_POINTS_HEADER_NUMBER
        }


    val OFFER_POINTS_TO_GO_ABBREVIATION: PhraseKey
        get() {
            return Companion.OFFER_POINTS_TO_GO_ABBREVIATION
        }


    val OFFER_READY_TO_USE_CAPTION: PhraseKey
        get() {
            return Companion.OFFER_READY_TO_USE_CAPTION
        }


    val OFFER_TITLE_BAR_LABEL: PhraseKey
        get() {
            return Companion.OFFER_TITLE_BAR_LABEL
        }


    val OFFER_YOUR_ACTIVE_CODES_DESCRIPTION: PhraseKey
        get() {
            return Companion.OFFER_YOUR_ACTIVE_CODES_DESCRIPTION
        }


    val OFFER_YOUR_ACTIVE_CODES_HEADER: PhraseKey
        get() {
            return Companion.OFFER_YOUR_ACTIVE_CODES_HEADER
        }


    val OFFER_YOUR_REWARDS_HEADER: PhraseKey
        get() {
            return Companion.OFFER_YOUR_REWARDS_HEADER
        }


    val ONBOARDING_ACTION_PAGE_ACCESSIBILITY: PhraseKey
        get() {
            return Companion.ONBOARDING_ACTION_PAGE_ACCESSIBILITY
        }


    val ONBOARDING_ADVERTID_BODY: PhraseKey
        get() {
            return Companion.ONBOARDING_ADVERTID_BODY
        }


    val ONBOARDING_ADVERTID_TITLE: PhraseKey
        get() {
            return Companion.ONBOARDING_ADVERTID_TITLE
        }


    val ONBOARDING_ANALYTIC_CONSENT_BODY: PhraseKey
        get() {
            return Companion.ONBOARDING_ANALYTIC_CONSENT_BODY
        }


    val ONBOARDING_ANALYTIC_CONSENT_TITLE: PhraseKey
        get() {
            return Companion.ONBOARDING_ANALYTIC_CONSENT_TITLE
        }


    /**
     * ONBOARDING_GOOGLEADVERTID_BODY and ONBOARDING_GOOGLE_ADVERTID_BODY differ only by one
     * underscore. They are separate properties, so check which one a screen means before you use
     * or rename either.
     */
    val ONBOARDING_GOOGLEADVERTID_BODY: PhraseKey
        get() {
            return Companion.ONBOARDING_GOOGLEADVERTID_BODY
        }


    /**
     * ONBOARDING_GOOGLEADVERTID_TITLE and ONBOARDING_GOOGLE_ADVERTID_TITLE are likewise separate
     * properties that differ only by one underscore.
     */
    val ONBOARDING_GOOGLEADVERTID_TITLE: PhraseKey
        get() {
            return Companion.ONBOARDING_GOOGLEADVERTID_TITLE
        }


    val ONBOARDING_GOOGLE_ADVERTID_BODY: PhraseKey
        get() {
            return Companion.ONBOARDING_GOOGLE_ADVERTID_BODY
        }


    val ONBOARDING_GOOGLE_ADVERTID_TITLE: PhraseKey
        get() {
            return Companion.ONBOARDING_GOOGLE_ADVERTID_TITLE
        }


    val ONBOARDING_INFO_PAGE_ACCESSIBILITY: PhraseKey
        get() {
            return Companion.ONBOARDING_INFO_PAGE_ACCESSIBILITY
        }


    val ONBOARDING_PARTNERS_BODY: PhraseKey
        get() {
            return Companion.ONBOARDING_PARTNERS_BODY
        }


    val ONBOARDING_PARTNERS_LIST_BUTTON: PhraseKey
        get() {
            return Companion.ONBOARDING_PARTNERS_LIST_BUTTON
        }


    val ONBOARDING_PARTNERS_TITLE: PhraseKey
        get() {
            return Companion.ONBOARDING_PARTNERS_TITLE
        }


    val ONBOARDING_THIRD_PARTY_TRACKING_DESCRIPTION: PhraseKey
        get() {
            return Companion.ONBOARDING_THIRD_PARTY_TRACKING_DESCRIPTION
        }


    val ONBOARDING_THIRD_PARTY_TRACKING_HEADER: PhraseKey
        get() {
            return Companion.ONBOARDING_THIRD_PARTY_TRACKING_HEADER
        }


    val OPEN_IN_EXTERNAL_APP_LINK_ICON_ACCESSIBILITY_LABEL: PhraseKey
        get() {
            return Companion.OPEN_IN_EXTERNAL_APP_LINK_ICON_ACCESSIBILITY_LABEL
        }


    val OPEN_IN_NAVIGATION_APP_LINK_ICON_ACCESSIBILITY_LABEL: PhraseKey
        get() {
            return Companion.OPEN_IN_NAVIGATION_APP_LINK_ICON_ACCESSIBILITY_LABEL
        }


    val ORDERWALL_DELIVERY_SWITCH_ACCESSIBILITY_HINT: PhraseKey
        get() {
            return Companion.ORDERWALL_DELIVERY_SWITCH_ACCESSIBILITY_HINT
        }


    val ORDERWALL_DELIVERY_SWITCH_ACCESSIBILITY_LABEL: PhraseKey
        get() {
            return Companion.ORDERWALL_DELIVERY_SWITCH_ACCESSIBILITY_LABEL
        }


    val ORDERWALL_FEATURE_BANNER_LOYALTY_HEADLINE: PhraseKey
        get() {
            return Companion.ORDERWALL_FEATURE_BANNER_LOYALTY_HEADLINE
        }


    val ORDERWALL_FEATURE_BANNER_LOYALTY_SUBTEXT: PhraseKey
        get() {
            return Companion.ORDERWALL_FEATURE_BANNER_LOYALTY_SUBTEXT
        }


    val ORDERWALL_FEATURE_BANNER_NON_LOYALTY_HEADLINE: PhraseKey
        get() {
            return Companion.ORDERWALL_FEATURE_BANNER_NON_LOYALTY_HEADLINE
        }


    val ORDERWALL_FEATURE_BANNER_NON_LOYALTY_SUBTEXT: PhraseKey
        get() {
            return Companion.ORDERWALL_FEATURE_BANNER_NON_LOYALTY_SUBTEXT
        }


    val ORDER_AGE_RESTRICTED_POP_UP_BODY: PhraseKey
        get() {
            return Companion.ORDER_AGE_RESTRICTED_POP_UP_BODY
        }


    val ORDER_AGE_RESTRICTED_POP_UP_TITLE: PhraseKey
        get() {
            return Companion.ORDER_AGE_RESTRICTED_POP_UP_TITLE
        }


    val ORDER_AGE_RESTRICTED_PRODUCT_ANNOTATION: PhraseKey
        get() {
            return Companion.ORDER_AGE_RESTRICTED_PRODUCT_ANNOTATION
        }


    val ORDER_AGE_RESTRICTED_PRODUCT_WARNING_MESSAGE: PhraseKey
        get() {
            return Companion.ORDER_AGE_RESTRICTED_PRODUCT_WARNING_MESSAGE
        }


    val ORDER_AMOUNT_OF_ITEM_ACCESSIBILITY_LABEL: PhraseKey
        get() {
            return Companion.ORDER_AMOUNT_OF_ITEM_ACCESSIBILITY_LABEL
        }


    val ORDER_BAG_SCREEN_BOTTLE_FEE_TEXT: PhraseKey
        get() {
            return Companion.ORDER_BAG_SCREEN_BOTTLE_FEE_TEXT
        }


    val ORDER_BAG_SCREEN_EMPTY_DESCRIPTION: PhraseKey
        get() {
            return Companion.ORDER_BAG_SCREEN_EMPTY_DESCRIPTION
        }


    val ORDER_BAG_SCREEN_EMPTY_TITLE: PhraseKey
        get() {
            return Companion.ORDER_BAG_SCREEN_EMPTY_TITLE
        }


    val ORDER_BAG_SCREEN_EMPTY_VIEW_MENU_BUTTON: PhraseKey
        get() {
            return Companion.ORDER_BAG_SCREEN_EMPTY_VIEW_MENU_BUTTON
        }


    /**
     * The keys are held in this private companion, so each PhraseKey is built once and shared, and
     * every getter above returns that same object on each call. Code outside this class reaches
     * the keys only through those getters.
     */
    private companion object
    {

        /*
   -------------------------------------------------------
   Properties
   -------------------------------------------------------
   */
        /**
         * Loading a translated message
         */
        val INITIALISE_LOADING_TEXT_2 = PhraseKey("initialise_loading_text_2")

        /**
         * Loading a translated message
         */
        val INITIALISE_LOADING_TEXT_3 = PhraseKey("initialise_loading_text_3")

        /**
         * Loading a translated message
         */
        val INITIALISE_LOADING_TEXT_4 = PhraseKey("initialise_loading_text_4")

        /**
         * Loading a translated message
         */
        val INITIALISE_LOADING_TEXT_5 = PhraseKey("initialise_loading_text_5")

        /**
         * Loading a translated message
         */
        val INITIALISE_LOADING_TEXT_6 = PhraseKey("initialise_loading_text_6")

        /**
         * Loading a translated message
         */
        val IOS_MCLOADER_LOADING_TEXT = PhraseKey("ios_mcloader_loading_text")

        /**
         * Reminder message for abandon cart local notification
         */
        val LOCAL_NOTIFICATION_ORDER_ABANDON_CART_REMINDER_BODY = PhraseKey("local_notification_order_abandon_cart_reminder_body")

        /**
         * Title for abandon cart local notification
         */
        val LOCAL_NOTIFICATION_ORDER_ABANDON_CART_REMINDER_TITLE = PhraseKey("local_notification_order_abandon_cart_reminder_title")

        /**
         * Login section - Button title for continuing as guest
         */
        val LOGIN_GUEST_BUTTON_TEXT = PhraseKey("login_guest_button_text")

        /**
         * Title of login screen
         */
        val LOGIN_HEADER_TITLE = PhraseKey("login_header_title")

        /**
         * Login section - terms and conditions link
         */
        val LOGIN_LINK_TERMS_AND_CONDITION = PhraseKey("login_link_terms_and_condition")

        /**
         * Login section - login link title
         */
        val LOGIN_LINK_TITLE = PhraseKey("login_link_title")

        /**
         * Warning message when points are about to expire
         */
        val LOYALTY_HAS_EXPIRING_POINTS = PhraseKey("loyalty_has_expiring_points")

        /**
         * Warning message when points are about to expire and the user is close to the points limit
         */
        val LOYALTY_HAS_EXPIRING_POINTS_AND_CLOSE_TO_THE_LIMIT = PhraseKey("loyalty_has_expiring_points_and_close_to_the_limit")

        /**
         * Warning message when points are about to expire and the user has reached the points limit
         */
        val LOYALTY_HAS_EXPIRING_POINTS_AND_REACHED_THE_LIMIT = PhraseKey("loyalty_has_expiring_points_and_reached_the_limit")

        /**
         * Warning message when the user is close to the points limit
         */
        val LOYALTY_HAS_REACHED_CLOSE_TO_THE_LIMIT = PhraseKey("loyalty_has_reached_close_to_the_limit")

        /**
         * Warning message when the user has reached the points limit
         */
        val LOYALTY_HAS_REACHED_POINTS_LIMIT = PhraseKey("loyalty_has_reached_points_limit")

        /**
         * Button title for Loyalty Points Card
         */
        val LOYALTY_POINTS_CARD_BUTTON = PhraseKey("loyalty_points_card_button")

        /**
         * Headline for Loyalty Points Card
         */
        val LOYALTY_POINTS_CARD_HEADLINE = PhraseKey("loyalty_points_card_headline")

        /**
         * Label for unburnt deal card
         */
        val LSM_DEAL_UNBURNT_BODY = PhraseKey("lsm_deal_unburnt_body")

        /**
         * Accessibility Label to tell the user that the button is used to change the region
         */
        val MARKETPICKER_CHANGE_ACCESSIBILITY_LABEL = PhraseKey("marketpicker_change_accessibility_label")

        /**
         * Displays the hint of the language field
         */
        val MARKETPICKER_LANGUAGE_FIELD_HINT = PhraseKey("marketpicker_language_field_hint")

        /**
         * Displays the name for the language field
         */
        val MARKETPICKER_LANGUAGE_FIELD_TITLE = PhraseKey("marketpicker_language_field_title")

        /**
         * Displays the button label when the market used is not supported
         */
        val MARKETPICKER_MARKET_NOTSUPPORTED_BUTTON = PhraseKey("marketpicker_market_notsupported_button")

        /**
         * Displays the description message when the market used is not supported
         */
        val MARKETPICKER_MARKET_NOTSUPPORTED_DESCRIPTION = PhraseKey("marketpicker_market_notsupported_description")

        /**
         * Displays the Title message when the market used is not supported
         */
        val MARKETPICKER_MARKET_NOTSUPPORTED_TITLE = PhraseKey("marketpicker_market_notsupported_title")

        /**
         * Accessibility Label to tell the user that the button is used to change the region with the press to activate form
         */
        val MARKETPICKER_PRESS_TO_CHANGE_ACCESSIBILITY_LABEL = PhraseKey("marketpicker_press_to_change_accessibility_label")

        /**
         * Displays the hint of the market region field
         */
        val MARKETPICKER_REGION_FIELD_HINT = PhraseKey("marketpicker_region_field_hint")

        /**
         * Displays the name for the market region field
         */
        val MARKETPICKER_REGION_FIELD_TITLE = PhraseKey("marketpicker_region_field_title")

        /**
         * Displays the name of the market picker page
         */
        val MARKETPICKER_REGION_TITLE = PhraseKey("marketpicker_region_title")

        /**
         * Text button label used to perform a search.
         */
        val MARKETPICKER_SEARCH_DESCRIPTION_BUTTON = PhraseKey("marketpicker_search_description_button")

        /**
         * Accessibility label of the search field.
         */
        val MARKETPICKER_SEARCH_FIELD_ACCESSIBILITY_LABEL = PhraseKey("marketpicker_search_field_accessibility_label")

        /**
         * Hint for search field
         */
        val MARKETPICKER_SEARCH_FIELD_HINT = PhraseKey("marketpicker_search_field_hint")

        /**
         * Message description when featured market search failed
         */
        val MARKETPICKER_SEARCH_NORESULT_FOUND_DESCRIPTION = PhraseKey("marketpicker_search_noresult_found_description")

        /**
         * Message title when featured market search failed
         */
        val MARKETPICKER_SEARCH_NORESULT_FOUND_LABEL = PhraseKey("marketpicker_search_noresult_found_label")

        /**
         * Displays the Home title bar menu item
         */
        val MENU_HOME = PhraseKey("menu_home")

        /**
         * Displays the Mobile codes title bar menu item
         */
        val MENU_MOBILE_CODE = PhraseKey("menu_mobile_code")

        /**
         * Displays the Offers title bar menu item
         */
        val MENU_OFFERS = PhraseKey("menu_offers")

        /**
         * Displays the Order title bar menu item
         */
        val MENU_ORDER = PhraseKey("menu_order")

        /**
         * Displays the title of the More section
         */
        val MORE_SECTION_HEADER = PhraseKey("more_section_header")

        /**
         * Displays the deals button label of the general offer unavailable offers screen
         */
        val OFFERS_GENERAL_ERROR_BUTTON_LABEL_DEALS = PhraseKey("offers_general_error_button_label_deals")

        /**
         * Displays the rewards button label of the general offer unavailable offers screen
         */
        val OFFERS_GENERAL_ERROR_BUTTON_LABEL_REWARDS = PhraseKey("offers_general_error_button_label_rewards")

        /**
         * Displays the deals subtitle of the general offer unavailable offers screen
         */
        val OFFERS_GENERAL_ERROR_SUBTITLE_DEALS = PhraseKey("offers_general_error_subtitle_deals")

        /**
         * Displays the rewards subtitle of the general offer unavailable offers screen
         */
        val OFFERS_GENERAL_ERROR_SUBTITLE_REWARDS = PhraseKey("offers_general_error_subtitle_rewards")

        /**
         * Displays the title for the general offer unavailable offers screen
         */
        val OFFERS_GENERAL_ERROR_TITLE = PhraseKey("offers_general_error_title")

        /**
         * Displays the message subtitle for the no deals available screen
         */
        val OFFERS_NO_DEALS_AVAILABLE_SUBTITLE = PhraseKey("offers_no_deals_available_subtitle")

        /**
         * Displays the message title for the no deals available screen
         */
        val OFFERS_NO_DEALS_AVAILABLE_TITLE = PhraseKey("offers_no_deals_available_title")

        /**
         * Displays the message subtitle for the no deal right now screen
         */
        val OFFERS_NO_DEALS_RIGHT_NOW_SUBTITLE = PhraseKey("offers_no_deals_right_now_subtitle")

        /**
         * Displays the message title for the no deal right now screen
         */
        val OFFERS_NO_DEALS_RIGHT_NOW_TITLE = PhraseKey("offers_no_deals_right_now_title")

        /**
         * Displays the message title for the no deals screen
         */
        val OFFERS_NO_DEALS_TITLE = PhraseKey("offers_no_deals_title")

        /**
         * Displays the button label for the no delivery screen
         */
        val OFFERS_NO_MCDELIVERY_BUTTON_LABEL = PhraseKey("offers_no_mcdelivery_button_label")

        /**
         * Displays the message title for the no delivery screen
         */
        val OFFERS_NO_MCDELIVERY_TITLE = PhraseKey("offers_no_mcdelivery_title")

        /**
         * Displays the button label for the no restaurant screen
         */
        val OFFERS_NO_RESTAURANT_BUTTON_LABEL = PhraseKey("offers_no_restaurant_button_label")

        /**
         * Displays the message title for the no restaurant screen
         */
        val OFFERS_NO_RESTAURANT_TITLE = PhraseKey("offers_no_restaurant_title")
    }
}
