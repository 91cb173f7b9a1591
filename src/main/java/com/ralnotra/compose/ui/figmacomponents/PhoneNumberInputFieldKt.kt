/*
 * Builds a phone number input: a read-only country picker field beside a phone number text field,
 * with an error row below them. The picker is a BasicTextField dressed with Material3 outlined
 * decoration, and releasing a press on it calls the country callback. Each text change is reported
 * with the current selected country, or an empty string if none is selected. The caller holds both
 * values and passes them back in, since the fields only show what they are given. The error row
 * shows an icon and message only while isError is true, but keeps its minimum height either way.
 */
package com.ralnotra.compose.ui.figmacomponents

import androidx.compose.foundation.background
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.interaction.PressInteraction
import androidx.compose.foundation.interaction.collectIsFocusedAsState
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.defaultMinSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.layout.wrapContentWidth
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.text.BasicTextField
import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.foundation.text.selection.LocalTextSelectionColors
import androidx.compose.material.icons.Icons as MaterialIcons
import androidx.compose.material.icons.filled.ArrowDropDown
import androidx.compose.material3.Icon
import androidx.compose.material3.OutlinedTextFieldDefaults
import androidx.compose.material3.TextFieldColors
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.autofill.ContentType
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.graphics.takeOrElse
import androidx.compose.ui.semantics.clearAndSetSemantics
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.onClick
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.text.input.VisualTransformation
import androidx.compose.ui.text.style.TextDirection
import androidx.compose.ui.unit.dp
import com.ralnotra.compose.tooling.McdPreview
import com.ralnotra.compose.tooling.PreviewColumn
import com.ralnotra.compose.ui.components.colors
import com.ralnotra.compose.ui.components.text.TextSmallRegular
import com.ralnotra.compose.ui.figmaexport.Colors
import com.ralnotra.compose.ui.figmaexport.IcStatusBlocker12
import com.ralnotra.compose.ui.figmaexport.Icons
import com.ralnotra.compose.ui.theme.backgroundSecondary
import com.ralnotra.compose.ui.theme.foregroundError
import com.ralnotra.compose.ui.utils.extensions.onKeyboardClick
import com.telnevel.figma.tokens.android.tokens.CornerRadius
import com.telnevel.figma.tokens.android.tokens.SpatialSystem
import shared.utils.simplifyMethodName

/**
 * Lays out the country picker and phone field in one row and the error row under them, all on a
 * backgroundSecondary box that fills the available width.
 */
@Composable
public fun PhoneNumberInputField(
  idPath: String,
  modifier: Modifier = Modifier,
  selectedCountry: String?,
  phoneNumber: String?,
  countryLabel: String,
  countryPlaceholder: String,
  phoneNumberLabel: String,
  phoneNumberValidationErrorLabel: String,
  isError: Boolean,
  onCountrySelected: () -> Unit,
  onPhoneNumberChange: (String, String) -> Unit,
  enabled: Boolean = true,
  phoneNumberContentDescription: String? = "",
  phoneNumberPlaceholder: String? = null,
  imeAction: ImeAction = ImeAction.Next,
  isRequired: Boolean,
  phoneNumberHelperText: String? = null,
  errorIconContentDescription: String? = null,
) {
  // The enclosing method of a local object gives this composable's name for the id path.
  val composableName = object {}.javaClass.enclosingMethod?.name?.let { simplifyMethodName(it) } ?: ""
  // Child id paths are the caller's idPath plus this composable's simplified method name, so
  // idPath "preview" gives "preview/" followed by that name; if no enclosing method is found, the
  // path ends in a bare slash.
  val internalIdPath = "$idPath/$composableName"
  val phoneNumberState = remember { mutableStateOf("") }
  // The caller's modifier is chained after the fill and background, so any padding it adds lies
  // inside the background.
  Box(
    modifier = Modifier
        .wrapContentHeight()
        .fillMaxWidth()
        .background(Colors.backgroundSecondary())
        .then(modifier),
  ) {
    Column {
      Row {
        // Keyboard activation through onKeyboardClick and a pointer press on the field both route
        // to onCountrySelected, so the two inputs behave the same; the end padding separates the
        // picker from the phone field.
        countryCodePickerButton(
          internalIdPath = internalIdPath,
          modifier = Modifier
              .wrapContentWidth()
              .padding(end = SpatialSystem.medium.value.dp)
              .onKeyboardClick { onCountrySelected() },
          label = countryLabel,
          selectedCountry = selectedCountry,
          placeholder = countryPlaceholder,
          isError = isError,
          enabled = enabled,
          onClick = { onCountrySelected() },
        )
        // The shown text comes only from phoneNumber, so typing has no visible effect unless the
        // caller feeds the new value back; for example, selected country "+1" and typed "5" call
        // onPhoneNumberChange("+1", "5"). The error message is drawn in the row below rather than
        // by this field.
        TextField(
          idPath = internalIdPath,
          modifier = Modifier.fillMaxWidth(),
          text = phoneNumber ?: "",
          label = phoneNumberLabel,
          isError = isError,
          prefix = "",
          onTextChange = { number ->
            phoneNumberState.value = number
            onPhoneNumberChange(selectedCountry ?: "", number)
          },
          enabled = enabled,
          keyboardOptions = KeyboardOptions(
            keyboardType = KeyboardType.Phone,
            imeAction = imeAction,
          ),
          contentType = ContentType.PhoneNumberNational,
          singleLine = true,
          labelContentDescription = phoneNumberContentDescription,
          isRequired = isRequired,
          hideSupportingText = true,
        )
      }
      // Merging descendants lets accessibility read the icon description and the message as one
      // item, and the minimum height keeps the space reserved when there is no error, so the
      // layout does not jump when isError toggles.
      Row(
        modifier = Modifier
            .semantics(mergeDescendants = true) {}
            .padding(top = SpatialSystem.xsmall.value.dp)
            .defaultMinSize(minHeight = SpatialSystem.large.value.dp)
            .wrapContentWidth()
            .wrapContentHeight(),
        verticalAlignment = Alignment.CenterVertically,
      ) {
        if (isError) {
          Icons.IcStatusBlocker12(
            modifier = Modifier
                .size(
                  width = SpatialSystem.medium.value.dp,
                  height = SpatialSystem.medium.value.dp,
                )
                .semantics {
                  // The description is set only when one is given; with null, the icon has no
                  // spoken label.
                  errorIconContentDescription?.let { contentDescription = it }
                },
          )
          // The error message is shown in the error foreground colour, with small padding
          // separating it from the icon.
          TextSmallRegular(
            internalIdPath,
            phoneNumberValidationErrorLabel,
            Modifier.padding(start = SpatialSystem.small.value.dp),
            2,
            Colors.foregroundError(),
          )
        }
      }
    }
  }
}

/**
 * Wraps BasicTextField in Material3's outlined decoration and container, so label, placeholder,
 * trailing icon, border and colours follow the given TextFieldColors and shape, while the caller
 * can supply its own interaction source.
 */
@Composable
private fun customOutlinedTextField(
  value: String,
  onValueChange: (String) -> Unit,
  modifier: Modifier,
  enabled: Boolean,
  readOnly: Boolean,
  textStyle: TextStyle,
  label: @Composable () -> Unit,
  placeholder: @Composable () -> Unit,
  trailingIcon: @Composable () -> Unit,
  isError: Boolean,
  visualTransformation: VisualTransformation,
  keyboardOptions: KeyboardOptions,
  keyboardActions: KeyboardActions,
  singleLine: Boolean,
  maxLines: Int,
  minLines: Int = 1,
  interactionSource: MutableInteractionSource?,
  shape: Shape,
  colors: TextFieldColors,
) {
  // The interactionSource passed in will be favoured over the one created here for us.
  val relevantInteractionSource = interactionSource ?: remember { MutableInteractionSource() }

  // An explicit colour in textStyle always wins; otherwise the colour is chosen in the order
  // disabled, error, focused, unfocused, so a disabled field in error uses disabledTextColor.
  // Focus is only collected on this path.
  val customTextColor = textStyle.color.takeOrElse {
    val isFocused = relevantInteractionSource.collectIsFocusedAsState().value
    when {
      !enabled -> colors.disabledTextColor
      isError -> colors.errorTextColor
      isFocused -> colors.focusedTextColor
      else -> colors.unfocusedTextColor
    }
  }
  // Merging replaces only the colour and keeps every other attribute of the given style.
  val textStyleToUse = textStyle.merge(TextStyle(color = customTextColor))
  // Selection handles and highlight take their colours from the same TextFieldColors as the rest
  // of the field.
  CompositionLocalProvider(LocalTextSelectionColors provides colors.textSelectionColors) {
    // The decoration box and container share the text field's interaction source, so the border
    // and label react to the same focus and press state as the input; the cursor switches to the
    // error colour while isError is true.
    BasicTextField(
      value = value,
      onValueChange = onValueChange,
      modifier = modifier,
      enabled = enabled,
      readOnly = readOnly,
      textStyle = textStyleToUse,
      cursorBrush = SolidColor(if (isError) colors.errorCursorColor else colors.cursorColor),
      visualTransformation = visualTransformation,
      keyboardOptions = keyboardOptions,
      keyboardActions = keyboardActions,
      interactionSource = relevantInteractionSource,
      singleLine = singleLine,
      maxLines = maxLines,
      minLines = minLines,
      decorationBox = { innerTextField ->
        OutlinedTextFieldDefaults.DecorationBox(
          value = value,
          innerTextField = innerTextField,
          enabled = enabled,
          singleLine = singleLine,
          visualTransformation = visualTransformation,
          interactionSource = relevantInteractionSource,
          isError = isError,
          label = label,
          placeholder = placeholder,
          trailingIcon = trailingIcon,
          colors = colors,
          container = {
            OutlinedTextFieldDefaults.Container(
              enabled = enabled,
              isError = isError,
              interactionSource = relevantInteractionSource,
              colors = colors,
              shape = shape,
            )
          },
        )
      },
    )
  }
}

/**
 * Shows selectedCountry, or an empty value with the placeholder, in a read-only outlined field
 * with a drop-down arrow, and calls onClick when it is activated.
 */
@Composable
public fun countryCodePickerButton(
  internalIdPath: String,
  modifier: Modifier,
  label: String,
  selectedCountry: String?,
  placeholder: String,
  isError: Boolean,
  textStyle: TextStyle? = TextStyle.Default,
  forceLtr: Boolean = false,
  contentDescription: String? = null,
  enabled: Boolean = true,
  onClick: () -> Unit,
) {
  // Remembering the source keeps the same instance across recompositions, so the effect keyed on
  // it starts once and is not restarted.
  val interactionSource = remember { MutableInteractionSource() }
  // The read-only field opens the picker when it is pressed.
  LaunchedEffect(interactionSource) {
    // Only a Release calls onClick, so a press that ends in a Cancel, such as one dragged away,
    // does not open the picker.
    interactionSource.interactions.collect { interaction ->
      if (interaction is PressInteraction.Release) {
        onClick()
      }
    }
  }
  interactionSource.collectIsFocusedAsState()
  val value = selectedCountry ?: ""
  // Clearing child semantics exposes the field as a single node; with label "Country" and
  // selection "+1", the description is "Country +1". The accessibility click calls onClick and
  // returns true to report that it was handled.
  val selectedRegionNameLabel = modifier.clearAndSetSemantics {
    this.contentDescription = contentDescription ?: "$label ${selectedCountry.orEmpty()}"
    this.onClick(action = {
      onClick()
      true
    })
  }
  val textFieldColors = colors(false)
  // textStyle must be non-null despite its nullable type, because passing null throws at the
  // non-null assertion. With forceLtr, only the text direction is overridden.
  val fieldTextStyle = if (forceLtr) {
    textStyle!!.copy(textDirection = TextDirection.Ltr)
  } else {
    textStyle!!
  }
  // The value cannot be edited here, so onValueChange does nothing, and the field is limited to
  // one line with small rounded corners.
  customOutlinedTextField(
    value = value,
    onValueChange = {},
    modifier = selectedRegionNameLabel,
    enabled = enabled,
    readOnly = true,
    textStyle = fieldTextStyle,
    label = { TextSmallRegular(internalIdPath, label) },
    placeholder = { TextSmallRegular(internalIdPath, placeholder) },
    trailingIcon = {
      Icon(
        imageVector = MaterialIcons.Filled.ArrowDropDown,
        contentDescription = null,
      )
    },
    isError = isError,
    visualTransformation = VisualTransformation.None,
    keyboardOptions = KeyboardOptions.Default,
    keyboardActions = KeyboardActions.Default,
    singleLine = true,
    maxLines = 1,
    interactionSource = interactionSource,
    shape = RoundedCornerShape(CornerRadius.s.value.dp),
    colors = textFieldColors,
  )
}

/**
 * Previews the error state with "+1" selected and no phone number, so the phone field is empty and
 * the error row is visible.
 */
@McdPreview
@Composable
public fun previewPhoneNumberInputField() {
  PreviewColumn {
    PhoneNumberInputField(
      idPath = "preview",
      selectedCountry = "+1",
      phoneNumber = null,
      countryLabel = "Country",
      countryPlaceholder = "Select country",
      phoneNumberLabel = "Phone number",
      phoneNumberValidationErrorLabel = "Invalid phone number",
      isError = true,
      onCountrySelected = {},
      onPhoneNumberChange = { _, _ -> },
      isRequired = true,
    )
  }
}
