/*
 * Bundles several no-argument callbacks for an AndroidComposeView into one function class, with
 * kind choosing the behaviour: the attachment check, the view's locale list, its window size, or a
 * hover follow-up. Each call reads the view afresh, so results reflect its state at the time of
 * the call.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package com

import android.os.SystemClock
import androidx.compose.ui.platform.AndroidComposeView
import androidx.compose.ui.platform.calculateWindowSize
import androidx.compose.ui.text.intl.Locale
import androidx.compose.ui.text.intl.LocaleList
import androidx.core.os.ConfigurationCompat
import androidx.core.os.LocaleListCompat

internal class ComposeViewLambda2(
    private val view: AndroidComposeView,
    private val kind: Int,
) : () -> Any? {
    override fun invoke(): Any? = when (kind) {
        0 -> AndroidComposeView.`_access$isAttached`(view)
        1 -> {
            var locales = ConfigurationCompat.getLocales(view.configuration)
            // An empty configuration locale list falls back to the default list, so the result is
            // built from that instead.
            if (locales.isEmpty()) {
                locales = LocaleListCompat.getDefault()
            }
            LocaleList(List(locales.size()) { idx ->
                Locale(locales[idx]!!)
            })
        }
        2 -> calculateWindowSize(view)
        else -> {
            // Any kind other than 0, 1 or 2, such as 3 or -1, ends up here and returns Unit
            // whether or not anything is posted.
            view.D0?.let { event ->
                val actionMasked = event.actionMasked
                // 7 is a hover move, 9 a hover enter
                if (actionMasked == 7 || actionMasked == 9) {
                    view.E0 = SystemClock.uptimeMillis()
                    view.post(view.J0)
                }
            }
            Unit
        }
    }
}
