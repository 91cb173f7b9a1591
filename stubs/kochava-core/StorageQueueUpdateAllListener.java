/*
 * Stand-in for the measurement SDK's core layer (not served; the tree holds only the measurement
 * layer above it): the members that layer calls, written from its callers. Gives each item's new text, or null to leave it as it is.
 */
package com.kochava.core.storage.queue.internal;

public interface StorageQueueUpdateAllListener {
    String updateQueueItem(String item);
}
