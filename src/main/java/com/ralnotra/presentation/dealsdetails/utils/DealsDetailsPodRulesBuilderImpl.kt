/*
 * Decides which restriction rules to show by matching a deal's content tags against fixed strings.
 * Single-tag rules check one tag only; the delivery, in-restaurant, Mop and pickup rules also
 * consult access, read from DealsRepository flags and AccountRepository tester flags. Delivery
 * access requires Mop access, so a user without Mop access sees none of those four rules.
 */
package com.ralnotra.presentation.dealsdetails.utils

import com.ralnotra.repository.account.AccountRepository
import com.ralnotra.repository.deals.DealsRepository

class DealsDetailsPodRulesBuilderImpl(
    private val dealsRepository: DealsRepository,
    private val accountRepository: AccountRepository,
) : DealsDetailsPodRulesBuilder {

    override fun showColdKioskOnlyRule(
        contentTags: List<String>,
    ): Boolean {
        return contentTags.contains("cold_kiosk")
    }

    override fun showDeliveryOnlyRule(
        contentTags: List<String>,
    ): Boolean {
        if (!userHasDeliveryAccess()) {
            return false
        }

        val hideForInRestaurant = contentTags.contains("exclude_restaurant")
        val hideForPickup = contentTags.contains("exclude_pickup")
        val hideForDelivery = contentTags.contains("exclude_delivery")

        // Shown only when the deal excludes restaurant and pickup but not delivery, e.g.
        // [exclude_restaurant, exclude_pickup] gives true, and adding exclude_delivery gives
        // false.
        return hideForInRestaurant && hideForPickup && !hideForDelivery
    }

    override fun showDriveThroughOnlyRule(
        contentTags: List<String>,
    ): Boolean {
        return contentTags.contains("drive_through")
    }

    override fun showFrontCounterOnlyRule(
        contentTags: List<String>
    ): Boolean {
        return contentTags.contains("front_counter")
    }

    override fun showInRestaurantOnlyRule(
        contentTags: List<String>
    ): Boolean {
        if (!userHasMopAccess()) {
            return false
        }

        // Without delivery access, excluding pickup alone leaves only in-restaurant; with delivery
        // access, both pickup and delivery must be excluded, e.g. [exclude_pickup] is true for a
        // Mop-only user but false once delivery is available.
        return if (!userHasDeliveryAccess()) {
            return contentTags.contains("exclude_pickup")
        } else {
            listOf("exclude_pickup", "exclude_delivery").all { tag ->
                contentTags.contains(tag)
            }
        }
    }

    override fun showKioskOnlyRule(
        contentTags: List<String>,
    ): Boolean {
        return contentTags.contains("kiosk_cso")
    }

    override fun showMcCafeOnlyRule(
        contentTags: List<String>,
    ): Boolean {
        return contentTags.contains("mc_cafe")
    }

    override fun showMopOnlyRule(
        contentTags: List<String>,
    ): Boolean {
        val userCanOrder = userHasMopAccess() || userHasDeliveryAccess()
        return userCanOrder && contentTags.contains("exclude_restaurant")
    }

    override fun showPickupOnlyRule(
        contentTags: List<String>,
    ): Boolean {
        val hideForDelivery = contentTags.contains("exclude_delivery")
        val hideForPickup = contentTags.contains("exclude_pickup")

        return userHasDeliveryAccess() && hideForDelivery && !hideForPickup
    }

    override fun showWalkThroughOnlyRule(
        contentTags: List<String>,
    ): Boolean {
        return contentTags.contains("walk_through")
    }

    /**
     * Either the repository-wide order flag or the account's order-tester flag grants access.
     */
    internal fun userHasMopAccess(): Boolean {
        return dealsRepository.orderIsEnabled || accountRepository.isOrderTester
    }

    /**
     * Delivery access is layered on Mop access: both must hold, each through its feature flag or
     * tester flag.
     */
    internal fun userHasDeliveryAccess(): Boolean {
        return userHasMopAccess() && (dealsRepository.deliveryIsEnabled || accountRepository.isDeliveryTester)
    }
}
