/*
 * Draws a country flag that is chosen at runtime. The country code is lower-cased and looked up by
 * name as a drawable. If no drawable has that name, a placeholder drawable is used instead. Both
 * branches give the image a test tag built from idPath and this composable's name. That tag is
 * exposed as a resource id, so UI Automator tests can find the image.
 */
package com.ralnotra.compose.ui.figmaexport

import androidx.compose.foundation.Image
import androidx.compose.runtime.Composable
import androidx.compose.ui.ExperimentalComposeUiApi
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.semantics.testTagsAsResourceId

import shared.utils.simplifyMethodName

@OptIn(ExperimentalComposeUiApi::class)
@Composable
fun Icons.Flag(idPath: String, modifier: Modifier = Modifier, countryCode: String) {
    val context = LocalContext.current
    val resources = context.resources
    val packageName = context.packageName

    // Resource names are lower-case, so a code such as "DE" must become "de" to match flag_de.
    // lowercase() uses the invariant locale, so the device language cannot change the letters.
    val safeCountryCode = countryCode.lowercase()

    // Name of this composable, read from the method enclosing an anonymous object
    val composableName = object {}.javaClass.enclosingMethod?.name?.simplifyMethodName() ?: ""

    // For idPath "home/list" the tag is "home/list/" followed by the composable name. If that name
    // could not be read, the tag ends in a bare slash.
    val testTag = "$idPath/$composableName"

    val flagResourceName = "flag_$safeCountryCode"
    // The drawable is looked up by name at runtime, so a missing flag is not caught at build time,
    // unlike the R fields used in Icons.
    val resourceId = resources.getIdentifier(flagResourceName, "drawable", packageName)

    // getIdentifier returns 0 when no drawable has the requested name, and that selects the
    // placeholder branch.
    if (resourceId != 0) {
        Image(
            painter = painterResource(id = resourceId),
            contentDescription = "",
            modifier = modifier
                .semantics { testTagsAsResourceId = true }
                .testTag(testTag),
        )
    } else {
        // The placeholder is also found by name, with the same semantics and test tag as a real
        // flag, so tests see one tag whichever image is shown.
        val fallbackResourceId = resources.getIdentifier("flag_placeholder", "drawable", packageName)
        Image(
            painter = painterResource(id = fallbackResourceId),
            contentDescription = "",
            modifier = modifier
                .semantics { testTagsAsResourceId = true }
                .testTag(testTag),
        )
    }
}
