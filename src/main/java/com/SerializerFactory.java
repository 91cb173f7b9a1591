/*
 * Returns one value from invoke, chosen by kind, most of them kotlinx.serialization serializers
 * for menu, multi-factor and migration models: list, map, singleton-object and sealed-class
 * serializers, built anew on each call. Other kinds return a loaded MIME table, a random UUID,
 * fixed strings, lifecycle ViewModel factories, a navigation-bar override singleton or Unit. kind
 * is fixed at construction, so a given instance always takes the same branch.
 */
package com;

import androidx.compose.material3.DefaultNavigationBarOverride;
import androidx.compose.material3.NavigationBarKt;
import androidx.lifecycle.SavedStateViewModelFactory;
import androidx.lifecycle.viewmodel.InitializerViewModelFactoryBuilder;
import androidx.navigation.internal.NavBackStackEntryImpl;

import app.renridex.api.account.v1.models.MfaRequestV1;
import app.renridex.api.account.v1.models.MfaRequestV1$MfaOtpRequest$$serializer$annotationImpl$kotlinx_serialization_json_JsonClassDiscriminator$0;
import app.renridex.api.account.v1.models.MfaResponseV1;
import app.renridex.api.account.v1.models.MfaResponseV1$DsTokenResponse$$serializer$annotationImpl$kotlinx_serialization_json_JsonClassDiscriminator$0;
import app.renridex.api.account.v1.models.migration.MigrationCustomerExistResponseV1;
import app.renridex.api.account.v1.models.migration.MigrationCustomerStatus;
import app.renridex.api.menubff.v1.models.ConditionalModificationV1;
import app.renridex.api.menubff.v1.models.ItemTypeV1;
import app.renridex.api.menubff.v1.models.MenuResponseV1;
import app.renridex.api.menubff.v1.models.TimeRangeV1;

import com.braze.models.inappmessage.MessageButton;
import com.ralnotra.repository.authentication.models.MfaChallenge;

import io.ktor.http.MimesKt;

import java.lang.annotation.Annotation;
import java.util.UUID;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Reflection;
import kotlin.reflect.KClass;

import kotlinx.datetime.DayOfWeek;
import kotlinx.datetime.serializers.MonthBasedDateTimeUnitSerializer;
import kotlinx.serialization.KSerializer;
import kotlinx.serialization.SealedClassSerializer;
import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.descriptors.SerialDescriptorsKt;
import kotlinx.serialization.internal.ArrayListSerializer;
import kotlinx.serialization.internal.EnumsKt;
import kotlinx.serialization.internal.LinkedHashMapSerializer;
import kotlinx.serialization.internal.ObjectSerializer;
import kotlinx.serialization.internal.StringSerializer;

public final class SerializerFactory implements Function0 {
    /**
     * Selects the switch branch; 27, 28 and any value outside 0 to 28, negatives included, yield
     * Unit.
     */
    public final int kind;

    public SerializerFactory(int i) {
        this.kind = i;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                MenuResponseV1.Companion companion = MenuResponseV1.Companion;
                // Serializer for a list of strings, decoding into an ArrayList.
                return new ArrayListSerializer(StringSerializer.INSTANCE);
            case 1:
                MenuResponseV1.Companion companion2 = MenuResponseV1.Companion;
                // Kinds 1 and 2 each build a separate list serializer of MenuResponseV1.Fee
                // elements.
                return new ArrayListSerializer(MenuResponseV1.Fee.$serializer.INSTANCE);
            case 2:
                MenuResponseV1.Companion companion3 = MenuResponseV1.Companion;
                return new ArrayListSerializer(MenuResponseV1.Fee.$serializer.INSTANCE);
            case 3:
                MenuResponseV1.Daypart.Companion companion4 = MenuResponseV1.Daypart.Companion;
                // A map keyed by DayOfWeek, whose enum serializer is built from the serial name
                // "kotlinx.datetime.DayOfWeek" and the constants of DayOfWeek.values(); each value
                // is a list of TimeRangeV1. LinkedHashMapSerializer keeps key order when decoding.
                return new LinkedHashMapSerializer(EnumsKt.createSimpleEnumSerializer("kotlinx.datetime.DayOfWeek", DayOfWeek.values()), new ArrayListSerializer(TimeRangeV1.$serializer.INSTANCE));
            case 4:
                MenuResponseV1.Daypart.Companion companion5 = MenuResponseV1.Daypart.Companion;
                return new ArrayListSerializer(MenuResponseV1.Group.$serializer.INSTANCE);
            case 5:
                MenuResponseV1.Fee.Companion companion6 = MenuResponseV1.Fee.Companion;
                return new ArrayListSerializer(MenuResponseV1.Fee.FeeOption.$serializer.INSTANCE);
            case 6:
                MenuResponseV1.Group.Companion companion7 = MenuResponseV1.Group.Companion;
                // Same element serializer as kind 4, listed under the Group companion.
                return new ArrayListSerializer(MenuResponseV1.Group.$serializer.INSTANCE);
            case 7:
                MenuResponseV1.Group.Companion companion8 = MenuResponseV1.Group.Companion;
                // List of ProductEntry elements.
                return new ArrayListSerializer(MenuResponseV1.ProductEntry.$serializer.INSTANCE);
            case 8:
                return MenuResponseV1.PricingType.createSerializer();
            case 9:
                MenuResponseV1.ProductEntry.Companion companion10 = MenuResponseV1.ProductEntry.Companion;
                // ItemTypeV1's own serializer, taken from its companion.
                return ItemTypeV1.Companion.serializer();
            case 10:
                MenuResponseV1.ProductSummary.Companion companion11 = MenuResponseV1.ProductSummary.Companion;
                return new ArrayListSerializer(ConditionalModificationV1.$serializer.INSTANCE);
            case 11:
                return MessageButton.b();
            case 12:
                return MessageButton.d();
            case 13:
                return MessageButton.c();
            case 14:
                // Singleton serializer: decoding always yields MfaChallenge.ChangeMarket.INSTANCE,
                // the serial name is the class's qualified name, and no annotations are attached.
                return new ObjectSerializer("com.ralnotra.repository.authentication.models.MfaChallenge.ChangeMarket", MfaChallenge.ChangeMarket.INSTANCE, new Annotation[0]);
            case 15:
                MfaRequestV1.Companion companion12 = MfaRequestV1.Companion;
                KClass orCreateKotlinClass = Reflection.getOrCreateKotlinClass(MfaRequestV1.class);
                // The subclass and serializer arrays are parallel and matched by position, so a
                // new subtype must go into both at the same index. The JsonClassDiscriminator
                // annotation with "type" makes JSON use a "type" property to choose the subclass.
                return new SealedClassSerializer("app.renridex.api.account.v1.models.MfaRequestV1", orCreateKotlinClass, new KClass[]{Reflection.getOrCreateKotlinClass(MfaRequestV1.MfaLinkRequest.class), Reflection.getOrCreateKotlinClass(MfaRequestV1.MfaOtpRequest.class)}, new KSerializer[]{MfaRequestV1.MfaLinkRequest.$serializer.INSTANCE, MfaRequestV1.MfaOtpRequest.$serializer.INSTANCE}, new Annotation[]{new MfaRequestV1$MfaOtpRequest$$serializer$annotationImpl$kotlinx_serialization_json_JsonClassDiscriminator$0("type")});
            case 16:
                MfaResponseV1.Companion companion13 = MfaResponseV1.Companion;
                KClass orCreateKotlinClass2 = Reflection.getOrCreateKotlinClass(MfaResponseV1.class);
                // Same sealed-class layout for MfaResponseV1, with its two subtypes and the same
                // "type" discriminator.
                return new SealedClassSerializer("app.renridex.api.account.v1.models.MfaResponseV1", orCreateKotlinClass2, new KClass[]{Reflection.getOrCreateKotlinClass(MfaResponseV1.DsTokenResponse.class), Reflection.getOrCreateKotlinClass(MfaResponseV1.PlexureTokensResponse.class)}, new KSerializer[]{MfaResponseV1.DsTokenResponse.$serializer.INSTANCE, MfaResponseV1.PlexureTokensResponse.$serializer.INSTANCE}, new Annotation[]{new MfaResponseV1$DsTokenResponse$$serializer$annotationImpl$kotlinx_serialization_json_JsonClassDiscriminator$0("type")});
            case 17:
                MigrationCustomerExistResponseV1.Companion companion14 = MigrationCustomerExistResponseV1.Companion;
                // Kinds 17 and 18 reach MigrationCustomerStatus's serializer through two different
                // entry points.
                return MigrationCustomerStatus.Companion.serializer();
            case 18:
                return MigrationCustomerStatus.createSerializer();
            case 19:
                // Calls MimesKt.loadMimes again on every invoke; the result is not cached here.
                return MimesKt.loadMimes();
            case 20:
                // A new random UUID on each call, so unlike most kinds the result differs between
                // calls.
                return UUID.randomUUID();
            case 21:
                return "matching(...)";
            case 22:
                MonthBasedDateTimeUnitSerializer monthBasedSerializer = MonthBasedDateTimeUnitSerializer.INSTANCE;
                // Class descriptor named "kotlinx.datetime.MonthBased" with no type-parameter
                // descriptors; its elements come from the IndexedLambda(8) builder.
                return SerialDescriptorsKt.buildClassSerialDescriptor("kotlinx.datetime.MonthBased", new SerialDescriptor[0], new IndexedLambda(8));
            case 23:
                return "Failed to load initial wallet state";
            case 24:
                return new SavedStateViewModelFactory();
            case 25:
                InitializerViewModelFactoryBuilder initializerViewModelFactoryBuilder = new InitializerViewModelFactoryBuilder();
                IndexedLambda initializer = new IndexedLambda(18);
                // The built factory knows only SavedStateViewModel, created through
                // IndexedLambda(18); asking it for any other class fails.
                initializerViewModelFactoryBuilder.addInitializer(Reflection.getOrCreateKotlinClass(NavBackStackEntryImpl.SavedStateViewModel.class), initializer);
                return initializerViewModelFactoryBuilder.build();
            case 26:
                float navigationBarValue = NavigationBarKt.a;
                // Returns the shared DefaultNavigationBarOverride instance rather than a new
                // object.
                return DefaultNavigationBarOverride.INSTANCE;
            case 27:
                return Unit.INSTANCE;
            case 28:
                return Unit.INSTANCE;
            default:
                return Unit.INSTANCE;
        }
    }
}
