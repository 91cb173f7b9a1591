/*
 * Acts as a Compose disposable effect that puts a fragment into a container view and returns the
 * cleanup for it. On invoke it reuses whatever fragment the manager already holds for the
 * container's id. Otherwise it builds one through the manager's fragment factory, restores the
 * saved state and arguments, and adds it with a synchronous transaction. It then tells the manager
 * the container is available and passes the fragment to the current callback in factoryState. The
 * dispose handler it returns gets the manager, the fragment, the saved-state holder and the flag.
 */
package com

import android.content.Context
import android.os.Bundle
import androidx.compose.runtime.DisposableEffectResult
import androidx.compose.runtime.DisposableEffectScope
import androidx.compose.runtime.State
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.compose.`AndroidFragmentKt$AndroidFragment$3$1$fragment$1$1`
import androidx.fragment.compose.`AndroidFragmentKt$AndroidFragment$3$1$invoke$$inlined$onDispose$1`
import androidx.fragment.compose.FragmentState
import kotlin.jvm.internal.Ref

class FragmentComposeLambda(
    val manager: FragmentManager,
    val container: FragmentContainerHolder,
    val context: Context,
    val fragmentClass: Class<*>,
    val factoryState: State<kotlin.jvm.functions.Function1<Fragment, Unit>>,
    val fragmentState: FragmentState,
    val arguments: Bundle?,
    val tag: Int,
) : kotlin.jvm.functions.Function1<DisposableEffectScope, DisposableEffectResult> {
    override fun invoke(scope: DisposableEffectScope): DisposableEffectResult {
        // Set only when the add commits after state was saved; the lifecycle observer and the
        // dispose handler share this same ref.
        val disposeOnViewDestroyedBeforeFragmentTransition = Ref.BooleanRef()
        val containerId =
            container.container.getId()
        // Looking up by container id means a fragment that is already attached gets reused, and no
        // second one is added on a later run.
        var existing = manager.findFragmentById(containerId)
        if (existing == null) {
            existing =
                manager.fragmentFactory
                    .instantiate(
                        context.classLoader,
                        fragmentClass.name,
                    )
            existing.setInitialSavedState(
                fragmentState.`getState$fragment_compose_release`().value as Fragment.SavedState?,
            )
            existing.setArguments(arguments)
            val transaction =
                manager
                    .beginTransaction()
                    .setReorderingAllowed(true)
                    .add(container.container, existing, tag.toString())
            // After the manager has saved state, commitNow throws, so this branch commits allowing
            // state loss instead.
            if (manager.isStateSaved) {
                disposeOnViewDestroyedBeforeFragmentTransition.element =
                    true
                existing.lifecycle.addObserver(
                    `AndroidFragmentKt$AndroidFragment$3$1$fragment$1$1`(
                        disposeOnViewDestroyedBeforeFragmentTransition,
                        existing,
                    ),
                )
                transaction.commitNowAllowingStateLoss()
            } else {
                // The commit is synchronous, so the fragment is already in the manager when the
                // callback below receives it.
                transaction.commitNow()
            }
        }
        manager.onContainerAvailable(container.container)
        factoryState.value(existing)
        return `AndroidFragmentKt$AndroidFragment$3$1$invoke$$inlined$onDispose$1`(
            manager,
            existing,
            fragmentState,
            disposeOnViewDestroyedBeforeFragmentTransition,
        )
    }
}
