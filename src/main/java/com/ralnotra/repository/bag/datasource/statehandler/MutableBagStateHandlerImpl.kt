/*
 * Keeps the bag in a MutableStateFlow that is seeded from local storage at construction and
 * written back after changes. Add, update, remove and both clears read the current list, build a
 * new one, and retry through compareAndSet until no other writer has changed the flow in between.
 * Only clearInMemoryState skips storage.
 */
package com.ralnotra.repository.bag.datasource.statehandler

import com.ralnotra.repository.bag.datasource.localstorage.BagLocalStorage
import com.ralnotra.repository.bag.models.Item
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow

class MutableBagStateHandlerImpl(
    private val bagLocalStorage: BagLocalStorage,
) : MutableBagStateHandler {

    /**
     * Storage is read only here, so later changes to the stored bag are not picked up by this
     * flow.
     */
    private val state = MutableStateFlow(bagLocalStorage.bagState)

    override val bagItems: StateFlow<List<Item>>
        get() = state.asStateFlow()

    override fun add(item: Item) {
        while (true) {
            val currentState = state.value
            // The check runs inside the loop so a retry sees items added concurrently; a match
            // throws and nothing is saved.
            if (currentState.any { it.isSame(item) }) {
                throw IllegalArgumentException("Duplicate item in bag not allowed")
            }

            val updatedState = currentState + item
            if (state.compareAndSet(currentState, updatedState)) {
                break
            }
        }

        // This saves the flow's value after the loop, which may already include changes from other
        // writers.
        bagLocalStorage.saveBagState(state.value)
    }

    override fun update(item: Item) {
        while (true) {
            val currentState = state.value
            if (currentState.none { it.isSame(item) }) {
                throw IllegalArgumentException("Missing item in bag")
            }
            // The new item replaces every isSame match and order is kept: [A, B] with B2 matching
            // B gives [A, B2].
            val updatedState = currentState.map {
                if (it.isSame(item)) item else it
            }
            if (state.compareAndSet(currentState, updatedState)) {
                break
            }
        }
        bagLocalStorage.saveBagState(state.value)
    }

    override fun removeItem(item: Item) {
        while (true) {
            val currentState = state.value
            // This drops every element equal to item; if none matches, the unchanged list is still
            // saved.
            val updatedState = currentState.filter {
                item != it
            }
            if (state.compareAndSet(currentState, updatedState)) {
                break
            }
        }
        bagLocalStorage.saveBagState(state.value)
    }

    override fun setState(items: List<Item>) {
        // No retry loop is used because the result does not depend on the previous value.
        state.value = items
        bagLocalStorage.saveBagState(items)
    }

    /**
     * Only the flow is emptied; the stored bag stays, so a new handler would load it again.
     */
    override fun clearInMemoryState() {
        while (true) {
            val currentState = state.value
            val updatedState = emptyList<Item>()
            if (state.compareAndSet(currentState, updatedState)) {
                break
            }
        }
    }

    override fun clearState() {
        while (true) {
            val currentState = state.value
            val updatedState = emptyList<Item>()
            if (state.compareAndSet(currentState, updatedState)) {
                break
            }
        }
        // Storage is cleared after the flow, so observers see the empty bag before the stored
        // entry is removed.
        bagLocalStorage.clearBagState()
    }
}
