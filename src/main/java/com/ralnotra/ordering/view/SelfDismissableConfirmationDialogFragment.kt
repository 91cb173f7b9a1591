/*
 * Shows a text label in a dialog and dismisses the dialog on its own after a delay. newInstance
 * stores the text and delay in the arguments bundle. onViewCreated reads them back, shows the
 * label only for non-blank text, and starts an RxJava timer that calls dismissAllowingStateLoss on
 * the main thread. If the delay is absent it falls back to 2000 ms. AutoDispose disposes that
 * timer at the fragment's ON_DESTROY, so a dialog destroyed early is not dismissed later.
 */
package com.ralnotra.ordering.view

import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import androidx.fragment.app.DialogFragment
import androidx.lifecycle.Lifecycle
import com.ralnotra.ordering.databinding.FragmentSelfDismissableConfirmationBinding
import com.uber.autodispose.AutoDispose
import com.uber.autodispose.android.lifecycle.AndroidLifecycleScopeProvider
import io.reactivex.Completable
import io.reactivex.android.schedulers.AndroidSchedulers
import java.util.concurrent.TimeUnit
import mcdonalds.dataprovider.resources.RemoteString
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject

/**
 * This Component Dialog Wraps a message and automatically dismisses it after specified amount of time in milliseconds.
 */
class SelfDismissableConfirmationDialogFragment : DialogFragment(), KoinComponent {

    /**
     * The keys are instance properties, so newInstance reads them from the new fragment. Every
     * instance holds the same strings, so onViewCreated finds the values under the same keys.
     */
    val sBundleDataText = "sBundleDataText"
    val sBundleDataDelay = "sBundleDataDelay"
    private var binding : FragmentSelfDismissableConfirmationBinding? = null
    private val remoteStringLazy = inject<RemoteString>()

    companion object {
        var TAG: String = "SelfDismissableConfirmationDialogFragment"

        /**
         * Delay is automatically default to 2000 ms which is 2 seconds;
         */
        @JvmStatic
        fun newInstance(
            text: String,
            delayInMilliseconds: Long = 2000
        ): SelfDismissableConfirmationDialogFragment {
            // For newInstance("Done"), the delay defaults to 2000 ms, so the bundle holds "Done"
            // and 2000L.
            val fragment = SelfDismissableConfirmationDialogFragment()
            val bundle = Bundle()
            bundle.putString(fragment.sBundleDataText, text)
            bundle.putLong(fragment.sBundleDataDelay, delayInMilliseconds)
            fragment.arguments = bundle
            return fragment
        }
    }


    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = FragmentSelfDismissableConfirmationBinding.inflate(inflater, container, false)
        // Non-null here because binding was assigned on the line above.
        return binding!!.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // After this the binding is null, so code that uses binding!! must run only while the view
        // exists.
        binding = null
    }

    override fun onStart() {
        super.onStart()
        // Throws if the fragment has no dialog, so this fragment must be shown as a dialog.
        val dialog = this.dialog!!
        val window = dialog.window!!
        val layoutParams = window.attributes
        // Transparent background with a light dim behind the dialog
        window.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        // The value runs from 0 (no dim) to 1 (fully dark), so 0.1 dims only a little. It takes
        // effect only with FLAG_DIM_BEHIND set.
        layoutParams.dimAmount = 0.1f
        layoutParams.flags = layoutParams.flags or WindowManager.LayoutParams.FLAG_DIM_BEHIND
        // Assigning the attributes back makes the window apply the changed dim.
        window.attributes = layoutParams
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val mainText = arguments?.getString(sBundleDataText) ?: ""
        binding!!.label.apply {
            text = mainText
            // Blank text, including whitespace only or missing arguments read as "", removes the
            // label from the layout.
            visibility = if (mainText.isNotBlank()) {
                View.VISIBLE
            } else {
                View.GONE
            }
        }

        // Dismiss the dialog after the given delay.
        Completable.timer(
            arguments?.getLong(sBundleDataDelay, 2000) ?: 2000,
            TimeUnit.MILLISECONDS
        ).observeOn(AndroidSchedulers.mainThread())
            .andThen(Completable.fromAction(::dismissAllowingStateLoss))
            .`as`(AutoDispose.autoDisposable<Any>(AndroidLifecycleScopeProvider.from(/* owner = */ this, /* event = */ Lifecycle.Event.ON_DESTROY)))
            .subscribe({}, {})
    }

}
