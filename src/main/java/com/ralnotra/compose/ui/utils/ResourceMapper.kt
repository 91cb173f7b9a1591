/*
 * Turns a string key into a drawable resource ID. Three onboarding keys map to fixed bundled
 * drawables. Any other key is looked up by name among the app's drawables, so a drawable's file
 * name resolves without needing a mapping entry. The result is null when nothing matches, and
 * loadIllustration checks it before composing a DynamicIllustration for the given idPath.
 */
package com.ralnotra.compose.ui.utils

import android.content.Context
import androidx.compose.runtime.Composable
import com.ralnotra.compose.ui.components.DynamicIllustration
import quavaza.platform_compose.R

class ResourceMapper {

    companion object {
        fun fromString(string: String, context: Context): Int? {

            return when (string) {
                "onboarding_location" -> R.drawable.im_wide_location
                "onboarding_notification" -> R.drawable.im_wide_notification_consent
                "onboarding_advertId" -> R.drawable.im_wide_analytics
                else -> {
                    // Dynamically get the resource ID by name
                    val id = context.resources.getIdentifier(
                        string,
                        "drawable",
                        context.packageName
                    )
                    // getIdentifier searches only the drawable type in this app's package and
                    // returns 0 when no resource has that name, which becomes null here.
                    return if (id != 0) {
                        id
                    } else {
                        null // If no resource is found
                    }
                }
            }
        }

        @Composable
        fun loadIllustration(idPath: String, resource: String, context: Context) {
            fromString(
                string = resource,
                context = context
            )?.let { resId ->
                DynamicIllustration(
                    idPath = idPath
                )
            } ?: run {
                DynamicIllustration(
                    idPath = idPath
                )
            }
        }
    }
}
