/*
 * Routes one callback to one of twelve order-flow reactions chosen by the type fixed at
 * construction, so a single class can stand in for many different lambdas over the same view
 * model. Each branch casts the input to the type it expects, so attaching an instance to a stream
 * of another type throws ClassCastException. Most branches change shared view-model state, such as
 * the pending-order state, the catalog error and loading subjects, and the order wall data. Branch
 * 3 builds the catalog refresh chain and wires new instances of types 6 and 7 into it as its
 * subscribe and error reactions.
 */
package com

import app.gmal.mop.mcd.order.GmalMopOrderApiException
import app.gmal.mop.mcd.order.OrderError
import app.gmal.mop.mcd.order.internalmodels.OrderValues
import app.gmal.mop.mcd.restaurantcatalog.RestaurantCatalogMenuType
import com.google.firebase.Firebase
import com.google.firebase.crashlytics.crashlytics
import com.ralnotra.core.errors.GmalMopException
import com.ralnotra.ordering.model.PendingOrderState
import com.ralnotra.ordering.pickupoption.model.SavedOldOrderRestaurant
import com.ralnotra.ordering.viewmodel.OrderViewModel
import com.uber.autodispose.AutoDispose
import com.uber.autodispose.CompletableSubscribeProxy
import io.reactivex.Single
import io.reactivex.android.schedulers.AndroidSchedulers
import mcdonalds.dataprovider.ordering.Optional

/**
 * Callbacks of [OrderViewModel]; [type] selects which one runs.
 */
public class OrderViewModelCallback(
    @JvmField public val viewModel: OrderViewModel,
    @JvmField public val type: Int
) : (Any?) -> Any? {

    /**
     * Branches 1, 2 and 8 return a mapped value for the stream; every other branch returns Unit.
     */
    override fun invoke(input: Any?): Any? {
        return when (type) {
            0 -> {
                val error = input as Throwable
                // Only a GmalMopException carrying MissingOrderId is ignored. Any other throwable,
                // including a GmalMopException with a different error, becomes an error state.
                if (error !is GmalMopException || error.error != OrderError.MissingOrderId) {
                    viewModel.setProcessingOrder(PendingOrderState.Error(error))
                }
                Unit
            }
            1 -> {
                input as Unit
                val flow = viewModel.restaurantChangingFlow
                // Retries compareAndSet until the swap wins, so the flag ends up false even if
                // other threads write it between the read and the swap.
                do {
                    val current = flow.value
                } while (!flow.compareAndSet(current, false))
                // Always emits true, whatever the flag held before.
                Single.just(true)
            }
            2 -> {
                val restaurantIdOptional = input as Optional<*>
                val orderingRepository = viewModel.orderingRepository
                // An empty Optional throws NullPointerException here, and the value must be a
                // Number.
                val value = restaurantIdOptional.value!!
                val restaurantData = orderingRepository.getRestaurantData((value as Number).toInt())
                Optional(restaurantData)
            }
            3 -> {
                val selectedRestaurantId = input as Int
                viewModel.analyticsViewModel.setSelectedRestaurant(selectedRestaurantId)
                // Disposes any earlier subscription held in disposable before starting a new
                // refresh; a null disposable is skipped.
                viewModel.disposable?.dispose()
                // ignoreElement keeps only completion or error. observeOn moves the callbacks that
                // touch view-model state onto the main thread, and doFinally runs task 1 after
                // both outcomes.
                val completable = viewModel.refreshCatalog().ignoreElement()
                    .observeOn(AndroidSchedulers.mainThread())
                    .doFinally(OrderViewModelTask(viewModel, 1))
                val onSubscribe = OrderViewModelCallback(viewModel, 6)
                val completableDoOnSubscribe = completable.doOnSubscribe(ConsumerAdapter(onSubscribe, 7))
                val completableSubscribeProxy: CompletableSubscribeProxy =
                    completableDoOnSubscribe.`as`(AutoDispose.autoDisposable<Any>(viewModel))
                val orderViewModelTask = OrderViewModelTask(viewModel, 2)
                val onError = OrderViewModelCallback(viewModel, 7)
                // Task 2 runs on completion and branch 7 runs on error.
                completableSubscribeProxy.subscribe(orderViewModelTask, ConsumerAdapter(onError, 8))
                Unit
            }
            4 -> {
                val orderIdFromRT = input as String
                viewModel.resumePendingOrder(orderIdFromRT)
                Unit
            }
            5 -> {
                val error = input as Throwable?
                val gmalMopException = error as? GmalMopOrderApiException
                // For any other throwable the safe call yields null, which is not
                // RecoveryUnavailable, so the error state is set. A null input throws at the !!.
                if (gmalMopException?.error != OrderError.RecoveryUnavailable) {
                    viewModel.setProcessingOrder(PendingOrderState.Error(error!!))
                }
                // Runs whether or not the error state was set.
                viewModel.orderingRepository.clearPaymentActionOnError()
                Unit
            }
            6 -> {
                // Clears the error flag, then signals that category and order wall data are
                // loading.
                viewModel.hasCatalogError.onNext(false)
                val subject = viewModel.loadingCategoryDataSubject
                subject.onNext(true)
                viewModel.orderWallDataLoading.value = true
                Unit
            }
            7 -> {
                val error = input as Throwable
                Firebase.crashlytics.recordException(error)
                viewModel.menuCatalogRefreshed.onError(RuntimeException("Menu catalog refresh failed"))
                viewModel.hasCatalogError.onNext(true)
                viewModel.orderWallDataLoading.value = false
                // The saved old-order restaurant must be a SavedOldOrderRestaurant; a null value
                // there throws.
                viewModel.selectRestaurantAndPodFromDeepLink(
                    (viewModel.oldOrderRestaurant.value as SavedOldOrderRestaurant).restaurantId,
                    null,
                    false,
                    null,
                    OrderingLambdas(27)
                )
                Unit
            }
            8 -> {
                val menuType = input as RestaurantCatalogMenuType
                val id = menuType.id
                // The menu type's id is passed on unchanged with the literal 6.
                viewModel.orderingRepository.getCategoryByMenuTypeId(id, 6)
            }
            9 -> {
                val result = input as OrderViewModel.OrderWallData
                // The loading flag is cleared before the new data is published.
                viewModel.orderWallDataLoading.value = false
                viewModel.orderWallData.value = result
                Unit
            }
            10 -> {
                viewModel.setProcessingOrder(PendingOrderState.Processing.PaymentStart)
                Unit
            }
            else -> {
                // Covers any type outside 0 to 10. No success callback runs when checkInCode is
                // null.
                val orderValues = input as OrderValues
                val checkInCode = orderValues.checkInCode
                if (checkInCode != null) {
                    viewModel.onOrderSuccess(checkInCode)
                }
                Unit
            }
        }
    }
}
