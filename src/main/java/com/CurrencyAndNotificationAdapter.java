/*
 * Implements currency and media interfaces around one stored int whose meaning depends on the
 * caller. It can be a decimal digit count for currency conversion, a repeat mode or audio session
 * id for Player listener events, or a notification id. Only the listener event reads kind.
 */
package com;

import androidx.media3.common.Player;
import androidx.media3.common.util.ListenerSet;
import androidx.media3.session.DefaultMediaNotificationProvider;
import androidx.media3.session.MediaSession;

import app.gmal.mop.mcd.restaurantcatalog.CurrencyMajorUnitFormatter;
import app.gmal.mop.mcd.restaurantcatalog.CurrencyMinorUnitFormatter;
import app.gmal.mop.mcd.restaurantcatalog.CurrencyMinorUnitMapper;

public final class CurrencyAndNotificationAdapter implements CurrencyMajorUnitFormatter, CurrencyMinorUnitFormatter, CurrencyMinorUnitMapper, DefaultMediaNotificationProvider.NotificationIdProvider, ListenerSet.Event {
    public final int kind;
    public final int value;

    public CurrencyAndNotificationAdapter(int value, int kind) {
        this.kind = kind;
        this.value = value;
    }

    @Override
    public double toCurrencyMajorUnit(int minorUnits) {
        // Example: value 2 turns 1234 minor units into 12.34; value 7 is out of range and also
        // uses 2 digits.
        int digits = this.value;
        // Fall back to two decimal digits when the configured count is out of range.
        if (digits < 0 || digits > 5) {
            digits = 2;
        }
        return minorUnits / Math.pow(10.0d, digits);
    }

    @Override
    public int toCurrencyMinorUnit(double majorUnits) {
        int digits = this.value;
        if (digits < 0 || digits > 5) {
            digits = 2;
        }
        // Scales and then rounds to the nearest int, so with 2 digits 1.5 becomes 150.
        return kotlin.math.MathKt.roundToInt(majorUnits * Math.pow(10.0d, digits));
    }

    @Override
    public double toCurrencyMinorUnit(int majorUnits) {
        // Uses value as the exponent as stored and returns a double: value 2 turns 3 into 300.0.
        return Math.pow(10.0d, this.value) * majorUnits;
    }

    @Override
    public void invoke(Object listener) {
        // Kind 2 reports value as the audio session id; kind 1 and every other kind report it as
        // the repeat mode.
        switch (this.kind) {
            case 1:
                ((Player.Listener) listener).onRepeatModeChanged(this.value);
                break;
            case 2:
                ((Player.Listener) listener).onAudioSessionIdChanged(this.value);
                break;
            default:
                ((Player.Listener) listener).onRepeatModeChanged(this.value);
                break;
        }
    }

    @Override
    public int getNotificationId(MediaSession session) {
        return this.value;
    }
}
