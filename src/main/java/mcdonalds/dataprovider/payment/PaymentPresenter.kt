/*
 * UI side of a payment flow: it supplies the lifecycle, scope, activity and fragment that payment
 * components bind to, and receives errors, results, page names and loader calls.
 */
package mcdonalds.dataprovider.payment

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.LifecycleCoroutineScope
import androidx.lifecycle.LifecycleOwner

interface PaymentPresenter {
    val lifecycleOwner: LifecycleOwner
    val lifecycleScope: LifecycleCoroutineScope
    val fragmentActivity: FragmentActivity
    val fragment: Fragment

    fun displayPaymentError(throwable: Throwable)

    fun onPaymentResult()

    fun setCurrentPaymentPage(pageName: String)

    fun hidePaymentLoader()

    fun showPendingPaymentLoader()
}
