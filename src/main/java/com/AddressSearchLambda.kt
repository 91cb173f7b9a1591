/*
 * Suspend lambda written as a class that takes a coroutine scope and a continuation: invoke makes
 * a fresh instance through create and runs its body at once, and the body finishes in one step
 * without suspending.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "UNCHECKED_CAST")

package com

import com.ralnotra.mds.address.provider.AddressProviderActivity
import com.ralnotra.mds.address.provider.AddressSearchQueryListener
import com.ralnotra.mds.databinding.ActivityAddressProviderBinding
import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.SuspendLambda
import kotlinx.coroutines.CoroutineScope

/** Registers the address search query listener on the binding's search view. */
internal class AddressSearchLambda(
    @JvmField val binding: ActivityAddressProviderBinding,
    @JvmField val activity: AddressProviderActivity,
    completion: Continuation<Any?>?
) : SuspendLambda(
    2,
    completion
), Function2<Any?, Any?, Any?> {

    /**
     * Only the completion is used; the value argument is dropped because the body needs nothing
     * but the captured binding and activity.
     */
    public override fun create(value: Any?, completion: Continuation<*>): Continuation<Unit> {
        return AddressSearchLambda(binding, activity, completion as Continuation<Any?>)
    }

    public override fun invoke(p1: Any?, p2: Any?): Any? {
        return (create(p1 as CoroutineScope, p2 as Continuation<*>) as AddressSearchLambda)
            .invokeSuspend(Result.success(Unit))
    }

    public override fun invokeSuspend(result: Result<Any?>): Any {
        // A failed result is rethrown here, so the listener is set only on success.
        result.getOrThrow()
        binding.addressSearchView.setOnQueryTextListener(AddressSearchQueryListener(activity, binding))

        return Unit
    }
}
