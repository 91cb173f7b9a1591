/*
 * Read-only contract for onboarding state: optional slide list, two flags.
 */
package mcdonalds.dataprovider.onboarding.model

import java.util.ArrayList

interface OnBoardingWrapper {
    val slides: ArrayList<OnBoardingSlideWrapper>?
    val isOnBoardEnabled: Boolean
    val isSkipButtonEnabled: Boolean
}
