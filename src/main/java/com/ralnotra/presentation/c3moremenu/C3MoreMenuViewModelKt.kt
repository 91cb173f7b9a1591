/*
 * Names the revolver type that binds the more menu's state, event and effect types.
 */
package com.ralnotra.presentation.c3moremenu

import com.telnevel.revolver.Revolver

typealias C3MoreMenuRevolver = Revolver<C3MoreMenuState, C3MoreMenuEvent, C3MoreMenuEffect>
