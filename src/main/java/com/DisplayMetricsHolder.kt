package com

import android.content.res.Resources
import android.util.DisplayMetrics

/**
 * The display metrics the unit converters read: the system's, looked up once on first use.
 */
object DisplayMetricsHolder {
    val metrics: Lazy<DisplayMetrics> = lazy { Resources.getSystem().displayMetrics }
}
