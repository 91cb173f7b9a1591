/*
 * Adapts the repository's location-permission check to a suspending no-argument function that
 * returns its Boolean.
 */
package com

import com.ralnotra.repository.restaurant.RestaurantRepositoryImpl

internal class RestaurantLocationPermissionContinuation(
  private val repository: RestaurantRepositoryImpl,
) : suspend () -> Boolean {
  override suspend fun invoke(): Boolean = repository.hasLocationPermission()
}
