package com

import android.os.Bundle
import androidx.navigation.NavDirections
import com.ralnotra.ordering.R

/** The navigation action action_categoryFragmentCompose_self with its arguments. */
data class CategoryFragmentComposeSelfAction(
    val categoryId: Long,
) : NavDirections {
    override val actionId: Int = R.id.action_categoryFragmentCompose_self

    override val arguments: Bundle
        get() {
            val result = Bundle()
            result.putLong("categoryId", categoryId)
            return result
        }
}
