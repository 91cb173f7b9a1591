/*
 * Suspends while collecting the view model's effects and mirrors each one into the Compose state
 * holders passed in. Loaded products go to productsList, while cart updates and cart emptying both
 * replace the cart inside state. A chain-code cart load sets the separate cart holder and the
 * state's chainCode. The function returns only when collect returns.
 */
package com

import androidx.compose.runtime.MutableState
import com.ralnotra.presentation.c3mobilecode.C3MobileCodeViewModel

internal suspend fun collectEffects(
    viewModel: C3MobileCodeViewModel,
    state: MutableState<C3MobileCodeState>,
    productsList: MutableState<List<C3Product>>,
    cart: MutableState<CartResponse.Cart>
) {
    viewModel.effect.collect {
        when (it) {
            is C3MobileCodeViewModel.C3MobileCodeEffect.ProductsLoaded -> {
                productsList.value = it.list
            }
            is C3MobileCodeViewModel.C3MobileCodeEffect.CartUpdated -> {
                state.value = state.value.copy(
                    cart = it.cart
                )
            }
            is C3MobileCodeViewModel.C3MobileCodeEffect.EmptyCart -> {
                state.value = state.value.copy(
                    cart = it.cart
                )
            }
            is C3MobileCodeViewModel.C3MobileCodeEffect.ChainCodeCartLoaded -> {
                // first() throws NoSuchElementException when the response holds no carts. The cart
                // holder is written before the state copy.
                cart.value = it.response.carts.first()
                state.value = state.value.copy(
                    chainCode = it.response.chainCode
                )
            }
        }
    }
}
