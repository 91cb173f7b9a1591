/*
 * Shows a screen saying ordering is temporarily disabled. Once the view exists, it sets the
 * toolbar title, the headline and the message from string resources, then calls n0.
 */
package com.ralnotra.ordering.onboarding

import android.os.Bundle
import android.view.View

import androidx.appcompat.widget.AppCompatTextView

import com.cy2
import com.ralnotra.quavaza.R
import com.google.android.material.appbar.MaterialToolbar

class OnboardingClosedFragment : cy2(R.layout.fragment_onboarding_closed) {

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // The toolbar lookup skips quietly if the view is missing, but the two casts below throw
        // if either view is absent or is not an AppCompatTextView.
        this.view?.findViewById<MaterialToolbar>(R.id.toolbar)
            ?.setTitle(getString(R.string.order_temporarily_disabled_view_title))
        (this.view?.findViewById<View>(R.id.headline) as AppCompatTextView)
            .text = getString(R.string.order_temporarily_disabled_headline)
        (this.view?.findViewById<View>(com.adyen.threeds2.R.id.message) as AppCompatTextView)
            .text = getString(R.string.order_temporarily_disabled_message)

        n0()
    }
}
