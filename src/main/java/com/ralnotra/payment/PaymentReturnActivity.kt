/*
 * Finishes itself as soon as it is created, without setting any layout.
 */
package com.ralnotra.payment

import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity

class PaymentReturnActivity : AppCompatActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        finish()
    }
}
