/*
 * Acts as a no-argument callback for the age warning sheet; index 0 returns a RemoteStringHelper
 * built from the fragment's context and remoteString.
 */
package com

import com.ralnotra.ordering.agerestrictedwarning.AgeRestrictedWarningBottomSheetDialogFragment
import mcdonalds.dataprovider.resources.RemoteStringHelper

public class AgeRestrictedWarningAction(public val fragment: AgeRestrictedWarningBottomSheetDialogFragment, public val index: Int) : Function0<Any> {

    public override operator fun invoke(): Any =
       when (index) {
           0 -> RemoteStringHelper(fragment.requireContext(), fragment.remoteString);
           else -> {
               // Any other index records the continue click before dismissing, then returns Unit.
               fragment.continueButtonClicked = true;
               fragment.dismiss();
               Unit;
           }
       }

}
