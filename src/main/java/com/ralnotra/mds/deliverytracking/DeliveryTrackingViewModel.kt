/*
 * Tracks one delivery order, identified by checkInCode, and exposes its screen state as
 * uiStateFlow, mirrored to observers as the uiState LiveData. Construction starts
 * loadOrdersCoroutine, which moves the state from Loading to Data or Error. startAutoRefreshOrder
 * schedules repeated order.refreshOrders calls on a java.util.Timer, and stopAutoRefresh, also run
 * from onCleared, cancels them. Both lock the view model, so the timer and job fields change under
 * one lock.
 */
package com.ralnotra.mds.deliverytracking

import androidx.compose.runtime.internal.StabilityInferred
import androidx.lifecycle.LiveData
import androidx.lifecycle.asLiveData
import androidx.lifecycle.viewModelScope
import app.gmal.mop.mcd.order.Order
import com.ralnotra.mds.exceptionLogger
import java.util.Timer
import java.util.TimerTask
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.launch
import mcdonalds.core.rx.AutoDisposeViewModel
import mcdonalds.dataprovider.ConfigurationManager
import mcdonalds.dataprovider.config.getDelivery_3PLTracking_requestIntervalInMinutes

@StabilityInferred(parameters = 0)
public class DeliveryTrackingViewModel(
  internal val checkInCode: String,
  internal val order: Order,
  private val config: ConfigurationManager
) : AutoDisposeViewModel() {
  internal val uiStateFlow: MutableStateFlow<UiState> = MutableStateFlow(UiState.Loading)

  internal var uiState: LiveData<UiState> = uiStateFlow.asLiveData()

  /**
   * Converts the configured minutes to milliseconds, e.g. 2 becomes 2 * 60 * 1000 = 120000. The
   * value must be positive, because Timer.schedule rejects a non-positive period.
   */
  private val refreshInterval: Long = config.getDelivery_3PLTracking_requestIntervalInMinutes() * 60L * 1000L

  private var refreshTimer: Timer? = null

  private var refreshJob: Job? = null

  public var hasSentScreenAnalyticsEvent: Boolean = false

  init {
    viewModelScope.launch(context = exceptionLogger) {
      loadOrdersCoroutine()
    }
  }

  public override fun onCleared() {
    super.onCleared()
    stopAutoRefresh()
  }

  @Synchronized
  internal fun startAutoRefreshOrder() {
    // Calling this again replaces the running timer rather than adding a second one; the lock is
    // reentrant, so this nested synchronized call is allowed.
    stopAutoRefresh()
    refreshTimer = Timer().apply {
      schedule(/* task = */ object : TimerTask() {
        public override fun run() {
          synchronized(this@DeliveryTrackingViewModel) {
            // A run that had already started when its timer was cancelled or replaced sees a
            // different refreshTimer and skips the refresh.
            if (refreshTimer !== this@apply) return
            refreshJob = CoroutineScope(Dispatchers.Default).launch { order.refreshOrders() }
          }
        }
      }, /* delay = */ refreshInterval, /* period = */ refreshInterval)
    }
  }

  @Synchronized
  internal fun stopAutoRefresh() {
    refreshTimer?.cancel()
    refreshTimer = null
    refreshJob?.cancel()
    refreshJob = null
  }

}
