/*
 * Shows one catalog category as a scrolling list of section headers and products, with a tab strip
 * and a pull-down top sheet that both list the same sections for jumping between them. Each time
 * the category stream emits content, contentItems is rebuilt by walking the subgroups recursively,
 * navigationItems is derived from its section headers, and both feed two delegate adapters and the
 * tabs. Scrolling the content list selects the matching tab and sheet entry, and selecting a tab
 * scrolls the list, so each path detaches the other's listener while it is in charge. Product
 * clicks open product detail and record analytics, while bag streams show and update the checkout
 * bar.
 */
package com.ralnotra.ordering.category

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.activity.OnBackPressedCallback
import androidx.lifecycle.Lifecycle
import androidx.navigation.fragment.navArgs
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import app.gmal.mop.mcd.restaurantcatalog.RestaurantCatalogGroup
import app.gmal.mop.mcd.restaurantcatalog.RestaurantCatalogItem

import com.google.android.material.tabs.TabLayout
import com.ralnotra.ordering.Router
import com.ralnotra.ordering.base.OrderingBaseFragmentLce
import com.ralnotra.ordering.databinding.FragmentCategoryBinding
import com.ralnotra.ordering.delegates.FeaturedProductListItem
import com.ralnotra.ordering.delegates.FeaturedProductListItemDelegate
import com.ralnotra.ordering.delegates.NavigationSectionHeaderDelegate
import com.ralnotra.ordering.delegates.NavigationSectionHeaderItem
import com.ralnotra.ordering.delegates.ProductListItem
import com.ralnotra.ordering.delegates.ProductListItemDelegate
import com.ralnotra.ordering.delegates.SectionHeaderDelegate
import com.ralnotra.ordering.delegates.SectionHeaderItem
import com.ralnotra.topsheet.TopSheetBehavior
import com.uber.autodispose.android.lifecycle.scope
import com.uber.autodispose.autoDispose

import io.reactivex.android.schedulers.AndroidSchedulers

import mcdonalds.core.delegatesadapter.AdapterDelegateAction
import mcdonalds.core.delegatesadapter.AdapterDelegateItem
import mcdonalds.core.delegatesadapter.AdapterDelegateRendered
import mcdonalds.core.delegatesadapter.McdDelegatesAdapter
import mcdonalds.dataprovider.ConfigurationManager
import mcdonalds.dataprovider.config.getOrder_disableFeaturedProduct

import org.koin.android.ext.android.get
import org.koin.android.ext.android.getKoinScope

/**
 * Both adapters report clicks through onAction, but only the content adapter reports rendered rows
 * through onRendered; onViewCreated registers this fragment on each.
 */
class CategoryFragment : OrderingBaseFragmentLce(), AdapterDelegateAction.Callback,
    AdapterDelegateRendered.Callback {

    private val args: CategoryFragmentArgs by navArgs()
    /**
     * Each lazy makes its own get call on the Koin scope: this one holds headers and product rows,
     * the next one holds the sheet's section list.
     */
    private val contentAdapter by lazy(LazyThreadSafetyMode.SYNCHRONIZED) { getKoinScope().get<McdDelegatesAdapter>() }
    private val navigationAdapter by lazy(LazyThreadSafetyMode.SYNCHRONIZED) { getKoinScope().get<McdDelegatesAdapter>() }
    private val router by lazy(LazyThreadSafetyMode.SYNCHRONIZED) { get<Router>() }
    /**
     * Flat list in display order, handed to the content adapter as a copy after each rebuild, so
     * an index here is also a content adapter position.
     */
    private val contentItems: MutableList<AdapterDelegateItem> = mutableListOf()
    /**
     * One entry per SectionHeaderItem in contentItems, in the same order as the tabs, so a tab
     * position is an index into this list.
     */
    private val navigationItems: MutableList<NavigationSectionHeaderItem> = mutableListOf()
    private val configurationManager: ConfigurationManager by lazy(LazyThreadSafetyMode.SYNCHRONIZED) { getKoinScope().get<ConfigurationManager>() }
    /**
     * Read once, when the fragment is constructed, so a later configuration change is only seen by
     * a new fragment instance.
     */
    private val featuredProductsDisabled = configurationManager.getOrder_disableFeaturedProduct()

    private var _binding: FragmentCategoryBinding? = null
    private var topSheetBehavior: TopSheetBehavior<*>? = null

    // This property is only valid between onCreateView and onDestroyView.
    private val binding get() = _binding

    // Top sheet states used here: 3 = expanded, 4 = collapsed
    private val backPressedCallback = object :
        OnBackPressedCallback(false) {
        // Enabled only while the sheet is expanded, so Back collapses the sheet instead of leaving
        // the screen; otherwise Back falls through to default handling.
        override fun handleOnBackPressed() {
            if (topSheetBehavior?.state == 3) {
                topSheetBehavior?.state = 4
            }
        }
    }

    private val scrollListener = object : RecyclerView.OnScrollListener() {
        override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
            // While the list is dragged or settling, the tab listener is detached, so the tab
            // selections made in onScrolled do not trigger a scroll of their own; it is reattached
            // once the list comes to rest.
            when (newState) {
                RecyclerView.SCROLL_STATE_IDLE -> {
                    binding?.navigationTabs?.addOnTabSelectedListener(tabSelectedListener)
                }

                else -> {
                    binding?.navigationTabs?.removeOnTabSelectedListener(tabSelectedListener)
                }
            }
        }

        override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
            // The current section is the last header at or before the first fully visible row.
            // Example: headers at 0 and 5 and first fully visible row 7 give subList(0, 8), whose
            // last header is the one at 5. With no fully visible row the position is -1, the
            // sublist is empty and nothing changes.
            val linearLayoutManager = binding?.contentList?.layoutManager as LinearLayoutManager
            (contentItems.subList(
                0, linearLayoutManager.findFirstCompletelyVisibleItemPosition() + 1
            ).findLast { it is SectionHeaderItem } as SectionHeaderItem?)?.let { currentItem ->
                val navigationIndex =
                    navigationItems.indexOf(navigationItems.find { it.category.shortName == currentItem.category.shortName })
                binding?.navigationTabs?.getTabAt(navigationIndex)?.select()
                navigationItems.forEachIndexed { index, item ->
                    item.selected = index == navigationIndex
                }
                (navigationAdapter as RecyclerView.Adapter<*>).notifyDataSetChanged()
            }
        }
    }

    private val tabSelectedListener = object : TabLayout.OnTabSelectedListener {
        override fun onTabReselected(tab: TabLayout.Tab) {
            // Treating reselection as selection lets a tap on the current tab scroll back to its
            // header.
            onTabSelected(tab)
        }

        override fun onTabUnselected(tab: TabLayout.Tab) {
        }

        override fun onTabSelected(tab: TabLayout.Tab) {
            binding?.let { binding ->
                binding.contentList.removeOnScrollListener(scrollListener)
                binding.contentList.smoothScrollToPosition(
                    getSectionPosition(
                        tab
                    )
                )
                // One-shot listener that puts scrollListener back when the smooth scroll settles
                // or the user grabs the list, then removes itself.
                binding.contentList.addOnScrollListener(object : RecyclerView.OnScrollListener() {
                    override fun onScrollStateChanged(
                        recyclerView: RecyclerView,
                        newState: Int
                    ) {
                        when (newState) {
                            RecyclerView.SCROLL_STATE_IDLE, RecyclerView.SCROLL_STATE_DRAGGING -> {
                                this@CategoryFragment.binding?.contentList?.removeOnScrollListener(this)
                                this@CategoryFragment.binding?.contentList?.addOnScrollListener(scrollListener)
                            }

                            else -> {
                                super.onScrollStateChanged(recyclerView, newState)
                            }
                        }
                    }
                })
            }
            // Runs even when the view is gone, so the sheet's selection always follows the tab.
            navigationItems.forEachIndexed { index, item ->
                item.selected = index == tab.position
            }
            (navigationAdapter as RecyclerView.Adapter<*>).notifyDataSetChanged()
        }

        // Looks up the header whose category shortName matches the tab's navigation entry; when
        // none matches, position 0, the top of the list, is used.
        private fun getSectionPosition(tab: TabLayout.Tab): Int {
            val index = contentItems.indexOf(contentItems.find {
                it is SectionHeaderItem && it.category.shortName == navigationItems[tab.position].category.shortName
            })
            return if (index < 0) 0 else index
        }
    }
    private val topSheetCallback: TopSheetBehavior.TopSheetCallback = object :
        TopSheetBehavior.TopSheetCallback() {
        override fun onSlide(
            sheet: View, slideOffset: Float,
            isOpening: Boolean?
        ) {
            // slideOffset runs from collapsed to expanded; halfway, 0.5 gives alpha 0.5 and the
            // toggle icon turned 90 degrees.
            binding?.navigationList?.alpha = 1 * slideOffset
            binding?.navigationSheetToggleIcon?.rotation = 180 * slideOffset
            // Once the sheet is fully collapsed the list is hidden instead of staying on screen at
            // zero alpha.
            if (slideOffset > 0) {
                binding?.navigationList?.visibility = View.VISIBLE
            } else {
                binding?.navigationList?.visibility = View.INVISIBLE
            }
        }

        override fun onStateChanged(sheet: View, newState: Int) {
            backPressedCallback.isEnabled = newState == 3
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // The fragment's own layout goes into the base layout's contentHolder, and the base root
        // is returned, so the base layout wraps this content.
        super.onCreateView(inflater, container, savedInstanceState)
        _binding = FragmentCategoryBinding.inflate(inflater, container, false)
        baseBinding?.contentHolder?.addView(binding?.root)

        return baseBinding?.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Cleared so callbacks and streams that fire after the view is gone find null and do
        // nothing through the safe calls.
        _binding = null
    }

    /**
     * Impressions are tracked for both kinds of product row; headers and other items are ignored.
     */
    override fun onRendered(item: AdapterDelegateItem) {
        when (item) {
            is FeaturedProductListItem -> {
                analyticsViewModel.trackItemImpression(item.product, item.index, item.parentCategory)
            }
            is ProductListItem -> {
                analyticsViewModel.trackItemImpression(item.product, item.index, item.parentCategory)
            }
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // onScrolled casts the layout manager to LinearLayoutManager, so whatever is set here has
        // to be one.
        binding?.contentList?.layoutManager = SnappingLinearLayoutManager(requireContext())
        // Bound to the view lifecycle, so the callback goes away with the view.
        requireActivity().onBackPressedDispatcher.addCallback(viewLifecycleOwner, backPressedCallback)
        showLceLoading()
        topSheetBehavior =
            TopSheetBehavior.from(binding?.navigationSheet)
        topSheetBehavior?.setTopSheetCallback(topSheetCallback)
        contentAdapter.setRenderedCallback(this)
        contentAdapter.setActionCallback(this)
        // Delegates are registered before the adapters are attached to their lists.
        contentAdapter.addDelegates(
            SectionHeaderDelegate(), ProductListItemDelegate(),
            FeaturedProductListItemDelegate()
        )
        navigationAdapter.setActionCallback(this)
        navigationAdapter.addDelegates(NavigationSectionHeaderDelegate())
        binding?.navigationList?.adapter = navigationAdapter as RecyclerView.Adapter<*>
        binding?.contentList?.adapter = contentAdapter as RecyclerView.Adapter<*>
        // Both listeners start attached; the scroll and tab handlers then detach and reattach each
        // other as described above.
        binding?.contentList?.addOnScrollListener(scrollListener)
        binding?.navigationTabs?.addOnTabSelectedListener(tabSelectedListener)
        binding?.navigationSheetToggle?.setOnClickListener {
            if (topSheetBehavior?.state == 3) {
                topSheetBehavior?.state = 4
            } else {
                topSheetBehavior?.state = 3
            }
        }
        // distinctUntilChanged skips equal repeat emissions so the lists are not rebuilt
        // needlessly, and every subscription here is disposed on the view's ON_DESTROY.
        orderViewModel.getCategoryByCategoryId(args.categoryId).distinctUntilChanged()
            .observeOn(AndroidSchedulers.mainThread())
            .autoDispose(viewLifecycleOwner.scope(Lifecycle.Event.ON_DESTROY)).subscribe(
                { result ->
                    if (result is LceState.Content) {
                        // Cleared first because buildContentItems only appends.
                        contentItems.clear()
                        navigationItems.clear()
                        buildContentItems(result.content, result.previousContent)
                        contentAdapter.setItems(contentItems.toList())
                        navigationItems.addAll(contentItems.filterIsInstance<SectionHeaderItem>()
                            .map {
                                NavigationSectionHeaderItem(
                                    it.category,
                                    selected = false
                                )
                            })
                        // The first sheet entry is highlighted to match the first tab, which
                        // becomes selected when it is added.
                        navigationItems.firstOrNull()?.selected = true
                        // One tab per section, in navigationItems order; the listener is off while
                        // they are added, so the first tab's selection does not scroll the list.
                        binding?.navigationTabs?.let { tabs ->
                            tabs.removeOnTabSelectedListener(tabSelectedListener)
                            tabs.removeAllTabs()
                            navigationItems.forEach { tabs.addTab(tabs.newTab().setText(it.category.shortName)) }
                            tabs.addOnTabSelectedListener(tabSelectedListener)
                        }
                        // Given a copy, so later changes to navigationItems reach the adapter only
                        // through another setItems call.
                        navigationAdapter.setItems(navigationItems.toList())
                        (navigationAdapter as RecyclerView.Adapter<*>).notifyDataSetChanged()
                    }
                },
                {

                })
        // Shows the optional checkout bar only while a bag exists.
        bagViewModel.hasBag().observeOn(AndroidSchedulers.mainThread())
            .autoDispose(viewLifecycleOwner.scope(Lifecycle.Event.ON_DESTROY)).subscribe({
                if (it) {
                    binding?.contentHolder?.showOptionalCheckout()
                } else {
                    binding?.contentHolder?.hideOptionalCheckout()
                }
            }, {

            })
        // Keeps the checkout bar's quantity in step with the bag count.
        bagViewModel.bagCount.observeOn(AndroidSchedulers.mainThread())
            .autoDispose(viewLifecycleOwner.scope(Lifecycle.Event.ON_DESTROY)).subscribe({
                binding?.contentHolder?.updateCheckoutQuantity(bagQuantity = it)
            })
    }

    /**
     * Walks the group depth first, with every subgroup's header and contents placed before the
     * group's own items. Example: subgroups A with a1, a2 and B with b1, plus own item c1, give
     * Header A, Featured a1, Product a2, Header B, Featured b1, Featured c1.
     */
    private fun buildContentItems(
        category: RestaurantCatalogGroup,
        previousCategory: RestaurantCatalogGroup?
    ) {
        // Each subgroup becomes a section: its header, then its own items.
        category.groups.forEach { section ->
            contentItems.add(SectionHeaderItem(section))
            // Nested groups at any depth each add a header and, through it, a tab and a sheet
            // entry.
            buildContentItems(section, category)
        }
        // The first item is shown as featured unless featured products are disabled. For example,
        // 3 items give Featured(0), Product(1), Product(2). The price flag comes from
        // category.
        category.items.forEachIndexed { index, item ->
            if (index > 0 || featuredProductsDisabled) {
                contentItems.add(
                    ProductListItem(
                        item,
                        index = index,
                        parentCategory = category,
                        shouldHideMealPriceInListing = category.hideMealPriceInListing
                    )
                )
            } else {
                contentItems.add(
                    FeaturedProductListItem(
                        item,
                        index = index,
                        parentCategory = category,
                        shouldHideMealPriceInListing = category.hideMealPriceInListing
                    )
                )
            }
        }
    }

    /**
     * The detail screen gets the product id plus the category's id and long name.
     */
    private fun navigateToProductDetail(
        product: RestaurantCatalogItem,
        categoryData: RestaurantCatalogGroup
    ) {
        router.navigate(
            CategoryFragmentDirections.actionCategoryFragmentToProductDetailFragment(
                productId = product.id,
                categoryId = categoryData.id,
                longName = categoryData.longName
            )
        )
    }

    override fun onAction(action: AdapterDelegateAction) {
        when (action) {
            is NavigationSectionHeaderDelegate.Action.ClickAction -> {
                // Collapses the sheet, then selects the matching tab, whose listener scrolls the
                // content list to that section.
                topSheetBehavior?.state = 4
                // The adapter's items are a copy of navigationItems, so the index is the tab
                // position; an item not found gives -1, getTabAt returns null and nothing is
                // selected.
                binding?.navigationTabs?.getTabAt(navigationAdapter.items.indexOf(action.item))
                    ?.let { tab ->
                        tab.select()
                    }
            }
            is FeaturedProductListItemDelegate.Action.ClickAction -> {
                // Navigation happens first, and the click is then tracked with the row's index and
                // parent category.
                navigateToProductDetail(action.item.product, action.item.parentCategory)
                analyticsViewModel.trackItemClick(action.item.product, action.item.index, action.item.parentCategory)
            }
            is ProductListItemDelegate.Action.ClickAction -> {
                navigateToProductDetail(action.item.product, action.item.parentCategory)
                analyticsViewModel.trackItemClick(action.item.product, action.item.index, action.item.parentCategory)
            }

        }
    }
}
