/*
 * Bridges the platform splash-screen exit callback to an androidx listener. Below API 33 it first
 * re-applies to the window the activity theme's status and navigation bar colors, its
 * bar-background flag and its bar appearance. Then, on every version, it wraps the platform view
 * and the activity in a SplashScreenViewProvider and forwards that.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package com

import android.app.Activity
import android.os.Build
import android.util.TypedValue
import android.view.ViewGroup
import android.window.SplashScreen
import android.window.SplashScreenView
import androidx.core.splashscreen.SplashScreen.OnExitAnimationListener
import androidx.core.splashscreen.SplashScreenViewProvider
import androidx.core.splashscreen.ThemeUtils
import androidx.core.splashscreen.a_2

class SplashScreenExitListener(
    val themedActivityAnimator: a_2,
    val exitListener: OnExitAnimationListener
) : SplashScreen.OnExitAnimationListener {
    override fun onSplashScreenExit(view: SplashScreenView) {
        val activity: Activity = themedActivityAnimator.a
        val listener: OnExitAnimationListener = exitListener
        if (Build.VERSION.SDK_INT < 33) {
            // One TypedValue is reused: each successful resolveAttribute overwrites it, so its
            // data is read right after each lookup, and it is later passed on to
            // applyThemesSystemBarAppearance.
            val out = TypedValue()
            val theme = activity.theme
            val window = activity.window
            if (theme.resolveAttribute(android.R.attr.statusBarColor, out, true)) {
                window.statusBarColor = out.data
            }
            if (theme.resolveAttribute(android.R.attr.navigationBarColor, out, true)) {
                window.navigationBarColor = out.data
            }
            if (theme.resolveAttribute(android.R.attr.windowDrawsSystemBarBackgrounds, out, true)) {
                // A nonzero value, such as a theme setting of true, adds the Int.MIN_VALUE window
                // flag, and zero clears it; an attribute that does not resolve leaves the flag as
                // it was.
                if (out.data != 0) {
                    window.addFlags(Int.MIN_VALUE)
                } else {
                    window.clearFlags(Int.MIN_VALUE)
                }
            }
            val decorView = window.decorView
            ThemeUtils.Api31.applyThemesSystemBarAppearance(theme, decorView as ViewGroup, out)
            decorView.setOnHierarchyChangeListener(null)
            window.setDecorFitsSystemWindows(themedActivityAnimator.j)
        }
        listener.onSplashScreenExit(
            SplashScreenViewProvider(
                view,
                activity
            )
        )
    }
}
