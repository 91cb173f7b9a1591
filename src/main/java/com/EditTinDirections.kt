/*
 * Describes one navigation action with a single tinUuid argument: actionId gives the action
 * resource, and arguments wraps tinUuid in a Bundle under the key "tinUuid". Instances are equal
 * when their tinUuid strings are equal, and hashCode matches this.
 */
package com

import android.os.Bundle
import androidx.navigation.NavDirections
import com.ralnotra.tin.R

class EditTinDirections(val tinUuid: String) : NavDirections {

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is EditTinDirections) return false
        if (tinUuid != other.tinUuid) return false
        return true
    }

    override fun hashCode(): Int {
        return tinUuid.hashCode()
    }

    override fun toString(): String {

        return "ActionTinFragmentToEditTinFragment(tinUuid="+tinUuid+")"

    }

    override val actionId: Int
        get() = R.id.action_tinFragment_to_editTinFragment

    override val arguments: Bundle
        get() {
            // A new Bundle is built on each read, so changing one returned Bundle does not affect
            // later reads.
            val result = Bundle()
            result.putString("tinUuid", tinUuid)
            return result
        }
}
