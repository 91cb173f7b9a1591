package com.ralnotra.compose.ui.figmacomponents

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material.IconButton
import androidx.compose.foundation.relocation.BringIntoViewRequester
import androidx.compose.foundation.relocation.bringIntoViewRequester
import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.autofill.ContentType
import androidx.compose.ui.draw.clip
import androidx.compose.ui.focus.onFocusEvent
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.semantics.clearAndSetSemantics
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.text.input.PasswordVisualTransformation
import androidx.compose.ui.text.input.VisualTransformation
import androidx.compose.ui.unit.dp
import com.ralnotra.compose.ui.components.text.TextSmallRegular
import com.ralnotra.compose.ui.figmaexport.Colors
import com.ralnotra.compose.ui.figmaexport.IcHideDefault32
import com.ralnotra.compose.ui.figmaexport.IcShowDefault32
import com.ralnotra.compose.ui.figmaexport.IcStatusBlocker12
import com.ralnotra.compose.ui.figmaexport.IcStatusSuccess12
import com.ralnotra.compose.ui.figmaexport.Icons
import com.ralnotra.compose.ui.theme.foregroundSecondary
import com.ralnotra.core.validation.ValidationResult
import com.ralnotra.core.validation.ValidationStatus
import com.telnevel.figma.tokens.android.tokens.SpatialSystem
import kotlinx.coroutines.launch
import shared.utils.simplifyMethodName

/**
 * Converts a `ValidationResult` to a `PasswordValidationResult` object.
 *
 * This function takes a `ValidationResult` object and converts it to a `PasswordValidationResult` object.
 * It can be used to convert a `ValidationResult` object to a `PasswordValidationResult` object.
 *
 * @return The `PasswordValidationResult` object converted from the `ValidationResult` object.
 */
fun ValidationResult.toPasswordValidationResult() = PasswordValidationResult(
    isPasswordValid = isPasswordValid,
    rules = validationItems.map {
        PasswordRule(
            rule = it.rule,
            verification = when (it.status) {
                // A status other than these three maps to ACCEPTABLE.
                ValidationStatus.Valid -> Verification.ACCEPTABLE
                ValidationStatus.Invalid -> Verification.NOT_ACCEPTABLE
                ValidationStatus.NotVerified -> Verification.NOT_VERIFIED
                else -> Verification.ACCEPTABLE
            }
        )
    }
)

/**
 * Composable function that represents a password field.
 *
 * This function uses a `TextField` to create a password field.
 * It can be used to create a password field with validation and error handling.
 *
 * @param idPath The ID path of the composable.
 * @param modifier The modifier to apply to the composable.
 * @param label The label of the password field.
 * @param placeholder The placeholder text of the password field.
 * @param showPasswordButtonDescription The content description of the "show password" button.
 * @param hidePasswordButtonDescription The content description of the "hide password" button.
 * @param onValueChange Callback triggered when the value of the password field changes.
 * @param keyboardOptions The keyboard options for the password field.
 * @param keyboardActions The keyboard actions for the password field.
 * @param contentType The content type of the password field.
 * @param helperText The helper text of the password field.
 * @param validationResult The password validation result containing a list of validation rules.
 * @param showRules Whether to show the validation rules.
 */
@Composable
fun Password(
    idPath: String,
    modifier: Modifier = Modifier,
    label: String,
    placeholder: String? = "",
    skipValidation: Boolean = false,
    showPasswordButtonDescription: String,
    hidePasswordButtonDescription: String,
    onValueChange: (String) -> Unit,
    keyboardOptions: KeyboardOptions = KeyboardOptions.Default,
    keyboardActions: KeyboardActions = KeyboardActions.Default,
    contentType: ContentType = ContentType.Password,
    helperText: String? = null,
    validationResult: PasswordValidationResult? = null,
    showRules: Boolean
) {
    // The test tag takes its second segment from the name of the enclosing function, found through
    // the anonymous object's class. If that lookup yields null, the segment is empty and the tag
    // ends with "/".
    val composableName = object {}.javaClass.enclosingMethod?.name?.simplifyMethodName() ?: ""
    val testTag = "${idPath}/${composableName}"
    // The field starts masked. Because this uses remember, the visibility choice is lost when the
    // composable leaves composition.
    val passwordVisible = remember { mutableStateOf(false) }
    val coroutineScope = rememberCoroutineScope()
    val bringIntoViewRequester = remember { BringIntoViewRequester() }

    // Error state when forced, or when any rule is not acceptable
    val isError =
        skipValidation ||
                validationResult?.rules.orEmpty().any { rule -> rule.verification == Verification.NOT_ACCEPTABLE }

    // The transformation is chosen again on each recomposition, following the toggle state.
    val visualTransformation: VisualTransformation = if (passwordVisible.value) {
        VisualTransformation.None
    } else {
        PasswordVisualTransformation()
    }

    // Only rules that are not acceptable go into the content description, joined by ",". For
    // example, label "Password" with rules A (met), B and C (not met) gives "Password, B,C". With
    // no validation result, the label is used alone. When every rule is met, the label gets a
    // trailing ", ".
    val validationRulesContentText =
        validationResult?.rules?.filter { rule -> rule.verification != Verification.ACCEPTABLE }?.joinToString(",") { rule -> rule.rule }
    val labelWithValidationRules =
        if (validationRulesContentText != null) "$label, $validationRulesContentText" else label


    Column(
        modifier = modifier
            .testTag(testTag)
            .bringIntoViewRequester(bringIntoViewRequester)
            .onFocusEvent { focusState ->
                if (focusState.isFocused) {
                    // bringIntoView suspends, so it runs in the remembered composition scope. The
                    // requester sits on the whole Column, so the rules below the field scroll into
                    // view along with it.
                    coroutineScope.launch {
                        bringIntoViewRequester.bringIntoView()
                    }
                }
            },
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        // The keyboard type is always forced to Password, overriding whatever the caller's options
        // set. All other caller options are kept.
        TextField(
            idPath = testTag,
            modifier = Modifier,
            label = label,
            labelContentDescription = labelWithValidationRules,
            maxLines = 1,
            isError = isError,
            hint = helperText.orEmpty(),
            onTextChange = onValueChange,
            keyboardOptions = keyboardOptions.copy(keyboardType = KeyboardType.Password),
            keyboardActions = keyboardActions,
            contentType = contentType,
            trailingIcon = {
                PasswordVisibilityToggleButton(
                    passwordVisible = passwordVisible,
                    hidePasswordDescription = hidePasswordButtonDescription,
                    showPasswordDescription = showPasswordButtonDescription
                )
            },
            visualTransformation = visualTransformation,
            singleLine = true
        )

        // Rules render only when showRules is true and a validation result exists. The first rule
        // gets small top spacing and the rest get xsmall.
        if (showRules) {
            validationResult?.rules?.forEachIndexed { index, rule ->
                Rule(
                    idPath = testTag,
                    title = rule.rule,
                    rule = rule,
                    modifier = Modifier
                        .fillMaxWidth()
                        .wrapContentHeight()
                        .padding(top = if (index == 0) SpatialSystem.small.value.dp else SpatialSystem.xsmall.value.dp)
                        .then(
                            when (rule.verification) {
                                // Rules that are already met are hidden from accessibility
                                // services. This matches the content description, which lists only
                                // unmet rules.
                                Verification.ACCEPTABLE -> Modifier.clearAndSetSemantics { }
                                else -> Modifier
                            }
                        )
                )
            }
        }
    }
}

/**
 * Shows one validation rule as a status icon followed by its title. The icon shape depends on the
 * rule's verification state.
 */
@Composable
fun Rule(
    idPath: String,
    modifier: Modifier,
    rule: PasswordRule,
    title: String,
) {
    val composableName = object {}.javaClass.enclosingMethod?.name?.simplifyMethodName() ?: ""
    val testTag = "${idPath}/${composableName}"
    Row(
        modifier = modifier.testTag(testTag),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.CenterVertically
    ) {
        // Rules that are not verified get no icon. Their text start padding drops to zero so it is
        // not offset by a gap meant for an icon.
        var paddingTextStart = SpatialSystem.small.value.dp
        when (rule.verification) {
            // Status icons carry no semantics. Only the rule text is exposed.
            Verification.ACCEPTABLE -> Icons.IcStatusSuccess12(
                modifier = Modifier
                    .size(SpatialSystem.medium.value.dp, SpatialSystem.medium.value.dp)
                    .clearAndSetSemantics { }
            )
            Verification.NOT_ACCEPTABLE -> Icons.IcStatusBlocker12(
                modifier = Modifier
                    .size(SpatialSystem.medium.value.dp, SpatialSystem.medium.value.dp)
                    .clearAndSetSemantics { }
            )
            else -> paddingTextStart = 0.dp
        }
        // Rule text may wrap to two lines at most.
        TextSmallRegular(
            idPath = testTag,
            text = title,
            color = Colors.foregroundSecondary(),
            maxLines = 2,
            modifier = Modifier.padding(
                start = paddingTextStart
            )
        )

    }
}

/** The eye button at the end of the field: it shows or hides the password, described for what a press does. */
@Composable
private fun PasswordVisibilityToggleButton(
    passwordVisible: MutableState<Boolean>,
    hidePasswordDescription: String,
    showPasswordDescription: String,
) {
    IconButton(
        onClick = { passwordVisible.value = !passwordVisible.value },
        modifier = Modifier.wrapContentHeight().clip(CircleShape),
    ) {
        if (passwordVisible.value) {
            Icons.IcHideDefault32(contentDescription = hidePasswordDescription)
        } else {
            Icons.IcShowDefault32(contentDescription = showPasswordDescription)
        }
    }
}
