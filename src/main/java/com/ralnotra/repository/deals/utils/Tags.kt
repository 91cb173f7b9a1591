/*
 * Holds the tag strings that the content tags of offers are compared against. The two upsizing
 * suffixes drive the pairing of regular and large sizable offers.
 */
package com.ralnotra.repository.deals.utils

internal object Tags {
    const val COLORIZE: String = "card_colorize"
    const val UNREGISTERED_REDEMPTION: String = "unregister_redeemable"
    const val EXCLUDE_PICKUP: String = "exclude_pickup"
    const val EXCLUDE_DELIVERY: String = "exclude_delivery"
    const val EXCLUDE_RESTAURANT: String = "exclude_restaurant"
    const val COLD_KIOSK: String = "cold_kiosk"
    const val KIOSK: String = "kiosk_cso"
    const val DRIVE_THRU: String = "drive_through"
    const val DELIVERY: String = "delivery"
    const val WALK_THRU: String = "walk_through"
    const val MC_CAFE: String = "mc_cafe"
    const val FRONT_COUNTER: String = "front_counter"
    const val STACKED_OFFER: String = "stacked_deal"
    const val DELETABLE_DEAL: String = "deletable_deal"
    const val LINKABLE_OFFER_TAG: String = "linkable_offer"
    const val UPSIZING_TAG_PREFIX: String = "upscaleOffer"
    const val THIRD_PARTY_OFFER_TAG: String = "3rd_party_offer"
    /**
     * Matched as a substring, so any sizable tag that contains this text counts as regular.
     */
    const val UPSIZING_REGULAR_SUFFIX: String = "regular"
    /**
     * Appended after the first underscore-delimited chunk of a regular tag to form the large tag
     * it pairs with.
     */
    const val UPSIZING_LARGE_SUFFIX: String = "large"
    const val HIDDEN_LOYALTY_CARD_REWARD_KEY: String = "hidden_loyalty_card_reward"
    const val HIDDEN_EXPIRE_DATE_KEY: String = "hide_expire_date"
    const val LOCAL_OFFER = "local_offer"
}
