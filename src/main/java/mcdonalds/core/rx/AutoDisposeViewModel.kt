/*
 * A ViewModel base that serves as its own AutoDispose scope. A BehaviorSubject holds the current
 * event, starting at CREATED and moving to CLEARED when the framework calls onCleared. AutoDispose
 * reads the latest event through peekLifecycle and maps it to an end event with the companion
 * mapper. requestScope then resolves a completable that fires when lifecycle() emits that end
 * event. A binding made after clearing fails with LifecycleEndedException.
 */
package mcdonalds.core.rx

import androidx.lifecycle.ViewModel
import com.uber.autodispose.lifecycle.CorrespondingEventsFunction
import com.uber.autodispose.lifecycle.LifecycleScopeProvider
import com.uber.autodispose.lifecycle.LifecycleEndedException
import com.uber.autodispose.lifecycle.LifecycleScopes
import io.reactivex.CompletableSource
import io.reactivex.Observable
import io.reactivex.subjects.BehaviorSubject

/**
 * Adds auto-dispose support to [ViewModel].
 */
@Suppress("unused")
abstract class AutoDisposeViewModel : ViewModel(), LifecycleScopeProvider<AutoDisposeViewModel.ViewModelEvent> {
    enum class ViewModelEvent {
        CREATED, CLEARED
    }

    /**
     * A BehaviorSubject keeps the latest event, so peekLifecycle can read it at once and late
     * subscribers still receive the current state.
     */
    private val lifecycleSubject = BehaviorSubject.createDefault(ViewModelEvent.CREATED)

    override fun lifecycle(): Observable<ViewModelEvent> {
        // hide() keeps callers from casting back to the subject and pushing events themselves.
        return lifecycleSubject.hide()
    }

    override fun correspondingEvents(): CorrespondingEventsFunction<ViewModelEvent> {
        return correspondingEventsMapper
    }

    override fun peekLifecycle(): ViewModelEvent? {
        return lifecycleSubject.value
    }

    override fun onCleared() {
        lifecycleSubject.onNext(ViewModelEvent.CLEARED)
    }

    override fun requestScope(): CompletableSource {
        return LifecycleScopes.resolveScopeFromLifecycle(this)
    }

    companion object {
        // A scope started while CREATED ends at CLEARED; none can start once cleared.
        private val correspondingEventsMapper: CorrespondingEventsFunction<ViewModelEvent> = CorrespondingEventsFunction { event ->
            when (event) {
                // For example, a subscription bound while CREATED is disposed when CLEARED is
                // emitted.
                ViewModelEvent.CREATED -> ViewModelEvent.CLEARED
                else -> throw LifecycleEndedException("Cannot bind to ViewModel lifecycle after onCleared.")
            }
        }
    }
}
