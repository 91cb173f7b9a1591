package com.ralnotra.compose.ui.utils.colorcube;

/**
 * When setting is null instead, getDominantColors skips the 0.2 distinct-color pass.
 */
public enum ExtractSetting {
    /**
     * The result will leave out colors that are too similar to each other
     */
    ONLY_DISTINCT_COLORS
}
