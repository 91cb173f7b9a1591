/*
 * Shows a restaurant entry: an optional leading icon, then name, address, optional subtitle, a
 * status line and an optional footer. The status picks one of three renderings: a success-colored
 * name for OPEN, CLOSING_SOON and ALWAYS, an error-colored name for CLOSED, or an inline warning
 * alert for MOP_UNAVAILABLE. Each test tag is the component path plus a typography style name, so
 * nodes that share a style share a tag.
 */
package com.galsavik.ui.customcomponents

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.semantics
import com.galsavik.figma.tokens.android.tokens.Dimensions
import com.galsavik.figma.tokens.android.tokens.GalsaVikColors
import com.galsavik.figma.tokens.android.tokens.GalsaVikTypographyStyles
import com.galsavik.ui.components.AlertInline
import com.galsavik.ui.components.Size
import com.galsavik.ui.components.Type
import com.ralnotra.presentation.restaurantfinder.models.c3.Status
import shared.tooling.McdOnePreview
import shared.tooling.PreviewColumn
import shared.utils.simplifyMethodName

@Composable
fun ListLocation(
    modifier: Modifier = Modifier,
    idPath: String,
    restaurantName: String,
    restaurantAddress: String,
    subtitle: String? = null,
    status: Status,
    statusName: String,
    statusDetail: String? = null,
    footer: String? = null,
    icon: (@Composable () -> Unit)? = null
) {

    // Name of this composable, resolved at runtime to build the test tags
    val composableName: String =
        object {}.javaClass.enclosingMethod?.name?.simplifyMethodName() ?: ""
    // A null name lookup gives idPath plus a trailing "/".
    val componentTestName: String =
        idPath.plus("/" + composableName)

    Row(
        modifier = modifier.testTag(componentTestName),
        horizontalArrangement = Arrangement.spacedBy(space = Dimensions.xs),
        verticalAlignment = Alignment.Top
    ) {
        // The icon box is centered vertically although the row aligns Top, so the icon sits level
        // with the middle of the text column.
        icon?.let { iconLambda ->
            Box(
                modifier = Modifier.align(Alignment.CenterVertically),
                contentAlignment = Alignment.TopStart,
            ) {
                iconLambda()
            }
        }
        // Gaps come from explicit Spacers rather than spacedBy. That way the subtitle and footer
        // add their own gap only when they are present.
        Column(horizontalAlignment = Alignment.Start) {
            Text(
                text = restaurantName,
                modifier = Modifier.testTag(componentTestName.plus("/body14Bold")),
                style = GalsaVikTypographyStyles.body14Bold.copy(color = GalsaVikColors.Text.Common.mediumEmphasis)
            )
            // The xxs gap separates name and address. The larger xs gap before the status and
            // footer sets those apart.
            Spacer(modifier = Modifier.height(Dimensions.xxs))
            Text(
                text = restaurantAddress,
                modifier = Modifier.testTag(componentTestName.plus("/interface18Bold")),
                style = GalsaVikTypographyStyles.interface18Bold
            )
            subtitle?.let {
                Spacer(modifier = Modifier.height(Dimensions.xxs))
                Text(
                    text = it,
                    modifier = Modifier.testTag(componentTestName.plus("/body14Regular")),
                    style = GalsaVikTypographyStyles.body14Regular.copy(color = GalsaVikColors.Text.Common.mediumEmphasis)
                )
            }
            Spacer(modifier = Modifier.height(Dimensions.xs))
            // OPEN, CLOSING_SOON and ALWAYS share one rendering. CLOSED differs only in the error
            // color. MOP_UNAVAILABLE replaces the text row with an alert.
            when (status) {
                Status.OPEN, Status.CLOSING_SOON, Status.ALWAYS -> {
                    Row(
                        horizontalArrangement = Arrangement.spacedBy(Dimensions.xxs),
                        verticalAlignment = Alignment.CenterVertically
                    ) {
                        // This tag equals the restaurant name's tag above, so a lookup by it finds
                        // two nodes in the open and closed states.
                        Text(
                            text = statusName,
                            modifier = Modifier.testTag(componentTestName.plus("/body14Bold")),
                            style = GalsaVikTypographyStyles.body14Bold.copy(color = GalsaVikColors.Text.Common.success)
                        )
                        // The dot separator and the detail appear only when statusDetail is
                        // non-null. Screen readers read the description "separator" in place of
                        // the dot.
                        statusDetail?.let {
                            Text(
                                modifier = Modifier.semantics {
                                    contentDescription = "separator"
                                },
                                text = " · ",
                                style = GalsaVikTypographyStyles.body14Regular
                            )
                            Text(
                                text = statusDetail,
                                style = GalsaVikTypographyStyles.body14Regular
                            )
                        }
                    }
                }

                Status.CLOSED -> {
                    Row(
                        horizontalArrangement = Arrangement.spacedBy(Dimensions.xxs),
                        verticalAlignment = Alignment.CenterVertically
                    ) {
                        Text(
                            text = statusName,
                            modifier = Modifier.testTag(componentTestName.plus("/body14Bold")),
                            style = GalsaVikTypographyStyles.body14Bold.copy(color = GalsaVikColors.Text.Common.error)
                        )
                        statusDetail?.let {
                            Text(
                                modifier = Modifier.semantics {
                                    contentDescription = "separator"
                                },
                                text = " · ",
                                style = GalsaVikTypographyStyles.body14Regular
                            )
                            Text(
                                text = statusDetail,
                                style = GalsaVikTypographyStyles.body14Regular
                            )
                        }
                    }
                }

                Status.MOP_UNAVAILABLE -> {
                    // The alert gets the component path as its idPath and shows statusName.
                    // statusDetail is not shown for this status.
                    AlertInline(
                        idPath = componentTestName,
                        text = statusName,
                        type = Type.Warning,
                        size = Size.Small
                    )
                }
            }
            // A null footer draws neither the footer text nor its xs spacer.
            footer?.let {
                Spacer(modifier = Modifier.height(Dimensions.xs))
                Text(
                    text = it,
                    style = GalsaVikTypographyStyles.body14Regular
                )
            }
        }
    }
}

@McdOnePreview
@Composable
fun ListLocationPreview() {
    PreviewColumn {

    }
}
