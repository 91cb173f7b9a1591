/*
 * Shows an error screen built from the ErrorModel in the navigation arguments. onCreateView
 * creates the view binding, onViewCreated fills the error view from the model, and onDestroyView
 * releases the binding. Closing the screen either finishes the host activity or pops the back
 * stack, depending on finishActivityWhenDone.
 */
package com.ralnotra.error

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import com.ralnotra.error.databinding.FragmentErrorBinding
import mcdonalds.core.base.BaseMarketContextWrapperFragment

class ErrorFragment : BaseMarketContextWrapperFragment(R.layout.fragment_error) {
    private val args by navArgs<ErrorFragmentArgs>()
    private var binding: FragmentErrorBinding? = null

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View? {
        binding = FragmentErrorBinding.inflate(inflater, container, false)
        return binding!!.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Clearing the binding lets the view hierarchy be collected while the fragment lives on,
        // so binding!! would throw after this point.
        binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        with(binding!!.errorView) {
            args.errorModel.run {
                // Each setter runs only when its field is non-null, so a null field leaves that
                // part of the error view as it was.
                errorTitle?.let(this@with::setTitle)
                errorMessage?.let(this@with::setMessage)
                errorDebugCode?.let(this@with::setDebugCode)
                errorDrawableRes?.let(this@with::setImageResource)
                errorAnalyticsData?.let(this@with::setAnalyticsData)
            }
            setOnCloseCallback(::closeCallback)
            visibility = View.VISIBLE
        }
    }

    private fun closeCallback() {
        if (args.finishActivityWhenDone) {
            activity?.finish()
        } else {
            findNavController().popBackStack()
        }
    }
}
