/*
 * Turns a ProductTileAction.Type into a small ButtonIcon. Favorite shows a filled heart and
 * Unfavorite an outline heart, both as Secondary buttons, while Add shows a plus as a Primary
 * button. The id path gets this function's simplified name appended before it is passed on, and
 * testTag is passed as the button's content description.
 */
@file:JvmName("ProductTileActionKt")

package com.galsavik.ui.subcomponents

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

import com.galsavik.ui.components.ButtonIcon
import com.ralnotra.gmao.design_assets.Assets

import shared.utils.simplifyMethodName

@Composable
fun ProductTileAction(
    idPath: String,
    type: ProductTileAction.Type,
    onClick: () -> Unit,
    modifier: Modifier = Modifier,
    testTag: String? = null,
) {
    // Name of this composable, appended to the id path
    val composableName = object {}.javaClass.enclosingMethod?.name?.simplifyMethodName()
    // If the name can't be resolved, the path still ends in a slash. For example, idPath "list"
    // gives "list/" instead of "list/<name>".
    val path = "$idPath/${composableName ?: ""}"

    // Both when blocks cover every Type without an else branch, so adding a new Type fails to
    // compile until it is mapped here.
    val icon =
        when (type) {
            ProductTileAction.Type.Favorite -> Assets.MonotoneIconsComponents.HeartFilled
            ProductTileAction.Type.Unfavorite -> Assets.MonotoneIconsComponents.Heart
            ProductTileAction.Type.Add -> Assets.MonotoneIconsComponents.Plus
        }
    val buttonIconType =
        when (type) {
            ProductTileAction.Type.Favorite,
            ProductTileAction.Type.Unfavorite,
            -> ButtonIcon.Type.Secondary
            ProductTileAction.Type.Add -> ButtonIcon.Type.Primary
        }

    ButtonIcon(
        idPath = path,
        icon = icon,
        onClick = onClick,
        modifier = modifier,
        type = buttonIconType,
        size = ButtonIcon.Size.Small,
        contentDescription = testTag,
    )
}
