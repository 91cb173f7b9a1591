/*
 * Defers one of eleven static calls on a captured target object and key string until invoke runs,
 * with the kind fixed at construction choosing which call. Nothing is cached, so each invoke
 * repeats the call and returns its result.
 */
package com;

import com.braze.BrazeUser;
import com.braze.configuration.CachedConfigurationProvider;
import com.braze.models.IPropertiesObject;
import com.braze.storage.TriggerDataStoreProvider$Companion;

import kotlin.jvm.functions.Function0;

public final class BrazeLookupLambda implements Function0 {
    /**
     * Values 0 to 9 each have a branch; any other value, negatives included, falls to bo.app.xg.b.
     */
    public final int kind;
    public final String key;
    public final Object target;


    public BrazeLookupLambda(Object target, int kind, String key) {
        this.kind = kind;
        this.key = key;
        this.target = target;
    }

    @Override
    public final Object invoke() {
        String str;
        switch (this.kind) {
            case 0:
                str = this.key;
                return BrazeUser.T(this.target, str);
            case 1:
                str = this.key;
                return BrazeUser.A(this.target, str);
            case 2:
                str = this.key;
                return CachedConfigurationProvider.c(this.target, str);
            case 3:
                str = this.key;
                return CachedConfigurationProvider.f(this.target, str);
            case 4:
                str = this.key;
                return CachedConfigurationProvider.a(this.target, str);
            case 5:
                str = this.key;
                return IPropertiesObject.a(this.target, str);
            case 6:
                str = this.key;
                return TriggerDataStoreProvider$Companion.a(this.target, str);
            // From kind 7 on, the default included, the key is passed first and the target second.
            // That is the reverse of kinds 0 to 6, so a case moved across this line needs its
            // arguments swapped.
            case 7:
                return bo.app.ld.a(this.key, this.target);
            case 8:
                return bo.app.ob.a(this.key, this.target);
            case 9:
                return bo.app.xg.d(this.key, this.target);
            default:
                return bo.app.xg.b(this.key, this.target);
        }
    }
}
