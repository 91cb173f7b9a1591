/*
 * Wraps a Ktor PipelineContext so that invoking it continues the pipeline through proceed.
 */
package com

import io.ktor.util.pipeline.PipelineContext

class PipelineProceedReference(
    private val receiver: PipelineContext<*, *>
) : suspend () -> Unit {
    override suspend fun invoke() {
        receiver.proceed()
    }
}
