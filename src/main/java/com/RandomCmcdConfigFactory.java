/*
 * Builds a CMCD configuration for each media item. Every call gets a fresh random UUID as its
 * session ID, and the item's media ID as its content ID, or an empty string when the item has no
 * media ID.
 */
package com;

import androidx.media3.common.MediaItem;
import androidx.media3.exoplayer.upstream.CmcdConfiguration;

import java.util.UUID;

public final class RandomCmcdConfigFactory implements CmcdConfiguration.Factory {
    @Override // androidx.media3.exoplayer.upstream.CmcdConfiguration.Factory
    public final CmcdConfiguration createCmcdConfiguration(MediaItem mediaItem) {
        return new CmcdConfiguration(UUID.randomUUID().toString(), mediaItem.mediaId != null ? mediaItem.mediaId : "", new androidx.media3.exoplayer.upstream.b());
    }
}
