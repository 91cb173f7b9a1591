package com.google.maps.android.data

import kotlinx.coroutines.CoroutineScope

class DataLayerLoaderLoadAsset2
{
	// The loading step always fails; the failure is logged and null is returned.
	suspend fun loadAsset(scope: CoroutineScope): Any?
	{
		try 
		{
			throw NullPointerException()
		}
		catch(e: Exception)
		{
			e.printStackTrace()
			return null
		}
	}
}
