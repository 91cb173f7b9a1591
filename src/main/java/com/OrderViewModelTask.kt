/*
 * Rx Action that branches on the except code. A value of 0 refreshes orders, 1 pushes false to the
 * refreshing subject, and any other value subscribes the order wall. The wall path bumps a
 * subscription counter and combines ten sources with combineLatest. It then filters and debounces
 * the result and passes it through RxCalls.observeOn. Finally it binds the stream to the view
 * model with autoDisposable and stores the resulting disposable on the view model.
 */
package com

import com.ralnotra.ordering.viewmodel.OrderViewModel
import com.ralnotra.ordering.viewmodel.`OrderViewModel$subscribeOrderWall$$inlined$combineLatest$1`
import com.uber.autodispose.autoDisposable
import io.reactivex.Observable
import io.reactivex.functions.Action
import java.util.concurrent.TimeUnit
import kotlinx.coroutines.rx2.asObservable
import mcdonalds.core.util.`RxHelperKt$1`
import mcdonalds.dataprovider.ordering.filterNotNullOptional

class OrderViewModelTask(
    private val identity_: OrderViewModel,
    private val except: Int
) : Action {

    override fun run() {
        val viewModel = identity_
        when (except) {
            0 -> viewModel.refreshOrdersAsync()
            1 -> viewModel.isRefreshingSubject.onNext(false)
            else -> {
                // Counts how often the order wall has been subscribed
                val subscriptionCount = viewModel.orderWallSubscriptionCount
                val count = subscriptionCount.value
                // A missing count starts at 1; otherwise the count goes up by one, so 2 becomes 3.
                subscriptionCount.onNext(if (count != null) count + 1 else 1)
                val repository = viewModel.orderingRepository
                val menuObservable = repository.currentMenuTypeFlowAsObservable.filterNotNullOptional()
                    .flatMap(RxFunctionAdapter(OrderViewModelFunction(viewModel, 8), 1))
                val showOrders = viewModel.showOrdersSubject
                // Ongoing and recent orders are only loaded while orders are shown
                val ongoingOrders = if (showOrders.value == true) {
                    repository.allOngoingOrderValues()
                } else {
                    Observable.just(emptyList<Any>())
                }
                val recentOrders = if (showOrders.value == true) {
                    repository.recentOrders
                } else {
                    Observable.just(emptyList<Any>())
                }
                val sources = arrayOf<Observable<*>>(
                    menuObservable,
                    ongoingOrders,
                    recentOrders,
                    repository.channelName,
                    viewModel.orderWallSourceSubject,
                    repository.currentMenuTypeFlowAsObservable,
                    viewModel.orderWallStatusSubject,
                    viewModel.bagValidationValues,
                    repository.validateScheduledTimeStateFlowAsObservable(),
                    viewModel.uiStateHolder.state.asObservable()
                )
                // combineLatest emits nothing until each of the ten sources has emitted at least
                // once. After that, every emission from any source yields a new combined value.
                val orderWall = Observable.combineLatest(
                    sources,
                    `RxHelperKt$1`(`OrderViewModel$subscribeOrderWall$$inlined$combineLatest$1`())
                )
                // The debounce keeps only the last value of any burst that arrives within 200 ms,
                // so many quick source changes produce a single update.
                val proxy = RxCalls.observeOn(
                    orderWall.filter(RxPredicateAdapter(OrderWallCallbacks(1), 20))
                        .debounce(200L, TimeUnit.MILLISECONDS),
                    "observeOn(...)"
                ).autoDisposable(viewModel)
                // The first adapter receives each emitted value and the second receives errors.
                // The returned disposable is kept on the view model.
                viewModel.orderWallDisposable = proxy.subscribe(
                    RxConsumerAdapter(OrderViewModelFunction(viewModel, 9), 9),
                    RxConsumerAdapter(OrderWallCallbacks(2), 10)
                )
            }
        }
    }

}
