package com

import androidx.lifecycle.MediatorLiveData
import kotlin.jvm.internal.Ref

/**
 * Stores each emitted value in [firstData] and, once [secondData] holds a value too,
 * publishes both as a pair. With [mode] 0 the new value comes first in the pair,
 * otherwise it comes second.
 */
class LiveDataPairUpdater(
    val firstData: Ref.ObjectRef<Any?>,
    val secondData: Ref.ObjectRef<Any?>,
    val liveData: MediatorLiveData<Pair<Any, Any>>,
    val mode: Int
) : (Any?) -> Unit {

    /**
     * Both modes write the new value into firstData. A second updater for the other source
     * therefore gets the two refs swapped and the opposite mode, so the pair order stays fixed.
     */
    override fun invoke(newValue: Any?) {
        when (mode) {
            0 -> {
                firstData.element = newValue
                val other = secondData.element
                // A null value is still stored but publishes nothing, so the live data keeps its
                // last pair.
                if (newValue != null && other != null) {
                    liveData.value = Pair(newValue, other)
                }
            }
            else -> {
                firstData.element = newValue
                val other = secondData.element
                if (other != null && newValue != null) {
                    liveData.value = Pair(other, newValue)
                }
            }
        }
    }
}
