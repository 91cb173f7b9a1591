/*
 * A View click listener for EnterNewTinFragment in which type selects the action: 0 goes back
 * through the activity's back dispatcher, and any other value saves and returns.
 */
package com

import android.view.View
import com.ralnotra.tin.fragment.EnterNewTinFragment

internal class EnterTinClickHandler(
    private val fragment: EnterNewTinFragment,
    private val type: Int
) : (View) -> Unit {
    override fun invoke(view: View){
        when (type){
            0-> {
                fragment.requireActivity().onBackPressedDispatcher.onBackPressed()
            }
            else-> {
            // Covers every nonzero type, including negative values.
            fragment.saveAndReturn()
            }
        }


    }
}
