/*
 * Pushes observed values into a category screen, and the captured mode decides what kind of value
 * arrives. Mode 0 rebuilds the screen for a catalog group: the toolbar title, the navigation and
 * content lists, both adapters and the tabs, and then the empty or content state. Modes 1, 2 and
 * the rest only touch the checkout view, either showing or hiding it or setting its quantity and
 * click handler.
 */
package com

import android.view.ViewGroup
import app.gmal.mop.mcd.restaurantcatalog.RestaurantCatalogGroup
import com.ralnotra.ordering.category.CategoryFragment
import com.ralnotra.ordering.delegates.NavigationSectionHeaderItem
import com.ralnotra.ordering.delegates.SectionHeaderItem
import mcdonalds.core.delegatesadapter.McdDelegatesAdapter
import mcdonalds.core.extension.setHeadingAccessibilityRole
import mcdonalds.core.util.dpToPx

/**
 * Updates [CategoryFragment] from the observed value: the category (mode 0), the checkout visibility (1),
 * a checkout error (2) or the checkout quantity (other modes).
 */
class CategoryFragmentObserver(
    @JvmField val fragment: CategoryFragment,
    @JvmField val mode: Int,
) : Function1<Any?, Unit> {

    override fun invoke(it: Any?) {
        when (mode) {
            0 -> {
                // Throws ClassCastException if mode 0 receives anything other than a catalog
                // group.
                val category = it as RestaurantCatalogGroup
                val fragment = this.fragment
                fragment.baseBinding?.toolbar?.setTitle(category.shortName)
                fragment.baseBinding?.toolbar?.setHeadingAccessibilityRole(category.shortName)
                val navigationItems = fragment.navigationItems
                navigationItems.clear()
                val contentItems = fragment.contentItems
                contentItems.clear()
                fragment.categoryBinding?.navigationTabs?.removeAllTabs()
                // Lists, tabs and the tab listener are cleared first so that a repeated emission
                // does not stack new entries or listeners on top of the old ones.
                fragment.categoryBinding?.navigationTabs?.removeOnTabSelectedListener(fragment.tabSelectedListener)
                var lce = false
                var isItems = false
                // Sub-groups take priority over direct items, so a group with both builds only
                // per-group sections, and a group with neither sets lce, which leads to the empty
                // state.
                if (category.groups.isNotEmpty()) {
                    fragment.categoryBinding?.navigationSheet?.visibility = 0
                    for (shortSection in category.groups) {
                        navigationItems.add(NavigationSectionHeaderItem(shortSection, false))
                        contentItems.add(SectionHeaderItem(shortSection))
                        fragment.buildContentItems(shortSection, category)
                    }
                } else if (category.items.isNotEmpty()) {
                    isItems = true
                    fragment.buildContentItems(category, null)
                } else {
                    lce = true
                }
                // The first adapter receives the navigation headers and the lazily created one
                // receives the content items. Tabs are then built from the same navigation list,
                // so the items-only case adds no tabs.
                fragment.contentAdapter.setItems(navigationItems)
                (fragment.contentAdapterLazy.value as McdDelegatesAdapter).setItems(contentItems)
                val categoryBinding = fragment.categoryBinding
                if (categoryBinding != null) {
                    for (element in navigationItems) {
                        val item = element as NavigationSectionHeaderItem
                        val tab = categoryBinding.navigationTabs.newTab()
                        if (tab != null) {
                            tab.setText(item.category.shortName)
                        }
                        categoryBinding.navigationTabs.addTab(tab)
                    }
                }
                // Queued to run 250 ms later on the tab view, after the tabs above have been added
                // synchronously.
                fragment.categoryBinding?.navigationTabs?.postDelayed(DispatchRunnable(fragment, 26), 250L)
                if (isItems) {
                    // Without navigation tabs the content moves up and the navigation sheet is hidden.
                    val layoutParams = fragment.categoryBinding?.content?.layoutParams as ViewGroup.MarginLayoutParams?
                    if (layoutParams != null) {
                        layoutParams.topMargin = 0.dpToPx
                    }
                    fragment.categoryBinding?.navigationSheet?.visibility = 8
                }
                if (lce) {
                    fragment.showEmptyState()
                } else {
                    fragment.showLceContent()
                }
            }
            1 -> {
                val visible = it as Boolean?
                val checkoutView = fragment.categoryBinding?.checkoutView
                if (checkoutView != null) {
                    // Visibility 0 is View.VISIBLE and 8 is View.GONE. A null value throws on the
                    // !! only when the binding and checkout view exist.
                    checkoutView.visibility = if (visible!!) 0 else 8
                }
            }
            // Mode 2 ignores the value and always hides the checkout view.
            2 -> {
                fragment.categoryBinding?.checkoutView?.visibility = 8
            }
            else -> {
                val quantity = it as Int?
                val fragment = this.fragment
                val checkoutView = fragment.categoryBinding?.checkoutView
                if (checkoutView != null) {
                    checkoutView.setQuantity(quantity!!)
                }
                // A new click listener is set on every quantity update and replaces the previous
                // one.
                fragment.categoryBinding?.checkoutView?.setOnClickListener(CheckoutClickListener(fragment, 1))
            }
        }
    }
}
