/*
 * Draws edge-to-edge system bars for the legacy path. It sets both bar colors to 0 and stops the
 * window from fitting the system windows. It then paints the bar scrims through a ProtectionLayout
 * of four ColorProtections added to the content view, and sets light or dark bar icons. On later
 * calls, the layout it added is found again by its tag and recoloured, so repeated styling does
 * not stack layouts. If the view is not a ViewGroup, no scrims are drawn, but the window and icon
 * settings still apply.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package com

import android.view.View
import android.view.ViewGroup
import android.view.Window
import androidx.activity.SystemBarStyle
import androidx.annotation.DoNotInline
import androidx.core.view.WindowCompat
import androidx.core.view.WindowInsetsControllerCompat
import androidx.core.view.children
import androidx.core.view.insets.ColorProtection
import androidx.core.view.insets.ProtectionLayout

public class LegacySystemBarStyleImpl : SystemBarStyleImpl() {
    @DoNotInline
    public override fun applyStyle(statusBarStyle: SystemBarStyle, navigationBarStyle: SystemBarStyle, window: Window, view: View, statusBarIsInverse: Boolean, navigationBarIsInverse: Boolean) {
        WindowCompat.setDecorFitsSystemWindows(window, false);
        window.setStatusBarColor(0);
        window.setNavigationBarColor(0);
        val statusBarScrim = statusBarStyle.getScrimWithEnforcedContrast(statusBarIsInverse);
        val navigationBarScrim = navigationBarStyle.getScrimWithEnforcedContrast(navigationBarIsInverse);
        // The scrims can only be attached when the content view can hold children.
        val group = view as? ViewGroup;
        if (group != null) {
            // A child tagged with the four color protections is reused instead of adding a new layout.
            var protectionFound = false;
            for (childView in group.children) {
                val tag = childView.getTag();
                // Only a four-element list whose first element is a ColorProtection counts as a
                // match, which is the shape tagged below.
                if (tag is List<*> && tag.size == 4 && tag[0] is ColorProtection) {
                    for (item in tag) {
                        val protection = item as? ColorProtection ?: continue;
                        // Side 2 takes the status-bar scrim, and sides 1, 4 and 8 take the
                        // navigation-bar scrim, matching how the list below is built.
                        when (protection.getSide()) {
                            1 -> protection.setColor(navigationBarScrim);
                            2 -> protection.setColor(statusBarScrim);
                            4 -> protection.setColor(navigationBarScrim);
                            8 -> protection.setColor(navigationBarScrim);
                        }
                    }
                    protectionFound = true;
                    break;
                }
            }
            // If both scrims are 0 and no layout exists yet, nothing is added.
            if (!protectionFound && (statusBarScrim != 0 || navigationBarScrim != 0)) {
                val protections = listOf(ColorProtection(2, statusBarScrim), ColorProtection(1, navigationBarScrim), ColorProtection(4, navigationBarScrim), ColorProtection(8, navigationBarScrim));
                val protectionLayout = ProtectionLayout(group.getContext(), protections);
                // The tag is the only marker later calls use to find and reuse this layout.
                protectionLayout.setTag(protections);
                group.addView(protectionLayout);
            }
        }
        // Contrast enforcement stays on only when the navigation style's nightMode is 0.
        window.setNavigationBarContrastEnforced(navigationBarStyle.nightMode == 0);
        val windowInsetsController = WindowInsetsControllerCompat(window, view);
        // A non-inverse style gets light status-bar appearance, and an inverse one gets dark.
        windowInsetsController.setAppearanceLightStatusBars(!statusBarIsInverse);
        windowInsetsController.setAppearanceLightNavigationBars(!navigationBarIsInverse);
    }
}
