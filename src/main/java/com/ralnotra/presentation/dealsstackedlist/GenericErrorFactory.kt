/*
 * Holds a constructor reference to the GenericError state.
 */
package com.ralnotra.presentation.dealsstackedlist

object GenericErrorFactory {

    val genericErrorFunction = DealsStackedListState::GenericError
}
