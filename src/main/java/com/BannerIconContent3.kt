/*
 * Supplies composable BoxScope content whose only step is calling toIcon on the stored banner's
 * type.
 */
package com

import androidx.compose.foundation.layout.BoxScope
import androidx.compose.runtime.Composable

import com.ralnotra.compose.ui.utils.extensions.toIcon
import com.ralnotra.core.Banner

class BannerIconContent3(
    private val banner: Banner,
) {
    @Composable
    fun BoxScope.Content() {
        banner.type.toIcon()
    }
}
