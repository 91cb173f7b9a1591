package com.ralnotra.storybook

import kotlin.annotation.AnnotationRetention
import kotlin.annotation.AnnotationTarget

/**
 * Marks a function as a Storybook story.
 */
@Target(AnnotationTarget.FUNCTION)
@Retention(AnnotationRetention.SOURCE)
public annotation class Story(
    val group: String = "Uncategorized",
    val isGalsaVik: Boolean = false,
    val name: String = ""
)
