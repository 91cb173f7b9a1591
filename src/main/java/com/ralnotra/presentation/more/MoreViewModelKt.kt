/*
 * Gives a shorter name to the More view model's error handler type.
 */
package com.ralnotra.presentation.more

import com.telnevel.revolver.RevolverErrorHandler

typealias MoreViewModelErrorHandler = RevolverErrorHandler<MoreState, MoreEffect, Throwable>
