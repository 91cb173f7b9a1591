package mcdonalds.dataprovider.onboarding

/**
 * This interface is implemented by any Onboarding response. It allows you
 * to provide your own app specific response from your onboarding endpoint.
 *
 */
interface OnBoardingModel
