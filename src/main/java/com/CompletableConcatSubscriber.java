/*
 * Subscribes to a stream of completable sources and subscribes to them one at a time, telling the
 * downstream observer it is complete once the stream has ended and its queue is empty. Incoming
 * sources go into a queue: either a bounded queue owned by this class or the upstream's own queue
 * when fusion is granted. drain() uses the counter this class extends to let one thread at a time
 * poll a source, but only while no inner source is marked active. It asks upstream for more
 * sources in batches. The terminated flag lets downstream get at most one terminal signal, and any
 * later error goes to the global RxJava error handler.
 */
package com;

import io.reactivex.CompletableObserver;
import io.reactivex.CompletableSource;
import io.reactivex.Flowable;
import io.reactivex.FlowableSubscriber;
import io.reactivex.disposables.Disposable;
import io.reactivex.exceptions.Exceptions;
import io.reactivex.exceptions.MissingBackpressureException;
import io.reactivex.internal.disposables.DisposableHelper;
import io.reactivex.internal.fuseable.QueueSubscription;
import io.reactivex.internal.fuseable.SimpleQueue;
import io.reactivex.internal.queue.SpscArrayQueue;
import io.reactivex.internal.queue.SpscLinkedArrayQueue;
import io.reactivex.internal.subscriptions.SubscriptionHelper;
import io.reactivex.plugins.RxJavaPlugins;

import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.atomic.AtomicInteger;

import org.reactivestreams.Subscription;

public final class CompletableConcatSubscriber extends AtomicInteger implements FlowableSubscriber, Disposable {
   /**
    * 0 means no fusion, 1 means synchronous fusion and 2 means asynchronous fusion, as returned by
    * requestFusion.
    */
   public int fusionMode;
   public int consumedCount;
   public SimpleQueue queue;
   public Subscription upstream;
   public volatile boolean done;
   /**
    * Set before an inner source is subscribed, and drain() polls nothing while it is true.
    */
   public volatile boolean active;
   public final CompletableObserver downstream;
   public final int prefetch;
   public final ConcatInnerObserver innerObserver;
   public final AtomicBoolean terminated;
   public final int limit;

   public CompletableConcatSubscriber(CompletableObserver downstream, int prefetch) {
      this.downstream = downstream;
      this.prefetch = prefetch;
      this.innerObserver = new ConcatInnerObserver(this, 0);
      this.terminated = new AtomicBoolean();
      // Replenish threshold of three quarters of prefetch: for example, prefetch 32 gives 32 - 8 =
      // 24, so after 24 sources are consumed, 24 more are requested.
      this.limit = prefetch - (prefetch >> 2);
   }

   public final void drain() {
      // Only the caller that moves the counter off zero runs the loop. Any concurrent call just
      // bumps the counter, which forces one more pass before the loop exits.
      if (this.getAndIncrement() == 0) {
         do {
            if (this.isDisposed()) {
               return;
            }

            if (!this.active) {
               // done is read before polling, so an empty poll after done was seen means no
               // further source can arrive.
               boolean d = this.done;

               CompletableSource cs;
               try {
                  cs = (CompletableSource)this.queue.poll();
               } catch (Throwable ex) {
                  Exceptions.throwIfFatal(ex);
                  // If a terminal signal was already sent, this error cannot reach downstream and
                  // is routed to the plugin handler.
                  if (!this.terminated.compareAndSet(false, true)) {
                     RxJavaPlugins.onError(ex);
                     return;
                  }

                  this.upstream.cancel();
                  this.downstream.onError(ex);
                  return;
               }

               boolean empty = cs == null;
               if (d && empty) {
                  if (this.terminated.compareAndSet(false, true)) {
                     this.downstream.onComplete();
                  }
                  return;
               }

               if (!empty) {
                  this.active = true;
                  cs.subscribe(this.innerObserver);
                  // In synchronous fusion the upstream queue already holds every item, so no
                  // counting or requesting is done.
                  if (this.fusionMode != 1) {
                     ++this.consumedCount;
                     int limit = this.limit;
                     if (this.consumedCount == limit) {
                        this.consumedCount = 0;
                        this.upstream.request((long)limit);
                     }
                  }
               }
            }
         } while (this.decrementAndGet() != 0);
      }

   }

   public final void dispose() {
      this.upstream.cancel();
      DisposableHelper.dispose(this.innerObserver);
   }

   public final boolean isDisposed() {
      // Disposal state is read from the inner observer's reference, which dispose() and onError()
      // mark as disposed.
      return DisposableHelper.isDisposed((Disposable)this.innerObserver.get());
   }

   public final void onComplete() {
      this.done = true;
      this.drain();
   }

   public final void onError(Throwable e) {
      // Only the first terminal signal is delivered; the inner source is disposed before
      // downstream sees the error.
      if (this.terminated.compareAndSet(false, true)) {
         DisposableHelper.dispose(this.innerObserver);
         this.downstream.onError(e);
      } else {
         RxJavaPlugins.onError(e);
      }

   }

   public final void onNext(Object o) {
      CompletableSource t = (CompletableSource)o;
      // In either fusion mode the item is already in the upstream queue, so only a signal to drain
      // is needed. Otherwise a false offer means the bounded queue is full and more was sent than
      // was requested.
      if (this.fusionMode != 0 || this.queue.offer(t)) {
         this.drain();
      } else {
         this.onError(new MissingBackpressureException());
      }

   }

   public final void onSubscribe(Subscription s) {
      if (SubscriptionHelper.validate(this.upstream, s)) {
         this.upstream = s;
         long r;
         // A prefetch of Integer.MAX_VALUE means unbounded, so Long.MAX_VALUE is requested.
         if (this.prefetch == Integer.MAX_VALUE) {
            r = Long.MAX_VALUE;
         } else {
            r = (long)this.prefetch;
         }

         if (s instanceof QueueSubscription) {
            QueueSubscription<CompletableSource> qs = (QueueSubscription)s;
            // Mode 3 asks the upstream for either synchronous or asynchronous fusion.
            int m = qs.requestFusion(3);
            // Synchronous fusion: the queue is finite and already complete, so done is set and
            // draining starts at once with no request.
            if (m == 1) {
               this.fusionMode = m;
               this.queue = qs;
               this.done = true;
               this.downstream.onSubscribe(this);
               this.drain();
               return;
            }

            // Asynchronous fusion: items appear in the upstream queue, and onNext only signals
            // that draining should happen.
            if (m == 2) {
               this.fusionMode = m;
               this.queue = qs;
               this.downstream.onSubscribe(this);
               s.request(r);
               return;
            }
         }

         // Unbounded prefetch gets a growable linked queue; otherwise a fixed array queue of
         // prefetch slots.
         if (this.prefetch == Integer.MAX_VALUE) {
            this.queue = new SpscLinkedArrayQueue(Flowable.bufferSize());
         } else {
            this.queue = new SpscArrayQueue(this.prefetch);
         }

         this.downstream.onSubscribe(this);
         s.request(r);
      }

   }
}
