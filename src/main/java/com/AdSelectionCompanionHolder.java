/*
 * Creates one companion instance when the class first loads and shares it as a public constant for
 * static use.
 */
package com;

import androidx.privacysandbox.ads.adservices.adselection.AdSelectionManagerImplCommon$Ext8Impl$Companion;

public abstract class AdSelectionCompanionHolder {
    public static final AdSelectionManagerImplCommon$Ext8Impl$Companion COMPANION = new AdSelectionManagerImplCommon$Ext8Impl$Companion(null);
}
