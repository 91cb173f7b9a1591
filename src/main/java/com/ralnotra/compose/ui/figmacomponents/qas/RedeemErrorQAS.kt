/*
 * Shows a redeem error inside a vertical quick action sheet. RedeemErrorQAS builds the sheet,
 * passing subtitle as its primary text and buttonAction as its primary action, and fills it with
 * RedeemErrorContent. Each composable appends its own simplified name to the incoming idPath and
 * hands that longer path to its children.
 */
package com.ralnotra.compose.ui.figmacomponents.qas

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import androidx.navigation.NavController
import com.ralnotra.compose.ui.components.text.Headline2
import com.ralnotra.compose.ui.components.text.TextMediumRegular
import com.ralnotra.compose.ui.figmacomponents.Banner
import com.ralnotra.compose.ui.figmacomponents.BannerVersion
import com.ralnotra.compose.ui.figmacomponents.QuickActionSheet
import com.ralnotra.compose.ui.figmacomponents.QuickActionSheetVersion
import com.ralnotra.compose.ui.figmaexport.Colors
import com.ralnotra.compose.ui.theme.foregroundTertiary
import com.telnevel.figma.tokens.android.tokens.SpatialSystem
import shared.utils.simplifyMethodName

/**
 * Stacks the optional content, title, error code and banner top to bottom, with medium spacing
 * between items.
 */
@Composable
fun RedeemErrorContent(
    idPath: String,
    content: @Composable (() -> Unit)? = null,
    title: String,
    errorMessage: String,
    errorCode: String
) {
    // Name of this composable, taken from the method enclosing the local object
    val composableName = object {}.javaClass.enclosingMethod?.name?.simplifyMethodName() ?: ""
    // For idPath "home", the result is "home/" plus the simplified name; if enclosingMethod is
    // null, the name is empty and the path is just "home/".
    val path = idPath + "/" + composableName
    Column(modifier = Modifier.padding(vertical = SpatialSystem.medium.value.dp).fillMaxWidth().wrapContentHeight(), verticalArrangement = Arrangement.spacedBy(SpatialSystem.medium.value.dp), horizontalAlignment = Alignment.Start) {
        // When content is null, nothing is drawn and the column starts with the title.
        content?.invoke()
        Headline2(idPath = path, text = title)
        // The error code gets extra inset on all sides and the tertiary foreground color.
        TextMediumRegular(idPath = path, text = errorCode, modifier = Modifier.padding(horizontal = SpatialSystem.xxlarge.value.dp, vertical = SpatialSystem.large.value.dp), color = Colors.foregroundTertiary())
        Banner(idPath = path, text = errorMessage, modifier = Modifier.padding(bottom = SpatialSystem.small.value.dp))
    }
}

@Composable
fun RedeemErrorQAS(
    idPath: String,
    content: @Composable (() -> Unit)? = null,
    subtitle: String? = null,
    buttonAction: () -> Unit,
    controller: NavController? = null,
    title: String,
    errorMessage: String,
    errorCode: String
) {
    // Name of this composable, taken from the method enclosing the local object
    val composableName = object {}.javaClass.enclosingMethod?.name?.simplifyMethodName() ?: ""
    val path = idPath + "/" + composableName
    // The sheet itself takes the caller's idPath, while only the inner content takes the extended
    // path.
    QuickActionSheet(idPath = idPath, version = QuickActionSheetVersion.VERTICAL, controller = controller, primaryText = subtitle, content = {
        RedeemErrorContent(idPath = path, content = content, title = title, errorMessage = errorMessage, errorCode = errorCode)
    }, primaryAction = buttonAction)
}
