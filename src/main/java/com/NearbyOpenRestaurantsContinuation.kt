/*
 * Holds the state of one pending call to the repository's getNearbyOpenRestaurants across
 * suspensions. location, distance, includeClosed, tempResult and distanceHelper keep values
 * between steps, and label records the resume point. invokeSuspend stores the incoming result,
 * flags label, and calls the repository function again with this object so that work continues
 * from where it stopped.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_SUPER_CLASS", "EXPOSED_PARAMETER_TYPE", "EXPOSED_PROPERTY_TYPE")

package com

import com.ralnotra.core.models.Location
import com.ralnotra.repository.restaurant.RestaurantRepositoryImpl
import com.ralnotra.repository.restaurant.utils.RestaurantDistanceHelper
import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.ContinuationImpl

public class NearbyOpenRestaurantsContinuation(repository: RestaurantRepositoryImpl, completion: Continuation<Any?>?) : ContinuationImpl(completion) {
            val repository: RestaurantRepositoryImpl
            var location: Location? = null
            /**
             * Stays 0.0 until a value is written back before a suspension.
             */
            var distance: Double = 0.0
            var includeClosed: Boolean = false

            var result: Result<Any?> = Result.success(null)
            var label: Int = 0
            var tempResult: Any? = null
            var distanceHelper: RestaurantDistanceHelper? = null

            init {
                this.repository = repository
            }

    public override fun invokeSuspend(result: Result<Any?>): Any? {
                this.result = result
                // Sets the sign bit and keeps the lower bits, for example 2 becomes Int.MIN_VALUE
                // or 2.
                label = label or Int.MIN_VALUE
                // Only this object is passed, with no location, distance or flag arguments
                // alongside it.
                return (repository::getNearbyOpenRestaurants as (Continuation<Any?>) -> Any?)(this)
            }
}
