/*
 * Reports a critical error once its view exists and finishes the host activity from the error
 * callback.
 */
package com.ralnotra.ordering.error

import android.os.Bundle
import android.view.View
import com.BaseFragment

class CriticalErrorFragment : BaseFragment() {

  override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
    super.onViewCreated(view, savedInstanceState)

    showError(RuntimeException("Critical error")) {
      // requireActivity throws if the fragment is detached when this callback runs.
      requireActivity().finish()
    }
  }
}
