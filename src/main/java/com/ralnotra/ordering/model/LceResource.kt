/*
 * Models a loading, content or error state for one value.
 */
package com.ralnotra.ordering.model

sealed class LceResource<out T> {
    /**
     * The factories are typed as the base class, so callers get LceResource<T> rather than a
     * subclass.
     */
    companion object {
        fun loading(): LceResource<Nothing> = Loading

        fun <T> success(data: T): LceResource<T> = Content(data)

        fun error(throwable: Throwable): LceResource<Nothing> = Error(throwable)
    }

    data class Content<T>(
        val data: T
    ) : LceResource<T>()

    /**
     * Through out T and Nothing, this one instance fits any LceResource<T>.
     */
    object Loading : LceResource<Nothing>() {
        override fun toString(): String {
            return "LceResource.Loading"
        }
    }

    data class Error(val error: Throwable) : LceResource<Nothing>()
}
