/*
 * Shows a restaurant headline above a subtitle in a column aligned to top and start, and picks the
 * headline style from the type. Both text elements get the same test tag, built from idPath and
 * this composable's simplified method name.
 */
package com.ralnotra.compose.ui.figmacomponents

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier

import com.ralnotra.compose.ui.components.showVerticalSpacer
import com.ralnotra.compose.ui.components.text.Headline2
import com.ralnotra.compose.ui.components.text.Headline3
import com.ralnotra.compose.ui.components.text.TextMediumRegular
import com.ralnotra.compose.ui.figmaexport.Colors
import com.ralnotra.compose.ui.theme.foregroundPrimary
import com.ralnotra.compose.ui.theme.foregroundSecondary
import com.telnevel.figma.tokens.android.tokens.SpatialSystem

import shared.utils.simplifyMethodName

@Composable
fun RestaurantNameAddress(
    idPath: String,
    modifier: Modifier = Modifier,
    headline: String? = null,
    subtitle: String? = null,
    type: RestaurantNameAddressType? = RestaurantNameAddressType.DEFAULT
) {
    // Name of this composable, taken from the method enclosing an anonymous object
    val composableName = object {}.javaClass.enclosingMethod?.name?.let { simplifyMethodName(it) }
    // If no method name resolves, the tag ends in a bare slash, e.g. idPath "home" gives "home/".
    val testTag = "$idPath/${composableName ?: ""}"
    Column(
        modifier = modifier,
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        val headlineQ = headline ?: ""
        // type is nullable, and both null and LARGE take the else branch, so only DEFAULT gets
        // Headline3.
        when (type) {
            RestaurantNameAddressType.DEFAULT -> Headline3(testTag, text = headlineQ, color = Colors.foregroundPrimary())
            else -> Headline2(testTag, headlineQ, color = Colors.foregroundPrimary())
        }
        showVerticalSpacer(SpatialSystem.xxsmall)
        // A null subtitle is shown as an empty string, like the headline above.
        TextMediumRegular(testTag, subtitle ?: "", color = Colors.foregroundSecondary())
    }
}
