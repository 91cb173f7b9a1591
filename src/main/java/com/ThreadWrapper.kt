/*
 * Wraps a Thread in a value implementing MarkerInterface.
 */
package com

class ThreadWrapper(
    val data: Thread
) : MarkerInterface
