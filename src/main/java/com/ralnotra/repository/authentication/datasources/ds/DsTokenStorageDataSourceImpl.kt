/*
 * Backs the DS token storage contract with a SharedStorage. Each credential maps to its own
 * JsonKey, and each key carries the kotlinx serializer for its value type. Every member is one
 * delegated call, and the class keeps no state of its own. Keeping the three entries consistent
 * with each other is therefore left to callers through their put and clear calls.
 */
package com.ralnotra.repository.authentication.datasources.ds

import com.ralnotra.core.keys.JsonKey
import com.ralnotra.lib.sharedstorage.SharedStorage
import com.ralnotra.repository.authentication.models.DsTokenBundle
import kotlinx.serialization.builtins.serializer

public class DsTokenStorageDataSourceImpl(
    @JvmField
    public val sharedStorage: SharedStorage
) : DsTokenStorageDataSource {

    /**
     * Reads through SharedStorage's indexed get with the typed key and makes no has check first.
     * On a missing entry it behaves however that get behaves.
     */
    public override val accessToken: DsTokenBundle
        get() = sharedStorage[Keys.ACCESS_TOKEN]

    public override fun putAccessToken(accessToken: DsTokenBundle): Unit =
        sharedStorage.put(Keys.ACCESS_TOKEN, accessToken)

    public override fun clearAccessToken(): Unit = sharedStorage
        .remove(Keys.ACCESS_TOKEN)

    public override fun hasAccessToken(): Boolean = sharedStorage.has(Keys.ACCESS_TOKEN)

    public override val anonymousToken: DsTokenBundle
        get() = sharedStorage[Keys.ANONYMOUS_TOKEN]

    public override fun putAnonymousToken(anonymousToken: DsTokenBundle): Unit = sharedStorage
        .put(Keys.ANONYMOUS_TOKEN, anonymousToken)

    public override fun clearAnonymousToken(): Unit = sharedStorage.remove(Keys.ANONYMOUS_TOKEN)

    public override fun hasAnonymousToken(): Boolean = sharedStorage.has(Keys.ANONYMOUS_TOKEN)

    public override val refreshToken: String
        get() = sharedStorage[Keys.REFRESH_TOKEN]

    public override fun putRefreshToken(refreshToken: String): Unit =
        sharedStorage.put(Keys.REFRESH_TOKEN, refreshToken)

    public override fun clearRefreshToken(): Unit = sharedStorage.remove(Keys.REFRESH_TOKEN)

    public override fun hasRefreshToken(): Boolean = sharedStorage.has(Keys.REFRESH_TOKEN)

    /**
     * The key strings are the persisted identity of each entry. Changing one leaves values saved
     * under the old string unreachable by these methods.
     */
    public object Keys {

        public val ANONYMOUS_TOKEN: JsonKey<DsTokenBundle> = JsonKey(
            key = "com.ralnotra.repository.authentication.ds-anonymous-token",
            serializer = DsTokenBundle.serializer()
        )

        public val ACCESS_TOKEN: JsonKey<DsTokenBundle> = JsonKey(
            key = "com.ralnotra.repository.authentication.ds-access-token",
            serializer = DsTokenBundle.serializer()
        )

        // The refresh token is stored as a bare string with the String serializer, unlike the two
        // bundle entries.
        public val REFRESH_TOKEN: JsonKey<String> = JsonKey(
            key = "com.ralnotra.repository.authentication.ds-refresh-token",
            serializer = String.serializer()
        )
    }
}
