package com.ralnotra.payment.utils

import android.content.Context
import androidx.annotation.ColorRes
import androidx.core.content.ContextCompat

/**
 * The colour of a resource as the "#RRGGBB" code the payment SDK's customizations take (alpha dropped).
 */
fun getColorHexFromResource(context: Context, @ColorRes colorRes: Int): String =
    String.format("#%06X", 0xFFFFFF and ContextCompat.getColor(context, colorRes))
