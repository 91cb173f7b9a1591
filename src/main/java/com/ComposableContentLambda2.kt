/*
 * Renders one of two Compose UIs from a single callable object: a registration form bound to name
 * and checkbox states, or a shadowed, clickable location button with an icon. The untyped
 * constructor slots are cast to concrete types inside each branch, so callers must pass values
 * that match lambdaType, or composition throws ClassCastException. invoke hands the composer to
 * the content lambda, which dispatches on lambdaType. The form branch wraps its callbacks in
 * remembered objects keyed on their inputs, so recomposition reuses them instead of allocating new
 * ones.
 */
package com

import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.material3.ripple
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.draw.dropShadow
import androidx.compose.ui.graphics.shadow.Shadow
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.unit.DpOffset
import androidx.compose.ui.unit.dp
import com.galsavik.figma.tokens.android.tokens.BorderWidthObject
import com.galsavik.figma.tokens.android.tokens.Dimensions
import com.galsavik.figma.tokens.android.tokens.GalsaVikColors
import com.galsavik.figma.tokens.android.tokens.GalsaVikDynamicIconObject
import com.galsavik.figma.tokens.android.tokens.GalsaVikTypographyStyles
import com.galsavik.ui.components.ButtonDefault
import com.galsavik.ui.components.InputText
import com.galsavik.ui.components.LabeledCheckbox
import com.galsavik.ui.components.Link
import com.galsavik.ui.components.ProgressBar
import com.galsavik.ui.customcomponents.LocationButtonType
import com.ralnotra.compose.ui.components.VerticalSpacer
import com.ralnotra.core.account.models.C3ConsentLink
import com.ralnotra.core.field.InputField
import com.ralnotra.gmao.design_assets.Asset
import com.ralnotra.presentation.account.models.C3AccountFields
import com.ralnotra.presentation.c3registration.C3RegistrationState

// Composable content shared by two screens: lambdaType 0 is the C3 registration form,
// any other value is the location button content. The meaning of the stored values
// depends on lambdaType.
class ComposableContentLambda2(
    @JvmField val oldReferenceType: Any?,
    @JvmField val testTag: String,
    @JvmField val onClick: () -> Unit,
    @JvmField val firstState: Any?,
    @JvmField val lastState: Any?,
    @JvmField val ageState: Any?,
    @JvmField val termsState: Any?,
    @JvmField val onLinkClick: Any?,
    @JvmField val lambdaType: Int,
) : (Composer, Int) -> Unit {

    // A @Composable () -> Unit runs as a (Composer, Int) function, which is what this class is.
    private val content: @Composable () -> Unit = {
        when (lambdaType) {
            0 -> RegistrationForm()
            else -> LocationButtonContent()
        }
    }

    /**
     * Passes the composer and the caller's changed bitmask to the content lambda unchanged.
     */
    override fun invoke(composer: Composer, changed: Int) {
        @Suppress("UNCHECKED_CAST")
        (content as (Composer, Int) -> Unit).invoke(composer, changed)
    }

    @Suppress("UNCHECKED_CAST")
    @Composable
    private fun RegistrationForm() {
        // These casts assume the form branch: the first slot holds the registration state, the
        // next four hold MutableStates for first name, last name, age check and terms, and the
        // link slot holds a handler taking a C3ConsentLink; any other type throws
        // ClassCastException.
        val registration = oldReferenceType as C3RegistrationState.C3Registration
        val firstNameState = firstState as MutableState<String>
        val lastNameState = lastState as MutableState<String>
        val ageVerifiedState = ageState as MutableState<Boolean>
        val termsAcceptedState = termsState as MutableState<Boolean>
        val linkClickHandler = onLinkClick as (C3ConsentLink) -> Unit

        // The progress percent and its accessibility text both come from the registration
        // translations.
        ProgressBar(
            registration.translations.registerProgressBarPercent,
            registration.translations.registerProgressBarAccessibilityText,
        )
        VerticalSpacer(Dimensions.m)
        Text(
            text = registration.translations.registerFormDescriptionText,
            style = GalsaVikTypographyStyles.body18Regular,
        )
        VerticalSpacer(Dimensions.m)

        // Fields render in list order; only the two name inputs and the two checkboxes produce UI,
        // and every other field type is skipped.
        registration.fields.forEach { field ->
            when (field) {
                is C3AccountFields.LastnameInputField, is C3AccountFields.FirstnameInputField -> {
                    // Reads this field's text from its matching state; the else branch cannot be
                    // reached because the outer when already narrowed the field to the two name
                    // types.
                    val value = when (field) {
                        is C3AccountFields.FirstnameInputField -> firstNameState.value
                        is C3AccountFields.LastnameInputField -> lastNameState.value
                        else -> ""
                    }
                    // FieldStateUpdater gets the field and both name states, with mode 0 here and
                    // 1 for checkboxes below; keying remember on all three rebuilds the handler
                    // only when one of them changes.
                    val onValueChange = remember(field, firstNameState, lastNameState) {
                        FieldStateUpdater(field, firstNameState, lastNameState, 0)
                    }
                    // Only the first Error-type message is shown; if the field has no error
                    // messages, errorText is null and no error appears.
                    val errorText = field.messages.firstOrNull { it.type == InputField.Message.MessageType.Error }?.text
                    // The keyboard Done action runs the same onClick as the continue button; it is
                    // remembered so a new invoker is made only when onClick changes.
                    val onDone = remember(onClick) { DoneActionInvoker(7, onClick) }

                    // Every input shares one testTag, and the required accessibility text is
                    // passed only for fields marked required.
                    InputText(
                        testTag,
                        value,
                        label = field.labelText,
                        clearTextAccessibilityText = field.clearAccessibilityText,
                        error = errorText,
                        placeholder = field.hintText,
                        onValueChange = onValueChange,
                        requiredAccessibilityText = if (field.required) field.requiredText else null,
                        keyboardOptions = KeyboardOptions(
                            keyboardType = KeyboardType.Text,
                            imeAction = ImeAction.Done,
                        ),
                        keyboardActions = KeyboardActions(onDone = onDone),
                    )
                    VerticalSpacer(Dimensions.m)
                }
                is C3AccountFields.AgeVerificationCheckbox, is C3AccountFields.TermsAndConditionsCheckbox -> {
                    // Reads the checked flag from the state matching the checkbox type; as with
                    // the name inputs, the else branch is unreachable.
                    val checked = when (field) {
                        is C3AccountFields.AgeVerificationCheckbox -> ageVerifiedState.value
                        is C3AccountFields.TermsAndConditionsCheckbox -> termsAcceptedState.value
                        else -> false
                    }
                    // Same remembered updater pattern as the name inputs, with the two boolean
                    // states and mode 1.
                    val onCheckedChange = remember(field, ageVerifiedState, termsAcceptedState) {
                        FieldStateUpdater(field, ageVerifiedState, termsAcceptedState, 1)
                    }

                    // The error flag is true whenever any Error message exists, and the shown text
                    // is the first such message's text.
                    LabeledCheckbox(
                        testTag,
                        field.labelText,
                        checked,
                        onCheckedChange,
                        field.messages.any { it.type == InputField.Message.MessageType.Error },
                        field.messages.firstOrNull { it.type == InputField.Message.MessageType.Error }?.text,
                        field.requiredAccessibilityText,
                    )
                    VerticalSpacer(Dimensions.m)
                }
                else -> {}
            }
        }

        // Each consent link renders as the link, then its footer text (empty when footerText is
        // null), with xs spacing around the link and xxs after the footer.
        registration.links.forEach { link ->
            VerticalSpacer(Dimensions.xs)
            // Remembered per handler and link, so each link keeps a stable click callback across
            // recompositions.
            val openLink = remember(linkClickHandler, link) { LinkClickInvoker(linkClickHandler, link, 1) }
            Link(
                testTag,
                link.text,
                accessibilityText = link.accessibilityText,
                isExternalLink = link.isExternal,
                onClick = openLink,
            )
            VerticalSpacer(Dimensions.xs)
            Text(
                text = link.footerText ?: "",
                style = GalsaVikTypographyStyles.body14Regular,
            )
            VerticalSpacer(Dimensions.xxs)
        }

        VerticalSpacer(Dimensions.m)
        // Enabled and loading come from registration.continueButton; a tap calls the same onClick
        // used by the keyboard Done action.
        ButtonDefault(
            testTag,
            registration.translations.registerContinueButtonText,
            onClick,
            enabled = registration.continueButton.isEnabled,
            loading = registration.continueButton.isLoading,
            contentDescription = registration.translations.navigationButtonContentDescription,
        )
    }

    @Composable
    private fun LocationButtonContent() {
        // These casts assume the location-button branch: the slots carry the modifier, label
        // string, icon asset, shape, interaction source and button type, in that order.
        val modifier = oldReferenceType as Modifier
        val label = firstState as String
        val asset = lastState as Asset
        val shape = ageState as RoundedCornerShape
        val interactionSource = termsState as MutableInteractionSource
        val buttonType = onLinkClick as LocationButtonType

        // Semantics properties are built by LocationButtonSemantics from the tag, label, asset and
        // onClick, and remembered on those four keys.
        val semanticsModifier = modifier
            .testTag(testTag)
            .semantics(
                properties = remember(testTag, onClick, label, asset) {
                    LocationButtonSemantics(16, testTag, label, asset, onClick)
                },
            )

        // Modifier order matters: the shadow is drawn before the clip so it can spread outside the
        // shape, the ripple and click area are clipped to the shape, and the padding sits inside
        // the border.
        Box(
            modifier = semanticsModifier
                .dropShadow(
                    shape,
                    Shadow(
                        radius = 20.dp,
                        color = GalsaVikColors.Shadow.defaultValue,
                        spread = 0.dp,
                        offset = DpOffset.Zero,
                    ),
                )
                .clip(shape)
                .clickable(
                    interactionSource = interactionSource,
                    indication = ripple(),
                    onClick = onClick,
                )
                .background(GalsaVikColors.Fill.ButtonGroup.underlay.copy(alpha = 0.9f))
                .border(
                    BorderWidthObject.widthDefaultValue,
                    GalsaVikColors.Border.Common.darkModeOnly,
                    shape,
                )
                .padding(Dimensions.m),
            contentAlignment = Alignment.Center,
        ) {
            // The icon has a null contentDescription; the label goes to the semantics above
            // instead, and the tint comes from buttonType.
            Icon(
                painter = painterResource(asset.resourceId),
                contentDescription = null,
                tint = buttonType.tintColor,
                modifier = Modifier.size(GalsaVikDynamicIconObject.icon24),
            )
        }
    }
}
