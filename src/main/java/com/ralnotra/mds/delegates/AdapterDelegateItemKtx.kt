/*
 * Turns a nullable adapter item into an empty or one-element list.
 */
package com.ralnotra.mds.delegates

import mcdonalds.core.delegatesadapter.AdapterDelegateItem

fun AdapterDelegateItem?.toList(): List<AdapterDelegateItem> {
    if (this == null) return emptyList()
    return listOf(this)
}
