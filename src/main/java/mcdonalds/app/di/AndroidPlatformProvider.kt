package mcdonalds.app.di

import mcdonalds.core.platform.PlatformProvider

/** The Android platform. */
class AndroidPlatformProvider : PlatformProvider
