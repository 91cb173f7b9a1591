package com.ralnotra.repository.dif.utils

/**
 * Returns the current platform type
 */
public actual fun getDifPlatform(): String = "android"
