/*
 * Builds one path from idPath and the function's own name, and puts every child tag under it:
 * title, description, primary, secondary and link. A single FullPage flag drives three choices:
 * whether the column fills the whole size or only the width, its vertical placement, and the title
 * style. Each optional argument is drawn only when non-null, in a fixed top-to-bottom order.
 */
package com.galsavik.ui.customcomponents

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.semantics.heading
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.text.style.TextAlign
import com.galsavik.figma.tokens.android.tokens.Dimensions
import com.galsavik.figma.tokens.android.tokens.GalsaVikColors
import com.galsavik.figma.tokens.android.tokens.GalsaVikTypographyStyles
import com.galsavik.ui.components.ButtonDefault
import com.galsavik.ui.components.ButtonDefaults
import com.galsavik.ui.components.Link
import com.ralnotra.gmao.design_assets.Asset
import shared.utils.simplifyMethodName

/**
 * Empty or error state: an optional illustration, a title, an optional description and up to three
 * actions (a primary button, a secondary button and a link). [size] FullPage fills the page and
 * centres the content; Section only takes the room it needs.
 */
@Composable
fun InAppEmptyError(
    idPath: String,
    title: String,
    modifier: Modifier = Modifier,
    size: InAppEmptyErrorSize = InAppEmptyErrorSize.Section,
    description: String? = null,
    image: Asset? = null,
    button1: InAppEmptyErrorButton? = null,
    button2: InAppEmptyErrorButton? = null,
    button3: InAppEmptyErrorButton? = null,
) {
    // If the name lookup is null the path is "idPath/", and children are then tagged e.g.
    // "idPath//title".
    val path = "$idPath/${object {}.javaClass.enclosingMethod?.name?.simplifyMethodName().orEmpty()}"
    // Any size other than FullPage takes the Section branch for all three choices.
    val fullPage = size == InAppEmptyErrorSize.FullPage
    // The fill comes before padding, so the m padding lies inside the filled area. A Section
    // column wraps its height, so the Top arrangement only stacks children from the top.
    Column(
        modifier = (if (fullPage) modifier.fillMaxSize() else modifier.fillMaxWidth())
            .testTag(path)
            .padding(Dimensions.m),
        verticalArrangement = Arrangement.spacedBy(Dimensions.m, if (fullPage) Alignment.CenterVertically else Alignment.Top),
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        // A null image leaves no gap, because spacedBy only spaces children that are actually
        // emitted.
        image?.toImage(modifier = Modifier.size(Dimensions.defaultvalueViewsEmptyStateImage))
        Text(
            text = title,
            modifier = Modifier.testTag("$path/title").semantics { heading() },
            style = if (fullPage) GalsaVikTypographyStyles.title24Bold else GalsaVikTypographyStyles.title20Bold,
            textAlign = TextAlign.Center,
        )
        description?.let {
            Text(
                text = it,
                modifier = Modifier.testTag("$path/description"),
                style = GalsaVikTypographyStyles.body18Regular,
                color = GalsaVikColors.Text.Common.mediumEmphasis,
                textAlign = TextAlign.Center,
            )
        }
        // The slot decides the style: button1 is always a primary button, button2 a secondary one
        // and button3 a link. A caller that wants only a link passes it as button3.
        button1?.let {
            ButtonDefault(idPath = "$path/primary", label = it.label, onClick = it.onClick, style = ButtonDefaults.Primary.Medium)
        }
        button2?.let {
            ButtonDefault(idPath = "$path/secondary", label = it.label, onClick = it.onClick, style = ButtonDefaults.Secondary.Medium)
        }
        button3?.let {
            // Only label and onClick are read from each InAppEmptyErrorButton.
            Link(idPath = "$path/link", text = it.label, withIcon = false, onClick = it.onClick)
        }
    }
}
