package com.ralnotra.presentation.partnerinformation

import com.ralnotra.presentation.error.CommonErrorState
import com.ralnotra.presentation.partnerinformation.models.Partner
import com.telnevel.revolver.RevolverState

sealed class PartnerInformationState : RevolverState {
    
    /**
     * The error case carries the shared CommonErrorState instead of its own fields.
     */
    data class GenericError(val errorState: CommonErrorState) : PartnerInformationState()
    
    /**
     * A plain class, so equality is by identity and two Loading instances never compare equal.
     */
    class Loading : PartnerInformationState()
    
    /**
     * State holding the loaded partner information.
     *
     * @property navigationButtonContentDescription Content description of the navigation button.
     * @property headline The title of the screen.
     * @property partners The list of [Partner] that is presented in the screen.
     * @property buttonText Optional text of the main button.
     */
    data class PartnerInformation(
        val navigationButtonContentDescription: String,
        val onboardingFlow: Boolean,
        val headline: String,
        val partners: List<Partner>,
        val supportingText: String,
        val buttonText: String?
    ) : PartnerInformationState()
}
