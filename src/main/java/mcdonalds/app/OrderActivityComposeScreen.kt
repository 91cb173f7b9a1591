/*
 * Hosts the ordering flow as a Compose screen that embeds OrderActivityFragmentConvert through
 * AndroidFragment once showFragment turns true. On every composition it writes toBag into the
 * activity intent and registers a navigate-out dispatcher with mopKmpIntegration. Until
 * orderViewModelCleared is set, it also fetches OrderViewModelStore from the global Koin context
 * and clears its view model. The state holders and the showTabBarValue ref go to a
 * TabBarOfferLambda run from a LaunchedEffect, and the fragment's onUpdate reads orderClientHolder
 * and sets orderViewModelCleared.
 */
package mcdonalds.app

import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.fragment.compose.AndroidFragment
import androidx.navigation.NavController
import com.TabBarOfferLambda
import com.ralnotra.compose.ui.utils.extensions.getActivity
import com.ralnotra.ordering.compose.integration.OrderActivityFragmentConvert
import com.ralnotra.presentation.mop.MopEffect
import kotlin.jvm.internal.Ref
import mcdonalds.dataprovider.di.DependencyNotFoundException
import mcdonalds.dataprovider.di.DependencyRetrievalException
import mcdonalds.dataprovider.quavaza3.MopKmpIntegration
import mcdonalds.dataprovider.quavaza3.OrderViewModelStore
import org.koin.core.context.GlobalContext
import org.koin.core.error.NoDefinitionFoundException
import shared.ui.delegates.TabBarDelegate
import timber.log.Timber

@Composable
fun OrderActivityComposeScreen(
    navController: NavController,
    mopKmpIntegration: MopKmpIntegration,
    tabBarDelegate: TabBarDelegate,
    showTabBar: Boolean = false,
    params: String,
    toBag: Boolean
) {
    val context = LocalContext.current
    val activity = context.getActivity()
    // Shared between the navigation dispatcher and the launched effect
    val showTabBarValue = Ref.BooleanRef()
    showTabBarValue.element = showTabBar
    // Written on each recomposition, so the extra always holds the latest parameter; skipped when
    // getActivity returns null.
    activity?.intent?.putExtra("toBag", toBag)
    val showFragment = remember { mutableStateOf(false) }
    // rememberSaveable keeps the flag across activity recreation, so the store is not cleared
    // again after, for example, a rotation.
    val orderViewModelCleared = rememberSaveable { mutableStateOf(false) }
    // The restaurant chosen while the fragment is up, kept by the MOP effect collector for the fragment.
    val orderClientHolder = remember { mutableStateOf<MopEffect?>(null) }
    // One dispatcher lives for the whole composition and keeps the navController, activity and
    // delegate it captured first.
    val navigationOutDispatcher = remember {
        object : MopKmpIntegration.NavigateOutDispatcher {
            override fun navigateOut() {
                // popBackStack returns false when nothing is left to pop, and then the whole
                // activity is finished instead.
                if (!navController.popBackStack()) {
                    activity?.finish()
                }
            }

            override fun showTabBar(showTabBar: Boolean) {
                // Updates both the ref the effect reads and the delegate's observable tab bar
                // state.
                showTabBarValue.element = showTabBar
                tabBarDelegate.showTabBar.value = showTabBar
            }

        }
    }
    // Repeated on each recomposition with the same remembered instance.
    mopKmpIntegration.setupNavigationOutDispatcher(navigationOutDispatcher)

    // Check and clear OrderViewModel
    if (!orderViewModelCleared.value) {
        // NoDefinitionFoundException must be caught before the general Exception clause; either
        // failure is logged, wrapped and rethrown out of composition.
        val orderViewModelStore = try {
            GlobalContext.get().get<OrderViewModelStore>()
        } catch (e: NoDefinitionFoundException) {
            Timber.e(e, "Dependency not found for ${OrderViewModelStore::class.java}. Message: ${e.message}")
            throw DependencyNotFoundException("Dependency not found for ${OrderViewModelStore::class.java}", e)
        } catch (e: Exception) {
            Timber.e(e, "Unexpected error while getting dependency ${OrderViewModelStore::class.java}. Message: ${e.message}")
            throw DependencyRetrievalException("Unexpected error while getting dependency ${OrderViewModelStore::class.java}", e)
        }
        // Can run on several recompositions before the fragment's update sets the flag.
        orderViewModelStore.clearViewModel()
    }

    if (showFragment.value) {
        // Rebuilt only when the state holder or activity changes.
        val updateLambda: OrderActivityFragmentConvert.() -> Unit = remember(orderViewModelCleared, activity) {
            {
                // The fragment is up: the view model store is not cleared again, and a restaurant
                // chosen meanwhile goes to the fragment once (its intent extras are dropped).
                orderViewModelCleared.value = true
                (orderClientHolder.value as? MopEffect.SelectedRestaurant)?.let { restaurant ->
                    selectRestaurantFromDeepLink(restaurant.restaurantId.toIntOrNull(), restaurant.tableNumber, restaurant.wasQrCodeScanned)
                    // toIntOrNull turns a non-numeric id such as "12a" into null before it reaches
                    // the fragment.
                    orderClientHolder.value = null
                    activity?.intent?.removeExtra("paramDeeplinkRestaurantId")
                    activity?.intent?.removeExtra("paramTableNumberFromDeeplink")
                    activity?.intent?.removeExtra("paramScannedFromDeepLink")
                }
            }
        }
        AndroidFragment<OrderActivityFragmentConvert>(Modifier.fillMaxSize(), onUpdate = updateLambda)
    }
    // The effect's key never changes, so run starts once when the screen enters composition and is
    // cancelled when it leaves.
    val lambdaOrderScreen = TabBarOfferLambda(tabBarDelegate, showTabBarValue, mopKmpIntegration, params,
            activity, orderViewModelCleared, orderClientHolder, showFragment)
    LaunchedEffect(true) { lambdaOrderScreen.run(this) }
}
