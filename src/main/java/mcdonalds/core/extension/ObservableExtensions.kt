/*
 * Registers a lambda as a property-changed callback. The callback object is not returned, so the
 * caller cannot remove it later.
 */
package mcdonalds.core.extension

import androidx.databinding.BaseObservable
import androidx.databinding.Observable

fun BaseObservable.onPropertyChanged(body: (Observable, Int) -> Unit) {
    addOnPropertyChangedCallback(object : Observable.OnPropertyChangedCallback() {
        override fun onPropertyChanged(sender: Observable, propertyId: Int) {
            body(sender, propertyId)
        }
    })
}
