/*
 * Lists the activity offer kinds, each with the string name it serializes to.
 */
package com.ralnotra.repository.activity.models

enum class ActivityOfferType(val serialName: String) {
    Deal("deal"),
    Reward("reward")
}
