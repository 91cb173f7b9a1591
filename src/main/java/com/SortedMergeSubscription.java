/*
 * Merges several sources into one ordered stream by repeatedly emitting the smallest head among
 * per-source lists, as judged by the comparator. Each MergeSortedSource owns slot i in buffers and
 * indexes, and indexes[i] counts how much of list i has been emitted. drain is serialised by this
 * object's own counter, so only one thread emits at a time. Calls that arrive in the meantime are
 * folded into another pass.
 */
package com;

import io.reactivex.exceptions.Exceptions;
import io.reactivex.internal.subscriptions.SubscriptionHelper;
import io.reactivex.internal.util.BackpressureHelper;
import io.reactivex.plugins.RxJavaPlugins;

import java.util.Arrays;
import java.util.Comparator;
import java.util.List;
import java.util.concurrent.atomic.AtomicInteger;
import java.util.concurrent.atomic.AtomicLong;
import java.util.concurrent.atomic.AtomicReference;

import org.reactivestreams.Subscriber;
import org.reactivestreams.Subscription;

public final
class SortedMergeSubscription extends AtomicInteger implements Subscription {

	public final Subscriber downstream;

	public final Comparator comparator;

	public final MergeSortedSource[] sources;

	public final List[] buffers;

	/**
	 * Read position for each buffer. A list is exhausted when its size equals this index.
	 */
	public final int[] indexes;

	public final AtomicLong requested = new AtomicLong();

	public volatile boolean cancelled;

	/**
	 * Starts at the number of sources. request only drains once this count reaches zero.
	 */
	public final AtomicInteger wip = new AtomicInteger();

	public final AtomicReference error = new AtomicReference();

	@SuppressWarnings("unchecked")
	public SortedMergeSubscription(Subscriber actual, int n, Comparator comparator) {
		this.downstream = actual;
		this.comparator = comparator;

		MergeSortedSource[] a = new MergeSortedSource[n];
		for (int i = 0; i < n; i++) {
			a[i] = new MergeSortedSource(this, i);
		}

		this.sources = a;
		this.buffers = new List[n];
		this.indexes = new int[n];

		wip.lazySet(n);
	}

	public final void cancelAll() {
		for (MergeSortedSource inner : sources) {
			SubscriptionHelper.cancel(inner);
		}
	}

	@Override
	public void cancel() {
		if (!cancelled) {
			cancelled = true;

			cancelAll();

			// Clears the buffers only when no drain is running. Otherwise the running drain sees
			// cancelled and clears them itself.
			if (getAndIncrement() == 0) {
				Arrays.fill(buffers, null);
			}
		}
	}

	@Override
	public void request(long n) {
		if (SubscriptionHelper.validate(n)) {
			BackpressureHelper.add(requested, n);

			if (wip.get() == 0) {
				drain();
			}
		}
	}

	public final void drain() {
		if (getAndIncrement() == 0) {
			Subscriber a = downstream;
			List[] lists = buffers;
			int[] listIndexes = indexes;
			int missed = 1;
			int n = listIndexes.length;
			for (;;) {

				long r = requested.get();
				long e = 0L;

				while (e != r) {

					if (cancelled) {
						Arrays.fill(lists, null);
						return;
					}

					Throwable ex = (Throwable)error.get();
					if (ex != null) {
						cancelAll();
						Arrays.fill(lists, null);
						a.onError(ex);
						return;
					}

					// A linear scan picks the smallest current head. On ties the earlier source
					// wins, because only a strictly positive compare replaces it. For example,
					// heads 3, 1, 1 select source 1.
					int smallestIndex = -1;
					Object smallest = null;
					for (int i = 0; i < n; i++) {
						List list = lists[i];
						int index = listIndexes[i];

						if (list.size() == index) {
							continue;
						}

						if (smallest == null) {
							smallest = list.get(index);
							smallestIndex = i;
						} else {
							Object o = list.get(index);
							int c;
							try {
								c = comparator.compare(smallest, o);
							} catch (Throwable exc) {
								Exceptions.throwIfFatal(exc);
								cancelAll();
								Arrays.fill(lists, null);
								// the first error wins; a later one goes to the global handler
								while (!error.compareAndSet(null, exc)) {
									if (error.get() != null) {
										RxJavaPlugins.onError(exc);
										break;
									}
								}
								a.onError((Throwable)error.get());
								return;
							}
							if (c > 0) {
								smallest = o;
								smallestIndex = i;
							}
						}
					}

					// No list has anything left to emit, so the merged stream completes.
					if (smallest == null) {
						Arrays.fill(lists, null);
						a.onComplete();
						return;
					}

					a.onNext(smallest);

					listIndexes[smallestIndex]++;

					e++;
				}

				// Demand is used up, but terminal states are still checked so that completion or
				// an error is signalled without waiting for more requests.
				if (e == r) {
					if (cancelled) {
						Arrays.fill(lists, null);
						return;
					}

					Throwable ex = (Throwable)error.get();
					if (ex != null) {
						cancelAll();
						Arrays.fill(lists, null);
						a.onError(ex);
						return;
					}

					boolean empty = true;
					for (int i = 0; i < n; i++) {
						List list = lists[i];
						int index = listIndexes[i];

						if (list.size() != index) {
							empty = false;
							break;
						}
					}

					if (empty) {
						Arrays.fill(lists, null);
						a.onComplete();
						return;
					}
				}

				if (e != 0) {
					// An unbounded request of Long.MAX_VALUE is never decremented.
					if (r != Long.MAX_VALUE) {
						requested.addAndGet(-e);
					}
				}

				// If no drain call arrived during this pass, the counter drops back to zero and
				// draining stops. Otherwise another pass runs with the new count.
				int current = get();
				if (current == missed) {
					current = addAndGet(-missed);
					if (current == 0) {
						break;
					}
				}
				missed = current;
			}
		}
	}
}
