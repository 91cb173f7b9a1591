package mcdonalds.dataprovider.onboarding.model

/**
 * Every property may be null, so consumers must handle a slide with no title, message, image,
 * lottie, button text or function.
 */
interface OnBoardingSlideWrapper {
    val title: String?
    val message: String?
    val image: String?
    val lottie: String?
    val nextButtonText: String?
    val function: Function?

    /**
     * Permission Functions for onBoarding Slides.
     * These functions control the specific permissions and calls.
     * E.g.:
     * * Requesting Location permissions.
     * * Requesting Notification permissions.
     * * Retrieving Advert ID permission and linking.
     * * Giving Analytics permissions for analytics capture.
     *
     * @param functionName A string representation of the function e.g. location.
     */
    enum class Function(val functionName: String) {
        // The string values differ from the constant names (AdvertID is "advert_id", None is
        // "no_permission"), so match against functionName, not name.
        Location("location"),
        Notification("notification"),
        AdvertID("advert_id"),
        AnalyticConsent("analytic_consent"),
        None("no_permission");
    }
}
