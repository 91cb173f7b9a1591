/*
 * Shows the meal voucher selection screen as Compose content added to the base layout's content
 * container. The toolbar's navigation click is handled by a FragmentNavigationClickListener bound
 * to this fragment. The content lambda is wrapped in a ComposableLambdaHolder and receives this
 * fragment.
 */
package com.ralnotra.payment.fragment

import android.os.Bundle
import android.view.View
import androidx.compose.ui.platform.ComposeView
import com.ComposableLambdaHolder
import com.CompositionStrategies
import com.FragmentNavigationClickListener
import com.MealVoucherFragmentProducer
import com.MealVoucherSelectionContent

class MealVoucherSelectionFragment : BasePaymentFragment(null) {

  /**
   * With SYNCHRONIZED, the producer runs at most once on first access, and concurrent first
   * readers all get the same value.
   */
  val binding: Lazy<Any> = lazy(
    LazyThreadSafetyMode.SYNCHRONIZED,
    MealVoucherFragmentProducer(this, 3)
  )

  override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
    super.onViewCreated(view, savedInstanceState)
    baseBinding().run {
      materialToolbar.setNavigationOnClickListener(FragmentNavigationClickListener(this@MealVoucherSelectionFragment, 27))
    }
    val composeView = ComposeView(requireContext())
    // The strategy decides when the composition is disposed relative to the view and fragment
    // lifecycle.
    composeView.setViewCompositionStrategy(CompositionStrategies.DEFAULT)
    composeView.setContent(
      ComposableLambdaHolder(MealVoucherSelectionContent(this@MealVoucherSelectionFragment, 0), true, 962959911)
    )
    // The ComposeView is created anew on each onViewCreated and added to the container after its
    // content is set.
    baseBinding().contentContainer.addView(composeView)
  }
}
