/*
 * Suspends to ask the order implementation whether packaging modification is available, and
 * returns that answer.
 */
package com

import app.gmal.mop.mcd.order.OrderImplementation

public suspend fun OrderImplementation.PackagingModificationContinuation(): Boolean =
    isPackagingModificationAvailable()
