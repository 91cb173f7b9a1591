/*
 * Suspend body that emits ViewAppeared with the given screen name to the help and support view
 * model each time it runs; the scope argument is unused.
 */
package com

import com.ralnotra.presentation.helpandsupport.HelpAndSupportEvent
import com.ralnotra.presentation.helpandsupport.HelpAndSupportViewModel
import kotlinx.coroutines.CoroutineScope

public class ViewAppearedEmitLambda(
  viewModel: HelpAndSupportViewModel,
  screenName: String,
) : suspend (CoroutineScope) -> Unit {
  private val viewModel: HelpAndSupportViewModel = viewModel

  private val screenName: String = screenName

  public override suspend operator fun invoke(scope: CoroutineScope) {
    viewModel.emit(HelpAndSupportEvent.ViewAppeared(screenName))
  }
}
