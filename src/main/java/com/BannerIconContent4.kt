/*
 * Composable run inside a Box that passes the banner's type through toIcon.
 */
package com

import androidx.compose.foundation.layout.BoxScope
import androidx.compose.runtime.Composable
import com.ralnotra.compose.ui.utils.extensions.toIcon
import com.ralnotra.core.Banner

@Composable
fun BoxScope.BannerIconContent4(banner: Banner) {
    banner.type.toIcon()
}
