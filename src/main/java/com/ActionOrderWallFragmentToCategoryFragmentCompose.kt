package com

import android.os.Bundle
import androidx.navigation.NavDirections
import com.ralnotra.ordering.R

/** The navigation action action_orderWallFragment_to_categoryFragmentCompose with its arguments. */
data class ActionOrderWallFragmentToCategoryFragmentCompose(
    val categoryId: Long,
) : NavDirections {
    override val actionId: Int = R.id.action_orderWallFragment_to_categoryFragmentCompose

    override val arguments: Bundle
        get() {
            val result = Bundle()
            result.putLong("categoryId", categoryId)
            return result
        }
}
