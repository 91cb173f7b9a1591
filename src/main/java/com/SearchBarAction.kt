/*
 * Action that launches a coroutine on the given scope running ExpandSearchBarLambda against the
 * search bar state, with kind choosing which mode number that lambda receives.
 */
@file:OptIn(androidx.compose.material3.ExperimentalMaterial3Api::class)

package com

import androidx.compose.material3.SearchBarState
import androidx.compose.material3.isExpanded
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

class SearchBarAction(
   @JvmField val scope: CoroutineScope,
   @JvmField val state: SearchBarState,
   @JvmField val kind: Int,
) : Function0<Unit> {
   /**
    * The two-argument form takes state first and always uses kind 0.
    */
   constructor(state: SearchBarState, scope: CoroutineScope) : this(scope, state, 0)

   override fun invoke() {
      when (this.kind) {
         0 -> {
            // Kind 0 launches only while the bar is not expanded; kinds 1, 2 and any other value
            // launch every time.
            if (!isExpanded(this.state)) {
               this.scope.launch(block = ExpandSearchBarLambda(this.state, null, 2));
            }
         }
         1 -> this.scope.launch(block = ExpandSearchBarLambda(this.state, null, 4))
         2 -> this.scope.launch(block = ExpandSearchBarLambda(this.state, null, 6))
         else -> this.scope.launch(block = ExpandSearchBarLambda(this.state, null, 5))
      }
   }
}
