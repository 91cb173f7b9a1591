/*
 * Builds one of two values for a Ktor client engine, chosen by kind. Kind 0 gives a dispatcher.
 * Any other kind gives a full coroutine context.
 */
package com

import io.ktor.client.engine.HttpClientEngineBase
import io.ktor.util.SilentSupervisor
import io.ktor.utils.io.ioDispatcher
import kotlinx.coroutines.CoroutineName

class EngineContextFactory(
    private val engine: HttpClientEngineBase,
    private val kind: Int
) : () -> Any? {

    /**
     * For a non-zero kind, a SilentSupervisor job, the engine's dispatcher and a CoroutineName
     * built from engineName and "-context" are joined. Each has its own context key, so none
     * replaces another.
     */
    override fun invoke(): Any? = when (kind) {
        // If config.dispatcher is null, the dispatcher from ioDispatcher() is returned instead.
        0 -> engine
            .config
            .dispatcher
            ?: ioDispatcher()

        else -> SilentSupervisor()
            .plus(
                engine.dispatcher
            ).plus(
                CoroutineName(
                    StringBuilderFinisher
                        .finish(
                            engine.engineName,
                            "-context",
                            StringBuilder()
                        )
                )
            )
    }
}
