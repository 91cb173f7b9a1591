/*
 * Builds a list of adapter items by running the caller's lambda against a new builder whose item
 * list starts empty, then returning that same list. The Fragment entry point gets the fragment's
 * context and hands off to the Context version. The getString helpers use a translation when one
 * is supplied and it yields non-null text; otherwise they use the Android string resource.
 */
@file:JvmName("LayoutBuilderKt")

package com.ralnotra.core.delegates.layout

import android.content.Context
import androidx.annotation.StringRes
import androidx.fragment.app.Fragment
import mcdonalds.core.delegatesadapter.AdapterDelegateItem
import mcdonalds.dataprovider.resources.RemoteStringHelper

fun <T> Context.buildLayout(
    translations: RemoteStringHelper? = null,
    state: T,
    buildItemsFrom: LayoutBuilder.(state: T) -> Unit,
) : List<AdapterDelegateItem> {
    return LayoutBuilderImpl(
        context = this,
        translations = translations
    ).also { it.buildItemsFrom(state) }.items
}

fun LayoutBuilder.getString(@StringRes id: Int) : String {
    // A null translations object and a null lookup result both fall back to the resource string.
    return translations?.get(id) ?: context.getString(id)
}

fun LayoutBuilder.getString(@StringRes id: Int, vararg args: Any) : String {
    return translations?.get(id, *args) ?: context.getString(id, *args)
}

fun <T> Fragment.buildLayout(
    state: T,
    translations: RemoteStringHelper? = null,
    addItems: LayoutBuilder.(state: T) -> Unit,
) : List<AdapterDelegateItem> {
    return requireContext().buildLayout(
        translations = translations,
        state = state,
        buildItemsFrom = addItems
    )
}

private class LayoutBuilderImpl(
    override val context: Context,
    override val translations: RemoteStringHelper?,
) : LayoutBuilder {
    override val items: MutableList<AdapterDelegateItem> = mutableListOf()
}
