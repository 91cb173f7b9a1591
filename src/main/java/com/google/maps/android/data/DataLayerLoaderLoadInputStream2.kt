/*
 * Declares a suspend loader method that takes a coroutine scope and returns nothing.
 */
package com.google.maps.android.data

import kotlinx.coroutines.CoroutineScope

class DataLayerLoaderLoadInputStream2
{
	suspend fun loadInputStream(scope: CoroutineScope)
	{
		throw NullPointerException()
	}
}
