/*
 * Navigation action with id R.id.action_editTinFragment_self that carries tinUuid as its only
 * argument.
 */
package com

import android.os.Bundle
import androidx.navigation.NavDirections
import com.ralnotra.tin.R

data class ActionEditTinFragmentSelf(val tinUuid: String) : NavDirections {
    override val actionId: Int = R.id.action_editTinFragment_self

    override val arguments: Bundle
        get() {
            val result = Bundle()
            // A new Bundle is built on each read of arguments, so callers never share one
            // instance.
            result.putString("tinUuid", this.tinUuid)
            return result
        }
}
