package com

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import com.ralnotra.ordering.checkout.BaseCheckOutFragment
import com.ralnotra.ordering.checkout.OnResumeCombineLatest
import com.uber.autodispose.AutoDispose
import com.uber.autodispose.android.lifecycle.AndroidLifecycleScopeProvider
import io.reactivex.Observable
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.rx2.asObservable

// Observes the checkout state when the screen resumes; the subscription ends on pause
internal fun observeCheckOutResumeState(fragment: BaseCheckOutFragment): suspend CoroutineScope.() -> Unit = {
	Observable.combineLatest(
		fragment.bagViewModel.allBagProducts.distinctUntilChanged(),
		fragment.bagViewModel.dealsInBag.distinctUntilChanged(),
		fragment.orderViewModel.selectedPaymentMethod.asObservable(fragment.lifecycleScope.coroutineContext),
		fragment.checkOutFragmentViewModel.getCheckOutFragmentData(),
		OnResumeCombineLatest()
	)
		.observeOnMainThread("observeOn(...)")
		.`as`(AutoDispose.autoDisposable(AndroidLifecycleScopeProvider.from(fragment, Lifecycle.Event.ON_PAUSE)))
		.subscribe(
			FunctionConsumer(CheckOutFragmentCallback(fragment, 10), 16),
			FunctionConsumer(CheckOutFragmentCallback(fragment, 11), 17)
		)
}
