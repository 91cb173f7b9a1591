package com

/** Creates an iterator over the array, as signed or as unsigned longs depending on [kind]. */
class ArrayIteratorFactory(val array: LongArray, val kind: Int) : () -> Any {
	/**
	 * Kind 0 yields signed values and any other kind yields unsigned ones from the same storage.
	 * For example, -1L becomes ULong.MAX_VALUE.
	 */
	override fun invoke(): Any = when (kind) {
		0 -> array.iterator()
		else -> array.asULongArray().iterator()
	}
}
