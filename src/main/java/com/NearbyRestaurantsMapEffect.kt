/*
 * Holds a map effect and a catalog loader. The effect reads the pager index, picks the matching
 * pin, and suspends while fetching the user location. It may then report a favorite toggle through
 * the callback. If a location is found, it records the index and zooms the camera to frame both
 * points. The loader runs five catalog fetches at once and bundles their results into a Penta.
 */
package com

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import app.gmal.mop.mcd.restaurantcatalog.RestaurantCatalogImplementation
import app.gmal.mop.util.Penta
import com.google.android.gms.location.FusedLocationProviderClient
import com.google.android.gms.maps.model.LatLng
import com.google.maps.android.compose.CameraPositionState
import com.ralnotra.compose.ui.figmacomponents.fetchMyLocationSuspended
import com.ralnotra.compose.ui.figmacomponents.zoomToPinAndUser
import com.ralnotra.core.restaurant.models.RestaurantPin
import com.ralnotra.presentation.advertisement.models.NewsRestaurantMapCard
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.async

/**
 * 根据当前页索引取出餐厅并拉取用户位置；需要时回调切换该餐厅的收藏状态，
 * 拿到位置后记录当前页索引，并把相机聚焦到用户与目标餐厅。
 */
internal class NearbyRestaurantsMapEffect(
    /** 地图上展示的餐厅列表 */
    private val pins: List<RestaurantPin>,
    /** 定位客户端 */
    private val locationManager: FusedLocationProviderClient,
    private val ulikeRestaurantList: List<NewsRestaurantMapCard>,
    private val changeUlikeRestaurant: (String, Boolean) -> Unit,
    /** 地图相机位置状态 */
    private val cameraPositionState: CameraPositionState,
    /** 传给 zoomToPinAndUser 的协程作用域 */
    private val coroutineScope: CoroutineScope,
    /** 当前 Pager 页索引状态 */
    private val pagerState: State<Int>,
    /** 为 true 时回调切换收藏状态 */
    private val isPartialExpandedState: MutableState<Boolean>,
    private val isFavorite: MutableState<Boolean>,
    /** 记录已聚焦的页索引 */
    private val levelCatState: MutableState<Int>,
) {

    suspend fun run(){
        val position = pagerState.value
        // If the index is past the end of pins, the effect returns early: it fetches no location,
        // sends no toggle and moves no camera.
        val restaurant = pins.getOrNull(position) ?: return
        // Suspends until the fetch finishes; the result may be null, which is checked below.
        val userLatLng = fetchMyLocationSuspended(locationManager)
        val ulikeNews = ulikeRestaurantList[pagerState.value]
        if (isPartialExpandedState.value){
            // Passes the opposite of the current favorite flag and then clears it. For example, if
            // isFavorite is true, the callback gets false and the state ends as false.
            changeUlikeRestaurant(ulikeNews.restaurantId,!isFavorite.value)
            isFavorite.value = false
        }
        // When the location is null, no index is recorded and the camera stays put, but any toggle
        // above has already been sent.
        if (userLatLng != null) {
            // The index is recorded before the zoom starts.
            levelCatState.value = pagerState.value
            zoomToPinAndUser(
                LatLng(restaurant.coordinates.latitude, restaurant.coordinates.longitude),
                userLatLng,
                cameraPositionState,
                coroutineScope
            )
        }
    }

}

/**
 * 并发启动五个目录分片的拉取任务，依次等待后合成 Penta
 */
@Suppress("UNCHECKED_CAST")
internal suspend fun RestaurantCatalogImplementation.loadCatalogParts(
   coroutineScope: CoroutineScope
): Penta<Any?, Any?, Any?, Any?, Any?> {
    // All five fetches start concurrently in the order 1, 4, 0, 3, 2, each with the same receiver
    // and a null second argument.
    val part1 = coroutineScope.async(block = RestaurantCatalogPartLambda(this, null, 1) as suspend CoroutineScope.() -> Any?)
    val part4 = coroutineScope.async(block = RestaurantCatalogPartLambda(this, null, 4) as suspend CoroutineScope.() -> Any?)
    val part0 = coroutineScope.async(block = RestaurantCatalogPartLambda(this, null, 0) as suspend CoroutineScope.() -> Any?)
    val part3 = coroutineScope.async(block = RestaurantCatalogPartLambda(this, null, 3) as suspend CoroutineScope.() -> Any?)
    val part2 = coroutineScope.async(block = RestaurantCatalogPartLambda(this, null, 2) as suspend CoroutineScope.() -> Any?)
    // The results are awaited in launch order, so the Penta's slots hold parts 1, 4, 0, 3, 2
    // rather than numeric order; an exception from any part is rethrown here when it is awaited.
    return Penta(part1.await(), part4.await(), part0.await(), part3.await(), part2.await())
}
