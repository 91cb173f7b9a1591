/*
 * Function0 whose invoke result is chosen by the index fixed at construction. Depending on the
 * index, it returns results of banner-store and Braze static accessors, a fresh random UUID, null,
 * a reflectively looked-up method, promotion serializers, or Boolean.TRUE. One class therefore
 * stands in for many separate zero-argument suppliers, and nothing is computed until invoke runs.
 */
package com;

import androidx.compose.foundation.text.BasicText_androidKt;
import androidx.compose.material3.BottomAppBarDefaults;
import androidx.compose.runtime.ProvidableCompositionLocal;

import app.gmal.mop.plexure.promotion.Action;
import app.gmal.mop.plexure.promotion.BogoPromotion;
import app.gmal.mop.plexure.promotion.Condition;
import app.gmal.mop.plexure.promotion.RedemptionMode;

import com.braze.Braze;
import com.braze.storage.BannersDataStoreProvider$Companion;
import com.braze.ui.actions.brazeactions.steps.BaseBrazeActionStep$Companion$runOnUser$1;

import io.ktor.http.content.BlockingBridgeKt;

import java.lang.reflect.Method;
import java.util.UUID;

import kotlin.Lazy;
import kotlin.jvm.functions.Function0;

import kotlinx.serialization.internal.ArrayListSerializer;

public final class ValueSupplier implements Function0 {
    public final int index;

    public ValueSupplier(int i) {
        this.index = i;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        switch (this.index) {
            case 0:
                // Indices 0 to 4 forward to the named static accessors, and the result is returned
                // unchanged.
                return BannersDataStoreProvider$Companion.h();
            case 1:
                return BannersDataStoreProvider$Companion.c();
            case 2:
                return BannersDataStoreProvider$Companion.g();
            case 3:
                return BannersDataStoreProvider$Companion.f();
            case 4:
                return BannersDataStoreProvider$Companion.b();
            case 5:
                return BaseBrazeActionStep$Companion$runOnUser$1.a();
            case 6:
                // Every call yields a new random UUID; nothing is cached here.
                return UUID.randomUUID();
            case 7:
                // Reading the static field forces that class to initialize. The value supplied for
                // this index is still always null.
                ProvidableCompositionLocal providableCompositionLocal = BasicText_androidKt.a;
                return null;
            case 8:
                // The field read only forces class initialization; the result comes from the
                // reflective lookup below.
                Lazy lazy = BlockingBridgeKt.a;
                try {
                    // Passing null as the parameter types matches a no-argument method. If the
                    // class or method is absent, or the lookup throws anything else, the supplier
                    // returns null instead of failing.
                    Method method = Class.forName("io.ktor.utils.io.jvm.javaio.PollersKt").getMethod("isParkingAllowed", null);
                    return method;
                } catch (Throwable unused) {
                    return null;
                }
            case 9:
                // The Companion read forces BogoPromotion to initialize before its nested
                // serializer is returned.
                BogoPromotion.Companion companion = BogoPromotion.Companion;
                return RedemptionMode.Companion.serializer();
            case 10:
                BogoPromotion.Companion companion2 = BogoPromotion.Companion;
                // Wraps the element serializer so that a whole list of Condition values is handled
                // as one unit.
                return new ArrayListSerializer(Condition.Companion.serializer());
            case 11:
                BogoPromotion.Companion companion3 = BogoPromotion.Companion;
                return new ArrayListSerializer(Action.Companion.serializer());
            case 12:
                // The read only forces initialization of the class; this index always supplies
                // Boolean.TRUE.
                BottomAppBarDefaults bottomAppBarDefaults = BottomAppBarDefaults.INSTANCE;
                return Boolean.TRUE;
            case 13:
                return Braze.v();
            case 14:
                return Braze.p0();
            case 15:
                return Braze.D0();
            case 16:
                return Braze.k();
            case 17:
                return Braze.Q1();
            case 18:
                return Braze.M1();
            case 19:
                return Braze.Q0();
            case 20:
                return Braze.t2();
            case 21:
                return Braze.f();
            case 22:
                return Braze.H1();
            case 23:
                return Braze.k2();
            case 24:
                return Braze.x();
            case 25:
                return Braze.M0();
            case 26:
                return Braze.m1();
            case 27:
                return Braze.E0();
            case 28:
                return Braze.N1();
            // Index 29, and any index outside 0 to 28, including negative ones, falls through to
            // this accessor.
            default:
                return Braze.g2();
        }
    }
}
