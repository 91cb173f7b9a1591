package com.ralnotra.mobileapp

import android.content.Intent
import android.net.Uri
import android.os.Looper
import android.os.SystemClock
import android.view.View
import android.view.ViewGroup
import android.view.WindowManagerGlobal
import android.widget.TextView
import androidx.compose.ui.node.RootForTest
import androidx.compose.ui.platform.InfiniteAnimationPolicy
import androidx.compose.ui.platform.compositionContext
import androidx.compose.ui.platform.createLifecycleAwareWindowRecomposer
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import androidx.compose.ui.text.AnnotatedString
import kotlinx.coroutines.awaitCancellation
import org.junit.After
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.koin.core.context.stopKoin
import org.koin.core.qualifier.named
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowSystemClock
import java.net.URL
import java.time.Duration

/**
 * The job tests' steps through the program's screens, as a user takes them: the program started as an install from the
 * store (from its launcher or a link), the market picked and the onboarding answered, then texts waited for, controls
 * tapped and fields typed into, over every window (the activity's, a dialog's, a sheet's). A job test class extends it
 * (each class runs in a process of its own: the program starts once a process).
 *
 * A screen stuck on an endless loading animation fails the wait with the screen's texts instead of hanging the test.
 * Robolectric idles the main looper until no message is due, and each frame an animation asks for moves the clock on by a
 * frame and falls due at once, so an endless animation (a loading button's or loader's Lottie loop, an infinite
 * transition) never lets an idle end: ScreenReader.settle and ActivityController's lifecycle steps idle so. The screens
 * compose with a policy that holds endless animations, as Compose's test tooling does (infinite transitions and Lottie's
 * endless loops ask for their frames through it), and [settle] runs the looper's messages one by one up to a time, so a
 * View's endless animation can't hold the waits either.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h800dp-xhdpi", shadows = [ProcessStart::class])
abstract class JobScreens {
    protected lateinit var controller: ActivityController<MainActivity>
    protected val activity: MainActivity get() = controller.get()

    @After
    fun stopProgramKoin() = stopKoin()

    /** Marks the program installed from the store (a sideloaded start is refused). */
    protected fun storeInstall() {
        val app = RuntimeEnvironment.getApplication()
        shadowOf(app.packageManager).setInstallSourceInfo(app.packageName, "com.android.vending", "com.android.vending")
    }

    /** Starts the program from its launcher as a store install, picks the United Kingdom and answers the onboarding. */
    protected fun start(vararg answers: Int = intArrayOf(0, 0, 1, 1)) {
        storeInstall()
        launch(launcher())
        waitFor("MarketPickerIllustration")
        tap(0) // the region field
        waitFor("United Kingdom")
        // A row's tappable layer is drawn just before (under) its texts.
        val list = nodes()
        list.take(list.indexOfFirst { n -> labels(n).any { "United Kingdom" in it } }).last(::clickable).tap()
        waitFor("United Kingdom")
        tap(-1) // continue
        onboarding(*answers)
    }

    /**
     * Answers the onboarding's slides (welcome, location, analytics, partners) with the control of each index (their
     * labels are drawn without semantics): welcome 0 next; location and analytics 0 not now, 1 allow; partners 0 see
     * our partners, 1 its secondary button, 2 its primary. The default: location not now, analytics allowed, partners 1.
     */
    protected fun onboarding(vararg answers: Int) {
        val slides = listOf("Welcome", "Restaurants near you", "Help us improve the app", "Our partners")
        for ((i, answer) in answers.withIndex()) {
            waitFor(slides[i])
            rest()
            tap(answer)
            val next = slides.getOrNull(i + 1) ?: break
            // a tap while the pager still scrolls is lost: tapped again while the next slide doesn't come
            repeat(3) { if (!until(3) { shown().any { next in it } }) tap(answer) }
        }
    }

    protected fun launcher() = Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
        .setClass(RuntimeEnvironment.getApplication(), MainActivity::class.java)

    protected fun link(url: String) = Intent(Intent.ACTION_VIEW, Uri.parse(url)).setClass(RuntimeEnvironment.getApplication(), MainActivity::class.java)

    /** Opens the program's activity from [intent], its screens composed with the policy that holds endless animations. */
    protected fun launch(intent: Intent) {
        controller = Robolectric.buildActivity(MainActivity::class.java, intent)
        activity.window.decorView.let { it.compositionContext = it.createLifecycleAwareWindowRecomposer(HoldEndlessAnimations, activity.lifecycle) }
        controller.setup()
    }

    /** The screen closed and opened again from the link [url] (or the launcher), the process staying, as a tapped link does. */
    protected fun relaunch(url: String? = null) {
        controller.pause().stop().destroy()
        launch(url?.let(::link) ?: launcher())
    }

    private object HoldEndlessAnimations : InfiniteAnimationPolicy {
        override suspend fun <R> onInfiniteOperation(block: suspend () -> R): R = awaitCancellation()
    }

    /** Lets [ms] of the main looper's time pass, running its messages one by one as they fall due (at most 10,000). */
    protected fun settle(ms: Long = 1500) {
        val looper = shadowOf(Looper.getMainLooper())
        val end = SystemClock.uptimeMillis() + ms
        for (i in 0 until 10_000) {
            val next = looper.nextScheduledTaskTime.toMillis()
            if (next == 0L || next > end) break
            looper.runOneTask()
        }
        if (SystemClock.uptimeMillis() < end) ShadowSystemClock.advanceBy(Duration.ofMillis(end - SystemClock.uptimeMillis()))
    }

    /** Runs the screen, drawing its frames as a display would (lists lay out their rows), until [done]; false after about 20 s. */
    protected fun until(rounds: Int = 150, done: () -> Boolean): Boolean {
        repeat(rounds) {
            if (done()) return true
            rest(1)
            Thread.sleep(100)
        }
        return done()
    }

    /** Lets the screen come to rest (a sheet, a pager), drawing its frames. */
    protected fun rest(rounds: Int = 2) = repeat(rounds) {
        roots().forEach { ScreenReader.screenshot(it) }
        settle()
    }

    /** Runs the screen until a text, content description or test tag containing [part] shows; fails with the screen's texts if none does. */
    protected fun waitFor(part: String) = waitFor("'$part'") { part in it }

    protected fun waitFor(what: String = "the text", match: (String) -> Boolean) {
        if (!until { shown().any(match) }) throw AssertionError("$what never showed; the screen shows ${shown().filter { it.isNotBlank() }}")
    }

    /** The root view of every window: the activity's, and each dialog's, sheet's or popup's shown over it. */
    protected fun roots(): List<View> = WindowManagerGlobal.getInstance().let { wm -> wm.viewRootNames.map(wm::getRootView) }

    /** The shown views of every window, in the order they are drawn. */
    protected fun views(): List<View> {
        fun walk(v: View): List<View> = if (v.visibility != View.VISIBLE) emptyList()
            else listOf(v) + if (v is ViewGroup) (0 until v.childCount).flatMap { walk(v.getChildAt(it)) } else emptyList()
        return roots().flatMap(::walk)
    }

    /** The semantics nodes of every window, in the order they are drawn. */
    protected fun nodes(): List<SemanticsNode> {
        fun all(n: SemanticsNode): List<SemanticsNode> = listOf(n) + n.children.flatMap(::all)
        return views().filterIsInstance<RootForTest>().flatMap { all(it.semanticsOwner.unmergedRootSemanticsNode) }
    }

    /** What a node shows or is tagged with: its texts, typed text, content descriptions and test tag. */
    protected fun labels(n: SemanticsNode): List<String> = n.config.getOrNull(SemanticsProperties.Text).orEmpty().map { it.text } +
        listOfNotNull(n.config.getOrNull(SemanticsProperties.EditableText)?.text) +
        n.config.getOrNull(SemanticsProperties.ContentDescription).orEmpty() + listOfNotNull(n.config.getOrNull(SemanticsProperties.TestTag))

    /** Everything the screen shows: its nodes' labels and its plain views' texts. */
    protected fun shown(): List<String> = nodes().flatMap(::labels) + views().filterIsInstance<TextView>().map { it.text.toString() }

    protected fun clickable(n: SemanticsNode) = n.config.getOrNull(SemanticsActions.OnClick) != null
    protected fun clickables() = nodes().filter(::clickable)

    /**
     * Waits for [label] and for the screen to rest (a sheet or pager), then taps the last control that shows it, itself or
     * in what it holds, or else the first control within the node that shows it.
     */
    protected fun tap(label: String) {
        waitFor(label)
        rest()
        fun has(n: SemanticsNode) = labels(n).any { label in it }
        fun holds(n: SemanticsNode): Boolean = has(n) || n.children.any(::holds)
        fun within(n: SemanticsNode): SemanticsNode? = n.takeIf(::clickable) ?: n.children.firstNotNullOfOrNull(::within)
        (clickables().lastOrNull(::holds) ?: nodes().filter(::has).firstNotNullOfOrNull(::within)
            ?: throw AssertionError("nothing to tap shows '$label' in ${shown()}")).tap()
    }

    /** Taps the [index]-th control of the screen (counted from the end when negative), for controls whose labels are drawn without semantics. */
    protected fun tap(index: Int) = clickables().let { it[if (index < 0) it.size + index else index] }.tap()

    protected fun SemanticsNode.tap() {
        config[SemanticsActions.OnClick].action!!.invoke()
        settle()
    }

    /** Writes [value] into the [index]-th text field. */
    protected fun type(index: Int, value: String) {
        nodes().filter { it.config.getOrNull(SemanticsActions.SetText) != null }[index]
            .config[SemanticsActions.SetText].action!!.invoke(AnnotatedString(value))
        settle()
    }

    protected fun back() {
        activity.onBackPressedDispatcher.onBackPressed()
        settle()
    }

    /** The last code (or what [pattern]'s group takes) mailed to [address] by the stand-in's mail service (GET /mail/{address}). */
    protected fun mailed(address: String, pattern: String = "code is (\\d{6})"): String {
        val base = GlobalContext.get().get<() -> String>(named("KoinNames.Api.C3BaseUrl"))()
        return Regex(pattern).findAll(URL("$base/mail/$address").readText()).last().groupValues[1]
    }
}
