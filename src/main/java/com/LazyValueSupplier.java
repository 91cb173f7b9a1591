/*
 * Returns one of a fixed set of values on demand, picked by kind, for callers that expect a Kotlin
 * Function0. The values include serializers for promotion, consent, order and profile models,
 * Material typography sets with default styles, the system display metrics, new concurrent sets,
 * and results of static calls on TriggerDataStoreProvider$Companion and UriAction. Branches 0 to 4
 * only read a companion field and return Unit or Boolean.TRUE. The class keeps no state besides
 * kind.
 */
package com;

import android.content.res.Resources;

import androidx.compose.material3.Typography;
import androidx.compose.material3.TypographyKt;
import androidx.compose.runtime.ProvidableCompositionLocal;
import androidx.compose.ui.text.style.LineHeightStyle;
import androidx.room.TriggerBasedInvalidationTracker;

import app.gmal.mop.mcd.wallet.internalmodels.UpdateStatus;
import app.gmal.mop.plexure.promotion.Action;
import app.gmal.mop.plexure.promotion.Condition;
import app.gmal.mop.plexure.promotion.RedemptionMode;
import app.gmal.mop.plexure.promotion.TwoForPromotionPromotion;
import app.renridex.api.account.v1.models.Gender;
import app.renridex.api.account.v1.models.UpdateProfileRequestV1;
import app.renridex.api.mop.v1.models.OrderState;
import app.renridex.api.mop.v1.models.UpdateOrderStateQueryParamsV1;
import app.renridex.api.mop.v1.models.UpdateOrderStateResponseV1;

import com.braze.storage.TriggerDataStoreProvider$Companion;
import com.braze.ui.actions.UriAction;
import com.ralnotra.lib.c3consent.models.OTPurpose;
import com.ralnotra.lib.c3consent.models.UcPurposesData;

import io.ktor.client.plugins.cache.storage.UnlimitedCacheStorage;
import io.ktor.util.collections.ConcurrentSetKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import kotlinx.serialization.internal.ArrayListSerializer;

public final class LazyValueSupplier implements Function0 {
    // Selects which value invoke() produces.
    public final int kind;

    public LazyValueSupplier(int kind) {
        this.kind = kind;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                {
                    // Reading this static field initializes its declaring class if needed. The
                    // local is never used, and branches 0 to 3 return Unit, while branch 4 returns
                    // Boolean.TRUE.
                    TriggerBasedInvalidationTracker.Companion companion = TriggerBasedInvalidationTracker.Companion_2;
                    return Unit.INSTANCE;
                }
            case 1:
                {
                    TriggerBasedInvalidationTracker.Companion companion = TriggerBasedInvalidationTracker.Companion_2;
                    return Unit.INSTANCE;
                }
            case 2:
                {
                    TriggerBasedInvalidationTracker.Companion companion = TriggerBasedInvalidationTracker.Companion_2;
                    return Unit.INSTANCE;
                }
            case 3:
                {
                    TriggerBasedInvalidationTracker.Companion companion = TriggerBasedInvalidationTracker.Companion_2;
                    return Unit.INSTANCE;
                }
            case 4:
                {
                    TriggerBasedInvalidationTracker.Companion companion = TriggerBasedInvalidationTracker.Companion_2;
                    return Boolean.TRUE;
                }
            case 5:
                // Branches 5 to 11 each forward to a different static method of
                // TriggerDataStoreProvider$Companion and return its result unchanged.
                return TriggerDataStoreProvider$Companion.e();
            case 6:
                return TriggerDataStoreProvider$Companion.f();
            case 7:
                return TriggerDataStoreProvider$Companion.c();
            case 8:
                return TriggerDataStoreProvider$Companion.d();
            case 9:
                return TriggerDataStoreProvider$Companion.h();
            case 10:
                return TriggerDataStoreProvider$Companion.b();
            case 11:
                return TriggerDataStoreProvider$Companion.k();
            case 12:
                {
                    TwoForPromotionPromotion.Companion companion = TwoForPromotionPromotion.Companion;
                    // Branches 12 to 14 read the promotion companion and then return a serializer.
                    // This branch returns the RedemptionMode serializer, and the next two return
                    // list serializers over the Condition and Action serializers.
                    return RedemptionMode.Companion.serializer();
                }
            case 13:
                {
                    TwoForPromotionPromotion.Companion companion = TwoForPromotionPromotion.Companion;
                    return new ArrayListSerializer<>(Condition.Companion.serializer());
                }
            case 14:
                {
                    TwoForPromotionPromotion.Companion companion = TwoForPromotionPromotion.Companion;
                    return new ArrayListSerializer<>(Action.Companion.serializer());
                }
            case 15:
                {
                    ProvidableCompositionLocal compositionLocal = TypographyKt.a;
                    // The fifteen leading arguments are null. 32767 is 2^15 − 1, which sets every
                    // mask bit, so each of those fifteen arguments takes its declared default.
                    return new Typography(null, null, null, null, null, null, null, null, null, null, null, null, null,
                            null, null, 32767, null);
                }
            case 16:
                {
                    LineHeightStyle lineHeightStyle = androidx.compose.material.TypographyKt.a;
                    // Same pattern for the older Material Typography with fourteen arguments:
                    // 16383 is 2^14 − 1, one set bit per argument.
                    return new androidx.compose.material.Typography(null, null, null, null, null, null, null, null,
                            null, null, null, null, null, null, 16383, null);
                }
            case 17:
                {
                    UcPurposesData.Companion companion = UcPurposesData.Companion;
                    return new ArrayListSerializer<>(OTPurpose.$serializer.INSTANCE);
                }
            case 18:
                // Resources.getSystem() gives system-wide resources, so these metrics come without
                // any app context.
                return Resources.getSystem().getDisplayMetrics();
            case 19:
                {
                    int storageValue = UnlimitedCacheStorage.d;
                    // Branches 19 to 22 each create a new concurrent set per call. Branches 19 and
                    // 20 read UnlimitedCacheStorage.d first and never use its value.
                    return ConcurrentSetKt.ConcurrentSet();
                }
            case 20:
                {
                    int storageValue = UnlimitedCacheStorage.d;
                    return ConcurrentSetKt.ConcurrentSet();
                }
            case 21:
                return ConcurrentSetKt.ConcurrentSet();
            case 22:
                return ConcurrentSetKt.ConcurrentSet();
            case 23:
                {
                    UpdateOrderStateQueryParamsV1.Companion companion = UpdateOrderStateQueryParamsV1.Companion;
                    // Branches 23 and 24 differ only in which companion they read; both return the
                    // OrderState serializer.
                    return OrderState.Companion.serializer();
                }
            case 24:
                {
                    UpdateOrderStateResponseV1.Companion companion = UpdateOrderStateResponseV1.Companion;
                    return OrderState.Companion.serializer();
                }
            case 25:
                {
                    UpdateProfileRequestV1.Companion companion = UpdateProfileRequestV1.Companion;
                    return Gender.Companion.serializer();
                }
            case 26:
                return UpdateStatus.createSerializer();
            case 27:
                return UriAction.i();
            case 28:
                return UriAction.c();
            default:
                // Besides kind 29, any value outside 0 to 28, including negatives, ends up here.
                return UriAction.l();
        }
    }
}
