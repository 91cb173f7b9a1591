/*
 * Defers one token lookup on the captured decoder until invoke is called, with kind choosing
 * which. 0 calls decodeAccessToken, 1 the activity-token accessor and 2 the getMfaToken accessor;
 * any other value, negative included, calls the authorization-token accessor. Every branch passes
 * the same captured components and auth type and returns the decoder's result as is.
 */
package com;

import com.ralnotra.core.authentication.models.AuthenticationTokenResponseComponents;
import com.ralnotra.repository.authentication.models.AuthType;
import com.ralnotra.repository.authentication.utils.PlexureTokenResponseDecoderImpl;

import kotlin.jvm.functions.Function0;

public final class TokenDecodeTask implements Function0 {
    public final int kind;
    public final PlexureTokenResponseDecoderImpl decoder;
    public final AuthenticationTokenResponseComponents components;
    public final AuthType authType;

    public TokenDecodeTask(PlexureTokenResponseDecoderImpl decoder, AuthenticationTokenResponseComponents components, AuthType authType, int kind) {
        this.kind = kind;
        this.decoder = decoder;
        this.components = components;
        this.authType = authType;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                return this.decoder.decodeAccessToken(this.components, this.authType);
            case 1:
                return PlexureTokenResponseDecoderImpl._access$getActivityToken(this.decoder, this.components, this.authType);
            case 2:
                return PlexureTokenResponseDecoderImpl._access$getMfaToken(this.decoder, this.components, this.authType);
            default:
                return PlexureTokenResponseDecoderImpl._access$getAuthorizationToken(this.decoder, this.components, this.authType);
        }
    }
}
