package com.ralnotra.compose.ui.components

import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstraintLayout
import com.ralnotra.compose.ui.components.text.TextMediumRegular
import com.ralnotra.compose.ui.figmaexport.Colors
import com.ralnotra.compose.ui.theme.foregroundSecondary
import com.telnevel.figma.tokens.android.tokens.SpatialSystem
import shared.utils.simplifyMethodName

/**
 * A component that displays a list item with icon, text data, and description
 *
 * @param idPath used to build the test tag
 * @param modifier modifier passed from parent component
 * @param icon image icon
 * @param title text title to be displayed
 * @param iconDescription content description set on the title text
 * @param subtitle text subtitle to be displayed
 * @param subtitleDescription content description of the text subtitle
 * @param trailing optional trailing content
 */
@Composable
fun RedemptionRuleBase(
    idPath: String,
    modifier: Modifier = Modifier,
    icon: @Composable BoxScope.() -> Unit,
    title: String,
    iconDescription: String? = null,
    subtitle: String? = null,
    subtitleDescription: String? = null,
    trailing: @Composable (BoxScope.() -> Unit)? = null
) {
    // Name of this composable, resolved from the method enclosing a local object
    val composableName = object {}.javaClass.enclosingMethod?.name?.let { simplifyMethodName(it) }
    // The same tag goes on the row, the title and the subtitle. If the name can't be resolved, the
    // tag ends in a bare slash, as "idPath/".
    val tag = "$idPath/${composableName ?: ""}"
    val totalModifier = modifier
        .padding(vertical = SpatialSystem.small.value.dp)
        .testTag(tag)

    ConstraintLayout(modifier = totalModifier) {
        val (iconRef, trailingRef, titleRef, subtitleRef) = createRefs()

        // The icon is centred vertically against the title line only, not the whole row, so a
        // subtitle doesn't shift it.
        Box(
            modifier = Modifier.constrainAs(iconRef) {
                start.linkTo(parent.start)
                top.linkTo(titleRef.top)
                bottom.linkTo(titleRef.bottom)
            },
            contentAlignment = Alignment.TopStart,
            content = { icon() }
        )

        TextMediumRegular(
            modifier = Modifier
                .semantics { iconDescription?.let { contentDescription = it } }
                .constrainAs(titleRef) {
                    // The title sits after the icon with a small gap and stops at the trailing
                    // slot, or at the row's end when there is no trailing content.
                    start.linkTo(iconRef.end, margin = SpatialSystem.small.value.dp)
                    end.linkTo(if (trailing != null) trailingRef.start else parent.end)
                },
            text = title,
            maxLines = 1,
            idPath = tag
        )

        // The subtitle is drawn only when non-null. It spans the title's horizontal bounds,
        // directly below it.
        subtitle?.let {
            TextMediumRegular(
                modifier = Modifier
                    .semantics { subtitleDescription?.let { description -> contentDescription = description } }
                    .constrainAs(subtitleRef) {
                        top.linkTo(titleRef.bottom)
                        end.linkTo(titleRef.end)
                        start.linkTo(titleRef.start)
                    },
                text = it,
                color = Colors.foregroundSecondary(),
                maxLines = 1,
                idPath = tag
            )
        }

        // Trailing content is pinned to the end and centred vertically on the title line.
        trailing?.let {
            Box(
                modifier = Modifier.constrainAs(trailingRef) {
                    top.linkTo(titleRef.top)
                    bottom.linkTo(titleRef.bottom)
                    end.linkTo(parent.end)
                },
                contentAlignment = Alignment.TopStart,
                content = { it() }
            )
        }
    }
}
