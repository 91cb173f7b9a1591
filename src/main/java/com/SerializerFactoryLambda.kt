/*
 * Supplies values for lazy holders: each invoke runs the factory chosen by caseIndex and stores
 * nothing, so any caching is left to the caller. The cases cover feature-flag provider helpers,
 * locks, ktor MIME lookup maps, a file mover picked by platform support, list serializers for
 * loyalty models, and reflective SQLite transaction methods.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")
@file:OptIn(kotlinx.serialization.InternalSerializationApi::class)

package com

import android.database.sqlite.SQLiteDatabase
import android.database.sqlite.SQLiteTransactionListener
import android.os.CancellationSignal
import androidx.sqlite.db.framework.FrameworkSQLiteDatabase
import app.renridex.api.loyalty.v1.models.DayPart
import app.renridex.api.loyalty.v1.models.DealAvailability
import app.renridex.api.loyalty.v1.models.FoodReward
import app.renridex.api.loyalty.v1.models.FulfillmentType
import app.renridex.api.loyalty.v1.models.ProductSet
import com.braze.storage.FeatureFlagsDataStoreProvider
import com.ralnotra.core.FeatureToggle
import com.ralnotra.lib.analytics.models.FirebaseAnalyticsConsentType
import io.ktor.http.groupByPairs
import io.ktor.http.mimes
import io.ktor.util.caseInsensitiveMap
import kotlinx.coroutines.sync.Mutex
import kotlinx.datetime.DayOfWeek
import kotlinx.io.files.`FileSystemJvmKt$mover$2$1`
import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.internal.ArrayListSerializer
import kotlinx.serialization.internal.createSimpleEnumSerializer

/** Produces one of several lazily created values (serializers, maps, reflective methods), selected by [caseIndex]. */
class SerializerFactoryLambda(val caseIndex: Int) : () -> Any? {
    /**
     * Callers get Any? and must cast it to the type their case yields.
     */
    override fun invoke(): Any? {
        return when (caseIndex) {
            0 -> FeatureFlagsDataStoreProvider.Companion.d()
            1 -> FeatureFlagsDataStoreProvider.Companion.g()
            2 -> FeatureFlagsDataStoreProvider.Companion.c()
            3 -> FeatureFlagsDataStoreProvider.Companion.e()
            4 -> FeatureFlagsDataStoreProvider.Companion.f()
            5 -> FeatureFlagsDataStoreProvider.Companion.h()
            6 -> FeatureToggle.lazyValue()
            // Cases 7 and 8 each return a new unlocked Mutex per call.
            7 -> Mutex()
            8 -> Mutex()
            9 -> {
                // Case 9 groups the MIME pairs by their first element into lists under
                // case-insensitive keys, so looking up "JSON" and "json" finds the same entry.
                val map = caseInsensitiveMap<Any>()
                map.putAll(mimes.asSequence().groupByPairs())
                map
            }
            10 -> {
                // Case 10 first maps each pair through SemanticsLambda2(21) and returns an
                // ordinary map, so its keys match case-sensitively.
                mimes
                    .asSequence()
                    .map(SemanticsLambda2(21))
                    .groupByPairs()
            }
            11 -> {
                // Prefer the java.nio based mover when that API is present
                try {
                    // Where java.nio.file.Files cannot be loaded, the ClassNotFoundException
                    // selects the fallback mover instead.
                    Class.forName("java.nio.file.Files")
                    JavaNioFileMover()
                } catch (e: ClassNotFoundException) {
                    `FileSystemJvmKt$mover$2$1`()
                }
            }
            12 -> FirebaseAnalyticsConsentType.lazyValue()
            13 -> DealAvailability.serializer()
            14 -> ArrayListSerializer(FulfillmentType.serializer())
            15 -> DealAvailability.serializer()
            // DayOfWeek entries go through a simple enum serializer with the given serial name,
            // wrapped in a list serializer.
            16 -> ArrayListSerializer(
                createSimpleEnumSerializer(
                    "kotlinx.datetime.DayOfWeek",
                    DayOfWeek.values(),
                ),
            )
            17 -> ArrayListSerializer(DayPart.serializer())
            18 -> ArrayListSerializer(String.serializer())
            19 -> ArrayListSerializer(ProductSet.serializer())
            20 -> ArrayListSerializer(FoodReward.serializer())
            21 -> ArrayListSerializer(FoodReward.serializer())
            22 -> ArrayListSerializer(FoodReward.serializer())
            23 -> {
            }
            24 -> {
            }
            25 -> {
            }
            26 -> {
            }
            27 -> {
            }
            28 -> {
                // Case 28 finds SQLiteDatabase.getThreadSession by reflection and makes it
                // accessible; any Throwable, such as a missing method, yields null.
                try {
                    return SQLiteDatabase::class.java
                        .getDeclaredMethod("getThreadSession")
                        .apply {
                            isAccessible = true
                        }
                } catch (throwable: Throwable) {
                    return null
                }
            }
            else -> {
                try {
                    // Any index not matched above looks up the four-parameter beginTransaction on
                    // getThreadSession's return type; null comes back when that method is
                    // unavailable or the lookup throws.
                    return FrameworkSQLiteDatabase.getThreadSessionMethod
                        ?.returnType
                        ?.getDeclaredMethod(
                            "beginTransaction",
                            Int::class.java,
                            SQLiteTransactionListener::class.java,
                            Int::class.java,
                            CancellationSignal::class.java,
                        )
                } catch (ignored: Throwable) {
                    return null
                }
            }
        }
    }
}
