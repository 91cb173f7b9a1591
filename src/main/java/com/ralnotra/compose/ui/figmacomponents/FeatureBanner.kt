package com.ralnotra.compose.ui.figmacomponents

import androidx.annotation.DrawableRes
import androidx.compose.foundation.isSystemInDarkTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.semantics.onClick
import androidx.compose.ui.semantics.semantics
import com.ralnotra.compose.ui.components.McCard
import com.ralnotra.compose.ui.figmaexport.Colors
import com.ralnotra.compose.ui.theme.Dimensions
import com.ralnotra.compose.ui.theme.backgroundAccent
import quavaza.platform_compose.R
import shared.utils.simplifyMethodName

@Composable
fun FeatureBanner(
    onClick: () -> Unit,
    title: String,
    subtitle: String? = null,
    @DrawableRes icon: Int? = null,
    description: String? = null,
    enabled: Boolean,
    modifier: Modifier = Modifier,
    tag: String? = null,
    onSecondaryClick: (() -> Unit)? = null
) {
    // The anonymous object's enclosing method gives this composable's name
    val idPath = object {}.javaClass.enclosingMethod?.name?.let { simplifyMethodName(it) } ?: ""
    FeatureBannerContent(
        modifier = modifier,
        idPath = idPath,
        onClick = onClick,
        title = title,
        subtitle = subtitle,
        icon = icon,
        description = description,
        enabled = enabled,
        tag = tag,
        onSecondaryClick = onSecondaryClick,
    )
}

@Composable
fun FeatureBannerContent(
    modifier: Modifier = Modifier,
    idPath: String,
    onClick: () -> Unit,
    title: String,
    subtitle: String?,
    @DrawableRes icon: Int? = null,
    description: String? = null,
    enabled: Boolean,
    tag: String?,
    onSecondaryClick: (() -> Unit)? = null
) {

    // Name of this composable's own method, or "" when it can't be found, so the id can end in an
    // empty segment ("/" if both parts are empty).
    val composableName =
        object {}.javaClass.enclosingMethod?.name?.let { simplifyMethodName(it) } ?: ""
    // The id joins the caller's path and this name with "/".
    val id = "$idPath/$composableName"
    // Picked from the system dark-mode setting, not from the app theme.
    val logoId = if (isSystemInDarkTheme()) {
        R.drawable.mym_logo_dark_default
    } else {
        R.drawable.mym_logo_light_default
    }
    // Children merge into one accessibility node, and its click action runs onClick and returns
    // true to report that it was handled.
    val semanticsModifier = modifier
        .semantics(mergeDescendants = true) {
            this.onClick(label = null) {
                onClick()
                true
            }
        }
    McCard(
        idPath = id,
        modifier = semanticsModifier,
        backgroundColor = Colors.backgroundAccent(),
        cornerRadius = Dimensions.cornerRadiusLarge,
        onClick = onClick,
    ) {
        // Gets the same id as the card.
        FeatureBannerInnerContent(
            id = id,
            title = title,
            subtitle = subtitle,
            icon = icon,
            description = description,
            enabled = enabled,
            tag = tag,
            logoId = logoId
        )
    }
}
