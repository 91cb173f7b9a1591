/*
 * Supplies box-scoped composable content that, when invoked, calls toIcon on the stored banner's
 * type.
 */
package com

import androidx.compose.foundation.layout.BoxScope
import androidx.compose.runtime.Composable
import com.ralnotra.compose.ui.utils.extensions.toIcon
import com.ralnotra.core.Banner

internal class BannerIconContent2(
    private val banner: Banner
) : @Composable BoxScope.() -> Unit  {
    @Composable
    override fun invoke(p1: BoxScope) {
        banner.type.toIcon()
    }
}
