/*
 * Builds the adapter item list for the limited-delivery-restaurants screen, read from the calling
 * fragment's resources and strings. Items go top to bottom: a large top gap, a status image, the
 * title, a description, a subtitle and the list of available areas, each separated by space items.
 * A link row and its trailing space are appended only when both link arguments are present.
 */
package com.ralnotra.mds.limiteddeliveryrestaurants.layout

import com.ralnotra.core.delegates.DescriptionItem
import com.ralnotra.core.delegates.SpaceItem
import com.ralnotra.mds.R
import com.ralnotra.mds.delegates.Headline1Item
import com.ralnotra.mds.delegates.Headline4Item
import com.ralnotra.mds.delegates.ImageItem
import com.ralnotra.mds.limiteddeliveryrestaurants.LimitedDeliveryRestaurantsFragment
import com.ralnotra.ordering.delegates.LinkItem
import mcdonalds.core.delegatesadapter.AdapterDelegateItem

/**
 * Returns a fresh mutable list on each call, so the caller may add or remove items without
 * affecting later builds.
 */
internal fun LimitedDeliveryRestaurantsFragment.buildLimitedDeliveryRestaurantsUI(
	linkText: String?,
	linkUrl: String?
): MutableList<AdapterDelegateItem> {
	return mutableListOf<AdapterDelegateItem>().apply {
		add(SpaceItem(resources.getDimensionPixelSize(R.dimen.material_baseline_grid_x13)))
		add(ImageItem(R.drawable.ic_status_default))
		add(SpaceItem(resources.getDimensionPixelSize(R.dimen.material_baseline_grid_x3)))
		add(Headline1Item(getString(R.string.order_limited_delivery_restaurants_title)))
		add(SpaceItem(resources.getDimensionPixelSize(R.dimen.material_baseline_grid_x3)))
		add(DescriptionItem(getString(R.string.order_limited_delivery_restaurants_description)))
		add(SpaceItem(resources.getDimensionPixelSize(R.dimen.material_baseline_grid_x1)))
		add(Headline4Item(getString(R.string.order_limited_delivery_restaurants_subtitle)))
		// Literal backslash-n sequences in this resource become real line breaks; fromHtml is false,
		// so the text is not read as markup.
		add(
			DescriptionItem(
				getString(R.string.order_limited_delivery_restaurants_available_areas).replace("\\n", "\n"),
				fromHtml = false
			)
		)
		add(SpaceItem(resources.getDimensionPixelSize(R.dimen.material_baseline_grid_x2)))
		// Both values must be non-null; linkUrl only gates the row and is not passed into the
		// item. For example, linkText "More" with linkUrl null adds neither the link nor its
		// space, so the list ends with the space after the areas text.
		if (linkText != null && linkUrl != null) {
			add(LinkItem(linkText))
			add(SpaceItem(resources.getDimensionPixelSize(R.dimen.material_baseline_grid_x2)))
		}
	}
}
