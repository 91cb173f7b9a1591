/*
 * Shows a scannable code card (barcode, QR or show-and-go) with an optional instruction line, and
 * lays a loader or an error panel over it according to LoyaltyCardState. CodeContainer always
 * composes CodeContainerContent inside a ConstraintLayout. It anchors the overlay to the content's
 * edges, so the overlay takes its area from the content. In LOADING or ERROR the content is made
 * invisible but still occupies space. getPaddingValues picks the content's outer padding from
 * placement and version. Each composable adds its own simplified function name to the incoming
 * idPath, so test tags form a nested path.
 */
package com.ralnotra.compose.ui.figmacomponents

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.requiredWidthIn
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstraintLayout
import androidx.constraintlayout.compose.Dimension
import androidx.constraintlayout.compose.Visibility
import com.ralnotra.compose.ui.components.FullScreenLoader
import com.ralnotra.compose.ui.components.text.TextMediumRegular
import com.ralnotra.compose.ui.figmacomponents.buttons.FloatingExtraSmallPrimary
import com.ralnotra.compose.ui.figmaexport.Colors
import com.ralnotra.compose.ui.figmaexport.Icons
import com.ralnotra.compose.ui.figmaexport.ImSqSQrCodeInactive
import com.ralnotra.compose.ui.theme.foregroundColorOnBrand
import com.telnevel.figma.tokens.android.tokens.SpatialSystem
import shared.utils.preventClickThrough
import shared.utils.simplifyMethodName

@Composable
public fun CodeContainer(
    idPath: String,
    modifier: Modifier,
    version: CodeVersions,
    cardPlacement: CardPlacement,
    state: LoyaltyCardState,
    instruction: String? = null,
    codeText: String,
    code: String,
    codeContentDescription: String,
    errorMessage: String,
    errorButtonLabel: String,
    errorButtonClick: () -> Unit,
) {
    // The anonymous object's enclosing method is the composable that contains it, so its name is
    // found by reflection. If reflection yields null, the name becomes an empty string and the tag
    // ends with a bare slash.
    val composableName = object {}.javaClass.enclosingMethod?.name?.simplifyMethodName() ?: ""
    // Children receive this extended path, so an idPath of "card" yields tags of the form
    // "card/<this name>/<child name>".
    val idPathCode: String = idPath + "/" + composableName
    ConstraintLayout(
        modifier = modifier.testTag(idPathCode),
    ) {
        // All three references are created on every pass, even though at most one overlay is
        // composed; the content reference is what both overlays anchor to.
        val (errorContent, loader, content) = createRefs()
        // The loader is linked to all four edges of the content and uses fillToConstraints. It
        // therefore covers exactly the content's padded area and blocks taps on it.
        if (state == LoyaltyCardState.LOADING) {
            FullScreenLoader(
                idPath = idPathCode,
                modifier =
                    Modifier.preventClickThrough().constrainAs(loader) {
                        top.linkTo(content.top)
                        bottom.linkTo(content.bottom)
                        start.linkTo(content.start)
                        end.linkTo(content.end)
                        width = Dimension.fillToConstraints
                        height = Dimension.fillToConstraints
                    },
                0f,
            )
        }
        // Unlike the loader, the error panel keeps its wrapped size and is only centered within
        // the content's bounds, because no fillToConstraints is set.
        if (state == LoyaltyCardState.ERROR) {
            CodeContainerError(
                idPath = idPathCode,
                modifier =
                    Modifier.preventClickThrough().constrainAs(errorContent) {
                        top.linkTo(content.top)
                        bottom.linkTo(content.bottom)
                        start.linkTo(content.start)
                        end.linkTo(content.end)
                    },
                text = errorMessage,
                buttonLabel = errorButtonLabel,
                onClick = errorButtonClick,
            )
        }
        // The content is composed in every state, so the overlays always have a measured area to
        // link to.
        CodeContainerContent(
            idPath = idPathCode,
            modifier =
                Modifier.padding(paddingValues = getPaddingValues(version, cardPlacement))
                    .constrainAs(content) {
                        top.linkTo(parent.top)
                        start.linkTo(parent.start)
                        end.linkTo(parent.end)
                        // Invisible, unlike Gone, keeps the content's size in the layout, so
                        // switching between loading, error and loaded states does not resize the
                        // container.
                        visibility =
                            if (state == LoyaltyCardState.LOADING || state == LoyaltyCardState.ERROR) {
                                Visibility.Invisible
                            } else {
                                Visibility.Visible
                            }
                    },
            versions = version,
            title = instruction,
            codeText = codeText,
            code = code,
            codeContentDescription = codeContentDescription,
            placement = cardPlacement,
        )
    }
}

@Composable
public fun CodeContainerContent(
    idPath: String,
    modifier: Modifier = Modifier,
    versions: CodeVersions,
    title: String? = null,
    codeText: String,
    code: String,
    codeContentDescription: String,
    placement: CardPlacement,
) {
    val composableName = object {}.javaClass.enclosingMethod?.name?.simplifyMethodName() ?: ""
    val idPathCode: String = idPath + "/" + composableName
    // This gap separates the code card from the optional title below it.
    val verticalArrangement = Arrangement.spacedBy(SpatialSystem.medium.value.dp)
    Column(modifier, verticalArrangement = verticalArrangement, horizontalAlignment = Alignment.Start) {
        // Only LOYALTY_CARD gets SMALL text; every other placement gets LARGE.
        val barcodeTextSize =
            if (placement == CardPlacement.LOYALTY_CARD) {
                CodeTextSize.SMALL
            } else {
                CodeTextSize.LARGE
            }
        when (versions) {
            // The barcode spans the column but requiredWidthIn caps it at 400dp even if the parent
            // allows more. In a 600dp column it is 400dp wide and centered.
            CodeVersions.BARCODE ->
                CodeCard(
                    idPath = idPathCode,
                    modifier =
                        Modifier.align(Alignment.CenterHorizontally)
                            .fillMaxWidth()
                            .requiredWidthIn(max = 400.dp)
                            .wrapContentHeight(),
                    headline = codeText,
                    codeImage = code,
                    codeContentDescription = codeContentDescription,
                    version = versions,
                    codeTextSize = barcodeTextSize,
                )

            // QR and show-and-go cards wrap their size. They are passed 112dp for LOYALTY_CARD and
            // 132dp for any other placement.
            CodeVersions.SHOW_AND_GO, CodeVersions.QR ->
                CodeCard(
                    idPath = idPathCode,
                    modifier = Modifier.align(Alignment.CenterHorizontally).wrapContentSize(),
                    headline = codeText,
                    codeImage = code,
                    codeContentDescription = codeContentDescription,
                    version = versions,
                    dp =
                        if (placement == CardPlacement.LOYALTY_CARD) {
                            112.dp
                        } else {
                            132.dp
                        },
                    codeTextSize = barcodeTextSize,
                )
        }
        // The title is skipped only when null; an empty string still produces a padded text line.
        title?.let {
            TextMediumRegular(
                idPath = idPathCode,
                text = title,
                modifier =
                    Modifier
                        .fillMaxWidth()
                        .wrapContentHeight()
                        .padding(
                            start = SpatialSystem.xlarge.value.dp,
                            end = SpatialSystem.xlarge.value.dp,
                            bottom = SpatialSystem.large.value.dp,
                        ),
                color = Colors.foregroundColorOnBrand(),
                textAlign = TextAlign.Center,
            )
        }
    }
}

/**
 * Neither when has an else branch, so adding a placement or version value needs a matching branch
 * here before this compiles.
 */
private fun getPaddingValues(
    version: CodeVersions,
    placement: CardPlacement,
): PaddingValues {
    return when (placement) {
        // The scan placement ignores the version and pads every code type the same way.
        CardPlacement.LOYALTY_CARD_SCAN -> {
            PaddingValues(horizontal = 56.dp, vertical = SpatialSystem.touchAreaMinimum.value.dp)
        }

        CardPlacement.LOYALTY_CARD -> {
            when (version) {
                // Bottom padding is 0 here, so the space below the code comes only from the
                // Column's spacing and the title's own bottom padding.
                CodeVersions.QR,
                CodeVersions.SHOW_AND_GO,
                -> {
                    PaddingValues(
                        start = SpatialSystem.large.value.dp,
                        end = SpatialSystem.large.value.dp,
                        top = SpatialSystem.large.value.dp,
                        bottom = 0.dp,
                    )
                }

                // Barcodes get wider side insets and a 56dp top inset than the square codes on the
                // same placement.
                CodeVersions.BARCODE -> {
                    PaddingValues(
                        start = SpatialSystem.xxxlarge.value.dp,
                        end = SpatialSystem.xxxlarge.value.dp,
                        top = 56.dp,
                        bottom = 0.dp,
                    )
                }
            }
        }
    }
}

@Composable
public fun CodeContainerError(
    idPath: String,
    modifier: Modifier,
    text: String,
    buttonLabel: String,
    onClick: () -> Unit,
) {
    val composableName = object {}.javaClass.enclosingMethod?.name?.simplifyMethodName() ?: ""
    val idPathCode: String = idPath + "/" + composableName
    // The Column sets its own Center alignment, so this Box's TopStart alignment does not position
    // it.
    Box(modifier = modifier, contentAlignment = Alignment.TopStart) {
        Column(
            modifier =
                Modifier
                    .fillMaxWidth()
                    .wrapContentHeight()
                    .align(Alignment.Center),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.CenterHorizontally,
        ) {
            Icons.ImSqSQrCodeInactive()
            Spacer(Modifier.height(SpatialSystem.medium.value.dp))
            // maxLines limits the error message to two lines, which keeps the panel's height
            // bounded inside the content area.
            TextMediumRegular(
                idPath = idPathCode,
                text = text,
                maxLines = 2,
                textAlign = TextAlign.Center,
            )
            Spacer(Modifier.height(SpatialSystem.xlarge.value.dp))
            // The button calls the caller's errorButtonClick; any change of state after the click
            // is left to the caller.
            FloatingExtraSmallPrimary(
                idPath = idPathCode,
                label = buttonLabel,
                onClick = onClick,
            )
        }
    }
}
