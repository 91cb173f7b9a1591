/*
 * Translates deprecated menu icon names into current icon names through a fixed lookup table, and
 * returns any name it does not know unchanged.
 */
package com.ralnotra.repository.menu.utils

class MenuIconBuilderImpl : MenuIconBuilder {
    /**
     * Several old names share one target, so the table cannot be reversed: icon_menu_delivery and
     * icon_menu_delivery_bike both map to ic_delivery. Keys are matched exactly, so case and
     * whitespace matter.
     */
    private val iconMap = mapOf(
        "icon_menu_account" to "ic_profile",
        "icon_menu_mymcdonalds_deals" to "ic_mymcdonalds_deals",
        "icon_menu_music_note" to "ic_music",
        "icon_menu_restaurant" to "ic_location",
        "icon_menu_delivery" to "ic_delivery",
        "icon_menu_phone" to "ic_phone",
        "icon_menu_setting" to "ic_setting",
        "icon_menu_megaphone" to "ic_discover",
        "icon_menu_offers" to "ic_deals",
        "icon_menu_food_preferences" to "ic_food_preference",
        "icon_menu_student" to "ic_student",
        "icon_menu_fries" to "ic_fries",
        "icon_menu_imop" to "ic_mop",
        "icon_menu_feedback" to "ic_message",
        "icon_menu_chat" to "ic_chat",
        "icon_menu_career_briefcase" to "ic_briefcase",
        "icon_menu_big_mac" to "ic_single_item_hamburger",
        "icon_menu_football" to "ic_football",
        "icon_menu_home" to "ic_logo",
        "icon_menu_loyalty" to "ic_mymcdonalds_deals",
        "icon_menu_food" to "ic_meal",
        "icon_menu_document_lock" to "ic_privacy",
        "icon_menu_privacy_setting" to "ic_locked",
        "icon_menu_document_check" to "ic_terms",
        "icon_menu_terms" to "ic_terms",
        "icon_menu_cube" to "ic_ar",
        "icon_menu_monopoly" to "ic_local_monopoly",
        "icon_menu_delivery_bike" to "ic_delivery",
        "icon_menu_contact" to "ic_email",
        "icon_menu_personaldata" to "ic_privacy",
        "icon_menu_question" to "ic_question",
        "icon_menu_region" to "ic_region",
        "icon_menu_gift_card" to "ic_gift_card",
        "icon_menu_favourite" to "ic_favorite",
        "icon_menu_about_italic" to "ic_information",
        "icon_menu_mcd_logo" to "ic_generic",
        "icon_menu_halal" to "ic_local_halal",
        "icon_menu_globe" to "ic_region",
        "icon_menu_general" to "ic_information"
    )

    /**
     * Returns the mapped name when there is one and otherwise the input itself. So a name that is
     * already current, such as ic_terms, or any unlisted name, passes through untouched.
     */
    override fun convertDeprecatedIconName(name: String): String = iconMap[name] ?: name
}
