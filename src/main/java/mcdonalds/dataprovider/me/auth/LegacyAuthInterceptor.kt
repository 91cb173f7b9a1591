package mcdonalds.dataprovider.me.auth

import com.c78
import com.hz6
import com.i44
import com.i77
import com.n78
import com.o77
import com.rl3
import com.sl3
import com.z97

class LegacyAuthInterceptor(
        private val authTokenManager: AuthTokenManager
) : sl3, i44 {
    companion object {
        private val legacyAuthHeaderKey = "Authorization"
    }

    /**
     * A new wrapper is built on each access rather than cached.
     */
    val headers: c78<Map<String,String>>
        get() = n78({
            mapOf(
                    legacyAuthHeaderKey to authTokenManager.getLegacyToken()
            )
        }, 1)

    /**
     * Reads the legacy token on every call, so a token stored after an earlier request is sent
     * with the next one.
     */
    override fun intercept(chain: rl3): z97 {
        val realChain = chain as hz6
        val request = realChain.e
        val builder = i77(request)

        builder.a(
                "Authorization",
                authTokenManager.getLegacyToken()
        )

        return realChain.b(o77(builder))
    }
}
