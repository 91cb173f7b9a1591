/*
 * Implements a zero-argument function whose result is picked by a fixed integer index, so one
 * class can serve as many different default providers. invoke() switches on index and returns the
 * value for that branch. Some branches build kotlinx list or enum serializers, some build new
 * containers or library objects, some return Unit, and one throws. The instance holds no state
 * besides index, so every call with the same instance takes the same branch. The file-level
 * suppression lets the code reach camera members that are not normally visible.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package com

import androidx.camera.camera2.adapter.GuaranteedConfigurationsUtil
import androidx.camera.core.impl.SurfaceCombination
import androidx.camera.core.impl.SurfaceConfig

import app.gmal.mop.mcd.wallet.internalmodels.GetPaymentMethodsResponse
import app.gmal.mop.mcd.wallet.internalmodels.StoredPaymentStatus
import app.renridex.api.account.v1.models.GetProfileResponseV1

import com.braze.push.support.HtmlUtils
import com.braze.ui.inappmessage.views.IInAppMessageBackEventListener
import com.google.android.gms.maps.GoogleMapOptions
import com.google.i18n.phonenumbers.PhoneNumberUtil
import com.ralnotra.repository.geolocation.datasource.models.gis.GisAddress
import com.ralnotra.repository.geolocation.datasource.models.gis.ReverseGeocodeAddress

import io.ktor.client.plugins.cache.storage.UnlimitedCacheStorage
import io.ktor.util.Attributes
import io.ktor.util.date.GMTDate

import kotlinx.serialization.builtins.ListSerializer
import kotlinx.serialization.builtins.serializer

import timber.log.Timber

/**
 * Supplies one of several default values or factories; [index] selects which one.
 */
class DefaultValueFactory(
    private val index: Int,
) : () -> Any? {
    override fun invoke(): Any? {
        when (index) {
            // Indexes 0 and 1 build the same list-of-String serializer, so swapping them does not
            // change what is returned.
            0 -> return ListSerializer(String.serializer())
            1 -> return ListSerializer(String.serializer())
            2 -> return ListSerializer(GetPaymentMethodsResponse.Response.PaymentProvider.MasterCardProvider.PaymentTypes.Ottu.OttuProvider.serializer())
            3 -> return StoredPaymentStatus.serializer()
            // Indexes 4 and 5 both target the Gender type but obtain its serializer through
            // different calls, so they are not interchangeable without checking both.
            4 -> return GetProfileResponseV1.Gender.serializer()
            5 -> return GetProfileResponseV1.Gender.createSerializer()
            6 -> return ListSerializer(GisAddress.serializer())
            7 -> return ListSerializer(ReverseGeocodeAddress.serializer())
            // Index 8 returns a fixed message string rather than an object, unlike the other
            // branches.
            8 -> return "Failed to load initial GmalMopApplication state"
            9 -> {
                // The debug log runs on every call with index 9, before the shared instance from
                // getInstance() is returned.
                Timber.tag("AppInspect").d("Initializing PhoneNumberUtil instance")
                return PhoneNumberUtil.getInstance()
            }
            // Indexes 10 and 15 to 19 return Unit, so their callers get no usable value back.
            10 -> return Unit
            11 -> return GoogleMapOptions()
            // A new list is built on each call. Two single-surface PRIV combinations at 1080p and
            // 720p 16:9 come first, then nine batches from GuaranteedConfigurationsUtil.a are
            // appended, each with a pair of sizes. The list order follows the order of these add
            // and addAll calls.
            12 -> return ArrayList<SurfaceCombination>().apply {
                val surfaceCombo = SurfaceCombination().apply {
                    addSurfaceConfig(SurfaceConfig.create(SurfaceConfig.ConfigType.PRIV, SurfaceConfig.ConfigSize.S1080P_16_9))
                }
                add(surfaceCombo)
                val surfaceCombo2 = SurfaceCombination().apply {
                    addSurfaceConfig(SurfaceConfig.create(SurfaceConfig.ConfigType.PRIV, SurfaceConfig.ConfigSize.S720P_16_9))
                }
                add(surfaceCombo2)
                addAll(GuaranteedConfigurationsUtil.a(SurfaceConfig.ConfigSize.S1080P_16_9, SurfaceConfig.ConfigSize.MAXIMUM_16_9))
                addAll(GuaranteedConfigurationsUtil.a(SurfaceConfig.ConfigSize.S1080P_16_9, SurfaceConfig.ConfigSize.UHD))
                addAll(GuaranteedConfigurationsUtil.a(SurfaceConfig.ConfigSize.S1080P_16_9, SurfaceConfig.ConfigSize.S1440P_16_9))
                addAll(GuaranteedConfigurationsUtil.a(SurfaceConfig.ConfigSize.S1080P_16_9, SurfaceConfig.ConfigSize.S1080P_16_9))
                addAll(GuaranteedConfigurationsUtil.a(SurfaceConfig.ConfigSize.S720P_16_9, SurfaceConfig.ConfigSize.MAXIMUM_16_9))
                addAll(GuaranteedConfigurationsUtil.a(SurfaceConfig.ConfigSize.S720P_16_9, SurfaceConfig.ConfigSize.UHD))
                addAll(GuaranteedConfigurationsUtil.a(SurfaceConfig.ConfigSize.S720P_16_9, SurfaceConfig.ConfigSize.S1080P_16_9))
                addAll(GuaranteedConfigurationsUtil.a(SurfaceConfig.ConfigSize.X_VGA, SurfaceConfig.ConfigSize.MAXIMUM_4_3))
                addAll(GuaranteedConfigurationsUtil.a(SurfaceConfig.ConfigSize.S1080P_4_3, SurfaceConfig.ConfigSize.MAXIMUM_4_3))
            }
            // Index 13 builds four combinations directly. The first three each pair a PRIV 1080p
            // 16:9 surface with a PRIV surface at 1080p, 1440p or UHD. The fourth holds three
            // 1080p 16:9 surfaces in the order PRIV, YUV, PRIV.
            13 -> return ArrayList<SurfaceCombination>().apply {
                val surfaceCombo = SurfaceCombination().apply {
                    addSurfaceConfig(SurfaceConfig.create(SurfaceConfig.ConfigType.PRIV, SurfaceConfig.ConfigSize.S1080P_16_9))
                    addSurfaceConfig(SurfaceConfig.create(SurfaceConfig.ConfigType.PRIV, SurfaceConfig.ConfigSize.S1080P_16_9))
                }
                add(surfaceCombo)
                val surfaceCombo2 = SurfaceCombination().apply {
                    addSurfaceConfig(SurfaceConfig.create(SurfaceConfig.ConfigType.PRIV, SurfaceConfig.ConfigSize.S1080P_16_9))
                    addSurfaceConfig(SurfaceConfig.create(SurfaceConfig.ConfigType.PRIV, SurfaceConfig.ConfigSize.S1440P_16_9))
                }
                add(surfaceCombo2)
                val surfaceCombo3 = SurfaceCombination().apply {
                    addSurfaceConfig(SurfaceConfig.create(SurfaceConfig.ConfigType.PRIV, SurfaceConfig.ConfigSize.S1080P_16_9))
                    addSurfaceConfig(SurfaceConfig.create(SurfaceConfig.ConfigType.PRIV, SurfaceConfig.ConfigSize.UHD))
                }
                add(surfaceCombo3)
                val surfaceCombo4 = SurfaceCombination().apply {
                    addSurfaceConfig(SurfaceConfig.create(SurfaceConfig.ConfigType.PRIV, SurfaceConfig.ConfigSize.S1080P_16_9))
                    addSurfaceConfig(SurfaceConfig.create(SurfaceConfig.ConfigType.YUV, SurfaceConfig.ConfigSize.S1080P_16_9))
                    addSurfaceConfig(SurfaceConfig.create(SurfaceConfig.ConfigType.PRIV, SurfaceConfig.ConfigSize.S1080P_16_9))
                }
                add(surfaceCombo4)
            }
            // Indexes 14, 25 and 26 return a new empty ArrayList on every call, so callers never
            // share the container.
            14 -> return ArrayList<Any>()
            15 -> return Unit
            16 -> return Unit
            17 -> return Unit
            18 -> return Unit
            19 -> return Unit
            // Index 20 never returns: error() throws IllegalStateException with this message when
            // the provider is invoked.
            20 -> error("CompositionLocal LocalHostDefaultProvider not present")
            21 -> return HtmlUtils.a()
            // With no argument, GMTDate() captures the time of the call, so each call with index
            // 22 yields a fresh date.
            22 -> return GMTDate()
            23 -> return UnlimitedCacheStorage()
            24 -> return Attributes(true)
            25 -> return ArrayList<Any>()
            26 -> return ArrayList<Any>()
            // LinkedHashMap keeps keys in insertion order, and a new empty map is returned on each
            // call.
            27 -> return LinkedHashMap<Any, Any>()
            // Index 28 and the else branch call different members of the same companion. Any index
            // above 28 or below 0 reaches the else branch.
            28 -> return IInAppMessageBackEventListener.a()
            else -> return IInAppMessageBackEventListener.c()
        }
    }
}
