/*
 * Returns Unit, letting a call chain drop a Disposable explicitly rather than leave it unused.
 */
package mcdonalds.dataprovider.rx

import io.reactivex.disposables.Disposable

fun Disposable.ignoreDisposable() = Unit
