/*
 * Produces one of several values, chosen by a fixed integer branch: kotlinx serializers for order,
 * payment, consent, customization and cookie types, thread-check error messages, a UI-bound
 * coroutine scope, or Unit. Each call to invoke evaluates its branch again and nothing is cached
 * here, so a caller that needs a single instance must keep the result itself.
 */
package com;

import app.gmal.mop.mcd.order.internalmodels.CreatedOrderDataV2;
import app.gmal.mop.mcd.order.internalmodels.SimpleGroupInformation;
import app.gmal.mop.mcd.order.internalmodels.api.CreateOrderRequestV2;
import app.gmal.mop.mcd.restaurantcatalog.CustomizationPath;
import app.gmal.mop.mcd.restaurantcatalog.EatingLocation;
import app.gmal.mop.mcd.restaurantcatalog.PodType;
import app.renridex.api.mop.v1.models.ChannelV1;
import app.renridex.api.mop.v1.models.CreateOrderRequestV1;

import com.braze.enums.DataStoreKey;
import com.braze.storage.DataStoreProvider;
import com.braze.ui.contentcards.ContentCardsFragment;
import com.google.firebase.crashlytics.internal.concurrency.CrashlyticsWorkers;
import com.ralnotra.lib.c3consent.models.CustomPreference;
import com.ralnotra.lib.c3consent.models.Option;
import com.telnevel.revolver.CreateUIDispatcherKt;

import io.ktor.http.Cookie;
import io.ktor.http.CookieEncoding;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import kotlinx.coroutines.CoroutineScopeKt;
import kotlinx.serialization.builtins.BuiltinSerializersKt;
import kotlinx.serialization.internal.ArrayListSerializer;
import kotlinx.serialization.internal.EnumsKt;
import kotlinx.serialization.internal.LinkedHashMapSerializer;
import kotlinx.serialization.internal.LongSerializer;
import kotlinx.serialization.internal.StringSerializer;

public final class LazyProvider implements Function0 {
    /**
     * Branch index, fixed at construction; 0 through 28 pick a named case, and every other value,
     * negatives included, falls to the default branch.
     */
    public final int i;

    public LazyProvider(int i) {
        this.i = i;
    }

    @Override
    public final Object invoke() {
        switch (this.i) {
            case 0:
                return ContentCardsFragment.w();
            case 1:
                return ContentCardsFragment.y();
            case 2:
                return ContentCardsFragment.z();
            case 3:
                // Cases 3, 14, 21, 22 and 23 do no work and just return Unit.
                return Unit.INSTANCE;
            case 4:
                Cookie.Companion companion = Cookie.Companion;
                // Builds an enum serializer registered under the name io.ktor.http.CookieEncoding,
                // covering its constants in declaration order as values() returns them.
                return EnumsKt.createSimpleEnumSerializer("io.ktor.http.CookieEncoding", CookieEncoding.values());
            case 5:
                Cookie.Companion companion2 = Cookie.Companion;
                StringSerializer stringSerializer = StringSerializer.INSTANCE;
                // Map serializer for String keys and nullable String values, so an entry such as
                // "a" mapped to null is allowed; the LinkedHashMap form keeps entry order.
                LinkedHashMapSerializer linkedHashMapSerializer = new LinkedHashMapSerializer(stringSerializer, BuiltinSerializersKt.getNullable(stringSerializer));
                return linkedHashMapSerializer;
            case 6:
                CrashlyticsWorkers.Companion companion3 = CrashlyticsWorkers.Companion;
                // Cases 6 to 8 read the current thread's name at call time, so on a thread named
                // main, case 7 yields "Must not be called on a main thread, was called on main."
                String name = Thread.currentThread().getName();
                return "Must be called on a background thread, was called on " + name + ".";
            case 7:
                CrashlyticsWorkers.Companion companion4 = CrashlyticsWorkers.Companion;
                String name2 = Thread.currentThread().getName();
                return "Must not be called on a main thread, was called on " + name2 + ".";
            case 8:
                CrashlyticsWorkers.Companion companion5 = CrashlyticsWorkers.Companion;
                String name3 = Thread.currentThread().getName();
                return "Must be called on a blocking thread, was called on " + name3 + ".";
            case 9:
                CreateOrderRequestV1.Companion companion6 = CreateOrderRequestV1.Companion;
                return ChannelV1.Companion.serializer();
            case 10:
                CreateOrderRequestV2.Payment.ApplePaymentInfo.Companion companion7 = CreateOrderRequestV2.Payment.ApplePaymentInfo.Companion;
                // This case and the others that use new build a fresh list serializer on every
                // call; only the element serializer is a shared INSTANCE.
                return new ArrayListSerializer<>(CreateOrderRequestV2.Payment.ApplePaymentInfo.Header.$serializer.INSTANCE);
            case 11:
                CreateOrderRequestV2.Payment.ApplePaymentInfo.Header.Companion companion8 = CreateOrderRequestV2.Payment.ApplePaymentInfo.Header.Companion;
                // Cases 11 and 12 both yield a HeaderKey serializer, one through the companion's
                // serializer() and one through createSerializer() directly; cases 25 and 26 do the
                // same for Component.Type.
                return CreateOrderRequestV2.Payment.ApplePaymentInfo.HeaderKey.Companion.serializer();
            case 12:
                return CreateOrderRequestV2.Payment.ApplePaymentInfo.HeaderKey.createSerializer();
            case 13:
                CreateOrderRequestV2.TinData.Companion companion9 = CreateOrderRequestV2.TinData.Companion;
                return new ArrayListSerializer<>(CreateOrderRequestV2.TinData.AddressComponent.$serializer.INSTANCE);
            case 14:
                return Unit.INSTANCE;
            case 15:
                // Each call creates a separate CoroutineScope whose context is the dispatcher
                // returned by createUIDispatcher.
                return CoroutineScopeKt.CoroutineScope(CreateUIDispatcherKt.createUIDispatcher());
            case 16:
                CreatedOrderDataV2.Companion companion10 = CreatedOrderDataV2.Companion;
                // Cases 16 and 17 build enum serializers for PodType and EatingLocation, each
                // registered under its fully qualified class name.
                return EnumsKt.createSimpleEnumSerializer("app.gmal.mop.mcd.restaurantcatalog.PodType", PodType.values());
            case 17:
                CreatedOrderDataV2.Companion companion11 = CreatedOrderDataV2.Companion;
                return EnumsKt.createSimpleEnumSerializer("app.gmal.mop.mcd.restaurantcatalog.EatingLocation", EatingLocation.values());
            case 18:
                CreatedOrderDataV2.Companion companion12 = CreatedOrderDataV2.Companion;
                return new ArrayListSerializer<>(CreatedOrderDataV2.UsedOffer.$serializer.INSTANCE);
            case 19:
                CreatedOrderDataV2.Companion companion13 = CreatedOrderDataV2.Companion;
                LongSerializer longSerializer = LongSerializer.INSTANCE;
                // Keys are Long and values are nullable SimpleGroupInformation, so any key may map
                // to null.
                LinkedHashMapSerializer linkedHashMapSerializer2 = new LinkedHashMapSerializer(longSerializer, BuiltinSerializersKt.getNullable(SimpleGroupInformation.$serializer.INSTANCE));
                return linkedHashMapSerializer2;
            case 20:
                CustomPreference.Companion companion14 = CustomPreference.Companion;
                // The element serializer is Option's generated one, so the result handles a list
                // of Option values.
                return new ArrayListSerializer<>(Option.$serializer.INSTANCE);
            case 21:
                return Unit.INSTANCE;
            case 22:
                return Unit.INSTANCE;
            case 23:
                return Unit.INSTANCE;
            case 24:
                CustomizationPath.Companion companion15 = CustomizationPath.Companion;
                // List serializer over CustomizationPath.Component elements.
                return new ArrayListSerializer<>(CustomizationPath.Component.$serializer.INSTANCE);
            case 25:
                CustomizationPath.Component.Companion companion16 = CustomizationPath.Component.Companion;
                return CustomizationPath.Component.Type.Companion.serializer();
            case 26:
                return CustomizationPath.Component.Type.createSerializer();
            case 27:
                return DataStoreKey.a();
            case 28:
                return DataStoreProvider.i();
            default:
                return ((DataStoreProvider.Companion) null).b();
        }
    }
}
