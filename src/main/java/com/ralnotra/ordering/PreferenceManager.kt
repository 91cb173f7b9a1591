/*
 * Implements PersistentStateRepository with SharedPreferences: every method opens the same private
 * preference file and uses one key, so a saved value stays until cleared or overwritten.
 */
package com.ralnotra.ordering

import android.content.Context

class PreferenceManager(val context: Context) :
    PersistentStateRepository {

    override fun clearOrderTimestamp() {
        val preferences =
            context.getSharedPreferences(PAYMENT_ANALYTICS_PREFERENCE, Context.MODE_PRIVATE)
        val editor = preferences.edit()
        editor.remove(ORDER_TIMESTAMP_PREFERENCE_KEY)
        // apply() updates memory at once and writes to disk later, so reads right after see the
        // change.
        editor.apply()
    }

    override fun getPaymentDuration(defaultDuration: Long): Long {
        val sharedPreferences =
            context.getSharedPreferences(PAYMENT_ANALYTICS_PREFERENCE, Context.MODE_PRIVATE)
        // Example: after saveOrderTimestamp(1500), getPaymentDuration(0) gives 1500; after
        // clearOrderTimestamp, it gives 0.
        return sharedPreferences.getLong(ORDER_TIMESTAMP_PREFERENCE_KEY, defaultDuration)
    }

    override fun saveOrderTimestamp(paymentDuration: Long) {
        val preferences =
            context.getSharedPreferences(PAYMENT_ANALYTICS_PREFERENCE, Context.MODE_PRIVATE)
        val editor = preferences.edit()
        editor.putLong(ORDER_TIMESTAMP_PREFERENCE_KEY, paymentDuration).apply()
    }

    companion object {

        const val ORDER_TIMESTAMP_PREFERENCE_KEY = "ORDER_TIMESTAMP_PREFERENCE_KEY"
        const val PAYMENT_ANALYTICS_PREFERENCE = "PAYMENT_ANALYTICS_PREFERENCE"

    }
}
