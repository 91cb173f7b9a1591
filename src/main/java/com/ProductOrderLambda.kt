/*
 * Runs one of two suspend jobs, chosen by the constructor that was used. The first constructor
 * sets mode 0, which scrolls a ContentInViewNode through a ContentInViewScrollBlock at default
 * mutate priority. The second sets mode 1, which asks the repository's restaurant catalog for a
 * product and wraps it in Optional. Fields that the chosen constructor does not set stay null, and
 * each path only unwraps its own fields with !!.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_PARAMETER_TYPE", "EXPOSED_PROPERTY_TYPE")

package com

import androidx.compose.foundation.MutatePriority
import androidx.compose.foundation.gestures.BringIntoViewSpec
import androidx.compose.foundation.gestures.ContentInViewNode
import androidx.compose.foundation.gestures.UpdatableAnimationState

import app.gmal.mop.mcd.restaurantcatalog.Product

import com.ralnotra.core.utils.getOrThrow
import com.ralnotra.dataprovider.mop.OrderRepository

import java.util.concurrent.CancellationException

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.job

import mcdonalds.dataprovider.ordering.Optional

class ProductOrderLambda private constructor(
    val state: ContentInViewNode?,
    val value: UpdatableAnimationState?,
    val bounds: BringIntoViewSpec?,
    val orderRepo: OrderRepository?,
    val targetProduct: Product?,
    val sessionId: Long?,
    val quantity: Long?,
    val notes: String?,
    val mode: Int
) : suspend (CoroutineScope) -> Any? {

    /**
     * Scroll mode: repository, product, quantity and notes stay null.
     */
    constructor(
        state: ContentInViewNode,
        value: UpdatableAnimationState,
        bounds: BringIntoViewSpec,
        sessionId: Long
    ) : this(state, value, bounds, null, null, sessionId, null, null, 0)

    /**
     * Order mode: the scroll fields stay null, and quantity and notes may be null and are passed
     * on as given.
     */
    constructor(
        repo: OrderRepository,
        sessionId: Long,
        product: Product,
        quantity: Long?,
        notes: String?
    ) : this(null, null, null, repo, product, sessionId, quantity, notes, 1)

    override suspend fun invoke(scope: CoroutineScope): Any? =
        when (mode) {
            0 -> scrollIntoView(scope)
            else -> order()
        }

    private suspend fun scrollIntoView(scope: CoroutineScope): Any? {
        val node = state!!
        val originalContext = scope.coroutineContext
        // The caller's job is handed to the scroll block.
        val baseJob = originalContext.job
        var cause: CancellationException? = null

        try {
            node.w = true
            node.p.scroll(
                MutatePriority.Default,
                ContentInViewScrollBlock(
                    value!!,
                    node,
                    bounds!!,
                    sessionId!!,
                    baseJob
                )
            )
            // Reached only when scroll returns normally.
            node.t.resumeAndRemoveAll()
        } catch (e: CancellationException) {
            cause = e
            throw e
        } finally {
            node.w = false
            node.t.cancelAndRemoveAll(cause)
            node.u = false
        }
        return Unit
    }

    private suspend fun order(): Any? {
        val repo = orderRepo!!
        val catalog = repo.restaurantCatalog
        val result = catalog.product(
            sessionId!!,
            targetProduct!!,
            quantity,
            notes
        )
        val product = getOrThrow(result)
        return Optional(product)
    }
}
