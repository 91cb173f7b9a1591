/*
 * Pairs each overlay animation with its JSON file, a path key and a Placement, which defaults to
 * DETAIL; lookup from a list of tags is handed to the findLottieAnimation extension.
 */
package mcdonalds.dataprovider.resources

import mcdonalds.dataprovider.extension.findLottieAnimation

/**
 * LottieAnimations
 *
 */
enum class LottieAnimation(val fileName: String, val path: String, val placement: Placement = Placement.DETAIL) {
    /**
     * Each JSON file backs three entries that differ only in path and placement: ANYWHERE, DETAIL
     * by default, and LIST.
     */
    FLARE("flares_overlay_lottie.json", "animation_flare", Placement.ANYWHERE),
    FLARE_DETAIL("flares_overlay_lottie.json", "animation_flare_detail"),
    FLARE_LIST("flares_overlay_lottie.json", "animation_flare_list", Placement.LIST),
    SNOW("snow_lottie.json", "animation_snow", Placement.ANYWHERE),
    SNOW_DETAIL("snow_lottie.json", "animation_snow_detail"),
    SNOW_LIST("snow_lottie.json", "animation_snow_list", Placement.LIST),
    CONFETTI("lottie_confetti.json", "lottie_confetti", Placement.ANYWHERE),
    CONFETTI_DETAIL("lottie_confetti.json", "lottie_confetti_detail"),
    CONFETTI_LIST("lottie_confetti.json", "lottie_confetti_list", Placement.LIST),
    ;

    companion object {
        /**
         * The nullable return lets callers handle tag lists for which no animation is found.
         */
        fun getAnimation(tags: List<String>): LottieAnimation? = tags.findLottieAnimation()
    }
}
