package com.ralnotra.mobileapp

import android.app.Application
import android.view.View
import android.view.ViewGroup
import android.view.WindowManagerGlobal
import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.node.RootForTest
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import androidx.navigation.NavController
import com.RegistrationFieldsSubmitter
import com.SubmitEditProfileAction
import com.ralnotra.compose.feature.onboarding.content.ConsentSlide
import com.ralnotra.compose.feature.onboarding.content.ConsentSlideData
import com.galsavik.consent.C3ConsentScreen
import com.ralnotra.compose.feature.onboarding.content.PermissionSlide
import com.ralnotra.compose.feature.onboarding.content.PermissionSlideData
import com.ralnotra.core.models.AppPermission
import com.ralnotra.presentation.additionalregistration.AdditionalRegistrationState
import com.ralnotra.presentation.additionalregistration.AdditionalRegistrationViewModel
import com.ralnotra.presentation.c3consent.C3ConsentEffect
import com.ralnotra.presentation.c3consent.C3ConsentViewModel
import com.ralnotra.presentation.onboarding.OnboardingViewModel
import com.ralnotra.presentation.profile.ProfileState
import com.ralnotra.presentation.profile.ProfileViewModel
import com.ralnotra.presentation.profile.models.DataMaskingToggle
import java.lang.reflect.Proxy
import kotlinx.coroutines.launch
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import shared.ui.delegates.TabBarDelegate

/** What the form submit actions, the permission slide and the consent screen send on plain input. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class FormAndConsentEventsTest {
    /** An interface whose calls are recorded in [calls] and answer nothing (an empty list where one is asked for). */
    private inline fun <reified T> stub(calls: MutableList<String> = mutableListOf()): T =
        Proxy.newProxyInstance(T::class.java.classLoader, arrayOf(T::class.java)) { _, m, _ ->
            calls += m.name
            when (m.name) { "hashCode" -> 0; "equals" -> false; "toString" -> "stub"; else -> if (m.returnType == List::class.java) emptyList<Any>() else null }
        } as T

    /** The semantics nodes of every window's compose roots, in drawing order. */
    private fun nodes(): List<SemanticsNode> {
        fun all(n: SemanticsNode): List<SemanticsNode> = listOf(n) + n.children.flatMap(::all)
        fun walk(v: View): List<View> = listOf(v) + ((v as? ViewGroup)?.let { g -> (0 until g.childCount).flatMap { walk(g.getChildAt(it)) } } ?: emptyList())
        val roots = WindowManagerGlobal.getInstance().let { wm -> wm.viewRootNames.map(wm::getRootView) }
        return roots.flatMap(::walk).filterIsInstance<RootForTest>().flatMap { all(it.semanticsOwner.unmergedRootSemanticsNode) }
    }

    private fun texts() = nodes().flatMap { n -> n.config.getOrNull(SemanticsProperties.Text).orEmpty().map { it.text } }

    @Test
    fun submittingTheAdditionalRegistrationFieldsOpensNoCountryPicker() {
        val navigation = mutableListOf<String>()
        val viewModel = AdditionalRegistrationViewModel(stub(), stub(), stub(), stub(navigation), stub(), stub(), stub(), stub())
        RegistrationFieldsSubmitter(AdditionalRegistrationState.AdditionalRegistrationFields(emptyList()), viewModel, mutableStateOf(emptyList()))()
        ScreenReader.runFor(500)
        assertTrue(navigation.toString(), "pushAsModal" !in navigation && "registerForResult" !in navigation)
    }

    @Test
    fun submittingTheEditProfileFormOpensNoCountryPicker() {
        val navigation = mutableListOf<String>()
        val viewModel = ProfileViewModel(stub(), stub(), stub(), stub(), stub(navigation), stub(), stub(), stub(), { TODO() }, stub())
        SubmitEditProfileAction(ProfileState.EditProfile(emptyList(), true, null, DataMaskingToggle(false, false)), viewModel, mutableStateOf(emptyList()))()
        ScreenReader.runFor(500)
        assertTrue(navigation.toString(), "pushAsModal" !in navigation && "registerForResult" !in navigation)
    }

    @Test
    fun declinedPermissionSlideAnswersNotGranted() {
        val activity = Robolectric.buildActivity(ComponentActivity::class.java).setup().get()
        val answers = mutableListOf<Boolean>()
        val slide = PermissionSlideData("location", AppPermission.Location, null, null, "Location", "Find restaurants near you",
            positiveButtonLabel = "Allow", negativeButtonLabel = "Not now", pageNumber = 0, numberOfPages = 1)
        val viewModel = OnboardingViewModel(stub(), stub(), stub(), stub(), stub(), stub(), stub())
        activity.setContent { PermissionSlide("test", slide, viewModel, {}, { answers += it }) }
        ScreenReader.runFor(500)
        // The decline button is drawn first of the two, and its label carries no semantics.
        nodes().first { it.config.getOrNull(SemanticsActions.OnClick) != null }.config[SemanticsActions.OnClick].action!!.invoke()
        assertEquals(listOf(false), answers)
    }

    @Test
    fun consentSlideOfAThreePageFlowDrawsItsPageDots() {
        val activity = Robolectric.buildActivity(ComponentActivity::class.java).setup().get()
        val slide = ConsentSlideData("ads", null, null, null, "Ads", "Personalised offers", "Accept", "Decline",
            pageNumber = 1, numberOfPages = 3, showListOfPartnersButton = false)
        val viewModel = OnboardingViewModel(stub(), stub(), stub(), stub(), stub(), stub(), stub())
        activity.setContent { ConsentSlide("test", slide, viewModel) {} }
        ScreenReader.runFor(500)
        val dots = nodes().first { it.config.getOrNull(SemanticsProperties.TestTag).orEmpty().contains("/CustomPagerIndicator") }
        assertTrue(dots.size.toString(), dots.size.width > 0)
    }

    @Test
    fun consentScreenShowsTheConfirmDialogItIsSent() {
        val activity = Robolectric.buildActivity(ComponentActivity::class.java).setup().get()
        val viewModel = C3ConsentViewModel(stub(), stub(), stub(), stub(), errorHandler = stub())
        activity.setContent { C3ConsentScreen(viewModel, TabBarDelegate(), NavController(activity), false, "") }
        ScreenReader.runFor(500)
        viewModel.viewModelScope.launch { viewModel._effect.emit(C3ConsentEffect.ShowConfirmDialog("Leave without saving?", "Your changes are lost.", "Continue", "Cancel")) }
        ScreenReader.runFor(500)
        assertTrue(texts().toString(), "Leave without saving?" in texts())
    }
}
