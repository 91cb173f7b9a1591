package com.ralnotra.mobileapp

import android.app.Activity
import android.content.ContextWrapper
import android.content.Intent
import android.content.pm.PackageManager
import android.graphics.Bitmap
import android.graphics.Color
import android.graphics.Canvas
import android.os.Looper
import android.os.SystemClock
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.view.WindowManagerGlobal
import android.widget.Button
import android.widget.LinearLayout
import android.widget.TextView
import androidx.compose.ui.node.RootForTest
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowSystemClock
import java.time.Duration

/** Runs the main looper until the screen settles, then reads what it shows. */
object ScreenReader {
    /** Lets rounds of 100 ms and then a second of the main looper's time pass. */
    fun settle(rounds: Int = 50) = runFor(rounds * 100L + 1000)

    /**
     * Lets [ms] of the main looper's time pass, running its messages one by one as they fall due (at most 10,000).
     * Robolectric's idling runs until no message is due, and each frame an animation asks for moves the clock on by a
     * frame and falls due at once, so an endless animation (a loader's Lottie loop, an infinite transition) would never
     * let it end. A message due now runs even when its time reads 0: a message sent to the front of the queue has the
     * time 0 (the Choreographer asks for its frame so when a thread other than the main one schedules one), and every
     * message after it waits for it.
     */
    fun runFor(ms: Long) {
        val looper = shadowOf(Looper.getMainLooper())
        val end = SystemClock.uptimeMillis() + ms
        for (i in 0 until 10_000) {
            val next = looper.nextScheduledTaskTime.toMillis()
            if (looper.isIdle && (next == 0L || next > end)) break
            looper.runOneTask()
        }
        if (SystemClock.uptimeMillis() < end) ShadowSystemClock.advanceBy(Duration.ofMillis(end - SystemClock.uptimeMillis()))
        askPermissions()
    }

    /**
     * The system's permission prompt, which this host lacks (Robolectric keeps the request's intent and shows nothing): a
     * request is shown over the window of the activity that asked; its While using the app and Don't allow grant or deny
     * the permissions and hand the activity the platform's answer (onRequestPermissionsResult).
     */
    private fun askPermissions() {
        val app = RuntimeEnvironment.getApplication()
        val asked = shadowOf(app).peekNextStartedActivity()?.takeIf { it.action == PackageManager.ACTION_REQUEST_PERMISSIONS } ?: return
        val names = asked.getStringArrayExtra("android.content.pm.extra.REQUEST_PERMISSIONS_NAMES").orEmpty()
        val activity = windowsOver(null).mapNotNull { generateSequence(it.findViewById<View>(android.R.id.content)?.context) { c -> (c as? ContextWrapper)?.baseContext }.firstNotNullOfOrNull { c -> c as? Activity } }
            .lastOrNull { shadowOf(it).lastRequestedPermission?.requestedPermissions.contentEquals(names) } ?: return
        shadowOf(app).nextStartedActivity
        val prompt = LinearLayout(activity).apply { orientation = LinearLayout.VERTICAL; setBackgroundColor(Color.WHITE); isClickable = true }
        prompt.addView(TextView(activity).apply { text = "Allow the app to use: " + names.joinToString { it.substringAfterLast('.') } + "?" })
        for ((label, allow) in listOf("While using the app" to true, "Don't allow" to false)) prompt.addView(Button(activity).apply {
            text = label
            setOnClickListener {
                (prompt.parent as ViewGroup).removeView(prompt)
                if (allow) shadowOf(app).grantPermissions(*names) else shadowOf(app).denyPermissions(*names)
                shadowOf(activity).receiveResult(asked, Activity.RESULT_OK, Intent().putExtra("android.content.pm.extra.REQUEST_PERMISSIONS_NAMES", names)
                    .putExtra("android.content.pm.extra.REQUEST_PERMISSIONS_RESULTS", IntArray(names.size) { if (allow) PackageManager.PERMISSION_GRANTED else PackageManager.PERMISSION_DENIED }))
            }
        })
        (activity.window.decorView as ViewGroup).addView(prompt, ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT))
    }

    /**
     * The shown windows after [root]'s (all when null): its activity's dialogs and sheets and the popups anchored in it (their
     * tokens are the activity's or the window's); another activity's window (one finished but not yet destroyed) is not over it.
     */
    private fun windowsOver(root: View?): List<View> = WindowManagerGlobal.getInstance().let { wm -> wm.viewRootNames.map(wm::getRootView) }
        .let { all -> if (root == null) all else all.drop(all.indexOf(root) + 1).takeIf { root in all }.orEmpty()
            .filter { token(it) != null && (token(it) == token(root) || token(it) == root.windowToken) } }
        .filter { it.isShown && it.isAttachedToWindow }

    private fun token(window: View) = (window.layoutParams as? WindowManager.LayoutParams)?.token

    /** The texts on the screen: of plain views and of every Compose root's semantics, in [root]'s window and those over it. */
    fun texts(root: View): List<String> {
        val out = mutableListOf<String>()
        fun semantics(node: SemanticsNode) {
            node.config.getOrNull(SemanticsProperties.Text)?.forEach { out += it.text }
            node.config.getOrNull(SemanticsProperties.EditableText)?.let { out += it.text }
            node.config.getOrNull(SemanticsProperties.ContentDescription)?.forEach { out += it }
            node.children.forEach { semantics(it) }
        }
        fun walk(view: View) {
            if (view.visibility != View.VISIBLE) return
            if (view is RootForTest) semantics(view.semanticsOwner.unmergedRootSemanticsNode)
            if (view is TextView && view.text.isNotEmpty()) out += view.text.toString()
            if (view is ViewGroup) for (i in 0 until view.childCount) walk(view.getChildAt(i))
        }
        (listOf(root) + windowsOver(root)).forEach(::walk)
        return out
    }

    /** Draws [root] and the windows over it, each at its place on the screen. */
    fun screenshot(root: View): Bitmap {
        val bitmap = Bitmap.createBitmap(root.width.coerceAtLeast(1), root.height.coerceAtLeast(1), Bitmap.Config.ARGB_8888)
        val canvas = Canvas(bitmap)
        val at = IntArray(2).also(root::getLocationOnScreen)
        for (window in listOf(root) + windowsOver(root)) {
            val place = IntArray(2).also(window::getLocationOnScreen)
            canvas.save(); canvas.translate((place[0] - at[0]).toFloat(), (place[1] - at[1]).toFloat()); window.draw(canvas); canvas.restore()
        }
        return bitmap
    }
}
