package mcdonalds.dataprovider.resources

/**
 * Placement indicates where on the deal to place lottie
 *
 */
enum class Placement {
    /**
     * DETAIL is what LottieAnimation entries get when no placement is given.
     */
    ANYWHERE,
    DETAIL,
    LIST
}
