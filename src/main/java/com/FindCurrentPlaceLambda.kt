/*
 * Resolves the device's current place once and publishes it to the address view model's UI state.
 * Label 0 checks permission and starts one of two lookups; labels 1 and 2 resume after the GIS
 * lookup and after the plain lookup. Every path that finishes, whether it succeeds or fails, sets
 * the UI state to an empty search that carries the LocationState.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "UNCHECKED_CAST", "EXPOSED_SUPER_CLASS")

package com

import com.ralnotra.core.geolocation.GeocodeResults
import com.ralnotra.mds.address.provider.AddressProviderViewModel
import com.ralnotra.ordering.address.uistate.LocationState
import com.ralnotra.ordering.address.uistate.UiState
import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED
import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn
import kotlin.coroutines.jvm.internal.SuspendLambda
import kotlinx.coroutines.flow.update
import mcdonalds.core.extension.hasCoarseLocationPermission
import mcdonalds.dataprovider.config.delivery_enableGisAddressSelection

/**
 * Looks up the current place (through GIS geolocation when enabled) and publishes the
 * resulting location state as an empty search.
 */
class FindCurrentPlaceLambda : SuspendLambda, Function2<Any?, Any?, Any?> {

    /**
     * 0 before the first run, 1 while awaiting the GIS lookup, 2 while awaiting findCurrentPlace;
     * any other value throws.
     */
    @JvmField var label: Int = 0
    @JvmField val viewModel: AddressProviderViewModel

    override fun create(value: Any?, completion: Continuation<*>): Continuation<Unit> {
        return FindCurrentPlaceLambda(viewModel, completion as Continuation<Any?>)
    }

    override fun invoke(scope: Any?, completion: Any?): Any? {
        return (create(scope, completion as Continuation<*>) as FindCurrentPlaceLambda).invokeSuspend(Result.success(Unit))
    }

    public override fun invokeSuspend(result: Result<Any?>): Any? {
        val suspended = COROUTINE_SUSPENDED
        val label = this.label
        val viewModel = this.viewModel
        var outcome: Any? = result.value
        if (label == 0) {
            result.throwOnFailure()
        } else if (label != 1 && label != 2) {
            throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
        }
        val state: LocationState = try {
            run lookup@{
                val fromGis: Boolean
                if (label == 0) {
                    if (!viewModel.context.hasCoarseLocationPermission()) {
                        return@lookup LocationState.PermissionDenied
                    }
                    if (viewModel.config.delivery_enableGisAddressSelection) {
                        // Saved before the call so that a suspended lookup resumes into the branch
                        // that reads its result.
                        this.label = 1
                        outcome = (viewModel.placesApi::getResultsFromGisGeolocation).startCoroutineUninterceptedOrReturn(this)
                        if (outcome === suspended) {
                            return suspended
                        }
                        fromGis = true
                    } else {
                        this.label = 2
                        outcome = (viewModel.placesApi::findCurrentPlace).startCoroutineUninterceptedOrReturn(this)
                        if (outcome === suspended) {
                            return suspended
                        }
                        fromGis = false
                    }
                } else {
                    // Rethrows the lookup's failure so the catch clauses can map it; the saved
                    // label tells which lookup ran.
                    result.throwOnFailure()
                    fromGis = label == 1
                }
                val results: GeocodeResults = if (fromGis) {
                    // Only the GIS path accepts null, and it turns null into an exception, so a
                    // null GIS result publishes EmptySearch(Error).
                    outcome as GeocodeResults? ?: throw Exception("No place found from gis")
                } else {
                    outcome as GeocodeResults
                }
                // Written only on success, so a failed lookup leaves the previous value in place.
                viewModel.currentPlace = results
                LocationState.AddressFoundState(results)
            }
        } catch (e: SecurityException) {
            // Must stay ahead of the Throwable clause so that a SecurityException from either
            // lookup maps to PermissionDenied.
            LocationState.PermissionDenied
        } catch (e: Throwable) {
            LocationState.Error
        }
        // Skipped when a lookup suspends; it runs later, on the resume.
        viewModel.uiStateFlow.update { UiState.EmptySearch(state) }
        return Unit
    }

    constructor(viewModel: AddressProviderViewModel, completion: Continuation<Any?>?) : super(2, completion) {
        this.viewModel = viewModel
    }
}
