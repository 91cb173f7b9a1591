/*
 * Renders a banner card with an optional leading icon, a message, and an optional trailing action
 * button, laid out in a ConstraintLayout. Banner sets the card's width, shape and outer padding
 * from fullScreen and bannerType. It then passes bannerType and a test-tag path to three private
 * helpers, and each helper picks its own spacing, text style or button variant. Each helper
 * appends the name that simplifyMethodName gives for its enclosing method, so tags nest as idPath,
 * then the Banner name, then the helper name.
 */
package com.ralnotra.compose.ui.figmacomponents

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.layout.wrapContentWidth
import androidx.compose.foundation.layout.displayCutoutPadding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstraintLayout
import com.ralnotra.compose.ui.components.text.TextAmount
import com.ralnotra.compose.ui.components.text.TextMediumRegular
import com.ralnotra.compose.ui.components.text.TextSmallRegular
import com.ralnotra.compose.ui.figmacomponents.buttons.FloatingExtraSmallPrimary
import com.ralnotra.compose.ui.figmacomponents.buttons.FloatingExtraSmallSecondary
import com.ralnotra.compose.ui.figmaexport.Colors
import com.ralnotra.compose.ui.theme.backgroundPrimary
import com.ralnotra.compose.ui.theme.foregroundPrimary
import com.ralnotra.compose.ui.theme.foregroundSecondary
import com.telnevel.figma.tokens.android.tokens.CornerRadius
import com.telnevel.figma.tokens.android.tokens.SpatialSystem
import shared.utils.simplifyMethodName

@Composable
fun Banner(
    idPath: String,
    modifier: Modifier = Modifier,
    bannerType: BannerVersion = BannerVersion.DEFAULT,
    fullScreen: Boolean = false,
    text: String,
    iconUrl: String? = null,
    compose: (@Composable BoxScope.() -> Unit)? = null,
    primaryCtaLabel: String? = null,
    secondaryCtaLabel: String? = null,
    ctaType: ButtonType = ButtonType.PRIMARY,
    primaryCtaOnClick: (() -> Unit)? = null,
    onDismissBanner: (() -> Unit)? = null
){

    // Name of the enclosing composable, used to build the test tag path
    val composableName = object {}.javaClass.enclosingMethod?.name?.let { simplifyMethodName(it) } ?: ""
    // This path is the test tag of the banner's ConstraintLayout and the prefix every helper
    // extends. If the enclosing method can't be resolved, the name falls back to empty and the
    // path ends in a slash.
    val semanticsPath = "$idPath/$composableName"

    // A full-screen banner stretches to the parent's width, while any other banner hugs its
    // content.
    val cardSizeWidth = if(fullScreen) {
        Modifier
            .fillMaxWidth()
    } else {
        Modifier.wrapContentWidth()
    }

    // A full-screen banner uses square corners so it runs edge to edge. Any other banner is
    // rounded with the CornerRadius.s token.
    val backgroundShape = if(fullScreen)  RectangleShape else RoundedCornerShape(CornerRadius.s.value.dp)

    // The background comes after the width modifier, so it covers the sized area and is drawn in
    // the chosen shape.
    val cardStyle = cardSizeWidth
        .background(
            Colors.backgroundPrimary(),
            backgroundShape
        )

    LaunchedEffect(Unit) {
        onDismissBanner?.invoke()
    }

    // Merging descendants makes accessibility services treat the whole banner as one node. The
    // caller's modifier goes on this outer box, outside the card's width and background.
    Box(modifier = modifier.semantics(mergeDescendants = true) {}) {
        Box(modifier = cardStyle) {
            // Horizontal padding is xxlarge when full screen, otherwise large for DEFAULT and
            // medium for every other type. Vertical padding is small only for COMPACT and medium
            // otherwise. For example, a non-full-screen COMPACT banner gets medium horizontal and
            // small vertical padding.
            ConstraintLayout(
                modifier = Modifier
                    .testTag(semanticsPath)
                    .padding(
                        PaddingValues(
                            horizontal = if (fullScreen) {
                                SpatialSystem.xxlarge.value.dp
                            } else {
                                when (bannerType) {
                                    BannerVersion.DEFAULT -> SpatialSystem.large.value.dp
                                    else -> SpatialSystem.medium.value.dp
                                }
                            },
                            vertical = when (bannerType) {
                                BannerVersion.COMPACT -> SpatialSystem.small.value.dp
                                else -> SpatialSystem.medium.value.dp
                            }
                        )
                    )
                    .fillMaxWidth()
                    .wrapContentHeight()
            ) {
                // The message is constrained against both the icon and the call-to-action
                // references, so all three refs are created together.
                val (iconRef, messageTextRef, ctaRef) = createRefs()

                // The icon is centred vertically in the parent. The semantics block sets a content
                // description only when iconUrl is non-null and adds nothing otherwise.
                IconWrapper(
                    bannerType,
                    semanticsPath,
                    Modifier
                        .wrapContentHeight()
                        .wrapContentWidth()
                        .displayCutoutPadding()
                        .constrainAs(iconRef) { centerVerticallyTo(parent) }
                        .semantics { iconUrl?.let { contentDescription = it } },
                    primaryCtaLabel, compose)

                // Only the end of the call-to-action is linked to the parent's end. Its start
                // floats, so its width comes from the button itself.
                CallToActionWrapper(
                    bannerType,
                    semanticsPath,
                    Modifier
                        .constrainAs(ctaRef) { end.linkTo(parent.end) }, primaryCtaOnClick,
                    secondaryCtaLabel, ctaType)

                // The message is centred on the icon's vertical position and spans from the icon's
                // end to the call-to-action's start.
                MessageText(
                    bannerType,
                    semanticsPath,
                    Modifier
                        .constrainAs(messageTextRef) {
                            centerVerticallyTo(iconRef)
                            start.linkTo(iconRef.end)
                            end.linkTo(ctaRef.start)
                        }, text
                )
            }
        }
    }
}

/**
 * Adds end padding between the icon and the message: medium for DEFAULT, small for other types.
 * The padding stays even when nothing is drawn inside the box.
 */
@Composable
private fun IconWrapper(bannerType: BannerVersion, semanticsPath: String, modifier: Modifier, iconUrl: String? = null, compose: (@Composable BoxScope.() -> Unit)? = null) {

    val composableName = object {}.javaClass.enclosingMethod?.name?.let { simplifyMethodName(it) } ?: ""
    val semathicsPath = "$semanticsPath/$composableName"

    val iconPadding = when(bannerType) {
        BannerVersion.DEFAULT -> SpatialSystem.medium.value.dp
        else -> SpatialSystem.small.value.dp
    }

    Box(
        modifier = modifier
            .padding(start = 0.dp, top = 0.dp, end = iconPadding, bottom = 0.dp)
    ) {
        // A non-null iconUrl wins and is shown as text through TextAmount. The compose slot runs
        // in this Box's scope only when iconUrl is null, and the box stays empty if both are null.
        iconUrl?.let {
            TextAmount(
                semathicsPath,
                text = it
            )
        } ?: compose?.invoke(this)
    }
}


/**
 * Chooses the colour and size of the message independently. HINT uses the secondary foreground and
 * every other type the primary one, while DEFAULT uses medium text and the rest small text. So a
 * HINT banner renders small, secondary-coloured text.
 */
@Composable
private fun MessageText(
    bannerType: BannerVersion,
    semanticsPath: String,
    modifier: Modifier,
    messageText: String
) {
    val composableName = object {}.javaClass.enclosingMethod?.name?.let { simplifyMethodName(it) } ?: ""
    val semathicsPath = "$semanticsPath/$composableName"

    val textForegroundColor = when(bannerType) {
        BannerVersion.HINT -> Colors.foregroundSecondary()
        else -> Colors.foregroundPrimary()
    }
    when(bannerType) {
        BannerVersion.DEFAULT -> TextMediumRegular(
            semathicsPath,
            messageText,
            modifier,
            color = textForegroundColor
        )
        else -> TextSmallRegular(semathicsPath, messageText, modifier, color = textForegroundColor)
    }
}

/**
 * Draws a button only when both the click handler and the label are non-null. Otherwise it leaves
 * an empty Box. ctaType selects the primary or secondary floating button, and both get the same
 * start padding: medium for DEFAULT, small otherwise.
 */
@Composable
private fun CallToActionWrapper(
    bannerType: BannerVersion,
    semanticsPath: String,
    modifier: Modifier,
    primaryCtaOnClick:(() -> Unit)?,
    primaryCtaLabel:String?,
    ctaType: ButtonType
) {
    val composableName = object {}.javaClass.enclosingMethod?.name?.let { simplifyMethodName(it) } ?: ""
    val semathicsPath = "$semanticsPath/$composableName"
    val ctaStartPadding = when(bannerType) {
        BannerVersion.DEFAULT -> SpatialSystem.medium.value.dp
        else -> SpatialSystem.small.value.dp
    }

    // The Box is always emitted, so the message's end constraint still has an anchor at the
    // parent's end even when no button is shown.
    Box(modifier = modifier) {
        if (primaryCtaOnClick != null && primaryCtaLabel != null) {
            when (ctaType) {
                ButtonType.PRIMARY -> FloatingExtraSmallPrimary(
                    idPath = semathicsPath,
                    modifier = Modifier.wrapContentWidth().wrapContentWidth().padding(start = ctaStartPadding, top = 0.dp, end = 0.dp, bottom = 0.dp),
                    label = primaryCtaLabel,
                    onClick = { primaryCtaOnClick() }
                )

                ButtonType.SECONDARY -> FloatingExtraSmallSecondary(
                    idPath = semathicsPath,
                    modifier = Modifier.wrapContentWidth().wrapContentWidth().padding(start = ctaStartPadding, top = 0.dp, end = 0.dp, bottom = 0.dp),
                    label = primaryCtaLabel,
                    onClick = { primaryCtaOnClick() }
                )
            }
        }
    }
}
