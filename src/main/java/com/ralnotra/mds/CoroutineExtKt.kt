/*
 * Provides a shared coroutine exception handler that, for each uncaught coroutine failure, writes
 * a Timber warning and then forwards the exception to a Crashlytics instance looked up from the
 * global Koin container. The lookup runs on every handled exception rather than once, so Koin must
 * already be started with a Crashlytics definition before any failure reaches this handler.
 */
package com.ralnotra.mds

import com.ralnotra.lib.analytics.Crashlytics
import kotlin.coroutines.AbstractCoroutineContextElement
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineExceptionHandler
import mcdonalds.dataprovider.di.DependencyNotFoundException
import mcdonalds.dataprovider.di.DependencyRetrievalException
import org.koin.core.context.GlobalContext
import org.koin.core.error.NoDefinitionFoundException
import timber.log.Timber

/**
 * [CoroutineExceptionHandler] implementation that logs exception into Crashlytics.
 */
val exceptionLogger: CoroutineExceptionHandler = object: AbstractCoroutineContextElement(CoroutineExceptionHandler.Key),
    CoroutineExceptionHandler {
    override fun handleException(context: CoroutineContext, exception: Throwable) {
        Timber.tag("CoroutineExceptionLogger").w(exception, "Catch exception")
        // A missing definition is rethrown as DependencyNotFoundException and any other lookup
        // failure as DependencyRetrievalException, each after an error log; in both cases the
        // original exception is not sent to Crashlytics.
        val crashlytics: Crashlytics = try {
            GlobalContext.get().get<Crashlytics>()
        } catch (e: NoDefinitionFoundException) {
            Timber.e(e, "Dependency not found for ${Crashlytics::class.java}. Message: ${e.message}")
            throw DependencyNotFoundException("Dependency not found for ${Crashlytics::class.java}", e)
        } catch (e: Exception) {
            Timber.e(e, "Unexpected error while getting dependency ${Crashlytics::class.java}. Message: ${e.message}")
            throw DependencyRetrievalException("Unexpected error while getting dependency ${Crashlytics::class.java}", e)
        }
        // A breadcrumb message is logged first, then the exception itself is recorded.
        crashlytics.log("CoroutineExceptionLogger catch exception")
        crashlytics.logException(exception)
    }
}
