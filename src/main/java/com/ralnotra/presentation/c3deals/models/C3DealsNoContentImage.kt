/*
 * Lists the images a C3DealsNoContent state can carry.
 */
package com.ralnotra.presentation.c3deals.models

enum class C3DealsNoContentImage {
    DealTag, EmptyFries, HalfCoin
}
