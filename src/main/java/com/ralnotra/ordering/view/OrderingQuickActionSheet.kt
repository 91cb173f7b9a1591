package com.ralnotra.ordering.view

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import com.ralnotra.compose.ui.components.text.Headline2
import com.ralnotra.compose.ui.components.text.TextMediumRegular
import com.ralnotra.compose.ui.figmacomponents.QuickActionSheet
import com.ralnotra.compose.ui.figmacomponents.QuickActionSheetVersion
import com.ralnotra.gmal.design_assets.Asset

/**
 * The ordering sheets' content as their compiled bodies build it (the recent-order overflow's and the age-restricted
 * warning's): a 44 dp illustration, a title and a body above the secondary and primary buttons side by side.
 */
@Composable
internal fun OrderingQuickActionSheet(
    idPath: String,
    illustration: Asset,
    title: String,
    body: String,
    primaryText: String,
    secondaryText: String,
    primaryAction: () -> Unit,
    secondaryAction: () -> Unit
) {
    QuickActionSheet(
        idPath = idPath,
        version = QuickActionSheetVersion.HORIZONTAL,
        primaryText = primaryText,
        secondaryText = secondaryText,
        content = {
            Column(modifier = Modifier.padding(vertical = 16.dp)) {
                illustration.toIcon(modifier = Modifier.size(44.dp))
                Headline2(idPath, title, Modifier.padding(top = 12.dp, bottom = 16.dp))
                TextMediumRegular(idPath, body)
            }
        },
        primaryAction = primaryAction,
        secondaryAction = secondaryAction
    )
}
