/*
 * Holds an optional scheduled time; a null time gives the comparison id "TimePickerItem:null".
 */
package com.ralnotra.mds.delegates

import mcdonalds.core.delegatesadapter.AdapterDelegateItem

class TimePickerItem(
        val scheduledTime: String? = null
) : AdapterDelegateItem {
    override fun comparisonId(): String {
        return "TimePickerItem:$scheduledTime"
    }
}
