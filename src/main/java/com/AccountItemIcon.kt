/*
 * Picks the 32-size vector icon that matches an account row's icon kind and returns it as box
 * content, so the row layout can draw it inside its own Box. The item and color are captured when
 * the lambda is built, so showing a different color needs a new call.
 */
@file:Suppress("EXPOSED_PARAMETER_TYPE")

package com

import androidx.compose.foundation.layout.BoxScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import com.ralnotra.compose.ui.figmaexport.IcEmailDefault32
import com.ralnotra.compose.ui.figmaexport.IcInformationDefault32
import com.ralnotra.compose.ui.figmaexport.IcLogOutDefault32
import com.ralnotra.compose.ui.figmaexport.IcMymcdonaldsDealsDefault32
import com.ralnotra.compose.ui.figmaexport.IcPaymentDefault32
import com.ralnotra.compose.ui.figmaexport.IcPrivacyDefault32
import com.ralnotra.compose.ui.figmaexport.IcProfileDefault32
import com.ralnotra.compose.ui.figmaexport.IcTrashDefault32
import com.ralnotra.compose.ui.figmaexport.Icons
import com.ralnotra.presentation.account.models.AccountItem

/**
 * Composable BoxScope content that draws the icon for one account row, tinted with iconColor. The
 * scope is unused; it exists only so the content can be passed as box content.
 */
fun AccountItemIcon(
    item: AccountItem,
    iconColor: Color
): @Composable BoxScope.() -> Unit = {
        when (item.icon) {
            // Every branch passes the same tint, so one color covers all icon kinds and only the
            // drawable differs.
            AccountItem.Icon.LogOut -> Icons.IcLogOutDefault32(tint = iconColor)
            AccountItem.Icon.Privacy -> Icons.IcPrivacyDefault32(tint = iconColor)
            AccountItem.Icon.Email -> Icons.IcEmailDefault32(tint = iconColor)
            AccountItem.Icon.Payment -> Icons.IcPaymentDefault32(tint = iconColor)
            AccountItem.Icon.Profile -> Icons.IcProfileDefault32(tint = iconColor)
            AccountItem.Icon.MymcdonaldsDeals -> Icons.IcMymcdonaldsDealsDefault32(tint = iconColor)
            // Invoice has no icon of its own here and is drawn with the information icon.
            AccountItem.Icon.Invoice -> Icons.IcInformationDefault32(tint = iconColor)
            AccountItem.Icon.Trash -> Icons.IcTrashDefault32(tint = iconColor)
        }
}
