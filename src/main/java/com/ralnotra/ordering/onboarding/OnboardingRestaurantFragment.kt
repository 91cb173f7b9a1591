/*
 * Shows one onboarding page inside the base fragment's shared layout. onCreateView inflates the
 * page, checks that each required view exists, wraps them in a binding and adds its root to the
 * shared content container; onViewCreated then fills in the texts and the click listener. The
 * binding lives from onCreateView until onDestroyView, so onViewCreated relies on onCreateView
 * having set it. Closing navigates with OnboardingExitDirections through the navigator held in
 * viewModel, and onResume sets backPressed().isEnabled to false.
 */
package com.ralnotra.ordering.onboarding

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ScrollView
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.constraintlayout.widget.ConstraintLayout
import com.BaseFragment
import com.DeferredValue
import com.Failures
import com.FragmentNavigatorProvider
import com.OnboardingBinding
import com.OnboardingClickListener
import com.OnboardingExitDirections
import com.ScreenNavigator
import com.TextStyle
import com.TextStyles
import com.ViewFinder
import com.ViewUtils
import com.google.android.material.button.MaterialButton
import com.ralnotra.ordering.R

class OnboardingRestaurantFragment : BaseFragment() {
    @JvmField
    var binding: OnboardingBinding? = null
    @JvmField
    val viewModel = DeferredValue(FragmentNavigatorProvider(this, 28))

    override fun onCloseRequested() {
        ScreenNavigator.navigate(viewModel.value as ScreenNavigator, OnboardingExitDirections())
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        super.onCreateView(inflater, container, savedInstanceState)
        val view = inflater.inflate(R.layout.fragment_onboarding_restaurant, container, false)
        // id is set before each lookup so a failure names the first missing view; for example, if
        // R.id.image is absent, the button and header were found and the message uses the image's
        // resource name.
        var id = R.id.button
        val button = ViewFinder.find(id, view) as MaterialButton?
        if (button != null) {
            id = R.id.header
            val header = ViewFinder.find(id, view) as AppCompatTextView?
            if (header != null) {
                id = R.id.image
                // The image and scroll view are only checked for presence; they are not passed
                // into the binding.
                if ((ViewFinder.find(id, view) as AppCompatImageView?) != null) {
                    id = R.id.scrollView
                    if ((ViewFinder.find(id, view) as ScrollView?) != null) {
                        id = R.id.text
                        val text = ViewFinder.find(id, view) as AppCompatTextView?
                        if (text != null) {
                            binding = OnboardingBinding(view as ConstraintLayout, button, header, text, 2)
                            // The page goes into layoutBinding's content container with its action
                            // bar hidden, and layoutBinding's root is returned rather than the
                            // inflated page; if layoutBinding is null, nothing is added and null
                            // is returned.
                            layoutBinding?.let { ViewUtils.hide(it.actionBarView) }
                            layoutBinding?.let { it.contentContainer.addView(binding!!.root) }
                            return layoutBinding?.root
                        }
                    }
                }
            }
        }
        // Reached only when one of the lookups returned null.
        Failures.throwNullPointer("Missing required view with ID: " + view.resources.getResourceName(id))
        return null
    }

    override fun onDestroyView() {
        super.onDestroyView()
        binding = null
    }

    override fun onResume() {
        super.onResume()
        backPressed().isEnabled = false
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // binding!! depends on onCreateView having built the binding before this call.
        with(binding!!) {
            header.text = getString(R.string.order_onboarding_restaurant_title)
            TextStyles.applyStyle(header, TextStyle.HEADING)
            text.text = getString(R.string.order_onboarding_restaurant_text)
            button.text = getString(R.string.order_onboarding_restaurant_button)
            button.setOnClickListener(OnboardingClickListener(this@OnboardingRestaurantFragment, 3))
        }

        bindViewModel()
    }
}
