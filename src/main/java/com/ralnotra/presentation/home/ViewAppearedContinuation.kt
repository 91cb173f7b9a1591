/*
 * Holds the suspended state of onViewAppeared between resumptions, with 27 saved slots plus the
 * result and the label, the most of any continuation here. invokeSuspend re-enters the view
 * model's accessor with this object.
 */
package com.ralnotra.presentation.home

import com.ralnotra.core.RemoteStringRepository
import com.ralnotra.repository.advertisement.models.AdvertisementNewsContent
import com.ralnotra.repository.restaurant.utils.RestaurantContentBuilder
import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.ContinuationImpl

/** Sub-class of {@see ContinuationImpl}, used when {@see onViewAppeared} must be suspended. */
class ViewAppearedContinuation(
    val viewModel: HomeViewModel,
    completion: Continuation<Any?>?,
) : ContinuationImpl(
    completion
) {
    var savedArg1: Any? = null
    var savedArg2: Any? = null
    var savedArg3: Any? = null
    var savedArg4: Any? = null
    var savedArg5: Any? = null
    var savedArg6: Any? = null
    /**
     * The only slot among the first twelve with a fixed type, Collection.
     */
    var savedArg7: Collection<*>? = null
    var savedArg8: Any? = null
    var savedArg9: Any? = null
    var savedArg10: Any? = null
    var savedArg11: Any? = null
    var savedArg12: Any? = null

    /**
     * A Boolean slot followed by nine Int slots. They start at false and 0 and hold primitives
     * without boxing.
     */
    var savedArg13: Boolean = false

    var savedArg14: Int = 0

    var savedArg15: Int = 0

    var savedArg16: Int = 0

    var savedArg17: Int = 0

    var savedArg18: Int = 0

    var savedArg19: Int = 0

    var savedArg20: Int = 0

    var savedArg21: Int = 0

    var savedArg22: Int = 0

    var savedArg23: Any? = null
    /**
     * The last four slots are typed: a RestaurantMap, a RemoteStringRepository, a
     * RestaurantContentBuilder and a HomeViewModel.
     */
    var savedArg24: AdvertisementNewsContent.RestaurantMap? = null
    var savedArg25: RemoteStringRepository? = null
    var savedArg26: RestaurantContentBuilder? = null
    var savedArg27: HomeViewModel? = null

    var result: Any? = null
    var label: Int = 0
    /**
     * Stores the result and sets label's sign bit, so 3 becomes -2147483645. It then re-enters
     * onViewAppeared through its accessor with a null event and emitter.
     */
    override fun invokeSuspend(result: Result<Any?>): Any? {
        this.result = result
        this.label = this.label or Int.MIN_VALUE
        return HomeViewModel.`_access$onViewAppeared`(viewModel, null, null, this)
    }
}
