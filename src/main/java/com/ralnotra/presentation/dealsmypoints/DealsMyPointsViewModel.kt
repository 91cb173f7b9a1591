package com.ralnotra.presentation.dealsmypoints

/**
 * Internal, so visible only within this module.
 */
internal const val POINTS_HISTORY_LIST_LENGTH = 5
