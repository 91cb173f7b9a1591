/*
 * Suspends on PlacesApi's findCurrentPlace and returns whatever it yields.
 */
package com

import com.ralnotra.mds.address.PlacesApi

internal suspend inline fun PlacesApi.awaitCurrentPlace() = findCurrentPlace()
