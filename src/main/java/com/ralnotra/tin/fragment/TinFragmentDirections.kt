/*
 * Builds the two navigation targets the list screen opens: an action with no arguments to the add
 * screen, and an EditTinDirections carrying the uuid of the entry to edit.
 */
package com.ralnotra.tin.fragment

import androidx.annotation.CheckResult
import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import com.EditTinDirections
import com.ralnotra.tin.R

class TinFragmentDirections {
  companion object {
    @CheckResult
    fun actionTinFragmentToEnterNewTinFragment(): NavDirections =
        ActionOnlyNavDirections(R.id.action_tinFragment_to_enterNewTinFragment)

    @CheckResult
    fun actionTinFragmentToEditTinFragment(
      tinUuid: String
    ): NavDirections = EditTinDirections(tinUuid)
  }
}
