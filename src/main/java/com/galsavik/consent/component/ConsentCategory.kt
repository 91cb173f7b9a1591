/*
 * Draws one consent category as a column with an optional icon, a title, a subtitle and then one
 * ConsentItem row for each purpose in items. A test-tag path is built from idPath and the
 * simplified composable name. The title and subtitle tags add a suffix to that path, and every
 * item receives the path as its own idPath. The toggle and link callbacks are passed to each item
 * unchanged.
 */
package com.galsavik.consent.component

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.size
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import com.galsavik.figma.tokens.android.tokens.Dimensions
import com.galsavik.figma.tokens.android.tokens.GalsaVikTypographyStyles
import com.ralnotra.compose.ui.components.VerticalSpacer
import com.ralnotra.gmao.design_assets.Assets
import com.ralnotra.presentation.c3consent.models.C3ConsentPurpose
import shared.utils.simplifyMethodName

@Composable
internal fun ConsentCategory(
    idPath: String,
    title: String,
    subTitle: String,
    icon: String,
    items: List<C3ConsentPurpose>,
    onPurposeToggled: (String, Boolean) -> Unit,
    onLinkClicked: (String) -> Unit,
    learnMoreString: String
) {
    // Simplified name of this composable, taken from the enclosing method of a local object
    val composableName = object {}.javaClass.enclosingMethod?.name?.let { simplifyMethodName(it) }
    // If the method name can't be resolved, the part after the slash is left empty, so an idPath
    // of "consent" gives "consent/".
    val path = "$idPath/${composableName ?: ""}"
    Column(
        modifier = Modifier.fillMaxWidth(),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        // The icon is drawn only when the asset lookup finds a match, so with an unknown name the
        // column starts with the title.
        Assets.getAssetByName(icon)?.toIcon(
            modifier = Modifier.size(Dimensions.xxl)
        )
        Text(
            modifier = Modifier.testTag("${path}/title24Bold"),
            text = title,
            style = GalsaVikTypographyStyles.title24Bold
        )
        VerticalSpacer(Dimensions.xs)
        Text(
            modifier = Modifier.testTag("${path}/body14Regular"),
            text = subTitle,
            style = GalsaVikTypographyStyles.body14Regular
        )
        VerticalSpacer(Dimensions.s)
        // Rows keep the order of items. A purpose with a null consent status shows as unchecked,
        // and a null link or description is passed on as an empty string.
        items.forEach { item ->
            ConsentItem(
                idPath = path,
                purposeId = item.id,
                title = item.label,
                checked = item.consentStatus ?: false,
                link = item.link ?: "",
                description = item.description ?: "",
                learnMoreString = learnMoreString,
                onPurposeToggled = onPurposeToggled,
                onLinkClicked = onLinkClicked,
            )
        }
    }
}
