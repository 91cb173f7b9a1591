package com.ralnotra.core.delegates

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView

val RecyclerView.ViewHolder.context: Context
    get() {
        return itemView.context
    }

/**
 * The inflater uses the parent's context, so rows inflate with the parent's theme.
 */
val ViewGroup.inflater: LayoutInflater
    get() = LayoutInflater.from(context)

/** The accessor form that the delegates call. */
@JvmName("contextOf")
fun RecyclerView.ViewHolder.getContext(): Context = context

/** The accessor form that the delegates call. */
@JvmName("inflaterOf")
fun ViewGroup.getInflater(): LayoutInflater = inflater
