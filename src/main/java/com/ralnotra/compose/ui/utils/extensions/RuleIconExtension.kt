/*
 * Draws the 32-size icon that matches a RuleIconVariant, tinted with the given colour and laid out
 * with the caller's modifier. One variant draws nothing at all.
 */
package com.ralnotra.compose.ui.utils.extensions

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import com.ralnotra.compose.ui.figmacomponents.RuleIconVariant
import com.ralnotra.compose.ui.figmaexport.Colors
import com.ralnotra.compose.ui.figmaexport.IcBlockerDefault32
import com.ralnotra.compose.ui.figmaexport.IcColdKioskDefault32
import com.ralnotra.compose.ui.figmaexport.IcCounterDefault32
import com.ralnotra.compose.ui.figmaexport.IcDeliveryDefault32
import com.ralnotra.compose.ui.figmaexport.IcDriveThruDefault32
import com.ralnotra.compose.ui.figmaexport.IcKioskDefault32
import com.ralnotra.compose.ui.figmaexport.IcLocationDefault32
import com.ralnotra.compose.ui.figmaexport.IcMccafeDefault32
import com.ralnotra.compose.ui.figmaexport.IcMopDefault32
import com.ralnotra.compose.ui.figmaexport.IcPhoneAlt2Default32
import com.ralnotra.compose.ui.figmaexport.IcProfileDefault32
import com.ralnotra.compose.ui.figmaexport.IcQrCodeDefault32
import com.ralnotra.compose.ui.figmaexport.IcRecurringDefault32
import com.ralnotra.compose.ui.figmaexport.IcTimeDefault32
import com.ralnotra.compose.ui.figmaexport.IcWalkThruDefault32
import com.ralnotra.compose.ui.figmaexport.Icons
import com.ralnotra.compose.ui.theme.foregroundPrimary

/**
 * The colour defaults to the theme's primary foreground. Because modifier comes after a defaulted
 * parameter, callers who keep the default colour must pass modifier by name.
 */
@Composable
fun RuleIconVariant.toRuleIcon(
    color: Color = Colors.foregroundPrimary(),
    modifier: Modifier
) {
    // This when is used as an expression, so it has to cover every RuleIconVariant. Adding a
    // variant stops the build until a branch is written for it.
    return when (this) {
        RuleIconVariant.TIME -> Icons.IcTimeDefault32(modifier = modifier, tint = color)
        // Nothing is drawn for this variant, so the modifier is never applied and no space is
        // taken.
        RuleIconVariant.THIRD_PARTY -> {} // No icon
        RuleIconVariant.FRONT_COUNTER -> Icons.IcCounterDefault32(modifier = modifier, tint = color)
        RuleIconVariant.RECURRING -> Icons.IcRecurringDefault32(modifier = modifier, tint = color)
        RuleIconVariant.PROFILE -> Icons.IcProfileDefault32(modifier = modifier, tint = color)
        // PHONE maps to the alternate phone glyph rather than a plain phone icon.
        RuleIconVariant.PHONE -> Icons.IcPhoneAlt2Default32(modifier = modifier, tint = color)
        RuleIconVariant.MOP -> Icons.IcMopDefault32(modifier = modifier, tint = color)
        RuleIconVariant.LOCATION -> Icons.IcLocationDefault32(modifier = modifier, tint = color)
        RuleIconVariant.QR_CODE -> Icons.IcQrCodeDefault32(modifier = modifier, tint = color)
        RuleIconVariant.MC_CAFE -> Icons.IcMccafeDefault32(modifier = modifier, tint = color)
        RuleIconVariant.KIOSK -> Icons.IcKioskDefault32(modifier = modifier, tint = color)
        RuleIconVariant.DRIVE_THRU -> Icons.IcDriveThruDefault32(modifier = modifier, tint = color)
        RuleIconVariant.DELIVERY -> Icons.IcDeliveryDefault32(modifier = modifier, tint = color)
        RuleIconVariant.BLOCKER -> Icons.IcBlockerDefault32(modifier = modifier, tint = color)
        // COLD_KIOSK has its own icon and does not share the KIOSK one.
        RuleIconVariant.COLD_KIOSK -> Icons.IcColdKioskDefault32(modifier = modifier, tint = color)
        // WALK_THRU likewise has an icon separate from DRIVE_THRU.
        RuleIconVariant.WALK_THRU -> Icons.IcWalkThruDefault32(modifier = modifier, tint = color)
    }
}
