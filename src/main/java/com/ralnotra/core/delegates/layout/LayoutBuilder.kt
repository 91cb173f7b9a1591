/*
 * Defines the receiver that layout-building lambdas use: a context, optional translations and a
 * mutable list that collects adapter items.
 */
package com.ralnotra.core.delegates.layout

import android.content.Context
import mcdonalds.core.delegatesadapter.AdapterDelegateItem
import mcdonalds.dataprovider.resources.RemoteStringHelper

interface LayoutBuilder {
    val context: Context
    val translations: RemoteStringHelper?
    val items: MutableList<AdapterDelegateItem>
}
