/*
 * Fragment-result callback for the offer detail screen that reacts to an info bottom sheet's
 * answer, with kind choosing the reaction. Each branch reads boolean flags from the result bundle,
 * which count as false when absent. Kind 0 opens delivery settings on confirm and otherwise leaves
 * the order section; kind 1 leaves the order section on close or confirm; every other kind opens
 * the bag on confirm and otherwise goes back.
 */
package com

import android.os.Bundle
import androidx.navigation.NavController
import com.ralnotra.ordering.findNavControllerSafely
import com.ralnotra.ordering.offer.OfferDetailFragment
import com.ralnotra.ordering.offer.OfferDetailFragmentDirections
import mcdonalds.dataprovider.quavaza3.MopKmpIntegration
import org.koin.android.ext.android.get

class OfferDetailResultListener(@JvmField val fragment: OfferDetailFragment, @JvmField val kind: Int) :
   Function2<String, Bundle, Unit> {
   override operator fun invoke(requestKey: String, bundle: Bundle) {
      when (this.kind) {
         0 -> {
            // A bundle without the confirm key counts as a decline, so kind 0 then leaves the
            // order section.
            val confirm: Boolean = bundle.getBoolean("InfoBottomSheetDialogFragment.confirm", false);
            if (confirm) {
               val direction: NavController? = this.fragment.findNavControllerSafely();
               // If no nav controller is found, a confirm does nothing at all.
               if (direction != null) {
                  direction.navigate(OfferDetailFragmentDirections.actionGlobalDeliverySettings(true));
               }
            } else {
               // MopKmpIntegration is looked up from Koin through the fragment at the moment it is
               // needed.
               this.fragment.get<MopKmpIntegration>().navigateOutOrderSection();
            }
         }
         1 -> {
            // Close is checked before confirm; both lead to the same exit, and a bundle with
            // neither flag does nothing.
            if (bundle.getBoolean("InfoBottomSheetDialogFragment.close", false)) {
               this.fragment.get<MopKmpIntegration>().navigateOutOrderSection();
            } else if (bundle.getBoolean("InfoBottomSheetDialogFragment.confirm", false)) {
               this.fragment.get<MopKmpIntegration>().navigateOutOrderSection();
            }
         }
         // Kinds 2, 3 and any other value behave the same: confirm opens the bag, anything else
         // goes back.
         2 -> {
            val confirm: Boolean = bundle.getBoolean("InfoBottomSheetDialogFragment.confirm", false);
            if (confirm) {
               val direction: NavController? = this.fragment.findNavControllerSafely();
               if (direction != null) {
                  direction.navigate(OfferDetailFragmentDirections.actionGlobalBagFragment());
               }
            } else {
               // requireActivity throws if the fragment is not attached to an activity when the
               // result arrives.
               this.fragment
                  .requireActivity()
                  .onBackPressedDispatcher
                  .onBackPressed();
            }
         }
         3 -> {
            val confirm: Boolean = bundle.getBoolean("InfoBottomSheetDialogFragment.confirm", false);
            if (confirm) {
               val direction: NavController? = this.fragment.findNavControllerSafely();
               if (direction != null) {
                  direction.navigate(OfferDetailFragmentDirections.actionGlobalBagFragment());
               }
            } else {
               this.fragment
                  .requireActivity()
                  .onBackPressedDispatcher
                  .onBackPressed();
            }
         }
         else -> {
            val confirm: Boolean = bundle.getBoolean("InfoBottomSheetDialogFragment.confirm", false);
            if (confirm) {
               val direction: NavController? = this.fragment.findNavControllerSafely();
               if (direction != null) {
                  direction.navigate(OfferDetailFragmentDirections.actionGlobalBagFragment());
               }
            } else {
               this.fragment
                  .requireActivity()
                  .onBackPressedDispatcher
                  .onBackPressed();
            }
         }
      }
   }
}
