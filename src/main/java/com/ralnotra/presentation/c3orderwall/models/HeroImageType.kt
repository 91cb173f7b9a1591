/*
 * Two hero image kinds, LOGIN and ONBOARDING, used by HeroContent.
 */
package com.ralnotra.presentation.c3orderwall.models

enum class HeroImageType {
    LOGIN,
    ONBOARDING
}
