/*
 * Wraps any Flow as a distinct PFlow type, and delegates collection entirely to the wrapped flow.
 */
package com.ralnotra.core.utils

import kotlinx.coroutines.flow.Flow

public class PFlow<T>(flow: Flow<T>) : Flow<T> by flow
