/*
 * Lays out a labelled toggle row: an optional banner on top, then a label with an optional
 * required asterisk, and either a trailing switch or a leading checkbox. The whole component is
 * one toggleable with the switch role and no indication, so tapping anywhere reports the inverse
 * of checked through onSwitchToggled. The switch shares the caller's interaction source, so it can
 * react to those presses. The component holds no checked state, and the caller must pass the new
 * value back.
 */
package com.ralnotra.compose.ui.components

import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.foundation.selection.toggleable
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberUpdatedState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.semantics.Role
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.semantics.testTag
import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstraintLayout
import com.ralnotra.compose.ui.components.text.TextMediumRegular
import com.ralnotra.compose.ui.figmaexport.Colors
import com.ralnotra.compose.ui.theme.foregroundError
import com.ralnotra.compose.ui.theme.foregroundPrimary
import com.ralnotra.compose.ui.theme.foregroundSecondary
import com.telnevel.figma.tokens.android.tokens.SpatialSystem
import shared.utils.simplifyMethodName

@Composable
fun SwitchWithLabel(
    idPath: String,
    modifier: Modifier = Modifier,
    labelText: String,
    onSwitchToggled: (Boolean) -> Unit,
    isRequired: Boolean = false,
    contentDescription: String? = null,
    secondaryLabel: String? = null,
    checked: Boolean = false,
    interactionSource: MutableInteractionSource =
        remember {
            MutableInteractionSource()
        },
    enabled: Boolean = true,
    isCheckbox: Boolean = false,
) {
    // Appends the simplified name of this composable to the caller's id path
    val composableName = object {}.javaClass.enclosingMethod?.name?.let { simplifyMethodName(it) }
    // Shadows the parameter; every child below is tagged with this extended path.
    val idPath = "$idPath/${composableName ?: ""}"

    // Always holds the latest checked value, and both toggleable and the switch read it.
    val scope = rememberUpdatedState(newValue = checked)

    // Merging descendants after toggleable gives the row one semantics node, which carries the
    // test tag.
    ConstraintLayout(
        modifier =
            modifier.fillMaxWidth().toggleable(
                value = scope.value,
                interactionSource = interactionSource,
                indication = null,
                enabled = enabled,
                role = Role.Switch,
                onValueChange = { onSwitchToggled(it) },
            ).semantics(mergeDescendants = true) {
                testTag = idPath
            },
    ) {
        val (container, banner) = createRefs()
        // Composed only when secondaryLabel is set, spanning the full width above the controls.
        if (secondaryLabel != null) {
            com.ralnotra.compose.ui.figmacomponents.Banner(
                idPath,
                modifier =
                    Modifier.constrainAs(banner) {
                        top.linkTo(parent.top, margin = 0.dp)
                        start.linkTo(parent.start, margin = 0.dp)
                        end.linkTo(parent.end, margin = 0.dp)
                    },
                text = secondaryLabel,
            )
        }
        ConstraintLayout(
            modifier =
                Modifier.fillMaxWidth().constrainAs(container) {
                    // The controls are placed below the banner's bottom edge.
                    top.linkTo(banner.bottom, margin = 0.dp)

                    start.linkTo(parent.start)

                    end.linkTo(parent.end)
                },
        ) {
            val (row, switch, checkbox) = createRefs()
            // Checkbox mode: the checkbox starts the row and has its own toggleable, which also
            // reports through onSwitchToggled. No switch is drawn.
            if (isCheckbox) {
                McdCheckBox(
                    idPath = idPath,
                    checked = checked,
                    modifier =
                        Modifier.wrapContentSize().constrainAs(checkbox) {
                            top.linkTo(parent.top)
                            start.linkTo(parent.start)
                        }.padding(
                            end = SpatialSystem.medium.value.dp,
                        ),
                    onValueChange = { onSwitchToggled(it) },
                )
            }
            Row(
                modifier =
                    Modifier.constrainAs(row) {
                        // The label starts after the checkbox in checkbox mode and at the row
                        // start otherwise. Its end links to the switch's start, with a -24 dp
                        // margin in switch mode and none in checkbox mode.
                        if (isCheckbox) {
                            start.linkTo(checkbox.end)
                        } else {
                            start.linkTo(parent.start, margin = 0.dp)
                        }
                        centerVerticallyTo(parent)
                        end.linkTo(
                            switch.start,
                            margin =
                                if (isCheckbox) {
                                    0.dp
                                } else {
                                    (-24).dp
                                },
                        )
                    },
                horizontalArrangement = Arrangement.Start,
                verticalAlignment = Alignment.Top,
            ) {
                // The asterisk is drawn in the error color. It gets a description only when
                // contentDescription is given: that text followed by " required".
                if (isRequired) {
                    TextMediumRegular(
                        idPath,
                        text = "*",
                        modifier =
                            Modifier.semantics(mergeDescendants = false) {
                                // Example: contentDescription "Terms" makes the asterisk read
                                // "Terms required".
                                contentDescription?.let { this.contentDescription = it + " required" }
                            }.padding(end = SpatialSystem.xsmall.value.dp),
                        color = Colors.foregroundError(),
                    )
                }
                // Disabled rows draw the label in the secondary color, while toggling is blocked
                // by toggleable's enabled flag.
                TextMediumRegular(
                    idPath,
                    text = labelText,
                    modifier = Modifier,
                    color =
                        if (enabled) {
                            Colors.foregroundPrimary()
                        } else {
                            Colors.foregroundSecondary()
                        },
                )
            }
            if (!isCheckbox) {
                // Switch mode: the switch is pinned to the top end with large start padding and
                // shows scope.value. No click handler is passed here, so the row's toggleable
                // handles the taps.
                McSwitch(
                    idPath,
                    checked = scope.value,
                    modifier =
                        Modifier.wrapContentSize().constrainAs(switch) {
                            end.linkTo(parent.end)

                            top.linkTo(parent.top, margin = 0.dp)
                        }.padding(start = SpatialSystem.large.value.dp),
                    interactionSource = interactionSource,
                )
            }
        }
    }
}
