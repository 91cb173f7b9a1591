/*
 * Maps each banner type to its 20-size status icon. The function emits the icon into the current
 * composition instead of returning it, so it can be called only from composable code.
 */
package com.ralnotra.compose.ui.utils.extensions

import androidx.compose.runtime.Composable
import com.ralnotra.compose.ui.figmaexport.Icons
import com.ralnotra.compose.ui.figmaexport.IcStatusAlertNew20
import com.ralnotra.compose.ui.figmaexport.IcStatusBlocker20
import com.ralnotra.compose.ui.figmaexport.IcStatusInfo20
import com.ralnotra.compose.ui.figmaexport.IcStatusSuccess20
import com.ralnotra.core.Banner

@Composable
fun Banner.BannerType.toIcon() {
    when (this) {
        Banner.BannerType.WARNING -> Icons.IcStatusAlertNew20()
        Banner.BannerType.ERROR -> Icons.IcStatusBlocker20()
        Banner.BannerType.NOTE -> Icons.IcStatusInfo20()
        Banner.BannerType.SUCCESS -> Icons.IcStatusSuccess20()
    }
}
