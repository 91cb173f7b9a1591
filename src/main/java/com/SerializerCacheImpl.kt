/*
 * Caches one serializer per class in a per-class cache. isStored only checks the cached value; get
 * reads that value and, on a miss, falls back to getOrCreate with a factory bound to this cache
 * and the key.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package com

import kotlin.jvm.java
import kotlin.reflect.KClass
import kotlinx.serialization.KSerializer
import kotlinx.serialization.internal.`ClassValueCache$get$$inlined$getOrSet$1`
import kotlinx.serialization.internal.SerializerCache

class SerializerCacheImpl(@JvmField val compute: (KClass<Any>) -> KSerializer<Any>?) : SerializerCache {
	@JvmField
	val cache = ClassValueSoftCache<SoftSingleton>()
	
	override fun isStored(key: KClass<Any>): Boolean = cache.get(key.java).cachedValue.get() != null
	
	override fun get(key: KClass<Any>): KSerializer<Any> =
		(cache.get(key.java).cachedValue.get() ?: cache.get(key.java).getOrCreate(`ClassValueCache$get$$inlined$getOrSet$1`(this, key))).serializer
}
