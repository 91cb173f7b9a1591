/*
 * Picks and draws a drawable whose resource name is built from the variant, the current light or
 * dark theme, an optional category and an optional tag. Candidate names run from most to least
 * specific and are looked up by name in the current context's resources; the first that exists is
 * shown, and if none exists nothing is drawn. The image gets a test tag made from the caller's
 * idPath and this composable's method name.
 */
package com.ralnotra.compose.ui.utils.extensions

import androidx.compose.foundation.Image
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.semantics.testTag
import com.ralnotra.compose.ui.figmaexport.Icons
import com.ralnotra.compose.ui.theme.ColorModeSelection
import com.ralnotra.compose.ui.theme.isSystemInDarkTheme
import shared.utils.simplifyMethodName

@Composable
fun Icons.MymDrawable(
    idPath: String,
    modifier: Modifier = Modifier,
    category: String? = null,
    contentDescription: String? = null,
    tag: String? = null,
    variant: MymVariant,
) {
    // ────────────────────────────────────────
    //  Build the hierarchical ID
    // ────────────────────────────────────────

    // The anonymous object's enclosing method gives the name of this composable
    val composableName = object {}.javaClass.enclosingMethod?.name?.simplifyMethodName() ?: ""
    // For example, idPath "home/card" gives "home/card/" followed by the simplified method name;
    // if that name cannot be found, the path ends with a slash.
    val fullIdPath = "$idPath/$composableName"
    val context = LocalContext.current
    val resources = context.resources
    val packageName = context.packageName
    // A null or blank category becomes empty, so names such as "mym_logo_light_" are still tried.
    // The tag gains a leading underscore only when present: variant LOGO, dark theme, category
    // "Food" and no tag give "mym_logo_dark_food" as the first candidate.
    val categoryAdj = category.takeIf { !it.isNullOrBlank() }?.lowercase() ?: ""
    val tagAdj = tag.takeIf { !it.isNullOrBlank() }?.lowercase()?.let { "_$it" } ?: ""
    val darkMode = if (isSystemInDarkTheme(ColorModeSelection.AUTO)) "dark" else "light"
    // Every branch yields the lowercase enum name, for example REWARDS_WIDE gives "rewards_wide".
    val imageVariant = when (variant) {
        MymVariant.LOGO -> variant.name.lowercase()
        MymVariant.PROMO_WIDE -> variant.name.lowercase()
        MymVariant.WIDE -> variant.name.lowercase()
        MymVariant.REWARDS -> variant.name.lowercase()
        MymVariant.REWARDS_WIDE -> variant.name.lowercase()
        MymVariant.REWARDS_DISABLED_WIDE -> variant.name.lowercase()
    }

    // ────────────────────────────────────────
    //  Fallback resource resolution
    // ────────────────────────────────────────

    val drawableResId = listOf(
        /* 1 ▸ mym_{variant}_{darkMode}_{category}_{tag} */
        "mym_${imageVariant}_${darkMode}_${categoryAdj}$tagAdj",
        /* 2 ▸ mym_{variant}_{category}_{tag} */
        "mym_${imageVariant}_$categoryAdj$tagAdj",
        /* 3 ▸ mym_{variant}_{darkMode}_{category}            */
        "mym_${imageVariant}_${darkMode}_$categoryAdj",
        /* 4 ▸ mym_{variant}_{category}                       */
        "mym_${imageVariant}_$categoryAdj",
        /* 5 ▸ mym_{variant}_{tag}                            */
        "mym_$imageVariant$tagAdj",
        /* 6 ▸ mym_{variant}_{darkMode}_default               */
        "mym_${imageVariant}_${darkMode}_default",
        /* 7 ▸ mym_{variant}_default                          */
        "mym_${imageVariant}_default",
    ).map { name ->
        resources.getIdentifier(name, "drawable", packageName)
    }.firstOrNull { it != 0 } ?: 0

    // ────────────────────────────────────────
    //  Render the image (if any)
    // ────────────────────────────────────────
    if (drawableResId != 0) {
        // Keyed on fullIdPath, so the same semantics lambda is reused across recompositions until
        // the path changes.
        val automationSemantics = remember<SemanticsPropertyReceiver.() -> Unit>(fullIdPath) {
            { testTag = fullIdPath }
        }
        val semanticModifier = modifier.semantics(mergeDescendants = false, properties = automationSemantics)

        // A null contentDescription leaves the image without a description for accessibility
        // services.
        Image(
            painter = painterResource(id = drawableResId),
            contentDescription = contentDescription,
            modifier = semanticModifier,
        )
    }
}
