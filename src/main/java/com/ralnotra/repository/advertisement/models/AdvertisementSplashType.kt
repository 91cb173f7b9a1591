/*
 * Declares three splash variants: Fullscreen, HalfScreen and None.
 */
package com.ralnotra.repository.advertisement.models

enum class AdvertisementSplashType {
    Fullscreen,
    HalfScreen,
    None
}
