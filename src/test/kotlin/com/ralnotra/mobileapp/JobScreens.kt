package com.ralnotra.mobileapp

import android.content.Intent
import android.net.Uri
import android.view.View
import android.view.ViewGroup
import android.view.WindowManagerGlobal
import android.widget.TextView
import androidx.compose.ui.node.RootForTest
import androidx.compose.ui.platform.AndroidUiDispatcher
import androidx.compose.ui.platform.InfiniteAnimationPolicy
import androidx.compose.ui.platform.compositionContext
import androidx.compose.ui.platform.createLifecycleAwareWindowRecomposer
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import androidx.compose.ui.text.AnnotatedString
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.awaitCancellation
import org.junit.After
import org.junit.Before
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.koin.core.context.stopKoin
import mcdonalds.dataprovider.quavaza3.OrderViewModelStore
import org.koin.core.qualifier.named
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import java.net.URL
import kotlin.coroutines.ContinuationInterceptor
import kotlin.coroutines.EmptyCoroutineContext

/**
 * The job tests' steps through the program's screens, as a user takes them: the program started as an install from the
 * store (from its launcher or a link), the market picked and the onboarding answered, then texts waited for, controls
 * tapped and fields typed into, over every window (the activity's, a dialog's, a sheet's). A job test class extends it
 * (each class runs in a process of its own: the program starts once a process).
 *
 * A screen stuck on an endless loading animation fails the wait with the screen's texts instead of hanging the test.
 * Robolectric idles the main looper until no message is due, and each frame an animation asks for moves the clock on by a
 * frame and falls due at once, so an endless animation (a loading button's or loader's Lottie loop, an infinite
 * transition) never lets an idle end; ActivityController's lifecycle steps idle so. The screens compose with a policy
 * that holds endless animations, as Compose's test tooling does (infinite transitions and Lottie's endless loops ask for
 * their frames through it), and [settle] (ScreenReader.runFor) runs the looper's messages one by one up to a time.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h800dp-xhdpi", shadows = [ProcessStart::class])
abstract class JobScreens {
    protected lateinit var controller: ActivityController<MainActivity>
    protected val activity: MainActivity get() = controller.get()

    @After
    fun stopProgramKoin() = endProgram()

    /**
     * Compose's main-thread dispatcher (AndroidUiDispatcher.Main) is one for the whole process and notes that it has
     * posted its run to the main queue; Robolectric empties that queue between tests, so a run posted as a test ended
     * (a coroutine of its screens resumed from another thread) was dropped and the dispatcher, taking it as still
     * posted, never ran a task again: the later tests' screens ran no effect (AppInitialization stayed on its loader).
     * Before each test its notes are cleared and it posts its run again.
     */
    @Before
    fun wakeComposeDispatcher() {
        val main = AndroidUiDispatcher.Main[ContinuationInterceptor] as CoroutineDispatcher
        for (posted in listOf("scheduledTrampolineDispatch", "scheduledFrameDispatch"))
            main.javaClass.getDeclaredField(posted).apply { isAccessible = true }.setBoolean(main, false)
        main.dispatch(EmptyCoroutineContext, Runnable {})
    }

    /** Marks the program installed from the store (a sideloaded start is refused). */
    protected fun storeInstall() {
        val app = RuntimeEnvironment.getApplication()
        shadowOf(app.packageManager).setInstallSourceInfo(app.packageName, "com.android.vending", "com.android.vending")
    }

    /** Starts the program from its launcher as a store install, picks the [market] and answers the onboarding. */
    protected fun start(vararg answers: Int = intArrayOf(0, 0, 1, 1), market: String = "United Kingdom") {
        storeInstall()
        launch(launcher())
        waitFor("MarketPickerIllustration")
        tap(0) // the region field
        waitFor(market)
        // A row's tappable layer is drawn just before (under) its texts.
        val list = nodes()
        list.take(list.indexOfFirst { n -> labels(n).any { market in it } }).last(::clickable).tap()
        waitFor(market)
        rest()
        tapAgainWhile(-1, { shown().any { "Language" in it } }, { shown().any { "Welcome" in it } }) // continue
        onboarding(*answers)
    }

    /**
     * Answers the onboarding's slides (welcome, location, analytics, partners) with the control of each index: welcome
     * 0 Next; location and analytics 0 Not now, 1 Allow; partners 0 See our partners, 1 Not now, 2 Allow. The default:
     * location not now, analytics allowed, partners not now.
     */
    protected fun onboarding(vararg answers: Int) {
        val slides = listOf("Welcome", "Restaurants near you", "Help us improve the app", "Our partners")
        fun showing(slide: String?) = slide != null && shown().any { slide in it }
        for ((i, answer) in answers.withIndex()) {
            waitFor(slides[i])
            rest()
            val next = slides.getOrNull(i + 1)
            tapAgainWhile(answer, { showing(slides[i]) }, { if (next == null) !showing(slides[i]) else showing(next) })
        }
    }

    /** The name of [v]'s id in the resources (null without one). */
    protected fun idName(v: View): String? = runCatching { v.resources.getResourceEntryName(v.id) }.getOrNull()

    /** Taps the [index]-th control, and again while the screen [stays] and what it leads to hasn't [come] (a tap while a pager or sheet still moves is lost). */
    private fun tapAgainWhile(index: Int, stays: () -> Boolean, come: () -> Boolean) {
        tap(index)
        repeat(3) { if (!until(3, come) && stays()) tap(index) }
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

    /** Lets [ms] of the main looper's time pass (bounded, as an endless animation keeps asking for frames). */
    protected fun settle(ms: Long = 1500) = ScreenReader.runFor(ms)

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
     * Waits for [label] and for the screen to rest (a sheet or pager), then taps the last node (in drawing order, so a
     * dialog's over the screen under it) that shows it: its own click, else the first one within it, else the nearest
     * one around it.
     */
    protected fun tap(label: String) {
        waitFor(label)
        rest()
        fun within(n: SemanticsNode): SemanticsNode? = n.takeIf(::clickable) ?: n.children.firstNotNullOfOrNull(::within)
        (nodes().filter { n -> labels(n).any { label in it } }.mapNotNull { within(it) ?: generateSequence(it.parent) { p -> p.parent }.firstOrNull(::clickable) }
            .lastOrNull() ?: throw AssertionError("nothing to tap shows '$label' in ${shown()}")).tap()
    }

    /**
     * Waits for a plain View whose text, content description or id name holds [label], then taps the last one through its
     * nearest clickable parent, as a finger does (a disabled one does nothing).
     */
    protected fun tapView(label: String) {
        val find = { views().lastOrNull { label in "${(it as? TextView)?.text ?: ""}|${it.contentDescription ?: ""}|${idName(it) ?: ""}" } }
        if (!until { find() != null }) throw AssertionError("no view shows '$label'; the screen shows ${shown()}")
        val view = generateSequence(find()) { it.parent as? View }.firstOrNull { it.hasOnClickListeners() }
            ?: throw AssertionError("nothing to tap holds the view showing '$label'")
        if (view.isEnabled) view.performClick()
        settle()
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

/**
 * Stops Koin at a test's end, for the next test's start, once the order screens' view models are cleared (the program
 * clears them when the order section opens again; they outlive their screens in the Koin single OrderViewModelStore), so
 * their coroutines are cancelled: a bag validation still waiting for the stand-in resumed once Koin had stopped, failed,
 * and its handler (exceptionLogger) asked the stopped Koin for Crashlytics and threw; the uncaught error ended the VM.
 */
fun endProgram() {
    GlobalContext.getOrNull()?.getOrNull<OrderViewModelStore>()?.clearViewModel()
    stopKoin()
}
