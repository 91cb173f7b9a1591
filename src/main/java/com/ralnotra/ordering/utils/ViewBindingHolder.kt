package com.ralnotra.ordering.utils

import android.view.View
import androidx.fragment.app.Fragment
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.OnLifecycleEvent
import androidx.viewbinding.ViewBinding

/**
 * Helper interface for getting the view binding reference.
 * Right now it helps to access the fragment View objects outside of the view lifecycle such as in coroutines etc
 *
 * It used primary in fragments.
 */
interface ViewBindingHolder<T : ViewBinding> {

    val binding: T?

    /**
     * This function holds a reference of the binding inflated for the Fragment (not it's lifecycle!)
     * Any test should clean a reference!
     */
    fun initBinding(binding: T, fragment: Fragment, onBound: ((T) -> Unit)?): View

    /**
     * Use this whenever you need to access a view binding information outside the Fragment View onCreate and onDestroy lifecycle method.
     * For example, coroutines or requesting a permission
     *
     * The operator will return the binding reference if the Fragment's View is active between the fragments onCreateView and onDestroyView
     *
     * It throws an IllegalStateException if you will try to access the binding reference outside of the Fragment View onCreate and onDestroy lifecycle evens
     * For example, from a coroutine that can pause when you rotate the screen.
     *
     * Check Activity result callback, it's ok to use this operator as in case if your are out of the view lifecycle your fragment
     * will be cleared and no callback will be received.
     */
    fun requireBinding(block: ((T) -> Unit)? = null): T

    class ViewBindingHolderImpl<T : ViewBinding> : ViewBindingHolder<T>, LifecycleObserver {

        //The reference for the fragment bindings
        override var binding: T? = null

        //The reference for the fragment lifecycle, so we can release the binding when the view is destroyed
        var lifecycle: Lifecycle? = null

        private var fragmentName: String = "N/A"

        override fun initBinding(binding: T, fragment: Fragment, onBound: ((T) -> Unit)?): View {
            this.binding = binding
            // Observes the view lifecycle rather than the fragment lifecycle, so the binding is
            // released when the view is destroyed while the fragment stays on the back stack. Call
            // this only once the view lifecycle owner exists, from onCreateView onward.
            lifecycle = fragment.viewLifecycleOwner.lifecycle.apply {
                addObserver(this@ViewBindingHolderImpl)
            }
            // Used only in the exception message of requireBinding.
            fragmentName = fragment::class.simpleName ?: "N/A"

            onBound?.invoke(binding)

            return binding.root
        }

        /**
         * ON_DESTROY of the view lifecycle arrives with the fragment's onDestroyView.
         */
        @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
        fun onDestroyView() {
            // Unregisters first, so a later view lifecycle never calls back into this holder.
            lifecycle?.removeObserver(this)
            lifecycle = null
            binding = null
        }

        override fun requireBinding(block: ((T) -> Unit)?): T {
            // Null after onDestroyView or before initBinding; the fragment name shows which screen
            // accessed it too late.
            val binding = binding ?: throw IllegalStateException("Accessing binding outside of Fragment lifecycle: $fragmentName")
            block?.invoke(binding)
            return binding
        }
    }
}
