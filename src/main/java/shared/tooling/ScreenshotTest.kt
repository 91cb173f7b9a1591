package shared.tooling

/**
 * Marks a preview function as a screenshot test.
 */
@Target(AnnotationTarget.FUNCTION)
@Retention(AnnotationRetention.SOURCE)
annotation class ScreenshotTest(val isGalsaVik: Boolean = false)
