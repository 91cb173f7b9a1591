package com.ralnotra.compose.feature.orderproductlistpage

/** Values of the product list page. */
internal object Constants {
    /** How long (ms) the bag bar's add-to-bag animation plays after the bag's item count changes. */
    const val BAGBARDELAY = 1000
}
