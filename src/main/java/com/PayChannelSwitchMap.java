package com;

import com.ralvolix.sdk.enums.EnvBase;

/**
 * The payment SDK's switch table over pay channels (written from its reader): DIRECT is case 1,
 * WEBVIEW case 2.
 */
public final class PayChannelSwitchMap {
    public static final int[] $SwitchMap$com$ralvolix$sdk$enums$EnvBase$PayChannel = new int[EnvBase.PayChannel.values().length];

    static {
        $SwitchMap$com$ralvolix$sdk$enums$EnvBase$PayChannel[EnvBase.PayChannel.DIRECT.ordinal()] = 1;
        $SwitchMap$com$ralvolix$sdk$enums$EnvBase$PayChannel[EnvBase.PayChannel.WEBVIEW.ordinal()] = 2;
    }
}
