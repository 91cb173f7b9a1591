package mcdonalds.core.util.colorcube;

/**
 * When the setting is null, getDominantColors skips the 0.2 similarity pass.
 */
public enum ExtractSetting {
    /**
     * Get only distinct colors.
     *
     * i.e, if there are 10 type of same red. Get only one not 10 reds.
     */
    ONLY_DISTINCT_COLORS
}
