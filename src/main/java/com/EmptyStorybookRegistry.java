/*
 * A registry with no stories: both queries return Kotlin's empty list or map whatever flag is
 * passed, so callers can iterate without null checks.
 */
package com;

import com.ralnotra.storybook.StorybookRegistry;

import java.util.List;
import java.util.Map;

import kotlin.collections.CollectionsKt;
import kotlin.collections.MapsKt;

public final class EmptyStorybookRegistry implements StorybookRegistry {
    @Override // com.ralnotra.storybook.StorybookRegistry
    public final List getStories() {
        return CollectionsKt.emptyList();
    }

    @Override // com.ralnotra.storybook.StorybookRegistry
    public final Map getStoriesByGmaVersion(boolean isGalsaVik) {
        return MapsKt.emptyMap();
    }
}
