package com.kochava.core.util.internal;

import androidx.annotation.NonNull;

import java.util.concurrent.ConcurrentHashMap;

public abstract class InstanceMap<T>
{
	/**
	 * Static, so one lock serializes creation, removal and reset across every subclass and key.
	 */
	public static final Object lock = new Object();

	public final ConcurrentHashMap<String, Object> instances = new ConcurrentHashMap<>(1);

	@NonNull
	public final T get(@NonNull final String key) {
		//noinspection unchecked
		final T instance = (T)instances.get(key);
		if (instance != null) {
			return instance;
		}

		// Makes this a weak singleton per key.
		// If another thread is creating the instance we wait and get that instance.
		synchronized (lock) {
			//noinspection unchecked
			final T instanceSync = (T)instances.get(key);
			// Re-check under the lock, since another thread may have stored an instance after the
			// unlocked read.
			if (instanceSync != null) {
				return instanceSync;
			}

			//noinspection unchecked
			final T instanceNew = (T)createInstance();
			// ConcurrentHashMap rejects null values, so createInstance must not return null.
			instances.put(key, instanceNew);
			return instanceNew;
		}
	}

	public final void remove(@NonNull final String key) {
		synchronized (lock) {
			instances.remove(key);
		}
	}

	/**
	 * Resets the instance map to the initial state.
	 * It will cause new instances to be created when requested.
	 */
	public final void reset() {
		synchronized (lock) {
			instances.clear();
		}
	}

	public abstract Object createInstance();
}
