/*
 * Shared string names for illustration images, so every caller uses one spelling per image instead
 * of repeating literals.
 */
package com.ralnotra.core

/**
 * Each value is a const val, so it is inlined where used; changing a value needs those callers
 * recompiled.
 */
object Illustrations {
    /**
     * Constants are sorted alphabetically by name; keep that order when adding entries.
     */
    const val BAG = "bag"
    const val BAG_WITH_COINS = "bag_with_coins"
    const val BAG_WITH_SPEED_LINES = "bag_with_speed_lines"
    const val BIG_MAC = "big_mac"
    const val CAR_DRIVE_THRU = "car_drive_thru"
    const val COINS = "coins"
    const val COINS_WIDE = "coins_wide"
    const val COMBO_MEAL = "combo_meal"
    const val COUNTER = "counter"
    const val CURBSIDE_SIGN = "curbside_sign"
    const val ENVELOPE_WITH_LOGO = "envelope_with_logo"
    const val FRIES_EMPTY = "fries_empty"
    const val KEY_WITH_LOGO = "key_with_logo"
    const val LOYALTY_HALFCOIN = "loyalty_halfcoin"
    const val MAP_PIN_WITH_LOGO = "map_pin_with_logo"
    const val MY_M_REWARDS_LOGO = "my_m_rewards_logo"
    const val PLACEHOLDER_MEAL = "placeholder_meal"
    const val RESTAURANT = "restaurant"
    const val RESTAURANT_WITH_PIN = "restaurant_with_pin"
    const val SCOOTER_DELIVERY = "scooter_delivery"
    const val TABLE = "table"
    const val TABLE_WITH_FOOD = "table_with_food"
    const val TABLE_WITH_NUMBER = "table_with_number"
    const val TAG_WITH_LOGO = "tag_with_logo"
    const val TRAY = "tray"
    const val TRAY_EMPTY = "tray_empty"
    const val WALK_UP = "walk_up"
}
