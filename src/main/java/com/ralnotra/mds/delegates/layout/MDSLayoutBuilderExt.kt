/*
 * Extension helpers append item objects to a LayoutBuilder's items list, so the order of calls
 * sets the order of the list. Dimension resource ids are resolved to pixel sizes through the
 * builder's context before the item is built. Each helper returns the result of the list's add
 * call, and the preset variants fix sizes to baseline grid dimensions.
 */
package com.ralnotra.mds.delegates.layout

import android.content.Context
import androidx.annotation.DimenRes
import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import app.gmal.mop.mcd.order.internalmodels.api.DeliveryStatusType
import com.ralnotra.core.delegates.DescriptionItem
import com.ralnotra.core.delegates.DividerItem
import com.ralnotra.core.delegates.SpaceItem
import com.ralnotra.core.delegates.layout.LayoutBuilder
import com.ralnotra.mds.R
import com.ralnotra.mds.delegates.DeliveryOrderInfoBlockItem
import com.ralnotra.mds.delegates.InfoBlockItem

/**
 * The string is resolved at call time, so the item holds the text rather than the resource id.
 */
fun LayoutBuilder.description(@StringRes resId: Int): Boolean =
    items.add(DescriptionItem(context.getString(resId)))

fun LayoutBuilder.description(text: String): Boolean = items.add(DescriptionItem(text))

fun LayoutBuilder.deliveryOrderInfoBlock(
    title: String? = null, text: String? = null, @DrawableRes icon: Int? = null,
    status: DeliveryStatusType? = null
): Boolean =
    items.add(DeliveryOrderInfoBlockItem(title, text, icon, status))

/**
 * getDimensionPixelSize rounds to whole pixels, and a nonzero size never rounds down to zero.
 */
fun Context.dimen(@DimenRes resource: Int): Int = resources.getDimensionPixelSize(resource)

fun LayoutBuilder.divider(
    @DimenRes horizontalMargin: Int? = null,
    @DimenRes verticalMargin: Int? = null
): Boolean =
    items.add(DividerItem(horizontalMargin?.run { context.dimen(this) },
        verticalMargin?.run { context.dimen(this) }))

/**
 * Sets only the horizontal margin and leaves the vertical margin null.
 */
fun LayoutBuilder.dividerH1(): Boolean = divider(R.dimen.material_baseline_grid_x1, null)
fun LayoutBuilder.dividerH2(): Boolean = divider(R.dimen.material_baseline_grid_x2, null)
fun LayoutBuilder.dividerH3(): Boolean = divider(R.dimen.material_baseline_grid_x3, null)

fun LayoutBuilder.infoBlock(
    title: String? = null, text: String? = null, subText: String? = null,
    sideText: String? = null, @DrawableRes icon: Int? = null, actionText: String? = null,
    data: Any? = null
): Boolean =
    items.add(InfoBlockItem(title, text, subText, sideText, icon, actionText, data))

/**
 * The default height is the one-unit grid dimension.
 */
fun LayoutBuilder.space(@DimenRes resource: Int = R.dimen.material_baseline_grid_x1): Boolean =
    items.add(SpaceItem(context.resources.getDimensionPixelSize(resource)))
fun LayoutBuilder.spaceX1(): Boolean = space(R.dimen.material_baseline_grid_x1)
fun LayoutBuilder.spaceX2(): Boolean = space(R.dimen.material_baseline_grid_x2)
fun LayoutBuilder.spaceX3(): Boolean = space(R.dimen.material_baseline_grid_x3)
fun LayoutBuilder.spaceX4(): Boolean = space(R.dimen.material_baseline_grid_x4)
