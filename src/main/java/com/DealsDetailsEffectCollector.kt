/*
 * Receives effects from the deals detail screen and turns the redemption effect into navigation
 * through the held NavController.
 */
package com

import androidx.navigation.NavController
import com.ralnotra.compose.navigation.toScreenRoute
import com.ralnotra.presentation.dealsdetails.DealsDetailsEffect
import kotlinx.coroutines.flow.FlowCollector

public class DealsDetailsEffectCollector(navController: NavController) : FlowCollector<DealsDetailsEffect> {
  private val navController: NavController = navController

  public override suspend fun emit(effect: DealsDetailsEffect) {
    // Navigation effects do nothing here; only StartRedemptionFlow navigates, to its route
    // converted by toScreenRoute.
    when (effect) {
      is DealsDetailsEffect.Navigation -> Unit
      is DealsDetailsEffect.StartRedemptionFlow -> navController.navigate(effect.dealsRedemptionRoute.toScreenRoute())
    }
  }
}
