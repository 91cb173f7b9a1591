/*
 * Click handler for a card payment fragment: arity 0 sends the host activity's back navigation,
 * and any other arity submits the fragment's card component.
 */
package com

import android.view.View
import com.ralnotra.payment.fragment.AdyenCreditCardFragment

class AdyenCardClickHandler(private val fragment: AdyenCreditCardFragment, private val arity: Int) : Function1<View?, Unit> {
    override fun invoke(view: View?) {
        when (arity) {
            0 -> fragment.requireActivity().onBackPressedDispatcher.onBackPressed()
            else -> fragment.cardComponent.submit()
        }
    }
}
