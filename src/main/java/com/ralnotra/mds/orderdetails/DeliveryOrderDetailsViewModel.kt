/*
 * Holds the UI state of one delivery order's details screen as a StateFlow that starts at Initial
 * and is exposed to the fragment as LiveData. Loading starts on construction and can be restarted
 * from outside. Each load runs in viewModelScope, and a new load cancels the previous one.
 */
package com.ralnotra.mds.orderdetails

import androidx.lifecycle.asLiveData
import androidx.lifecycle.viewModelScope
import app.gmal.mop.mcd.order.Order
import com.ralnotra.mds.exceptionLogger
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.launch
import mcdonalds.core.rx.AutoDisposeViewModel
import mcdonalds.dataprovider.account.AccountRepository
import mcdonalds.dataprovider.ordering.OrderingRepository
import androidx.lifecycle.LiveData

internal class DeliveryOrderDetailsViewModel(
	internal val checkInCode: String,
	internal val order: Order,
	internal val orderingRepository: OrderingRepository,
	internal val accountRepository: AccountRepository
) : AutoDisposeViewModel() {
	
	/**
	 * Starts at Initial, which the fragment ignores, so nothing changes on screen until a load
	 * moves the state on.
	 */
	internal val uiStateFlow = MutableStateFlow<UiState>(UiState.Initial)
	
	init {
		viewModelScope.launch(exceptionLogger) {
			loadOrderDetails()
		}
	}
	
	fun uiState(): LiveData<UiState> {
		// Each call wraps the flow in a new LiveData, which replays the current value to a new
		// observer.
		return uiStateFlow.asLiveData()
	}

	private var loadJob: Job? = null

	/**
	 * Loads the order and then follows it in the ongoing orders; a new call replaces the previous load.
	 */
	fun loadOrderDetails() {
		// Cancelling first leaves at most one load job running, so an older load cannot overwrite
		// the state of a newer one.
		loadJob?.cancel()
		loadJob = viewModelScope.launch(exceptionLogger) {
			LoadOrderDetailsLambda(this@DeliveryOrderDetailsViewModel)()
		}
	}
}
