/*
 * Contract of yes/no checks, each taking a deal's content tags and deciding whether the
 * restriction rule named by the method should be shown; DealsDetailsPodRulesBuilderImpl answers
 * them from tags and user access.
 */
package com.ralnotra.presentation.dealsdetails.utils

interface DealsDetailsPodRulesBuilder {
    fun showColdKioskOnlyRule(contentTags: List<String>): Boolean
    fun showDeliveryOnlyRule(contentTags: List<String>): Boolean
    fun showDriveThroughOnlyRule(contentTags: List<String>): Boolean
    fun showFrontCounterOnlyRule(contentTags: List<String>): Boolean
    fun showInRestaurantOnlyRule(contentTags: List<String>): Boolean
    fun showKioskOnlyRule(contentTags: List<String>): Boolean
    fun showMcCafeOnlyRule(contentTags: List<String>): Boolean
    fun showMopOnlyRule(contentTags: List<String>): Boolean
    fun showPickupOnlyRule(contentTags: List<String>): Boolean
    fun showWalkThroughOnlyRule(contentTags: List<String>): Boolean
}
