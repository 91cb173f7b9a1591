/*
 * A frame layout that shows an error screen built from a McdErrorViewModel. It starts with the
 * generic timeout model, and setErrorModel swaps the model and redraws at once. refreshContent
 * picks either a static image or a Lottie animation, fills in the texts, and shows the button only
 * when the model has a click callback. When the view itself becomes visible it sends a screen-open
 * tracking event, naming the screen with the stored prefix plus the model's analytic name.
 */
package mcdonalds.core.view.error

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout

import androidx.core.view.isVisible

import mcdonalds.core.databinding.LayoutMcdErrorViewBinding
import mcdonalds.dataprovider.tracking.TrackingManager
import mcdonalds.dataprovider.tracking.model.TrackingModel

class McdErrorView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {

    /**
     * The binding is inflated without a parent, so init has to add its root as this layout's
     * child.
     */
    private val binding = LayoutMcdErrorViewBinding.inflate(LayoutInflater.from(context))
    private var errorModel: McdErrorViewModel = McdErrorViewModel.genericMcdErrorViewModel(context)
    private var analyticsScreenName: String = ""

    init {
        addView(binding.root)
        binding.errorButton.isVisible = false
        refreshContent()
    }

    fun refreshContent() {
        with(binding) {
            // Any image resource id of zero or more takes priority over the animation; the default
            // of -1 falls through to lottie.
            if (errorModel.image > -1) {
                errorImage.setImageResource(errorModel.image)
                errorImage.isVisible = true
                errorAnimation.isVisible = false
            } else {
                // If lottie is also null, neither view's visibility changes, so whatever the
                // previous model showed stays on screen.
                errorModel.lottie?.let {
                    errorAnimation.setAnimation(it)
                    errorAnimation.isVisible = true
                    errorImage.isVisible = false
                }
            }
            // The button appears only when a callback exists; with no callback it is hidden.
            errorModel.onButtonClickListener?.let { listener ->
                errorButton.setOnClickListener { listener() }
                errorButton.isVisible = true
            } ?: run {
                errorButton.isVisible = false
            }
            // These texts are assigned even when null, which clears any text left by an earlier
            // model.
            errorTitle.text = errorModel.title
            errorBody.text = errorModel.body
            errorCode.text = errorModel.errorCode
            errorButton.text = errorModel.buttonText
        }
    }

    override fun onVisibilityChanged(changedView: View, visibility: Int) {
        super.onVisibilityChanged(changedView, visibility)
        // Only this view's own change to VISIBLE is tracked, not changes reported for its
        // ancestors.
        if (changedView == this && visibility == View.VISIBLE) {
            TrackingManager.track(TrackingModel(TrackingModel.Event.SCREEN_OPEN).apply {
                // For example, a prefix "Home" and analyticName "Error" give "HomeError".
                screenName = analyticsScreenName + errorModel.analyticName
                screenClass = "McdErrorView"
            })
        }
    }

    /**
     * The prefix is read only when the view becomes visible, so it must be set before that to be
     * tracked. Returns the view so calls can be chained.
     */
    fun setAnalyticsScreenName(screenName: String) = apply { this.analyticsScreenName = screenName }
    fun setErrorModel(model: McdErrorViewModel) = apply {
        this.errorModel = model
        refreshContent()
    }

    companion object {
        const val NONE = 0
    }
}
