/*
 * Runs an account tagging request in the view model's own scope. When that request completes, its
 * completion result goes to a NavigationFailureHandler built from the same navigation controller,
 * the caller source and a kind index.
 */
package com

import androidx.lifecycle.viewModelScope
import androidx.navigation.NavController
import com.ralnotra.mds.utils.tagDelivery
import com.ralnotra.mds.utils.tagMopUser
import com.ralnotra.mds.utils.withScope
import com.ralnotra.ordering.checkout.viewmodel.CheckOutFragmentViewModel
import kotlinx.coroutines.CoroutineScope

// tagKind 0 tags a delivery order, any other value tags a mobile-order user.
class CheckOutTagSuspendLambda(
    private val viewModel: CheckOutFragmentViewModel,
    private val navController: NavController,
    private val callerSource: String,
    private val tagKind: Int,
) : suspend (CoroutineScope) -> Unit {
  override suspend fun invoke(scope: CoroutineScope) {
    when (tagKind) {
      // The handler's index follows the branch: 0 after tagDelivery and 1 after tagMopUser, so a
      // tagKind of 2 also reaches the handler as 1.
      0 -> viewModel.accountRepository.withScope(viewModel.viewModelScope).tagDelivery()
          .invokeOnCompletion { NavigationFailureHandler(navController, callerSource, 0).invoke(it) }
      else -> viewModel.accountRepository.withScope(viewModel.viewModelScope).tagMopUser()
          .invokeOnCompletion { NavigationFailureHandler(navController, callerSource, 1).invoke(it) }
    }
  }
}
