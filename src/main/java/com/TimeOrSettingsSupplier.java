/*
 * Serves two deferred actions through one supplier. The constructor used decides the kind and how
 * the three object slots are read. One kind scales elapsed test time by player speed and adds an
 * offset. The other reads a stored long and hands it to a callback.
 */
package com;

import androidx.media3.test.utils.FakePlayer;

import com.russhwolf.settings.SharedPreferencesSettings;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.time.ComparableTimeMark;
import kotlin.time.Duration;

import kotlinx.coroutines.test.TestCoroutineScheduler;

public final class TimeOrSettingsSupplier implements Function0 {
    public final int kind;
    public final Object first;
    public final Object second;
    public final Object third;
    public final long longValue;

    public TimeOrSettingsSupplier(Function1 first, SharedPreferencesSettings second, String third, long longValue) {
        // Kind 1: first is the callback, second the settings store, third the key, and longValue
        // the default.
        this.kind = 1;
        this.first = first;
        this.second = second;
        this.third = third;
        this.longValue = longValue;
    }

    public TimeOrSettingsSupplier(TestCoroutineScheduler first, ComparableTimeMark second, long longValue, FakePlayer third) {
        // Kind 0: first is the scheduler, second the start mark, third the player, and longValue a
        // millisecond offset.
        this.kind = 0;
        this.first = first;
        this.second = second;
        this.longValue = longValue;
        this.third = third;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                // Elapsed time since the mark is scaled by playback speed, truncated to whole
                // milliseconds, then offset. For example, 2000 ms elapsed at speed 1.5 gives 3000,
                // and an offset of 500 gives 3500.
                return Long.valueOf(Duration.getInWholeMilliseconds_impl(Duration.times_UwyO8pc_2(((TestCoroutineScheduler) this.first).getTimeSource().markNow().minus_UwyO8pc((ComparableTimeMark) this.second), ((FakePlayer) this.third).getPlaybackParameters().speed)) + this.longValue);
            // Kind 1 reads the long under the key, falling back to longValue when the key is
            // absent. It returns Unit, not the value.
            default:
                ((Function1) this.first).invoke(Long.valueOf(((SharedPreferencesSettings) this.second).getLong((String) this.third, this.longValue)));
                return Unit.INSTANCE;
        }
    }
}
