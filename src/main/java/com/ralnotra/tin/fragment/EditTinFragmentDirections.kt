/*
 * Builds the navigation action that leads from the edit screen to itself, carrying the given
 * tinUuid.
 */
package com.ralnotra.tin.fragment

import androidx.annotation.CheckResult
import androidx.navigation.NavDirections
import com.ActionEditTinFragmentSelf

public class EditTinFragmentDirections private constructor() {
  public companion object {
    @CheckResult
    public fun actionEditTinFragmentSelf(tinUuid: String): NavDirections =
        ActionEditTinFragmentSelf(tinUuid)
  }
}
