/*
 * Shows a full-screen animation locked to portrait and hands its animator events to an
 * AnimationListener built with code 1; the back button does nothing here.
 */
package mcdonalds.marketpicker

import android.content.pm.ActivityInfo
import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import com.AnimationListener
import com.airbnb.lottie.LottieAnimationView
import com.ralnotra.quavaza.R

class LoveActivity : AppCompatActivity(R.layout.layout_love) {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Set before the animation view is looked up and given its listener.
        requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_PORTRAIT

        val animationView = findViewById<LottieAnimationView>(R.id.animation)
        animationView.addAnimatorListener(AnimationListener(this, 1))
    }

    override fun onBackPressed() {
        // Back navigation is disabled on this screen
    }
}
