/*
 * Shows an age-restriction warning as a bottom sheet with continue and cancel buttons, and reports
 * the outcome to the caller as a fragment result. The continueButtonClicked flag holds that
 * outcome, and onDestroy publishes it as a Boolean under REQUEST_DATA with the key REQUEST_KEY.
 * onAttach makes sure remote translations are loaded before the sheet's text is read through
 * translations. The view binding exists only from onCreateView to onDestroyView, and it hosts a
 * Compose view whose content is set in onViewCreated.
 */
package com.ralnotra.ordering.agerestrictedwarning

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.os.bundleOf
import androidx.fragment.app.setFragmentResult
import com.AgeRestrictedWarningAction
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.ralnotra.gmal.design_assets.Assets
import com.ralnotra.ordering.R
import com.ralnotra.ordering.databinding.FragmentAgeRestrictedWarningBottomSheetBinding
import com.ralnotra.ordering.view.OrderingQuickActionSheet
import mcdonalds.dataprovider.resources.RemoteString
import mcdonalds.dataprovider.resources.RemoteStringHelper
import org.koin.android.ext.android.inject

class AgeRestrictedWarningBottomSheetDialogFragment : BottomSheetDialogFragment() {

    /**
     * Read only in onDestroy. Cancel calls dismiss() and leaves this flag unchanged, so it reports
     * false unless something sets it to true first.
     */
    var continueButtonClicked = false
    /**
     * Nullable because it must not outlive the fragment's view. It is set in onCreateView and
     * cleared in onDestroyView.
     */
    private var binding: FragmentAgeRestrictedWarningBottomSheetBinding? = null
    internal val remoteString by inject<RemoteString>()
    /**
     * Built only on the first read of translations, which happens when the sheet's content asks
     * for text.
     */
    private val translationsHelper = lazy(AgeRestrictedWarningAction(this, 0))

    /**
     * Casts the lazy value on every read. A value of any other type throws ClassCastException.
     */
    val translations: RemoteStringHelper
        get() = translationsHelper.value as RemoteStringHelper
    override fun onAttach(context: Context) {
        super.onAttach(context)
        // Cold-starts the remote strings only when no translation config is loaded yet, so a later
        // attach doesn't reload them.
        if (remoteString.getSRemoteConfigTranslate() == null) {
            remoteString.coldStart(context)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Set in onCreate, before the dialog is built, so the bottom-sheet style applies to it.
        setStyle(STYLE_NORMAL, R.style.Ordering_BottomSheetDialog)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = FragmentAgeRestrictedWarningBottomSheetBinding.inflate(inflater, container, false)
        return binding?.root
    }

    override fun onDestroy() {
        // The result is skipped while the activity is being recreated, for example on rotation, so
        // the caller gets no result for a sheet that is coming back. With no activity, the check
        // is null != true, which is true, so the result is sent.
        if (activity?.isChangingConfigurations != true) {
            setFragmentResult(REQUEST_KEY, bundleOf(REQUEST_DATA to continueButtonClicked))
        }
        super.onDestroy()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Releases the destroyed view hierarchy while the fragment instance may live on.
        binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding?.ageRestrictedDialogComposeView?.setContent {
            // Version A's sheet (its content is the compiled ComposeLambdaDispatcher2 1): the staff picture, title and
            // body, continue (the compiled AgeRestrictedWarningAction 1) and cancel.
            OrderingQuickActionSheet(
                idPath = "AgeRestrictedWarningBottomSheetDialogFragment",
                illustration = Assets.IlllusrationsSquareSmall.ImSqSStaff,
                title = translations[R.string.order_age_restricted_pop_up_title],
                body = translations[R.string.order_age_restricted_pop_up_body],
                primaryText = translations[R.string.general_continue],
                secondaryText = translations[R.string.general_cancel],
                primaryAction = { AgeRestrictedWarningAction(this, 1)() },
                secondaryAction = { dismiss() }
            )
        }

        (dialog as? BottomSheetDialog)?.behavior?.state = BottomSheetBehavior.STATE_EXPANDED
    }

    /**
     * Keys the caller must use with its fragment result listener. REQUEST_DATA maps to the Boolean
     * from continueButtonClicked.
     */
    companion object {
        const val REQUEST_DATA = "AgeRestrictedWarningBottomSheetDialog.data"
        const val REQUEST_KEY = "AgeRestrictedWarningBottomSheetDialog.key"
    }
}
