/*
 * Suspends on the server socket's member a and returns its result.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_PARAMETER_TYPE")

package com

import io.ktor.network.sockets.ServerSocketImpl

suspend fun AcceptSocketContinuation(serverSocket: ServerSocketImpl) = serverSocket.a()
