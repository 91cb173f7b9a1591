package com.galsavik.ui.components

import androidx.compose.foundation.horizontalScroll
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.rememberScrollState
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import com.galsavik.figma.tokens.android.tokens.Dimensions
import com.galsavik.ui.subcomponents.ListSelectableHeading
import com.galsavik.ui.subcomponents.ListSelectableItem
import com.ralnotra.gmao.design_assets.Asset
import shared.utils.simplifyMethodName

/**
 * A heading (title, optional subtitle and decoration image), an optional error under it, then one
 * selectable row an item, stacked or scrolling sideways by [orientation]. A tap reports the item;
 * the row shows [selectedData] for it and, once selected, announces it by its [label].
 */
@Composable
fun <T : Selectable> ListSelectable(
    testTag: String,
    title: String,
    data: List<T>,
    onSelectionChange: (T) -> Unit,
    label: (T) -> String,
    modifier: Modifier = Modifier,
    subtitle: String? = null,
    decorationImage: Asset? = null,
    helperText: String? = null,
    orientation: ListSelectableOrientation = ListSelectableOrientation.Vertical,
    selectedData: @Composable (T, Boolean) -> Unit,
) {
    val composableName = object {}.javaClass.enclosingMethod?.name?.simplifyMethodName().orEmpty()
    val path = "$testTag/$composableName"
    val rows: @Composable () -> Unit = {
        data.forEach { item ->
            ListSelectableItem(idPath = path, onClick = { onSelectionChange(item) }, selected = item.isSelected, label = label(item)) {
                selectedData(item, item.isSelected)
            }
        }
    }
    Column(modifier = modifier.fillMaxWidth().testTag(path), verticalArrangement = Arrangement.spacedBy(Dimensions.s)) {
        ListSelectableHeading(idPath = path, title = title, description = subtitle, asset = decorationImage)
        helperText?.let { AlertInline(idPath = path, text = it, type = Type.Error, size = Size.Small) }
        if (orientation == ListSelectableOrientation.Vertical) {
            Column(verticalArrangement = Arrangement.spacedBy(Dimensions.s)) { rows() }
        } else {
            Row(Modifier.horizontalScroll(rememberScrollState()), horizontalArrangement = Arrangement.spacedBy(Dimensions.s)) { rows() }
        }
    }
}
