/*
 * Pairs each animation kind with a fixed content tag string.
 */
package com.ralnotra.core.models

enum class Animation(val contentTag: String) {
    Snow("animation_snow"),
    Confetti("lottie_confetti"),
    Flare("animation_flare")
}
