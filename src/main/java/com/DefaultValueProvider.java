package com;

import androidx.compose.foundation.text.contextmenu.provider.TextContextMenuProviderKt;
import androidx.compose.foundation.text.selection.DefaultTextSelectionColors_androidKt;
import androidx.compose.foundation.text.selection.TextSelectionColorsKt;
import androidx.compose.material.TypographyKt;
import androidx.compose.material3.SurfaceKt;
import androidx.compose.material3.TextKt;
import androidx.compose.material3.TopAppBarDefaults;
import androidx.compose.material3.tokens.TypographyTokensKt;
import androidx.compose.runtime.ProvidableCompositionLocal;
import androidx.compose.ui.unit.Dp;
import androidx.compose.ui.unit.IntOffset;

import app.cash.zipline.internal.bridge.ThrowableSurrogate;
import app.gmal.mop.mcd.wallet.internalmodels.Status;
import app.gmal.mop.mcd.wallet.internalmodels.StoredPaymentStatus;
import app.renridex.api.account.TokenIdentifier;
import app.renridex.api.restaurant.v1.models.StatusV1;

import com.braze.support.StringUtils;
import com.galsavik.figma.tokens.android.tokens.showcase.TokenShowcaseViewKt;
import com.google.android.gms.maps.StreetViewPanoramaOptions;
import com.ralnotra.core.RemoteStringRepository;
import com.ralnotra.core.TranslationComponent;
import com.ralnotra.core.navigation.models.AppOrientation;
import com.ralnotra.presentation.smartwebview.plugins.system.models.SystemRequest;

import io.ktor.util.CryptoKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Reflection;

import kotlinx.datetime.internal.format.parser.TimeZoneParserOperation;
import kotlinx.datetime.serializers.TimeBasedDateTimeUnitSerializer;
import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.descriptors.SerialDescriptorsKt;
import kotlinx.serialization.internal.ArrayListSerializer;
import kotlinx.serialization.internal.StringSerializer;

import org.koin.core.Koin;
import org.koin.mp.KoinPlatformTools;

/**
 * A supplier of default values keyed by variant, for places where a no-argument function must
 * produce a constant, a serializer, a new object or a looked-up service. Most cases return fixed
 * values such as messages, Unit, booleans, zero offsets, default text styles and selection colors.
 * Several build kotlinx.serialization serializers or descriptors, and cases 1 and 2 produce a new
 * nonce on each call. The default case resolves a RemoteStringRepository from the global Koin
 * context when one exists, and otherwise uses the fallback held by TranslationComponent.
 */
public final class DefaultValueProvider implements Function0 {
    public final int variant;

    public DefaultValueProvider(int i) {
        this.variant = i;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        // The variant passed in must match the case the caller expects. Every value above 28
        // reaches the default case.
        switch (this.variant) {
            case 0:
                return "Did not accept saved attributes.";
            case 1:
                // generateNonce runs on every invoke, so cases 1 and 2 never hand back a cached
                // value.
                return CryptoKt.generateNonce();
            case 2:
                return CryptoKt.generateNonce();
            case 3:
                Status.Companion companion = Status.Companion;
                // Builds a serializer for a list of Status.Error elements, creating a new one on
                // each call.
                return new ArrayListSerializer(Status.Error.$serializer.INSTANCE);
            case 4:
                return StatusV1.createSerializer();
            case 5:
                return StoredPaymentStatus.createSerializer();
            case 6:
                return Unit.INSTANCE;
            case 7:
                return Unit.INSTANCE;
            case 8:
                // A new options object with default settings is built on each call, so one
                // caller's changes never reach another.
                return new StreetViewPanoramaOptions();
            case 9:
                return StringUtils.b();
            case 10: {
                ProvidableCompositionLocal compositionLocal = SurfaceKt.a;
                // Zero dp, boxed so it can be returned as an Object.
                return Dp.box_impl(Dp.constructor_impl(0));
            }
            case 11:
                SystemRequest.Companion companion4 = SystemRequest.Companion;
                return AppOrientation.Companion.serializer();
            case 12:
                return Boolean.FALSE;
            case 13: {
                ProvidableCompositionLocal compositionLocal = TextContextMenuProviderKt.a;
                // No value is the default here.
                return null;
            }
            case 14: {
                ProvidableCompositionLocal compositionLocal = TextKt.a;
                // The Material 3 default text style comes from the typography tokens. Case 15
                // supplies the Material default style instead.
                return TypographyTokensKt.getDefaultTextStyle();
            }
            case 15: {
                ProvidableCompositionLocal compositionLocal = androidx.compose.material.TextKt.a;
                return TypographyKt.getDefaultTextStyle();
            }
            case 16:
                // Cases 16 and 17 both return a boxed zero IntOffset.
                return IntOffset.box_impl(IntOffset.Companion.getZero_nOcc_ac());
            case 17:
                return IntOffset.box_impl(IntOffset.Companion.getZero_nOcc_ac());
            case 18: {
                ProvidableCompositionLocal compositionLocal = TextSelectionColorsKt.a;
                return DefaultTextSelectionColors_androidKt.getDefaultTextSelectionColors();
            }
            case 19:
                ThrowableSurrogate.Companion companion6 = ThrowableSurrogate.Companion;
                // Builds a serializer for a list of strings.
                return new ArrayListSerializer(StringSerializer.INSTANCE);
            case 20:
                TimeBasedDateTimeUnitSerializer timeBasedDateTimeUnitSerializer = TimeBasedDateTimeUnitSerializer.INSTANCE;
                // Builds a class descriptor with no type parameters. Its elements come from a
                // DefaultCallbackLambda built with 21.
                return SerialDescriptorsKt.buildClassSerialDescriptor("kotlinx.datetime.TimeBased", new SerialDescriptor[0], new DefaultCallbackLambda(21));
            case 21:
                TimeZoneParserOperation.Companion companion7 = TimeZoneParserOperation.Companion;
                // Error message for a time zone string that cannot be parsed.
                return "Invalid timezone format";
            case 22:
                return Unit.INSTANCE;
            case 23:
                return Unit.INSTANCE;
            case 24:
                return Unit.INSTANCE;
            case 25:
                return TokenIdentifier.createSerializer();
            case 26: {
                ProvidableCompositionLocal compositionLocal = TokenShowcaseViewKt.compositionLocal;
                return Boolean.FALSE;
            }
            case 27:
                return Unit.INSTANCE;
            case 28: {
                TopAppBarDefaults topAppBarDefaults = TopAppBarDefaults.INSTANCE;
                // Cases 12 and 26 return false, and this one returns true.
                return Boolean.TRUE;
            }
            default: {
                TranslationComponent.Companion companion9 = TranslationComponent.Companion;
                // Prefer the repository registered in Koin, else the built-in fallback
                Koin koin = KoinPlatformTools.INSTANCE.defaultContext().getOrNull();
                RemoteStringRepository repository;
                if (koin != null) {
                    // The root scope is asked for a RemoteStringRepository with no qualifier and
                    // no parameters. A null result falls through to the fallback, just as a
                    // missing Koin context does.
                    repository = (RemoteStringRepository) koin.getScopeRegistry().getRootScope()
                            .get(Reflection.getOrCreateKotlinClass(RemoteStringRepository.class), null, null);
                    if (repository != null) {
                        return repository;
                    }
                }
                repository = TranslationComponent.fallbackRepository;
                return repository;
            }
        }
    }
}
