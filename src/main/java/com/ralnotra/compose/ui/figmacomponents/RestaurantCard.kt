/*
 * Builds a restaurant summary card in Compose, drawn as a rounded Card that holds a
 * ConstraintLayout. Each piece is placed relative to the map pin or to the piece above it, so the
 * column runs pin, info, details link, optional warning banner, optional call-to-action. The close
 * button is pinned to the top end on its own. Two private helpers choose which pin icon or button
 * variant to draw from style enums and the enabled flag. Every child that takes an id gets a path
 * made of the caller's idPath plus this composable's name.
 */
package com.ralnotra.compose.ui.figmacomponents

import com.telnevel.figma.tokens.android.tokens.SpatialSystem
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Card
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.constraintlayout.compose.ConstraintLayout
import androidx.constraintlayout.compose.Dimension

import com.ralnotra.compose.feature.restaurant.MapPinStyle
import com.ralnotra.compose.ui.figmacomponents.buttons.FloatingLargePrimary
import com.ralnotra.compose.ui.figmacomponents.buttons.FloatingLargeSecondary
import com.ralnotra.compose.ui.figmacomponents.buttons.RoundIconButtonSecondary
import com.ralnotra.compose.ui.figmacomponents.buttons.RoundIconButtonSize
import com.ralnotra.compose.ui.figmaexport.Clear
import com.ralnotra.compose.ui.figmaexport.Colors
import com.ralnotra.compose.ui.figmaexport.Icons
import com.ralnotra.compose.ui.figmaexport.MapPinSingleDefault
import com.ralnotra.compose.ui.figmaexport.MapPinSingleDisabledAndroid
import com.ralnotra.compose.ui.figmaexport.MapPinSingleNoMobileOrderDefault
import com.ralnotra.compose.ui.figmaexport.MapPinSingleNoMobileOrderDisabledAndroid
import com.ralnotra.compose.ui.figmaexport.Warning
import com.ralnotra.compose.ui.theme.backgroundSecondary
import com.ralnotra.compose.ui.theme.Dimensions
import androidx.compose.ui.unit.dp

import shared.utils.simplifyMethodName

/**
 * Restaurant card with a map pin, a close button, the restaurant info, a details link, an optional
 * warning banner and an optional call-to-action button, laid out in a ConstraintLayout.
 */
@Composable
fun RestaurantCard(
    idPath: String,
    modifier: Modifier = Modifier,
    restaurantInfoData: RestaurantInfoData,
    viewDetailsText: String,
    closeContentDescription: String? = null,
    ctaText: String? = null,
    ctaStyle: RestaurantCardButtonStyle? = null,
    mapPinStyle: MapPinStyle,
    enabled: Boolean = false,
    onCtaClick: () -> Unit,
    onViewDetailsClick: () -> Unit,
    onCloseClick: () -> Unit,
) {
    // Name of this composable, taken from the method enclosing a local object
    val composableName = object {}.javaClass.enclosingMethod?.name?.let { simplifyMethodName(it) } ?: ""
    // Child components receive this path, so their ids sit beneath this card's id.
    val composableIdPath = "$idPath/$composableName"

    // The card's shape and background come from theme tokens, not from the caller's modifier.
    Card(
        modifier = modifier,
        shape = RoundedCornerShape(Dimensions.cornerRadiusXXLarge),
        backgroundColor = Colors.backgroundSecondary(),
    ) {
        ConstraintLayout {
            // All six refs are created on every pass, even when the banner or call-to-action is
            // not drawn. A ref only gets placed if a composable is constrained to it.
            val (close, pin, info, detailsLink, cta, banner) = createRefs()

            // The pin anchors the top-start corner; info, link, banner and call-to-action all
            // chain down from it.
            MapPinIcon(
                style = mapPinStyle,
                enabled = enabled,
                modifier = Modifier.constrainAs(pin) {
                    start.linkTo(parent.start)
                    top.linkTo(parent.top)
                },
            )

            // The close button's placement uses only parent edges with fixed token offsets, so it
            // stays at the top end whatever the other content does.
            RoundIconButtonSecondary(
                idPath = composableIdPath,
                modifier = Modifier.constrainAs(close) {
                    end.linkTo(parent.end, SpatialSystem.medium.value.dp)
                    top.linkTo(parent.top, SpatialSystem.xlarge.value.dp)
                },
                size = RoundIconButtonSize.MEDIUM,
                iconSize = RoundIconButtonSize.LARGE,
                onClick = onCloseClick,
                content = {
                    Icons.Clear()
                },
            )

            // With fillToConstraints, the info width stretches from the pin's start to the
            // parent's end. Long text then wraps inside that span instead of sizing the block to
            // its content.
            RestaurantInfo(
                idPath = composableIdPath,
                modifier = Modifier.constrainAs(info) {
                    start.linkTo(pin.start)
                    top.linkTo(pin.bottom, SpatialSystem.small.value.dp)
                    end.linkTo(parent.end)
                    width = Dimension.fillToConstraints
                },
                restaurantInfoData = restaurantInfoData,
            )

            // The link lines up with the info block's left edge.
            TextLink(
                idPath = composableIdPath,
                label = viewDetailsText,
                modifier = Modifier.constrainAs(detailsLink) {
                    start.linkTo(info.start)
                    top.linkTo(info.bottom, SpatialSystem.xsmall.value.dp)
                },
                onClick = onViewDetailsClick,
            )

            // Copying the nullable property into a local lets the null check smart-cast it and
            // reuse the same value in the call-to-action constraint below.
            val warningBannerText = restaurantInfoData.warningBannerText
            if (warningBannerText != null) {
                Banner(
                    idPath = composableIdPath,
                    modifier = Modifier.constrainAs(banner) {
                        top.linkTo(detailsLink.bottom, SpatialSystem.large.value.dp)
                        // The large start margin indents the banner from the details link instead
                        // of aligning it.
                        start.linkTo(detailsLink.start, SpatialSystem.large.value.dp)
                        end.linkTo(parent.end)
                    },
                    text = warningBannerText,
                    compose = {
                        Icons.Warning()
                    },
                )
            }

            // A button only appears when both ctaText and a matching ctaStyle are given. A null
            // style reaches the helper's else branch and draws nothing.
            if (ctaText != null) {
                CallToActionButton(
                    style = ctaStyle,
                    idPath = composableIdPath,
                    text = ctaText,
                    modifier = Modifier.constrainAs(cta) {
                        start.linkTo(detailsLink.start)
                        // The CTA sits below the banner when one is shown, otherwise below the
                        // details link.
                        if (warningBannerText != null) {
                            // The banner ref is only placed when the banner is drawn, and this
                            // branch runs under that same condition.
                            top.linkTo(banner.bottom, SpatialSystem.medium.value.dp)
                        } else {
                            top.linkTo(detailsLink.bottom, SpatialSystem.medium.value.dp)
                        }
                    },
                    onClick = onCtaClick,
                )
            }
        }
    }
}

@Composable
private fun MapPinIcon(
    style: MapPinStyle,
    enabled: Boolean,
    modifier: Modifier,
) {
    // Style and the enabled flag together pick one of four icons. For example, NoMobileOrder with
    // enabled false draws MapPinSingleNoMobileOrderDisabledAndroid. RestaurantCard defaults
    // enabled to false, so callers get the disabled pin unless they pass true.
    when (style) {
        MapPinStyle.Default -> {
            if (enabled) {
                Icons.MapPinSingleDefault(
                    modifier = modifier,
                )
            } else {
                Icons.MapPinSingleDisabledAndroid(
                    modifier = modifier,
                )
            }
        }

        MapPinStyle.NoMobileOrder -> {
            if (enabled) {
                Icons.MapPinSingleNoMobileOrderDefault(
                    modifier = modifier,
                )
            } else {
                Icons.MapPinSingleNoMobileOrderDisabledAndroid(
                    modifier = modifier,
                )
            }
        }
    }
}

@Composable
private fun CallToActionButton(
    style: RestaurantCardButtonStyle?,
    idPath: String,
    text: String,
    modifier: Modifier,
    onClick: () -> Unit,
) {
    // OrderHere maps to the primary floating button, while Directions and SelectRestaurant share
    // the secondary one. Null, or any other value, renders nothing, so the modifier holding the
    // cta constraints is applied to no composable.
    when (style) {

        RestaurantCardButtonStyle.OrderHere -> {
            FloatingLargePrimary(
                idPath = idPath,
                modifier = modifier,
                label = text,
                onClick = onClick,
            )
        }

        RestaurantCardButtonStyle.Directions,
        RestaurantCardButtonStyle.SelectRestaurant -> {
            FloatingLargeSecondary(
                idPath = idPath,
                modifier = modifier,
                label = text,
                onClick = onClick,
            )
        }

        else -> {}
    }
}
