/*
 * A FrameLayout wraps a NumberPicker so accessibility services see a single SeekBar-like node. The
 * inner picker is hidden from accessibility, and the wrapper reports the current label as its
 * text. Scroll actions and D-pad up/down are mapped to wrap-around step methods that announce each
 * new value. A transparent overlay covers the picker only while touch exploration is on, kept in
 * sync by a listener registered between attach and detach. Steps made here call the stored
 * value-change listener directly, because setting NumberPicker.value from code does not fire the
 * picker's own listener.
 */
package com.ralnotra.mds.view

import android.content.Context
import android.graphics.Color
import android.os.Bundle
import android.util.AttributeSet
import android.view.KeyEvent
import android.view.View
import android.view.accessibility.AccessibilityEvent
import android.view.accessibility.AccessibilityManager
import android.view.accessibility.AccessibilityNodeInfo
import android.widget.FrameLayout
import android.widget.NumberPicker

/**
 * Envuelve un NumberPicker para que los servicios de accesibilidad lo traten
 * como un único control ajustable (similar a un SeekBar).
 */
class AccessibleNumberPicker @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {
    /**
     * "accessibility" is the value of Context.ACCESSIBILITY_SERVICE.
     */
    private val accessibilityManager = context.getSystemService("accessibility") as AccessibilityManager
    /**
     * Kept here as well as on the picker so the wrapper's own steps can notify it.
     */
    private var valueChangeListener: NumberPicker.OnValueChangeListener? = null
    private val numberPicker = NumberPicker(context)
    /**
     * Added after the picker, so it sits on top. While touch exploration is on, it is clickable
     * and visible and takes touches that would otherwise reach the wheel.
     */
    private val overlayView = View(context)
    private val touchExplorationListener =
        AccessibilityManager.TouchExplorationStateChangeListener { syncTouchExplorationState() }

    /**
     * These properties hold no state of their own; each reads and writes the inner picker
     * directly.
     */
    var minValue: Int
        get() = numberPicker.minValue
        set(value) {
            numberPicker.minValue = value
        }

    var maxValue: Int
        get() = numberPicker.maxValue
        set(value) {
            numberPicker.maxValue = value
        }

    var value: Int
        get() = numberPicker.value
        set(value) {
            numberPicker.value = value
        }

    var wrapSelectorWheel: Boolean
        get() = numberPicker.wrapSelectorWheel
        set(value) {
            numberPicker.wrapSelectorWheel = value
        }

    /**
     * Labels are indexed from minValue: with minValue 1, value 3 shows displayedValues[2].
     */
    var displayedValues: Array<String>?
        get() = numberPicker.displayedValues
        set(value) {
            numberPicker.displayedValues = value
        }

    /**
     * Label at index value minus minValue, else the plain number when labels are unset or the
     * index is out of range.
     */
    private val currentDisplayValue: String
        get() = displayedValues?.getOrNull(value - minValue) ?: value.toString()

    init {
        addView(numberPicker, LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT))
        addView(overlayView, LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT))
        overlayView.setBackgroundColor(Color.TRANSPARENT)
        overlayView.importantForAccessibility = IMPORTANT_FOR_ACCESSIBILITY_NO
        // Synced now, and once more through post, which runs after the view is attached.
        post { syncTouchExplorationState() }
        syncTouchExplorationState()
        isFocusable = true
        isClickable = true
        isFocusableInTouchMode = true
        importantForAccessibility = IMPORTANT_FOR_ACCESSIBILITY_YES
        // Hides the picker and all its children, so screen readers see only this wrapper's node.
        numberPicker.importantForAccessibility = IMPORTANT_FOR_ACCESSIBILITY_NO_HIDE_DESCENDANTS
        accessibilityDelegate = object : AccessibilityDelegate() {

            override fun onInitializeAccessibilityNodeInfo(host: View, info: AccessibilityNodeInfo) {
                super.onInitializeAccessibilityNodeInfo(host, info)
                // Reporting the SeekBar class leads screen readers to treat the node as adjustable
                // and offer scroll gestures.
                info.className = "android.widget.SeekBar"
                info.isClickable = true
                info.isEnabled = true
                info.isFocusable = true
                // Long-click and set-text are removed, so the only value changes offered are the
                // two scroll steps.
                info.removeAction(AccessibilityNodeInfo.AccessibilityAction.ACTION_LONG_CLICK)
                info.removeAction(AccessibilityNodeInfo.AccessibilityAction.ACTION_SET_TEXT)
                info.addAction(AccessibilityNodeInfo.AccessibilityAction.ACTION_CLICK)
                info.addAction(AccessibilityNodeInfo.AccessibilityAction.ACTION_SCROLL_FORWARD)
                info.addAction(AccessibilityNodeInfo.AccessibilityAction.ACTION_SCROLL_BACKWARD)
                // The text carries the label rather than the raw number whenever displayedValues
                // supplies one.
                info.text = currentDisplayValue
            }

            override fun performAccessibilityAction(host: View, action: Int, args: Bundle?): Boolean {
                when (action) {
                    AccessibilityNodeInfo.ACTION_SCROLL_FORWARD ->
                        incrementValue()
                    AccessibilityNodeInfo.ACTION_SCROLL_BACKWARD ->
                        decrementNumberPicker()
                }
                // After a step, the action still goes to default handling, and that result is
                // returned. Any other action, including click, gets only the default handling.
                return super.performAccessibilityAction(host, action, args)
            }
        }
        // Only ACTION_DOWN is handled, so each press moves by exactly one and the matching
        // ACTION_UP is not consumed.
        setOnKeyListener { _, keyCode, event ->
            if (event.action != KeyEvent.ACTION_DOWN) {
                return@setOnKeyListener false
            }
            when (keyCode) {
                KeyEvent.KEYCODE_DPAD_UP -> {
                    incrementValue()
                    true
                }
                KeyEvent.KEYCODE_DPAD_DOWN -> {
                    decrementNumberPicker()
                    true
                }
                else -> false
            }
        }
    }

    /**
     * Steps down one, wrapping from minValue to maxValue whatever wrapSelectorWheel says; in range
     * 0..5, 0 becomes 5. If minValue equals maxValue, the value stays put and the listener still
     * gets equal old and new values.
     */
    private fun decrementNumberPicker() {
        val oldValue = numberPicker.value
        if (numberPicker.value == numberPicker.minValue) {
            numberPicker.value = numberPicker.maxValue
        } else {
            numberPicker.value = numberPicker.value - 1
        }
        announceForAccessibility(currentDisplayValue)
        valueChangeListener?.onValueChange(numberPicker, oldValue, numberPicker.value)
    }

    /**
     * Mirrors decrementNumberPicker: from maxValue it wraps to minValue, so in range 0..5, 5
     * becomes 0. The label is announced before the listener is called.
     */
    fun incrementValue() {
        val oldValue = numberPicker.value
        if (numberPicker.value == numberPicker.maxValue) {
            numberPicker.value = numberPicker.minValue
        } else {
            numberPicker.value = numberPicker.value + 1
        }
        announceForAccessibility(currentDisplayValue)
        valueChangeListener?.onValueChange(numberPicker, oldValue, numberPicker.value)
    }

    /**
     * Interrupting first cuts off speech in progress, so rapid steps speak only the latest value.
     * The check is needed because interrupt requires an enabled manager.
     */
    override fun announceForAccessibility(text: CharSequence?) {
        if (accessibilityManager.isEnabled) {
            accessibilityManager.interrupt()
        }
        super.announceForAccessibility(text)
    }

    /**
     * The overlay is active only when accessibility and touch exploration are both on. Otherwise
     * it is GONE, and the picker handles touches itself.
     */
    private fun syncTouchExplorationState() {
        val enabled = accessibilityManager.isEnabled && accessibilityManager.isTouchExplorationEnabled
        overlayView.isClickable = enabled
        overlayView.isFocusable = enabled

        overlayView.isFocusableInTouchMode = enabled
        overlayView.visibility = if (enabled) View.VISIBLE else View.GONE
    }

    /**
     * Each time this view gains accessibility focus, the current label is spoken, interrupting
     * earlier speech.
     */
    override fun onInitializeAccessibilityEvent(event: AccessibilityEvent) {
        super.onInitializeAccessibilityEvent(event)
        when (event.eventType) {
            AccessibilityEvent.TYPE_VIEW_ACCESSIBILITY_FOCUSED ->
                announceForAccessibility(currentDisplayValue)
        }
    }

    /**
     * The listener lives only while the view is attached, and the resync catches any changes made
     * while it was detached.
     */
    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        accessibilityManager.addTouchExplorationStateChangeListener(touchExplorationListener)
        syncTouchExplorationState()
    }

    /**
     * Unregistering here keeps the manager from holding a reference to a detached view.
     */
    override fun onDetachedFromWindow() {
        accessibilityManager.removeTouchExplorationStateChangeListener(touchExplorationListener)
        super.onDetachedFromWindow()
    }

    /**
     * Set in both places: the picker fires it for direct wheel scrolls, and this wrapper fires it
     * for its own steps.
     */
    fun setOnValueChangedListener(onValueChangedListener: NumberPicker.OnValueChangeListener) {
        valueChangeListener = onValueChangedListener
        numberPicker.setOnValueChangedListener(onValueChangedListener)
    }
}
