/*
 * Attaches an Adyen payment component to its fragment, with arity 0 selecting Blik and any other
 * value MBWay. Each path casts the fragment to its concrete class and has the view model's
 * payments provider create the component. It then attaches the component to the bound view under
 * viewLifecycleOwner and puts the payment method name on the toolbar as title and heading. The
 * created component is returned as Any, so callers cast it.
 */
package com

import androidx.fragment.app.Fragment
import com.adyen.checkout.blik.BlikComponent
import com.adyen.checkout.components.core.PaymentMethod
import com.adyen.checkout.mbway.MBWayComponent
import com.ralnotra.payment.PaymentViewModel
import com.ralnotra.payment.fragment.BlikFragment
import com.ralnotra.payment.fragment.MBWayFragment
import mcdonalds.core.extension.setHeadingAccessibilityRole

class PaymentComponentAttachLambda(val arity: Int) {
    suspend operator fun invoke(
        methodFragment: Fragment,
        paymentViewModel: PaymentViewModel,
        paymentMethod: PaymentMethod,
    ): Any {
        return when (arity) {
            0 -> {
                methodFragment.attachBlik(paymentViewModel, paymentMethod)
            }

            else -> {
                methodFragment.attachMBWay(paymentViewModel, paymentMethod)
            }
        }
    }

    private suspend fun Fragment.attachBlik(
        paymentViewModel: PaymentViewModel,
        paymentMethod: PaymentMethod,
    ): BlikComponent {
        // Throws ClassCastException unless the fragment is a BlikFragment, and viewLifecycleOwner
        // below also needs the fragment's view to exist.
        return (this as BlikFragment).run {
            val component = paymentViewModel.adyenPaymentsProvider()
                .createBlikComponent(this, paymentMethod, this).also {
                    binding.blikView.attach(it, viewLifecycleOwner)
                }
            baseBinding.toolbar.title = paymentMethod.name
            baseBinding.toolbar.setHeadingAccessibilityRole(paymentMethod.name.toString())
            component
        }
    }

    private suspend fun Fragment.attachMBWay(
        paymentViewModel: PaymentViewModel,
        paymentMethod: PaymentMethod,
    ): MBWayComponent {
        // Same steps as attachBlik, but this path requires an MBWayFragment and binds to
        // mbwayView.
        return (this as MBWayFragment).run {
            val component = paymentViewModel.adyenPaymentsProvider()
                .createMBWayComponent(this, paymentMethod, this).also {
                    binding.mbwayView.attach(it, viewLifecycleOwner)
                }
            baseBinding.toolbar.title = paymentMethod.name
            baseBinding.toolbar.setHeadingAccessibilityRole(paymentMethod.name.toString())
            component
        }
    }
}
