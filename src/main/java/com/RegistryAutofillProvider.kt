/*
 * Keeps a synchronized map from a type to a value factory, filled and emptied by type. Provide
 * requests are answered by a type-to-function provider that is given this map.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package com

import dev.mokkery.answering.autofill.AutofillProvider
import dev.mokkery.answering.autofill.TypeRegistryAutofillProvider
import dev.mokkery.internal.answering.autofill.TypeToFunctionAutofillProvider
import dev.mokkery.internal.utils.synchronizedMapOf
import kotlin.reflect.KClass

class RegistryAutofillProvider : TypeRegistryAutofillProvider {
    private val providers = synchronizedMapOf<KClass<*>, () -> Any>()
    private val typeFunctionProvider = TypeToFunctionAutofillProvider(providers)
    override fun provide(type: KClass<*>): AutofillProvider.Value {
        return typeFunctionProvider.provide(type)
    }

    override fun register(type: KClass<*>, provider: () -> Any) {
        // Registering a type again replaces its earlier factory.
        providers[type] = provider
    }

    override fun unregister(type: KClass<*>) {
        // Removing a type that was never registered leaves the map unchanged.
        providers.remove(type)
    }
}
