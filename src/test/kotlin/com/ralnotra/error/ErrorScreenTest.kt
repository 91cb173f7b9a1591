package com.ralnotra.error

import android.view.View
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import com.ralnotra.mobileapp.ProcessStart
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.stopKoin
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(shadows = [ProcessStart::class])
class ErrorScreenTest {
    @After
    fun stopProgramKoin() = stopKoin()

    @Test
    fun aFailedPaymentShowsItsErrorAndItsButtonClosesThePayment() {
        val controller = Robolectric.buildActivity(AppCompatActivity::class.java)
        controller.get().setTheme(R.style.McdTheme)
        val activity = controller.setup().get()
        val model = ErrorModel(errorTitle = "Payment refused", errorMessage = "Use another card")
        activity.supportFragmentManager.beginTransaction()
            .add(android.R.id.content, ErrorFragment::class.java, ErrorFragmentArgs(model, finishActivityWhenDone = true).toBundle())
            .commitNow()
        val screen = activity.requireViewById<View>(android.R.id.content)
        assertEquals("Payment refused", screen.requireViewById<TextView>(R.id.errorTitle).text.toString())
        assertEquals("Use another card", screen.requireViewById<TextView>(R.id.errorMessage).text.toString())
        screen.requireViewById<View>(R.id.errorButton).performClick()
        assertTrue(activity.isFinishing)
    }
}
