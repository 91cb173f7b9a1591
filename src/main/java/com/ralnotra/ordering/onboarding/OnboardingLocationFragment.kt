/*
 * Shows the location onboarding notice in the base class's content holder and asks for fine
 * location permission from its button. The request is matched by permissionRequestCode when the
 * result arrives. Any result for that code, granted or denied, ends the screen through a back
 * press. Pressing back, by hand or from that result path, posts a fragment result of false under
 * REQUEST_KEY before the screen is left.
 */
package com.ralnotra.ordering.onboarding

import android.Manifest
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.OnBackPressedCallback
import androidx.core.os.bundleOf
import androidx.fragment.app.setFragmentResult
import com.ralnotra.mds.base.setNoneNavigationIcon
import com.ralnotra.ordering.R
import com.ralnotra.ordering.base.OrderingBaseFragmentLce
import com.ralnotra.ordering.databinding.FragmentOnboardingLocationBinding
import mcdonalds.core.extension.Role
import mcdonalds.core.extension.setRoleDescription

class OnboardingLocationFragment : OrderingBaseFragmentLce() {

    /**
     * Private request code; onRequestPermissionsResult ignores results whose code differs.
     */
    private val permissionRequestCode = 2643

    private var binding: FragmentOnboardingLocationBinding? = null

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
        binding = FragmentOnboardingLocationBinding.inflate(inflater, container, false)
        lceBinding?.toolbar?.setNoneNavigationIcon()
        lceBinding?.contentHolder?.addView(binding!!.root)
        return lceBinding?.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        binding = null
    }

    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<String>, grantResults: IntArray) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)

        // grantResults is not read, so both a grant and a denial leave the screen. While the
        // callback from onViewCreated is still enabled, this dispatch runs it and the false result
        // is sent first.
        if (requestCode == permissionRequestCode) {
            requireActivity().onBackPressedDispatcher.onBackPressed()
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        requireActivity().onBackPressedDispatcher.addCallback(viewLifecycleOwner, backPressedCallback)

        // binding is non-null here because onCreateView set it and onDestroyView has not yet
        // cleared it.
        binding!!.let { viewBinding ->
            viewBinding.header.text = getString(R.string.order_onboarding_location_title)
            viewBinding.header.setRoleDescription(Role.HEADING)

            viewBinding.text.text = getString(R.string.order_onboarding_location_text)

            viewBinding.button.text = getString(R.string.order_onboarding_location_button)
            viewBinding.button.setOnClickListener {
                requestPermissions(arrayOf(Manifest.permission.ACCESS_FINE_LOCATION), permissionRequestCode)
            }

            showLceContent()
        }
    }

    companion object {
        /**
         * Result key and the bundle entry that carries the Boolean; a listener must register with
         * this same key to receive it.
         */
        val REQUEST_KEY = "OnboardingLocationFragment.key"
        val REQUEST_DATA = "OnboardingLocationFragment.data"

    }
}
