/*
 * Tracks resources in use, keyed by Glide Key, through weak references that share one reference
 * queue, and starts a single-thread executor in the constructor. activate stores a new reference
 * for a key and retires any it replaces. cleanupReference drops a key's entry and, when the
 * reference is cacheable and still holds its resource, hands a freshly wrapped EngineResource to
 * the listener. Both methods lock on this instance while touching the map.
 */
package com;

import com.bumptech.glide.load.Key;
import com.bumptech.glide.load.engine.Engine;
import com.bumptech.glide.load.engine.Resource;

import java.lang.ref.ReferenceQueue;
import java.util.HashMap;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public final class ActiveResources {
    public final ReferenceQueue resourceReferenceQueue;
    public final HashMap activeResources;
    public final ExecutorService cleanupExecutor;
    /**
     * Passed to every ResourceWeakReference that activate builds.
     */
    public final boolean cacheEnabled;
    public Engine listener;
    public volatile boolean shutdown;

    public ActiveResources(boolean cacheEnabled) {
        ExecutorService newSingleThreadExecutor = Executors.newSingleThreadExecutor(new CleanupThreadFactory(0));
        this.activeResources = new HashMap();
        this.resourceReferenceQueue = new ReferenceQueue();
        this.cacheEnabled = cacheEnabled;
        this.cleanupExecutor = newSingleThreadExecutor;
        newSingleThreadExecutor.execute(new TaskDispatcher4(this, 3));
    }

    public final synchronized void activate(Key key, EngineResource engineResource) {
        ResourceWeakReference resourceWeakReference = new ResourceWeakReference(key, engineResource, this.resourceReferenceQueue, this.cacheEnabled);
        ResourceWeakReference replacedReference = (ResourceWeakReference) this.activeResources.put(key, resourceWeakReference);
        // The displaced reference is emptied and cleared, so if cleanupReference later receives
        // it, the null resource makes it return before the listener is called.
        if (replacedReference != null) {
            replacedReference.resource = null;
            replacedReference.clear();
        }
    }

    public final void cleanupReference(ResourceWeakReference resourceWeakReference) {
        Resource resource;
        synchronized (this) {
            this.activeResources.remove(resourceWeakReference.key);
            if (!resourceWeakReference.cacheable || (resource = resourceWeakReference.resource) == null) {
                return;
            }
        }
        // The release callback runs outside the lock.
        EngineResource engineResource = new EngineResource(resource, true, false, resourceWeakReference.key, this.listener);
        // listener must be set before a cacheable reference that still holds a resource reaches
        // this point, or this call throws NullPointerException.
        this.listener.onResourceReleased(resourceWeakReference.key, engineResource);
    }
}
