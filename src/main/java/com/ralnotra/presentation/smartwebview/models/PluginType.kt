/*
 * Plugin kinds, each tied to a bridgeName string.
 */
package com.ralnotra.presentation.smartwebview.models

/**
 * Each bridgeName is its constant's name with the first letter lowercased.
 */
enum class PluginType(val bridgeName: String) {
    User("user"),
    Location("location"),
    OfferActivation("offerActivation"),
    Offers("offers"),
    AppBar("appBar"),
    System("system"),
    Deals("deals"),
    Scanner("scanner"),
    Restaurant("restaurant")
}
