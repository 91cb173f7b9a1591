package com.galsavik.figma.tokens.android.tokens

/**
 * Common interface for every design-token color enum in [ColorTokens].
 */
public interface ColorToken {
    /**
     * Not unique alone; namespace plus rawValue identifies a token.
     */
    public val rawValue: String
    public val namespace: String
}
