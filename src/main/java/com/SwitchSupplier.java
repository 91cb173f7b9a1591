/*
 * Builds one of many unrelated values lazily, chosen by the id fixed at construction. These
 * include kotlinx.serialization serializers for token request and response models, a Ktor logger,
 * Compose local defaults, and CameraX tables mapping dynamic ranges to format combinations. Others
 * are lists of audio MIME types and plain Unit or Boolean results. Several cases return shared
 * singletons such as Unit.INSTANCE while others build a new object per call, and one case throws
 * instead of returning.
 */
package com;

import androidx.camera.core.DynamicRange;
import androidx.camera.video.internal.config.DynamicRangeFormatComboRegistry;
import androidx.camera.video.internal.config.FormatComboRegistry;
import androidx.compose.foundation.gestures.DragGestureDetectorKt;
import androidx.compose.material.ElevationOverlayKt;
import androidx.compose.material.internal.ExposedDropdownMenuPopup_androidKt;
import androidx.compose.runtime.ProvidableCompositionLocal;
import androidx.compose.ui.unit.Dp;

import app.renridex.api.account.v1.models.DeviceTokenRequestV1;
import app.renridex.api.account.v1.models.DeviceTokenRequestV1$DeviceTokenPasswordRequestV1$$serializer$annotationImpl$kotlinx_serialization_json_JsonClassDiscriminator$0;
import app.renridex.api.account.v1.models.DeviceTokenResponseV1;
import app.renridex.api.account.v1.models.DeviceTokenResponseV1$DeviceTokenDsResponse$$serializer$annotationImpl$kotlinx_serialization_json_JsonClassDiscriminator$0;

import com.braze.models.FeatureFlag;
import com.braze.storage.EventDuplicationValidatorDataStoreProvider$Companion;
import com.ralnotra.lib.networking.models.DsCommonErrorResponse;
import com.ralnotra.repository.authentication.datasources.ds.models.DsAccessTokenResponse;
import com.ralnotra.repository.authentication.datasources.ds.models.DsAnonymousTokenResponse;
import com.ralnotra.repository.authentication.datasources.ds.models.DsAuthenticationTokenResponse;

import io.ktor.client.plugins.DoubleReceivePluginKt;
import io.ktor.util.AttributeKey;
import io.ktor.util.logging.KtorSimpleLoggerJvmKt;

import java.lang.annotation.Annotation;
import java.util.UUID;

import kotlin.Pair;
import kotlin.TuplesKt;
import kotlin.Unit;
import kotlin.collections.CollectionsKt__CollectionsKt;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Reflection;
import kotlin.reflect.KClass;

import kotlinx.serialization.KSerializer;
import kotlinx.serialization.SealedClassSerializer;
import kotlinx.serialization.internal.ArrayListSerializer;
import kotlinx.serialization.internal.ObjectSerializer;

import shared.utils.EdgeToEdgeControllerKt;

public final class SwitchSupplier implements Function0 {
    /**
     * Selects the branch in invoke; values outside 0 to 28 all reach the FeatureFlag default.
     */
    public final int id;

    public SwitchSupplier(int n) {
        this.id = n;
    }

    @Override
    public final Object invoke() {
        switch (this.id) {
            case 0: {
                // Id 0: serializer for the singleton client-credentials request object, with
                // serial name client_credentials. It carries a JsonClassDiscriminator annotation
                // with key grant_type, which kotlinx.serialization JSON reads as the name of the
                // class-discriminator property.
                DeviceTokenRequestV1.DeviceTokenClientCredentialsRequestV1 deviceTokenClientCredentialsRequestV1 = DeviceTokenRequestV1.DeviceTokenClientCredentialsRequestV1.INSTANCE;
                return new ObjectSerializer("client_credentials", deviceTokenClientCredentialsRequestV1, new Annotation[]{new DeviceTokenRequestV1$DeviceTokenPasswordRequestV1$$serializer$annotationImpl$kotlinx_serialization_json_JsonClassDiscriminator$0("grant_type")});
            }
            case 1: {
                DeviceTokenResponseV1.Companion companion = DeviceTokenResponseV1.Companion;
                // Id 1: sealed serializer for the token response base with two subclasses. The
                // subclass and serializer arrays are matched by index, so reordering one without
                // the other pairs a class with the wrong serializer. The annotation sets the
                // discriminator property to type.
                KClass baseClass = Reflection.getOrCreateKotlinClass(DeviceTokenResponseV1.class);
                KClass[] subclasses = {Reflection.getOrCreateKotlinClass(DeviceTokenResponseV1.DeviceTokenDsResponse.class), Reflection.getOrCreateKotlinClass(DeviceTokenResponseV1.DeviceTokenPlexureResponse.class)};
                KSerializer[] serializers = {DeviceTokenResponseV1.DeviceTokenDsResponse.$serializer.INSTANCE, DeviceTokenResponseV1.DeviceTokenPlexureResponse.$serializer.INSTANCE};
                Annotation[] annotations = {new DeviceTokenResponseV1$DeviceTokenDsResponse$$serializer$annotationImpl$kotlinx_serialization_json_JsonClassDiscriminator$0("type")};
                return new SealedClassSerializer("app.renridex.api.account.v1.models.DeviceTokenResponseV1", baseClass, subclasses, serializers, annotations);
            }
            case 2: {
                AttributeKey attributeKey = DoubleReceivePluginKt.a;
                // Id 2: a Ktor simple logger named io.ktor.client.plugins.SaveBody.
                return KtorSimpleLoggerJvmKt.KtorSimpleLogger("io.ktor.client.plugins.SaveBody");
            }
            case 3:
                // Ids 3, 14, 15 and 26 return Unit with no other work.
                return Unit.INSTANCE;
            case 4:
            case 5:
            case 6:
            case 7:
            case 8:
            case 9:
            case 10:
            case 11:
            // Ids 4 to 11 and 13 share one branch returning Unit; id 12 is handled apart and is
            // the only one of this group to return Boolean.TRUE.
            case 13: {
                float f = DragGestureDetectorKt.a;
                return Unit.INSTANCE;
            }
            case 12: {
                float f = DragGestureDetectorKt.a;
                return Boolean.TRUE;
            }
            case 14:
                return Unit.INSTANCE;
            case 15:
                return Unit.INSTANCE;
            case 16: {
                // Id 16: sealed serializer over the access-token and anonymous-token responses.
                // With an empty annotation array no custom discriminator is set, so JSON falls
                // back to the Json instance's configured discriminator, type by default.
                DsAuthenticationTokenResponse.Companion companion = DsAuthenticationTokenResponse.Companion;
                KClass baseClass = Reflection.getOrCreateKotlinClass(DsAuthenticationTokenResponse.class);
                KClass[] subclasses = {Reflection.getOrCreateKotlinClass(DsAccessTokenResponse.class), Reflection.getOrCreateKotlinClass(DsAnonymousTokenResponse.class)};
                KSerializer[] serializers = {DsAccessTokenResponse.$serializer.INSTANCE, DsAnonymousTokenResponse.$serializer.INSTANCE};
                return new SealedClassSerializer("com.ralnotra.repository.authentication.datasources.ds.models.DsAuthenticationTokenResponse", baseClass, subclasses, serializers, new Annotation[0]);
            }
            case 17: {
                DsCommonErrorResponse.Status.Companion companion = DsCommonErrorResponse.Status.Companion;
                // Id 17: serializer for a list of error entries, built around the Error item
                // serializer.
                return new ArrayListSerializer(DsCommonErrorResponse.Error.$serializer.INSTANCE);
            }
            case 18: {
                DynamicRangeFormatComboRegistry dynamicRangeFormatComboRegistry = DynamicRangeFormatComboRegistry.INSTANCE;
                // Id 18: a new mutable map from six dynamic ranges to format-combination
                // registries. Each builder maps container index 0, and for SDR and HDR10 also
                // index 1, to a FormatComboFactory; the other four ranges get only index 0.
                Pair[] pairs = new Pair[6];
                DynamicRange sdr = DynamicRange.SDR;
                DynamicRangeFormatComboRegistry.INSTANCE.getClass();
                FormatComboRegistry.Builder sdrBuilder = new FormatComboRegistry.Builder();
                sdrBuilder.container(0, new FormatComboFactory(23));
                sdrBuilder.container(1, new FormatComboFactory(24));
                pairs[0] = TuplesKt.to(sdr, sdrBuilder.build());
                DynamicRange hlg = DynamicRange.HLG_10_BIT;
                FormatComboRegistry.Builder hlgBuilder = new FormatComboRegistry.Builder();
                hlgBuilder.container(0, new FormatComboFactory(22));
                pairs[1] = TuplesKt.to(hlg, hlgBuilder.build());
                DynamicRange hdr10 = DynamicRange.HDR10_10_BIT;
                FormatComboRegistry.Builder hdr10Builder = new FormatComboRegistry.Builder();
                hdr10Builder.container(0, new FormatComboFactory(25));
                hdr10Builder.container(1, new FormatComboFactory(26));
                pairs[2] = TuplesKt.to(hdr10, hdr10Builder.build());
                DynamicRange hdr10Plus = DynamicRange.HDR10_PLUS_10_BIT;
                FormatComboRegistry.Builder hdr10PlusBuilder = new FormatComboRegistry.Builder();
                hdr10PlusBuilder.container(0, new FormatComboFactory(21));
                pairs[3] = TuplesKt.to(hdr10Plus, hdr10PlusBuilder.build());
                DynamicRange dolbyVision8 = DynamicRange.DOLBY_VISION_8_BIT;
                FormatComboRegistry.Builder dolbyVision8Builder = new FormatComboRegistry.Builder();
                dolbyVision8Builder.container(0, new FormatComboFactory(20));
                Pair dolbyVision8Pair = TuplesKt.to(dolbyVision8, dolbyVision8Builder.build());
                // The 8-bit and 10-bit ranges here get separate registries built the same way, and
                // their pairs go into slots 4 and 5 only after both are built.
                DynamicRange dolbyVision10 = DynamicRange.DOLBY_VISION_10_BIT;
                FormatComboRegistry.Builder dolbyVision10Builder = new FormatComboRegistry.Builder();
                dolbyVision10Builder.container(0, new FormatComboFactory(20));
                Pair dolbyVision10Pair = TuplesKt.to(dolbyVision10, dolbyVision10Builder.build());
                pairs[4] = dolbyVision8Pair;
                pairs[5] = dolbyVision10Pair;
                return MapUtils.mutableMapOf(pairs);
            }
            case 19: {
                DynamicRangeFormatComboRegistry dynamicRangeFormatComboRegistry = DynamicRangeFormatComboRegistry.INSTANCE;
                // Id 19: three audio MIME types; listOfNotNull drops null entries, though none of
                // these literals is null.
                return CollectionsKt__CollectionsKt.listOfNotNull(new String[]{"audio/mp4a-latm", "audio/3gpp", "audio/amr-wb"});
            }
            case 20:
                // Id 20: listOfNotNull drops the second value if it is null, so this list has one
                // or two entries.
                return CollectionsKt__CollectionsKt.listOfNotNull(new String[]{"audio/vorbis", DynamicRangeFormatComboRegistry.c});
            case 21: {
                ProvidableCompositionLocal providableCompositionLocal = EdgeToEdgeControllerKt.LocalEdgeToEdgeController;
                // Id 21 never yields a value: every call throws IllegalStateException, so a caller
                // reaching this id gets the failure.
                throw new IllegalStateException("No EdgeToEdgeController provided");
            }
            case 22: {
                ProvidableCompositionLocal providableCompositionLocal = ElevationOverlayKt.a;
                // Id 22 returns the shared ElevationOverlayDefault singleton.
                return ElevationOverlayDefault.INSTANCE;
            }
            case 23: {
                ProvidableCompositionLocal providableCompositionLocal = ElevationOverlayKt.a;
                // Id 23: a zero Dp, boxed because invoke must return an Object.
                return Dp.box_impl(Dp.constructor_impl(0));
            }
            case 24:
                return EventDuplicationValidatorDataStoreProvider$Companion.c();
            case 25:
                return EventDuplicationValidatorDataStoreProvider$Companion.a();
            case 26:
                return Unit.INSTANCE;
            case 27: {
                ProvidableCompositionLocal providableCompositionLocal = ExposedDropdownMenuPopup_androidKt.a;
                // Id 27: a new random UUID on each call.
                return UUID.randomUUID();
            }
            case 28: {
                ProvidableCompositionLocal providableCompositionLocal = ExposedDropdownMenuPopup_androidKt.a;
                // Id 28: the fixed tag string DEFAULT_TEST_TAG.
                return "DEFAULT_TEST_TAG";
            }
            default:
                // Any id not listed, such as 29 or -1, ends here.
                return FeatureFlag.d();
        }
    }
}
