/*
 * Suspends until the interaction handler's handle() finishes, returning its result.
 */
package com

suspend fun OwnerDelegateContinuation(owner: InteractionHandler) = owner.handle()
