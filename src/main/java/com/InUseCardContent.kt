/*
 * Returns a ColumnScope content lambda instead of drawing directly; the state holders are captured
 * and read only when the lambda composes, so later changes to them show up on recomposition.
 */
package com

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import com.ralnotra.compose.ui.figmacomponents.InUseContent
import com.ralnotra.compose.ui.figmacomponents.TimeLeftData
import com.telnevel.figma.tokens.android.tokens.SpatialSystem
import quavaza.platform_compose.R

/* Card content of the in-use view: a full-width, padded, centered column holding the in-use details. */
internal fun InUseCardContent(
  label: String?,
  description: String?,
  caption: String?,
  name: String,
  code: String,
  expiry: String,
  onSelect: () -> Unit,
  onCancel: () -> Unit,
  isInUse: MutableState<Boolean>,
  isEnabled: MutableState<Boolean>,
  isHighlighted: MutableState<Boolean>,
  isLoading: MutableState<Boolean>,
  isSelected: MutableState<Boolean>,
  onAction: MutableState<() -> Unit>,
  timeLeftData: MutableState<TimeLeftData>
): @Composable ColumnScope.() -> Unit = {
  Column(
    modifier = Modifier
      .fillMaxWidth()
      .padding(SpatialSystem.large.value.dp),
    verticalArrangement = Arrangement.Top,
    horizontalAlignment = Alignment.CenterHorizontally,
  ) {
    // Arguments are passed by position, so their order must match InUseContent's parameters; a
    // null label, caption or description becomes an empty string, and the bag drawable is fixed
    // here rather than passed in.
    InUseContent(
      name,
      isInUse.value,
      isLoading.value,
      isHighlighted.value,
      label.orEmpty(),
      code,
      expiry,
      isEnabled.value,
      isSelected.value,
      caption.orEmpty(),
      onAction.value,
      onSelect,
      onCancel,
      description.orEmpty(),
      R.drawable.im_sq_s_bag,
      timeLeftData.value,
    )
  }
}
