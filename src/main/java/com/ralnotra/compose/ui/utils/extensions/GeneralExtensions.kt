package com.ralnotra.compose.ui.utils.extensions

import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.core.os.bundleOf
import com.ralnotra.compose.ui.figmaexport.Icons
import com.ralnotra.compose.ui.figmaexport.ImSqMCoinsProducts
import com.ralnotra.compose.ui.figmaexport.ImSqMKey
import com.ralnotra.compose.ui.figmaexport.ImSqMLocation
import com.ralnotra.compose.ui.figmaexport.ImSqMNotifications
import com.ralnotra.compose.ui.figmaexport.ImSqMPointsWarning
import com.ralnotra.compose.ui.figmaexport.ImSquareLocalDealsC
import com.ralnotra.presentation.advertisement.models.ActionCard

/**
 * Takes a map with string keys and generic values and tries to retrieve the string
 * value of a specific key, if it does not find anything it returns null
 * @param value key used to look for the value
 * @return string value or null
 *
 * */
fun Map<String, Any>.getString(value: String): String? {
    // Any value is turned into text with toString, so 42 becomes "42". A missing key gives null.
    return this[value]?.toString()
}

fun restoreGoogleMaps(context: Context) {
    try {
        val intent = Intent(
            Intent.ACTION_VIEW,
            Uri.parse("market://details?id=com.google.android.apps.maps"),
        ).apply {
            // Restricting the package keeps the market URI from being handled by any other app
            // that claims it.
            `package` = "com.android.vending" // Ensure it opens in Play Store app
        }
        context.startActivity(intent)
    } catch (e: ActivityNotFoundException) {
        // If Play Store app is not installed, open in browser
        val intent = Intent(
            Intent.ACTION_VIEW,
            Uri.parse("https://play.google.com/store/apps/details?id=com.google.android.apps.maps"),
        )
        // If no app can open the web link either, this ActivityNotFoundException is not caught and
        // reaches the caller.
        context.startActivity(intent)
    }
}

/**
 * Method to convert a Map<String, T> to a [Bundle]
 * @return [Bundle]
 * */
@Suppress("SpreadOperator")
fun <T> Map<String, T>.toBundle(): Bundle = bundleOf(
    *this.map { (key, value) ->
        key to value
    }.toTypedArray(),
)

/**
 * Method to transform [ActionCard.Type] into the correspondent composable icon
 * from the figma export
 */
@Composable
fun ActionCard.Type.toComposableIcon(modifier: Modifier) =
    when (this) {
        ActionCard.Type.PointsExpiry -> Icons.ImSqMPointsWarning(modifier = modifier)
        ActionCard.Type.Deals -> Icons.ImSquareLocalDealsC(modifier = modifier)
        ActionCard.Type.Login -> Icons.ImSqMKey(modifier = modifier)
        ActionCard.Type.Loyalty -> Icons.ImSqMCoinsProducts(modifier = modifier)
        ActionCard.Type.Location -> Icons.ImSqMLocation(modifier = modifier)
        ActionCard.Type.Notifications -> Icons.ImSqMNotifications(modifier = modifier)
        // This type has no icon, so the result is nullable and callers must handle the missing
        // icon.
        ActionCard.Type.UserReview -> null
    }
