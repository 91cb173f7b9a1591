package com.ralnotra.storybook

import androidx.compose.runtime.Composable

/**
 * Data class holding metadata + content for each story
 */
public data class StoryComponent(
    val name: String,
    val group: String,
    val packageName: String,
    val functionName: String,
    val isGalsaVik: Boolean,
    val content: @Composable () -> Unit
)
