package com.ralnotra.compose.feature.scanner

import android.Manifest
import android.content.pm.PackageManager
import android.graphics.ImageFormat
import android.hardware.camera2.CameraCharacteristics
import android.hardware.camera2.CameraManager
import android.util.Size
import android.view.View
import android.view.ViewGroup
import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.node.RootForTest
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.navigation.compose.NavHost
import androidx.navigation.compose.composable
import androidx.navigation.compose.rememberNavController
import com.ralnotra.compose.navigation.Screen
import com.ralnotra.compose.ui.utils.extensions.mcComposable
import com.ralnotra.compose.ui.figmacomponents.NavigationButton
import com.ralnotra.compose.ui.theme.AppTheme
import com.ralnotra.core.PhraseKeys
import com.ralnotra.core.RemoteStringRepository
import com.ralnotra.core.navigation.models.Route
import com.ralnotra.core.navigation.models.RouteName
import com.ralnotra.mobileapp.ProcessStart
import com.ralnotra.mobileapp.ScreenReader
import com.ralnotra.presentation.navigation.Navigation
import com.ralnotra.presentation.navigation.models.NavigationEvent
import com.ralnotra.presentation.scanner.ScannerViewModel
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.koin.core.context.stopKoin
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowCameraCharacteristics
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.StreamConfigurationMapBuilder
import shared.ui.delegates.TabBarDelegate

/** The scanner as its destination shows it, over the started program's Koin graph, on a device with a back camera. */
@RunWith(RobolectricTestRunner::class)
@Config(shadows = [ProcessStart::class])
class ScannerScreenTest {
    private inline fun <reified T : Any> get(): T = GlobalContext.get().get()

    @After
    fun stopProgramKoin() = stopKoin()


    @Test
    fun aDeniedCameraAnswersTheRequesterAndItsDialogOpensTheAppSettings() {
        val navigation = get<Navigation>()
        val strings = get<RemoteStringRepository>()
        val params = navigation.serializeRouteParams(
            Route.Scanner,
            Route.Scanner.Params("scan-1", Route.Scanner.Params.ScannerConfig(Route.Scanner.Params.ScannerMode.QrCodeScanning))
        )
        navigation.registerForResult("scan-1")
        val events = mutableListOf<NavigationEvent>()
        val collecting = CoroutineScope(Dispatchers.Unconfined).launch { navigation.events.collect { events += it } }
        val viewModel = get<ScannerViewModel>()
        val camera = ShadowCameraCharacteristics.newCameraCharacteristics()
        shadowOf(camera).set(CameraCharacteristics.LENS_FACING, CameraCharacteristics.LENS_FACING_BACK)
        shadowOf(camera).set(CameraCharacteristics.SENSOR_ORIENTATION, 90)
        shadowOf(camera).set(CameraCharacteristics.INFO_SUPPORTED_HARDWARE_LEVEL, CameraCharacteristics.INFO_SUPPORTED_HARDWARE_LEVEL_FULL)
        shadowOf(camera).set(CameraCharacteristics.SCALER_STREAM_CONFIGURATION_MAP, StreamConfigurationMapBuilder.newBuilder().addOutputSize(Size(640, 480))
            .addOutputSize(ImageFormat.YUV_420_888, Size(640, 480)).build())
        shadowOf(RuntimeEnvironment.getApplication().getSystemService(CameraManager::class.java)).addCamera("0", camera)
        val activity = Robolectric.buildActivity(ComponentActivity::class.java).setup().get()
        // Hosted as the nav graph hosts it: its entry's lifecycle resumes once the screen has composed.
        activity.setContent {
            AppTheme {
                val navController = rememberNavController()
                NavHost(navController, startDestination = "start") {
                    composable("start") {}
                    mcComposable(Screen.Scanner.route, navController, false) { navigationButton, showTabBar, route ->
                        ScannerScreen(navController, viewModel, TabBarDelegate(mutableStateOf(false)), showTabBar, navigationButton, route)
                    }
                }
                LaunchedEffect(Unit) { navController.navigate(Screen.Scanner.asRoute(false, false, 0, NavigationButton.CLOSE, params)) }
            }
        }
        ScreenReader.settle()
        // The view model asks for the camera through its effect: the screen shows the system prompt.
        val prompt = shadowOf(activity).lastRequestedPermission
        assertTrue(Manifest.permission.CAMERA in prompt.requestedPermissions)

        @Suppress("DEPRECATION")
        activity.onRequestPermissionsResult(prompt.requestCode, prompt.requestedPermissions, intArrayOf(PackageManager.PERMISSION_DENIED))
        ScreenReader.settle()
        assertEquals(
            Route.Scanner.ScanResult.Failure(Route.Scanner.ScanResult.Failure.Reason.PermissionDenied),
            navigation.checkForResult("scan-1")
        )
        val dialog = ShadowDialog.getLatestDialog()
        assertTrue(dialog.isShowing)
        val dialogRoot = dialog.window!!.decorView
        assertTrue(strings.translate(PhraseKeys.SCANNER_NO_CAMERA_ACCESS_TITLE) in ScreenReader.texts(dialogRoot))

        val openSettings = strings.translate(PhraseKeys.SCANNER_NO_CAMERA_ACCESS_OPEN_SETTINGS)
        nodes(dialogRoot).first { it.config.getOrElse(SemanticsProperties.Text) { emptyList() }.any { text -> text.text == openSettings } }
            .let { generateSequence(it) { node -> node.parent }.first { node -> SemanticsActions.OnClick in node.config } }
            .config[SemanticsActions.OnClick].action!!.invoke()
        ScreenReader.settle()
        assertFalse(dialog.isShowing)
        assertTrue(events.toString(), events.any { it is NavigationEvent.Push && it.route.name == RouteName.DeviceAppSettings })
        collecting.cancel()
    }

    /** Every semantics node of the Compose roots under the view, actions included. */
    private fun nodes(view: View): List<SemanticsNode> {
        fun all(node: SemanticsNode): List<SemanticsNode> = listOf(node) + node.children.flatMap(::all)
        return (if (view is RootForTest) all(view.semanticsOwner.unmergedRootSemanticsNode) else emptyList()) +
            (if (view is ViewGroup) (0 until view.childCount).flatMap { nodes(view.getChildAt(it)) } else emptyList())
    }
}
