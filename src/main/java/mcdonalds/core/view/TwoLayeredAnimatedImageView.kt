/*
 * Stacks a background image, an APNG animation layer and a Lottie layer inside one
 * ConstraintLayout, and decides which overlay is shown. Callers set the background through the
 * setImage* methods or the BitmapTarget callbacks, and set an overlay through setAnimation or
 * applyLottieAnimation. The hasImage and lottieActive flags link these paths. This class makes an
 * overlay VISIBLE only after a background image has been set. An active Lottie takes precedence
 * over the APNG, which is then not loaded.
 */
package mcdonalds.core.view

import android.content.Context
import android.graphics.Bitmap
import android.graphics.drawable.Drawable
import android.net.Uri
import android.util.AttributeSet
import android.widget.ImageView
import androidx.constraintlayout.widget.ConstraintLayout
import com.airbnb.lottie.LottieAnimationView
import com.ApngImageTarget
import com.ApngLoadOptions
import com.ApngLoader
import com.ApngRequest
import com.BitmapSource
import com.BitmapTarget
import com.ralnotra.quavaza.R
import mcdonalds.dataprovider.resources.ApngAsset
import mcdonalds.dataprovider.resources.LottieAnimation
import mcdonalds.dataprovider.resources.Placement

class TwoLayeredAnimatedImageView(context: Context, attrs: AttributeSet) : ConstraintLayout(context, attrs), BitmapTarget {
    private lateinit var mBackground: ImageView
    private lateinit var mAnimation: ImageView
    private lateinit var mMiddleLayout: ConstraintLayout
    private lateinit var mLottieAnimation: LottieAnimationView
    private var animationUri: String? = null
    private var lottieFileName: String? = null

    /**
     * Set by every setImage* call and never cleared here; it gates whether an overlay may become
     * visible.
     */
    private var hasImage = false
    /**
     * True once a Lottie animation has matched a placement. While it is true, setAnimation records
     * the URI but skips loading the APNG.
     */
    private var lottieActive = false

    /**
     * Exposes the inner layout so callers can add their own views to it.
     */
    val middleLayout: ConstraintLayout
        get() = mMiddleLayout

    init {
        // Inflates the layer layout into this view; the four ids read below are expected in that
        // layout.
        inflate(context, R.layout.view_two_layered_animated_image_view, this)

        mBackground = findViewById(R.id.background)
        mAnimation = findViewById(R.id.animation)
        mMiddleLayout = findViewById(R.id.middle_layout)
        mLottieAnimation = findViewById(R.id.lottie_animation)
    }

    fun setAnimation(asset: ApngAsset?) {
        asset?.let {
            animationUri = it.uri
            setAnimation(it.uri)
        }

    }

    /**
     * Records the URI before the early return so updateVisibility can still reveal this layer
     * later, even when loading is skipped because a Lottie is active.
     */
    private fun setAnimation(uri: String) {
        animationUri = uri
        if (lottieActive) {
            return
        }

        if (hasImage) {
            mAnimation.visibility = VISIBLE
        }

        val loader = ApngLoader.getInstance()
        val options = ApngLoadOptions(0, true, true)
        val request = ApngRequest(loader.context, Uri.parse(uri), ApngRequest(loader, null, options))
        // The loaded animation is delivered to mAnimation, wrapped in ApngImageTarget, through the
        // shared ApngLoader instance.
        loader.load(uri, ApngImageTarget(mAnimation), null, request)
    }

    private fun setLottieAnimation(fileName: String) {
        lottieFileName = fileName
        // Without a background image the Lottie view stays GONE; updateVisibility shows it once a
        // setImage* call runs.
        if (hasImage) {
            mLottieAnimation.visibility = VISIBLE
        } else {
            mLottieAnimation.visibility = GONE
        }

        mLottieAnimation.setAnimation(lottieFileName)
        mLottieAnimation.i()
    }

    /**
     * Errors replace the background with the error drawable but do not set hasImage, so the
     * overlays stay as they were.
     */
    override fun onError(exception: Exception, errorDrawable: Drawable) {
        mBackground.setImageDrawable(errorDrawable)
    }

    /**
     * Successful loads take the same path as a direct setImageBitmap call.
     */
    override fun onBitmapLoaded(bitmap: Bitmap, from: BitmapSource) {
        setImageBitmap(bitmap)
    }

    /**
     * Activates the Lottie only when its placement equals the given one or is ANYWHERE; for
     * example, an ANYWHERE animation matches every placement argument. A non-matching animation
     * leaves the previous Lottie state untouched, while null clears that state and hides the view.
     */
    fun applyLottieAnimation(animation: LottieAnimation?, placement: Placement) {
        if (animation != null) {
            if (placement == animation.placement || animation.placement == Placement.ANYWHERE) {
                lottieActive = true
                lottieFileName = animation.fileName
                setLottieAnimation(animation.fileName)
            }
        }

        if (animation == null) {
            lottieActive = false
            lottieFileName = null
            mLottieAnimation.d()
            mLottieAnimation.visibility = GONE
        }
    }

    /**
     * The three setImage* methods share one pattern: mark hasImage, set the background, then call
     * updateVisibility so any pending overlay appears.
     */
    fun setImageBitmap(bitmap: Bitmap) {
        hasImage = true

        mBackground.setImageBitmap(bitmap)
        updateVisibility()
    }

    fun setImageDrawable(drawable: Drawable) {
        hasImage = true

        mBackground.setImageDrawable(drawable)
        updateVisibility()
    }

    fun setImageResource(resource: Int) {
        hasImage = true

        mBackground.setImageResource(resource)
        updateVisibility()
    }

    /**
     * Only ever turns layers on: the Lottie if it is active with a file name, otherwise the APNG
     * if a URI was recorded.
     */
    fun updateVisibility() {
        if (lottieActive) {
            if (lottieFileName != null) {
                mLottieAnimation.visibility = VISIBLE
            }
        } else {
            if (animationUri != null) {
                mAnimation.visibility = VISIBLE
            }
        }
    }

}
