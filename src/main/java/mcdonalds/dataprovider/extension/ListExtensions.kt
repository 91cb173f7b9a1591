/*
 * Match a nullable list of paths against LottieAnimation paths, scanning the list in order so that
 * the first entry equal to some animation's path wins. A null list or no match gives null or
 * false.
 */
package mcdonalds.dataprovider.extension

import mcdonalds.dataprovider.resources.LottieAnimation

fun List<String>?.findLottieAnimation(): LottieAnimation? {
    if (this == null) return null
    forEach { path ->
        LottieAnimation.values().forEach { animation ->
            if (animation.path == path) {
                return animation
            }
        }
    }
    return null
}

fun List<String>?.hasLottieAnimation(): Boolean {
    if (this == null) return false
    forEach { path ->
        LottieAnimation.values().forEach { animation ->
            if (animation.path == path) {
                return true
            }
        }
    }
    return false
}
