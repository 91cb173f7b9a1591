/*
 * Shows a bottom sheet with a title, a message, a confirm button, an optional icon and a close
 * button, all filled from navigation arguments, and reports back to the caller through a fragment
 * result. The view binding exists only between onCreateView and onDestroyView, and onViewCreated
 * fills it and attaches the click listeners. Every dismissal packs the public flags confirmed and
 * closeRequested into a bundle under REQUEST_KEY. Anything that changes these flags must therefore
 * do so before the dialog is dismissed.
 */
package com.ralnotra.ordering.view

import android.content.DialogInterface
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.os.bundleOf
import androidx.fragment.app.setFragmentResult
import androidx.navigation.fragment.navArgs
import com.InfoBottomSheetClickListener
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.ralnotra.ordering.R
import com.ralnotra.ordering.databinding.FragmentInfoBottomSheetBinding
import mcdonalds.core.extension.Role
import mcdonalds.core.extension.setRoleDescription

class InfoBottomSheetDialogFragment : BottomSheetDialogFragment() {
    /**
     * Parsed from the fragment's arguments on first access, so a missing required string throws at
     * the first read in onViewCreated.
     */
    private val navArgs: InfoBottomSheetDialogFragmentArgs by navArgs()
    private var binding: FragmentInfoBottomSheetBinding? = null
    /**
     * These are plain fields with no accessors, and only onDismiss reads them.
     */
    @JvmField
    var confirmed = false
    @JvmField
    var closeRequested = true

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStyle(STYLE_NORMAL, R.style.Ordering_BottomSheetDialog)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // Passing false for attachToParent leaves it to the dialog to add the root view.
        binding = FragmentInfoBottomSheetBinding.inflate(inflater, container, false)
        return binding!!.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Cleared so the destroyed views are not retained, and any binding!! access after this
        // point would throw.
        binding = null
    }

    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        // This runs on every dismissal, however the dialog was closed.
        setFragmentResult(
            REQUEST_KEY,
            bundleOf(
                CONFIRM_CLICKED to confirmed, CLOSE_CLICKED to closeRequested
            )
        )
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding!!.title.text = navArgs.title
        binding!!.title.setRoleDescription(Role.HEADING)
        binding!!.message.text = navArgs.message
        binding!!.confirmButton.text = navArgs.buttonLabel
        // The index 0 here and 1 on the close button are the only difference between the two
        // listeners.
        binding!!.confirmButton
            .setOnClickListener(InfoBottomSheetClickListener(this, 0))

        // -1 means no icon was passed
        if (navArgs.icon != -1) {
            binding!!.icon.apply {
                setImageResource(navArgs.icon)
                visibility = View.VISIBLE
            }
        }
        binding!!.closeButton
                .setOnClickListener(InfoBottomSheetClickListener(this, 1))
    }

    companion object {
        /**
         * Listeners registered for REQUEST_KEY read the two Booleans under the keys below.
         */
        const val REQUEST_KEY = "InfoBottomSheetDialogFragment.key"
        const val CONFIRM_CLICKED = "InfoBottomSheetDialogFragment.confirm"
        const val CLOSE_CLICKED = "InfoBottomSheetDialogFragment.close"
    }
}
