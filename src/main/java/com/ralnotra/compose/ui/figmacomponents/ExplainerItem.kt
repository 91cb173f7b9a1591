package com.ralnotra.compose.ui.figmacomponents

import androidx.annotation.DrawableRes
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.semantics.clearAndSetSemantics
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.unit.dp
import com.ralnotra.compose.ui.components.text.Headline4
import com.ralnotra.compose.ui.components.text.TextMediumRegular
import com.ralnotra.compose.ui.figmaexport.Colors
import com.ralnotra.compose.ui.theme.Dimensions
import com.ralnotra.compose.ui.theme.backgroundTertiary
import com.telnevel.figma.tokens.android.tokens.SpatialSystem
import shared.utils.simplifyMethodName

/**
 * Composable function to display an explainer item with an image and optional title, description and action link.
 * This function uses a drawable resource for the image.
 * @param idPath The ID path for the composable, used for unique identification.
 * @param modifier Modifier for styling and layout adjustments.
 * @param drawableRes Resource ID of the drawable image.
 * @param title Optional title text for the item.
 * @param description Optional description text for the item.
 * @param actionText Optional text of the action link.
 * @param onClick Optional action to be performed when the action link is tapped.
 */
@Composable
fun ExplainerItem(
    idPath: String,
    modifier: Modifier = Modifier,
    @DrawableRes
    drawableRes: Int,
    title: String? = null,
    description: String? = null,
    actionText: String? = null,
    onClick: (() -> Unit)? = null
) {
    // Determine the path for the composable, using the enclosing method name
    val composableName = object {}.javaClass.enclosingMethod?.name?.simplifyMethodName() ?: ""
    // The path is the caller's idPath plus the simplified name of this function, for example
    // "home/" followed by that name. Both overloads have the same method name, so they yield the
    // same suffix. If the enclosing method can't be resolved, the path ends in "/".
    val path = "$idPath/$composableName"

    Card(
        modifier = modifier,
        shape = RoundedCornerShape(Dimensions.cornerRadiusLarge),
        colors = CardDefaults.cardColors(
            containerColor = Colors.backgroundTertiary()
        )
    ) {
        // The caller's modifier is applied to the card, so the inner row starts from a plain
        // Modifier and fills the card's width.
        ExplainerItemLayout(
            modifier = Modifier,
            title = title,
            description = description,
            linkText = actionText,
            onLinkClick = onClick,
            path = path,
            image = {
                Image(
                    painter = painterResource(id = drawableRes),
                    contentDescription = null
                )
            }
        )
    }
}

/**
 * Composable function to display an explainer item with a custom image and optional title, description and action link.
 * This function is overloaded to accept custom image content.
 * @param idPath The ID path for the composable, used for unique identification.
 * @param modifier Modifier for styling and layout adjustments.
 * @param image Composable function to render the item's image.
 * @param title Optional title text for the item.
 * @param description Optional description text for the item.
 * @param actionText Optional text of the action link.
 * @param onClick Optional action to be performed when the action link is tapped.
 */
@Composable
fun ExplainerItem(
    idPath: String,
    modifier: Modifier = Modifier,
    image: @Composable () -> Unit,
    title: String? = null,
    description: String? = null,
    actionText: String? = null,
    onClick: (() -> Unit)? = null
) {
    // Determine the path for the composable, using the enclosing method name
    val composableName = object {}.javaClass.enclosingMethod?.name?.simplifyMethodName() ?: ""
    val path = "$idPath/$composableName"

    Card(
        modifier = modifier,
        shape = RoundedCornerShape(Dimensions.cornerRadiusLarge),
        colors = CardDefaults.cardColors(
            containerColor = Colors.backgroundTertiary()
        )
    ) {
        ExplainerItemLayout(
            modifier = Modifier,
            title = title,
            description = description,
            linkText = linkTextOrNull(actionText),
            onLinkClick = onClick,
            path = path,
            image = image
        )
    }
}

private fun linkTextOrNull(actionText: String?): String? = actionText

/**
 * Lays out the explainer item's image next to a column with the optional title, description and action link.
 * @param modifier Modifier for styling and layout adjustments.
 * @param title Optional title text for the item.
 * @param description Optional description text for the item.
 * @param linkText Optional text of the action link.
 * @param onLinkClick Optional action to be performed when the action link is tapped.
 * @param path The ID path passed on to the texts.
 * @param image Composable function to render the item's image.
 */
@Composable
private fun ExplainerItemLayout(
    modifier: Modifier,
    title: String?,
    description: String?,
    linkText: String?,
    onLinkClick: (() -> Unit)?,
    path: String,
    image: @Composable () -> Unit
) {
    Row(
        modifier = modifier
            .fillMaxWidth()
            .wrapContentHeight()
            .semantics {
                // Builds one spoken label for the whole row from the non-null texts, joined by
                // single spaces. For example, title "Earn points", no description and link "Learn
                // more" give "Earn points Learn more". With all three null the label is an empty
                // string.
                contentDescription = listOfNotNull(title, description, linkText).joinToString(separator = " ")
            },
        horizontalArrangement = Arrangement.spacedBy(SpatialSystem.medium.value.dp),
        verticalAlignment = Alignment.Top
    ) {
        // The image's semantics are cleared so it adds nothing to the accessibility tree. Only the
        // row label describes this item.
        Box(
            modifier = Modifier.clearAndSetSemantics { },
            contentAlignment = Alignment.TopStart
        ) {
            image()
        }

        // The weight gives the column whatever width is left after the image and the medium
        // spacing, so long texts wrap instead of pushing the image aside.
        Column(
            modifier = Modifier
                .weight(1f)
                .wrapContentHeight(),
            verticalArrangement = Arrangement.spacedBy(SpatialSystem.small.value.dp),
            horizontalAlignment = Alignment.Start
        ) {
            // Clearing semantics here and on the description keeps each text from being read a
            // second time, since the row label already contains it.
            title?.let { title ->
                Headline4(
                    idPath = path,
                    modifier =
                        Modifier
                            .fillMaxWidth()
                            .wrapContentHeight()
                            .clearAndSetSemantics { },
                    text = title,
                )
            }

            description?.let { description ->
                TextMediumRegular(
                    idPath = path,
                    text = description,
                    modifier = Modifier
                        .fillMaxWidth()
                        .wrapContentHeight()
                        .clearAndSetSemantics { }
                )
            }

            // The offset moves the link 45dp to the left only when it is placed. Its measured size
            // and the column's spacing stay as they were.
            linkText?.let { linkText ->
                Box(
                    modifier = Modifier
                        .offset(x = (-45).dp).clip(RectangleShape),
                    contentAlignment = Alignment.TopStart,
                ) {
                    // Unlike the title and description, the link's semantics are not cleared, so
                    // its node stays in the tree and its text is also part of the row label.
                    TextLink(
                        idPath = path,
                        label = linkText,
                        onClick = onLinkClick
                    )
                }
            }
        }
    }
}
