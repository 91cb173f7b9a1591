/*
 * Names the two sides that TextToggleView.setSelected can pick.
 */
package com.ralnotra.mds.view

enum class State {
    LEFT, RIGHT
}
