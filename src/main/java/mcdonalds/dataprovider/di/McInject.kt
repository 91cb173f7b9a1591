/*
 * Resolves Koin dependencies and scopes, logging every failure through Timber and rethrowing it as
 * this module's own exception type with the original as cause. A missing definition becomes
 * DependencyNotFoundException, and any other exception becomes DependencyRetrievalException. The
 * Class-based get is exposed to Java through JvmStatic and JvmOverloads, while the reified inline
 * get serves Kotlin callers and reads the root scope directly. Every path reads the global Koin
 * context, so Koin must already be started.
 */
package mcdonalds.dataprovider.di

import org.koin.core.context.GlobalContext
import org.koin.core.error.NoDefinitionFoundException
import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.Qualifier
import org.koin.core.scope.Scope
import org.koin.java.KoinJavaComponent
import timber.log.Timber

object McInject {
    @JvmOverloads
    @JvmStatic
    fun <T : Any> get(
        clazz: Class<T>,
        qualifier: Qualifier? = null,
        parameters: (() -> ParametersHolder)? = null,
    ): T {
        return try {
            KoinJavaComponent.get(clazz, qualifier, parameters)
        } catch (e: NoDefinitionFoundException) {
            Timber.e(e, "Dependency not found for ${clazz.name}. Message: ${e.message}")
            throw DependencyNotFoundException("Dependency not found for ${clazz.name}", e)
        } catch (e: Exception) {
            Timber.e(e, "Unexpected error while getting dependency ${clazz.name}. Message: ${e.message}")
            throw DependencyRetrievalException("Unexpected error while getting dependency ${clazz.name}", e)
        }
    }

    // Resolves the dependency from the root scope of the global Koin context.
    inline fun <reified T : Any> get(
        qualifier: Qualifier? = null,
        noinline parameters: (() -> ParametersHolder)? = null,
    ): T =
        try {
            val globalContext = GlobalContext.get()
            val rootScope = globalContext.scopeRegistry.rootScope
            // The requested type comes from the reified T.
            rootScope.get(qualifier, parameters)
        } catch (e: NoDefinitionFoundException) {
            Timber.e(e, "Dependency not found for ${T::class.java}. Message: ${e.message}")
            throw DependencyNotFoundException("Dependency not found for ${T::class.java}", e)
        } catch (e: Exception) {
            Timber.e(e, "Unexpected error while getting dependency ${T::class.java}. Message: ${e.message}")
            throw DependencyRetrievalException("Unexpected error while getting dependency ${T::class.java}", e)
        }

    fun getOrCreateScope(
        scopeId: String,
        qualifier: Qualifier,
    ): Scope {
        val scope =
            try {
                // An existing scope with this id is returned, and a new one is created only if
                // none exists.
                GlobalContext.get().getOrCreateScope(scopeId, qualifier)
            } catch (e: Exception) {
                Timber.e(e, "Unexpected error while getting or creating scope with id $scopeId and qualifier $qualifier. Message: ${e.message}")
                throw ScopeRetrievalException("Unexpected error while getting or creating scope with id $scopeId and qualifier $qualifier", e)
            }
        return scope
    }
}
