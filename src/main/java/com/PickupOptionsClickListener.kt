/*
 * Routes a click to one of many screens or views. The clickedId fixed at construction picks the
 * branch, which casts the stored delegate to the type that id expects and runs its click
 * behaviour. Each id and delegate must match, since a mismatched pair fails with a
 * ClassCastException only when clicked. Most branches close or navigate back from a fragment,
 * while others change player track settings, start a pickup distance check or toggle an expanded
 * state.
 */
package com

import android.Manifest
import android.view.View
import androidx.core.os.bundleOf
import androidx.fragment.app.setFragmentResult
import androidx.lifecycle.Lifecycle
import androidx.media3.common.C
import androidx.media3.common.Player
import androidx.media3.common.util.Util
import androidx.media3.ui.PlayerControlView
import androidx.media3.ui.R
import androidx.navigation.findNavController
import androidx.navigation.fragment.findNavController
import com.adyen.checkout.components.core.internal.ui.ActionDelegate
import com.adyen.checkout.ui.core.internal.ui.view.PaymentInProgressView
import com.google.android.material.appbar.MaterialToolbar
import com.google.common.base.Preconditions
import com.ralnotra.mds.delegates.SelectOnMapDelegate
import com.ralnotra.mds.scheduleorder.TimePickerBottomSheetFragment
import com.ralnotra.ordering.OrderingNavigationGraphDirections
import com.ralnotra.ordering.base.OrderingBaseFragmentLce
import com.ralnotra.ordering.delegates.RecentOrderDelegate
import com.ralnotra.ordering.onboarding.OnboardingLimitedRestaurantsFragment
import com.ralnotra.ordering.onboarding.OnboardingLocationFragment
import com.ralnotra.ordering.onboarding.OnboardingStartFragment
import com.ralnotra.ordering.orderwall.OrderWallFragment
import com.ralnotra.ordering.pickupoption.PickupOptionsFragment
import com.ralnotra.ordering.productcustomize.ProductCustomizeFragment
import com.ralnotra.ordering.productdetail.ProductChoiceFragment
import com.ralnotra.ordering.view.RestaurantInfoView
import com.ralnotra.payment.fragment.PaymentBaseFragmentLce
import com.ralnotra.payment.fragment.PaymentMethodsFragment
import com.ralnotra.payment.fragment.PaymentRedirectWebViewFragment
import com.ralnotra.tin.fragment.TinBaseFragmentLce
import com.lansano.otpublishers.headless.UI.TVUI.fragments.I
import com.lansano.otpublishers.headless.UI.TVUI.fragments.K
import com.uber.autodispose.AutoDispose
import com.uber.autodispose.android.lifecycle.AndroidLifecycleScopeProvider
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.rxkotlin.Singles
import io.reactivex.schedulers.Schedulers
import mcdonalds.core.extension.hasAnyLocationPermission
import mcdonalds.core.extension.lastLocationIfPermitted
import timber.log.Timber

/**
 * One listener instance serves one click target, and delegate is typed as Any because each id
 * expects a different receiver type.
 */
class PickupOptionsClickListener(val delegate: Any, val clickedId: Int) : View.OnClickListener {

    override fun onClick(view: View) {
        when (clickedId) {
            // Marks the limited-restaurants notice as seen and reports true under the fragment
            // result key, then closes the screen.
            0 -> (delegate as OnboardingLimitedRestaurantsFragment).apply {
                userPrefManager.value.hasSeenLimitedRestaurantsInOrderingScreen = true
                setFragmentResult(
                    "OnboardingLimitedRestaurantsFragment.key",
                    bundleOf("OnboardingLimitedRestaurantsFragment.data" to true)
                )
                // The back callback is disabled first, so the back press that follows goes to the
                // dispatcher's other handlers instead of being intercepted again by this fragment.
                backPressedCallback.isEnabled = false
                requireActivity().onBackPressedDispatcher.onBackPressed()
            }
            // Disabling the back callback before posting the result stops this fragment from
            // intercepting later back presses.
            1 -> (delegate as OnboardingLocationFragment).apply {
                backPressedCallback.isEnabled = false
                setFragmentResult(
                    OnboardingLocationFragment.requestKey,
                    bundleOf(OnboardingLocationFragment.requestData to true)
                )

                // Permissions are requested only when neither location permission is held, and the
                // answer comes back to the fragment under permissionRequestCode.
                if (!requireContext().hasAnyLocationPermission()) {
                    requestPermissions(
                        arrayOf(
                            Manifest.permission.ACCESS_FINE_LOCATION,
                            Manifest.permission.ACCESS_COARSE_LOCATION
                        ), permissionRequestCode
                    )
                }
            }
            2 -> (delegate as OrderWallFragment).apply {
                router.navigate(OrderingNavigationGraphDirections.actionGlobalBagFragment())
            }
            // Onboarding start and order wall both leave the ordering section entirely, while any
            // other ordering fragment just performs a normal back press.
            3 -> (delegate as OrderingBaseFragmentLce).apply {
                when (this) {
                    is OnboardingStartFragment -> navigator.navigateOutOrderSection()

                    is OrderWallFragment -> navigator.navigateOutOrderSection()
                    else -> requireActivity().onBackPressedDispatcher.onBackPressed()
                }
            }
            // Branches 4, 6 and 20 close by going through the activity's back dispatcher, which
            // runs any enabled back callbacks before the default handling.
            4 -> (delegate as PaymentBaseFragmentLce)
                .requireActivity()
                .onBackPressedDispatcher.onBackPressed()
            5 ->  PaymentInProgressView.c(delegate as ActionDelegate, view)
            6 -> (delegate as PaymentMethodsFragment)
                .requireActivity()
                .onBackPressedDispatcher.onBackPressed()
            // Logs the close and cancels the redirect flow instead of only navigating back.
            7 -> (delegate as PaymentRedirectWebViewFragment).apply {
                Timber.i("PaymentRedirectWebView - toolbar close pressed")
                cancelFlow()
            }

            // The work runs on the io scheduler and its results come back on the main thread. The
            // chain is disposed on ON_PAUSE, so if the fragment pauses before completion, neither
            // the success callback nor the error callback runs.
            8 -> (delegate as PickupOptionsFragment).apply {
                // Waits for three single values together: the last location if permitted, the
                // first selected restaurant, and the first pickup method mapped to an action. If
                // either selection stream completes empty, firstOrError routes the failure to
                // processTransitionError.
                Singles.zip(
                    coLocation.value.lastLocationIfPermitted(requireContext()),
                    orderViewModel.selectedRestaurant.firstOrError(),
                    orderViewModel.selectedPickupMethod.firstOrError().map { mapPickupMethod(it) }
                ).flatMap { (location, restaurant, action) -> checkMopDistance(location, restaurant, action) }
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribeOn(Schedulers.io())
                    .`as`(AutoDispose.autoDisposable(AndroidLifecycleScopeProvider.from(this, Lifecycle.Event.ON_PAUSE)))
                    .subscribe(this::processSuccessfulTransition, this::processTransitionError)
            }
            9 -> (delegate as PlayerControlView).apply {
                updateIsFullscreen(!y0)
            }
            10 -> (delegate as androidx.media3.ui.d).A.apply {
                // Nothing changes unless a player is attached and accepts track selection
                // parameter changes, in which case the click has no effect.
                if (q0 != null && q0.isCommandAvailable(Player.COMMAND_SET_TRACK_SELECTION_PARAMETERS)) {
                    // Clears every audio override and re-enables the audio track type, leaving
                    // audio selection to the player's own choice.
                    Util.castNonNull(q0).trackSelectionParameters = q0.trackSelectionParameters
                        .buildUpon()
                        .clearOverridesOfType(C.TRACK_TYPE_AUDIO)
                        .setTrackTypeDisabled(C.TRACK_TYPE_AUDIO, /* disabled= */ false)
                        .build()

                    m.z[1] = resources.getString(R.string.exo_track_selection_auto)
                    r.dismiss()
                }
            }
            11 -> (delegate as androidx.media3.ui.g).apply {
                // The holder's adapter position decides the action: positions 0 and 1 call s.d
                // with different first arguments, and any later position dismisses s.r.
                when (bindingAdapterPosition) {
                    // Preconditions.checkNotNull throws NullPointerException if s.G is null at
                    // click time.
                    0 -> {
                        s.d(
                            s.n,
                            Preconditions.checkNotNull(s.G)
                        )
                    }
                    1 -> {
                        s.d(
                            s.p,
                            Preconditions.checkNotNull(s.G)
                        )
                    }
                    else -> {
                        s.r.dismiss()
                    }
                }
            }
            12 -> (delegate as androidx.media3.ui.j).apply {
                // Runs only when the player exists and allows track selection changes.
                if (A.q0 != null && A.q0.isCommandAvailable(Player.COMMAND_SET_TRACK_SELECTION_PARAMETERS)) {
                    // Clears text overrides and ignores every selection flag except forced, then
                    // resets the preferred language and role flags, so only forced text tracks
                    // still qualify for automatic selection.
                    A.q0.trackSelectionParameters = A.q0.trackSelectionParameters
                        .buildUpon()
                        .clearOverridesOfType(C.TRACK_TYPE_TEXT)
                        .setIgnoredTextSelectionFlags(C.SELECTION_FLAG_FORCED.inv())
                        .setPreferredTextLanguage(null)
                        .setPreferredTextRoleFlags(0)
                        .build()

                    A.r.dismiss()
                }
            }
            13 -> (delegate as androidx.media3.ui.l).apply {
                // g() always runs first, then the view id picks which of r or s to start, and a
                // view with neither id only runs g().
                g()
                if (view.id == R.id.exo_overflow_show) {
                    this.r.start()
                } else if (view.id == R.id.exo_overflow_hide) {
                    this.s.start()
                }
            }
            14 -> (delegate as ProductChoiceFragment).finishWithResult()
            15 -> (delegate as ProductCustomizeFragment).apply {
                // Asks for confirmation before resetting, and the subscription lives until
                // ON_DESTROY, so the dialog stream is not cut short by a pause.
                dialogBuilder.value.showDefault(
                    requireActivity(),
                    getString(com.ralnotra.ordering.R.string.general_are_you_sure),
                    getString(com.ralnotra.ordering.R.string.order_customize_alert_text),
                    getString(com.ralnotra.ordering.R.string.general_reset),
                    getString(com.ralnotra.ordering.R.string.general_cancel),
                    {
                        // The override is removed before navigating up, so the change is applied
                        // even though this screen closes right after.
                        productCustomizeViewModel.removeOverriddenProduct(receipt.overriddenProduct)
                        findNavController().navigateUp()
                    }
                )
                    .`as`(AutoDispose.autoDisposable(AndroidLifecycleScopeProvider.from(this, Lifecycle.Event.ON_DESTROY)))
                    .subscribe()
            }
            16 -> (delegate as RecentOrderDelegate.ViewHolder).apply {
                // A missing current value counts as collapsed, so the first click emits true and
                // each later click emits the opposite of the last value.
                expandedSubject.onNext(!(expandedSubject.value ?: false))
            }
            17 -> (delegate as RestaurantInfoView).onLocationChangeClicked()
            18 -> (delegate as SelectOnMapDelegate).apply {
                actionCallback.onAction(SelectOnMapDelegate.Action.SelectOnMap)
            }
            19 -> (delegate as TimePickerBottomSheetFragment).dismiss()
            20 -> (delegate as TinBaseFragmentLce).requireActivity().onBackPressedDispatcher.onBackPressed()
            // The nav controller is looked up from the toolbar view itself, not from a fragment.
            21 -> (delegate as MaterialToolbar).findNavController().popBackStack()
            22 -> (delegate as I).b(view)
            23 -> (delegate as K).b(view)
            24 -> (delegate as com.lansano.otpublishers.headless.UI.TVUI.fragments.l).b(view)
            25 -> (delegate as com.lansano.otpublishers.headless.UI.fragment.f).a(view)
            26 -> (delegate as com.lansano.otpublishers.headless.UI.fragment.s).b(view)
            27 -> (delegate as com.lansano.otpublishers.headless.UI.fragment.t).a(view)
            // Case 28 and the fallback both call a static helper with the cast delegate. The
            // fallback catches every id not listed, including negatives, so a wrong id surfaces as
            // a cast failure there.
            28 -> com.lansano.otpublishers.headless.cmp.ucp.ui.fragments.a_2.a(
                delegate as com.lansano.otpublishers.headless.cmp.ucp.ui.fragments.a_2, view
            )
            else -> com.lansano.otpublishers.headless.cmp.ucp.ui.fragments.b.a(
                delegate as com.lansano.otpublishers.headless.cmp.ucp.ui.fragments.b, view
            )
        }
    }
}
