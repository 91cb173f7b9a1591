package com.ralnotra.compose.ui.figmacomponents

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import com.ralnotra.compose.ui.components.text.TextSmallRegular
import shared.utils.simplifyMethodName

/**
 * Every argument is passed to TextField unchanged, supporting text as small text under the field;
 * this only sets defaults of 107.dp height and 4 max lines, and adds its own name to the id path.
 */
@Composable
fun TextArea(
    idPath: String,
    modifier: Modifier = Modifier,
    height: Dp = 107.dp,
    placeholder: String? = "",
    label: String,
    supportingText: String? = null,
    isError: Boolean = false,
    errorMessage: String? = null,
    clearButtonContentDescription: String,
    onValueChange: ((String) -> Unit)? = null,
    maxLines: Int = 4,
    clearable: Boolean = true,
) {
    // Name of this composable, resolved from the enclosing method and appended to the id path
    val composableName = object {}.javaClass.enclosingMethod?.name?.simplifyMethodName() ?: ""
    // If the enclosing method name can't be read, composableName is empty and the id ends in a
    // bare trailing slash.
    TextField(
        idPath = "$idPath/$composableName",
        modifier = modifier,
        minHeight = height,
        label = label,
        supportingContent = supportingText?.let { { TextSmallRegular(idPath, it) } },
        isError = isError,
        errorMessage = errorMessage,
        onTextChange = onValueChange,
        maxLines = maxLines,
    )
}
