/*
 * Removes one collection from the holder's pending entries while holding the holder's lock, then
 * passes that collection and holder.current to holder.apply after the lock is released.
 */
package com;

import java.util.Collection;

public final class CollectionRemovalTask implements Runnable {
   public final Collection collection;
   public final CollectionHolder holder;

   public CollectionRemovalTask(CollectionHolder holder, Collection collection) {
      this.holder = holder;
      this.collection = collection;
   }

   @Override
   public final void run() {
      synchronized (this.holder) {
         this.holder.pending.remove(this.collection);
      }

      CollectionHolder holder = this.holder;
      holder.apply(this.collection, holder.current);
   }
}
