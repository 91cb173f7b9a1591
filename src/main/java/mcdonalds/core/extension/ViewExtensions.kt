/*
 * Extension functions for Android views that fade visibility through alpha animations and adjust
 * layout and accessibility behaviour. fadeVisibility stores its target visibility in the
 * R.id.finalVisibility tag while its animator runs. A later call compares against that pending
 * target, not the current visibility, and starts from the current alpha. The accessibility helpers
 * each install a new accessibility delegate on the view, so using two of them on the same view
 * leaves only the later one in effect.
 */
package mcdonalds.core.extension

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.animation.ObjectAnimator
import android.annotation.SuppressLint
import android.view.View
import android.view.ViewGroup
import android.view.accessibility.AccessibilityEvent
import android.view.animation.AlphaAnimation
import android.view.animation.Animation

import androidx.core.view.AccessibilityDelegateCompat
import androidx.core.view.ViewCompat
import androidx.core.view.accessibility.AccessibilityNodeInfoCompat

import mcdonalds.core.R

@SuppressLint("AccessibilityFocus")
public fun View.accessibilityFocus() {
    // Posting sends the event from the view's message queue later, not during the current call.
    post {
        sendAccessibilityEvent(AccessibilityEvent.TYPE_VIEW_ACCESSIBILITY_FOCUSED)
    }
}

/**
 * Fade the [View].
 */
public fun View.fadeIn() {
    val fadeIn = AlphaAnimation(0f, 1f).apply {
        // The duration is the platform's short animation time.
        duration = resources.getInteger(android.R.integer.config_shortAnimTime).toLong()
        repeatCount = 0
        setAnimationListener(object : Animation.AnimationListener {
            override fun onAnimationStart(animation: Animation?) {
                // The view becomes visible when the fade starts so the ramp from alpha 0 is seen.
                visibility = View.VISIBLE
            }

            override fun onAnimationEnd(animation: Animation?) = Unit
            override fun onAnimationRepeat(animation: Animation?) = Unit
        })
    }

    animation = fadeIn

    animation.start()
}

public fun View.fadeOut(newVisibility: Int) {
    val fadeOut = AlphaAnimation(1f, 0f).apply {
        duration = resources.getInteger(android.R.integer.config_shortAnimTime).toLong()
        repeatCount = 0

        setAnimationListener(object : Animation.AnimationListener {
            override fun onAnimationRepeat(p0: Animation?) = Unit

            override fun onAnimationStart(p0: Animation?) {
                // A VISIBLE view switches to newVisibility as the fade begins; the end callback
                // applies newVisibility only when the view is not VISIBLE then, so passing
                // View.VISIBLE leaves the view VISIBLE.
                if (visibility == View.VISIBLE) visibility = newVisibility
            }

            override fun onAnimationEnd(p0: Animation?) {
                if (visibility != View.VISIBLE) visibility = newVisibility
            }
        })
    }

    animation = fadeOut

    animation.start()
}

public fun View.fadeVisibility(visibility: Int) {
    val toBeVisible = visibility == View.VISIBLE
    // Non-null only while an earlier fadeVisibility animator has started and not yet ended.
    val tag = getTag(R.id.finalVisibility) as Int?

    val currentVisibilityTag = tag ?: this.visibility

    // Repeating the pending target is a no-op, e.g. calling with GONE twice during one fade-out
    // starts nothing new.
    if (currentVisibilityTag == visibility) {
        return
    }
    val currentVisibility = currentVisibilityTag == View.VISIBLE
    // The view must be VISIBLE for the alpha change to be seen, even when fading out.
    this.visibility = View.VISIBLE

    // A fade in progress starts from the current alpha, so reversing is continuous: at alpha 0.4
    // during a fade-in, requesting GONE animates 0.4 to 0. Otherwise the start is 1 if visible,
    // else 0.
    val currentAlpha = if (tag != null) alpha else (if (currentVisibility) 1f else 0f)

    val newAlpha = (if (toBeVisible) 1f else 0f)

    ObjectAnimator.ofFloat(this, View.ALPHA, currentAlpha, newAlpha).apply {
        // Auto-cancel stops a running ObjectAnimator with the same target and property when this
        // one starts, so a newer call replaces the earlier fade.
        setAutoCancel(true)
        addListener(object : AnimatorListenerAdapter() {
            var wasCanceled = false
            override fun onAnimationStart(animation: Animator) {
                // visibility here is the function parameter, the target, not the view's property.
                setTag(R.id.finalVisibility, visibility)
            }

            override fun onAnimationEnd(animation: Animator) {
                // onAnimationEnd also follows a cancel, so the tag is cleared in both cases.
                setTag(R.id.finalVisibility, null)
                // Only a completed fade resets alpha to 1 and applies the target, leaving a hidden
                // view at full alpha for the next fade; a canceled fade leaves both to the
                // animator that replaced it.
                if (!wasCanceled) {
                    this@fadeVisibility.apply {
                        alpha = 1f
                        this.visibility = visibility
                    }
                }
            }

            override fun onAnimationCancel(animation: Animator) {
                wasCanceled = true
            }
        })
        start()
    }
}

/**
 * Set the margins of an [View] in one function
 *
 * @param left new value in **Pixels** of the left margin
 * @param top new value in **Pixels** of the top margin
 * @param right new value in **Pixels** of the right margin
 * @param bottom new value in **Pixels** of the bottom margin
 *
 * No need to use the same scale as the regular margin (`dp`, `px`)
 * since it's using Pixels.
 * Anything left to null won't be changed
 */
public fun View.setMargins(left: Int? = null, top: Int? = null, right: Int? = null, bottom: Int? = null) {
    (layoutParams as ViewGroup.MarginLayoutParams).apply {
        // Null arguments keep the existing margin, e.g. setMargins(top = 8) changes only the top.
        // The cast throws when the layout params are not margin params.
        setMargins(
            left ?: leftMargin,
            top ?: topMargin,
            right ?: rightMargin,
            bottom ?: bottomMargin
        )
        // Assigning layoutParams again requests a new layout so the changed margins take effect.
        layoutParams = this
    }
}

public fun View.setRoleDescription(role: Role) {
    ViewCompat.setAccessibilityDelegate(
        this,
        object : AccessibilityDelegateCompat() {
            override fun onInitializeAccessibilityNodeInfo(
                host: View,
                info: AccessibilityNodeInfoCompat
            ) {
                super.onInitializeAccessibilityNodeInfo(host, info)
                // The string is read from the host's context each time node info is built.
                info.roleDescription = when (role) {
                    Role.HEADING -> host.context.getString(R.string.accessibility_heading)
                    Role.BUTTON -> host.context.getString(R.string.accessibility_button)
                }
            }
        }
    )
}

public fun ViewGroup.setSelectionAccessibility(enabled: Boolean? = null, selected: Boolean? = null) {
    ViewCompat.setAccessibilityDelegate(
        this,
        object : AccessibilityDelegateCompat() {
            override fun onInitializeAccessibilityNodeInfo(
                host: View,
                info: AccessibilityNodeInfoCompat
            ) {
                super.onInitializeAccessibilityNodeInfo(host, info)
                // Null keeps the value set by super; a non-null value overrides the view's own
                // state, e.g. selected = true reports it selected.
                enabled?.let {
                    info.isEnabled = it
                }
                selected?.let {
                    info.isSelected = it
                }
            }
        }
    )
}
