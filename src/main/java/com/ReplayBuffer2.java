/*
 * Records RxJava notifications as a singly linked chain, with the head held in this
 * AtomicReference. next, error and complete append to the tail, numbering each node with a growing
 * index. replay walks a subscriber from its saved node toward the tail within its requested
 * amount. The emitting and missed flags let only one thread drain a given subscriber at a time.
 */
package com;

import io.reactivex.exceptions.Exceptions;
import io.reactivex.internal.util.BackpressureHelper;
import io.reactivex.internal.util.NotificationLite;

import java.util.concurrent.atomic.AtomicReference;

// Replay buffer kept as a linked list of nodes; subclasses decide how the head is trimmed.
public abstract class ReplayBuffer2 extends AtomicReference<ReplayNode> implements ReplayBufferContract{
	public ReplayNode tail;
	public int size;
	public long index;

	public ReplayBuffer2() {
		// Starts from an empty sentinel node with index 0, so the head is never null and the first
		// real value hangs off it.
		tail=new ReplayNode(null,0);
		set(tail);
	}
	
	@Override
	public final void next(Object value) {
		Object o=transform(NotificationLite.next(value));
		ReplayNode n=new ReplayNode(o,++index);
		tail.set(n);
		tail=n;
		size++;
		truncate();
	}
	
	@Override
	public final void error(Throwable e) {
		Object o=transform(NotificationLite.error(e));
		ReplayNode n=new ReplayNode(o,++index);
		tail.set(n);
		tail=n;
		size++;
		truncateFinal();
	}
	
	public Object leave(Object v) {
		return v;
	}

	public Object transform(Object o) {
		return o;
	}
	
	@Override
	public final void complete() {
		Object o=transform(NotificationLite.complete());
		ReplayNode n=new ReplayNode(o,++index);
		tail.set(n);
		tail=n;
		size++;
		truncateFinal();
	}
	
	public abstract void truncate();
	
	public void truncateFinal() {
		ReplayNode head=get();
		// A head that carries a value is replaced by an empty node sharing its successor. The head
		// then holds no value, while later nodes stay linked.
		if(head.value!=null) {
			ReplayNode nHead=new ReplayNode(null,0);
			nHead.lazySet(head.get());
			set(nHead);
		}
	}
	
	public ReplayNode getHead() {
		return get();
	}
	
	@Override
	public final void replay(ReplayInnerSubscription st) {
		synchronized (st) {
			if (st.emitting) {
				st.missed = true;
				return;
			}
			st.emitting = true;
		}

		for (;;) {
			if (st.isDisposed()) {
				st.index=null;
				return;
			}

			long r=st.get();
			boolean unbounded=r==Long.MAX_VALUE;

			ReplayNode node=(ReplayNode)st.index;
			// A new subscriber starts from the current head, and the head node's index is added to
			// totalRequested.
			if(node==null) {
				node=getHead();
				st.index=node;
				BackpressureHelper.add(st.totalRequested, node.index);
			}
				
			long e=0L;
			while(r!=0L) {
				ReplayNode n=(ReplayNode)node.get();
				if(n!=null) {
					Object v=leave(n.value);
					try {
						// accept returns true for an error or a completion. The subscriber is then
						// finished, and its position is dropped.
						if (NotificationLite.accept(v, st.child)) {
							st.index=null;
							return;
						}
					} catch (Throwable ex) {
						Exceptions.throwIfFatal(ex);
						st.index=null;
						st.dispose();
						// If the child threw while handling an item, it receives that exception. A
						// throw while handling a terminal event is not reported a second time.
						if (!NotificationLite.isError(v) && !NotificationLite.isComplete(v)) {
							st.child.onError(ex);
						}
						return;
					}
					
					e++;
					r--;

					if (st.isDisposed()) {
						st.index=null;
						return;
					}
					
					node=n;
				} else {
					break;
				}
			}
			
			if(e!=0L) {
				st.index=node;
				
				if(!unbounded) {
					BackpressureHelper.producedCancel(st, e);
				}
			}
			
			synchronized(st) {
				if(!st.missed) {
					st.emitting=false;
					return;
				}
				st.missed=false;
			}
		}
	}
}
