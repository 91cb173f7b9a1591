/*
 * Final verification step: on completion, reports RESULT_OK to the starting activity and then
 * closes it.
 */
package com.ralnotra.account.verification

import android.app.Activity
import com.BaseResultFragment

class VerifyEmailDoneFragment : BaseResultFragment() {

    override fun onComplete() {
        requireActivity().setResult(Activity.RESULT_OK)
        requireActivity().finish()
    }
}
