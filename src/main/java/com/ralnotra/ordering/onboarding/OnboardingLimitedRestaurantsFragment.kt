/*
 * Shows a one-screen onboarding notice inside the base class's content holder and decides how the
 * user leaves it. The button records in UserPrefManager that the notice was seen, then navigates
 * on to the location onboarding screen. Pressing back instead posts a fragment result of false
 * under REQUEST_KEY and then lets the back press go through. The view binding lives only between
 * onCreateView and onDestroyView, and onViewCreated relies on it being set.
 */
package com.ralnotra.ordering.onboarding

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.OnBackPressedCallback
import androidx.core.os.bundleOf
import androidx.fragment.app.setFragmentResult
import androidx.navigation.fragment.findNavController
import com.ralnotra.mds.base.setNoneNavigationIcon
import com.ralnotra.ordering.R
import com.ralnotra.ordering.base.OrderingBaseFragmentLce
import com.ralnotra.ordering.databinding.FragmentOnboardingLimitedRestaurantsBinding
import mcdonalds.core.extension.Role
import mcdonalds.core.extension.setRoleDescription
import mcdonalds.dataprovider.UserPrefManager
import org.koin.android.ext.android.inject

class OnboardingLimitedRestaurantsFragment : OrderingBaseFragmentLce() {

    private val userPrefManager: UserPrefManager by inject()

    private var binding: FragmentOnboardingLimitedRestaurantsBinding? = null

    /**
     * Created once per fragment instance; a back press reports false to whoever listens on
     * REQUEST_KEY and then leaves the screen.
     */
    private val backPressedCallback = object : OnBackPressedCallback(true) {
        override fun handleOnBackPressed() {
            // Turning the callback off first makes the onBackPressed call below pass to the next
            // handler rather than re-enter this one.
            isEnabled = false
            setFragmentResult(
                REQUEST_KEY, bundleOf(
                    REQUEST_DATA to false
                )
            )
            requireActivity().onBackPressedDispatcher.onBackPressed()
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        super.onCreateView(inflater, container, savedInstanceState)
        binding = FragmentOnboardingLimitedRestaurantsBinding.inflate(inflater, container, false)
        lceBinding?.toolbar?.setNoneNavigationIcon()
        // The fragment's own layout is nested inside the base LCE layout, and the LCE root is what
        // gets returned; if lceBinding is null the add is skipped and null is returned.
        lceBinding?.contentHolder?.addView(binding!!.root)
        return lceBinding?.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Tied to viewLifecycleOwner, so the callback is removed when the view is destroyed rather
        // than outliving it.
        requireActivity().onBackPressedDispatcher.addCallback(viewLifecycleOwner, backPressedCallback)

        binding!!.let { viewBinding ->
            viewBinding.header.text = getString(R.string.order_onboarding_limited_restaurants_title)
            viewBinding.header.setRoleDescription(Role.HEADING)

            viewBinding.text.text = getString(R.string.order_onboarding_limited_restaurants_text)

            viewBinding.button.text = getString(R.string.order_onboarding_limited_restaurants_button)
            viewBinding.button.setOnClickListener {
                // Only this button path records the flag; leaving with back sends the false result
                // and leaves the flag unset.
                userPrefManager.setHasSeenLimitedRestaurantsInOrderingScreen(true)
                findNavController().navigate(OnboardingLimitedRestaurantsFragmentDirections.actionOnboardingLimitedRestaurantsFragmentToOnboardingLocationFragment())
            }

            showLceContent()
        }
    }

    companion object {
        /**
         * Result key and the bundle entry that carries the Boolean; a listener must register with
         * this same key to receive it.
         */
        const val REQUEST_KEY = "OnboardingLimitedRestaurantsFragment.key"
        const val REQUEST_DATA = "OnboardingLimitedRestaurantsFragment.data"

    }
}
