package com.ralnotra.storybook

/**
 * Provides the stories shown by the Storybook UI.
 */
public interface StorybookRegistry {
    /**
     * Full list of all registered stories.
     */
    public val stories: List<StoryComponent>

    /**
     * Returns the stories for the given GMA version as a map of lists.
     */
    public fun getStoriesByGmaVersion(isGalsaVik: Boolean): Map<String, List<StoryComponent>>
}
