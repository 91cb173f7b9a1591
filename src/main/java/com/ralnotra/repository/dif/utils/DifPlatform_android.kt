package com.ralnotra.repository.dif.utils

/**
 * Returns the current platform type
 */
public fun getDifPlatform(): String = "android"
