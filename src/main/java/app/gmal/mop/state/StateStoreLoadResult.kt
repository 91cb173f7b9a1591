/*
 * The outcome of StateStore.load: Empty, Rejected (expiredAt is set only when the stamp has
 * passed), or Success with the number of values copied into the State.
 */
package app.gmal.mop.state

import com.ralnotra.lib.gmalmopcore.utils.Attributes
import kotlin.time.Instant

public sealed class StateStoreLoadResult {
    public val isSuccess: Boolean
        get() = this is Success

    public object Empty : StateStoreLoadResult()

    public class Rejected(
        public val attributes: Attributes,
        public val expiredAt: Instant? = null,
    ) : StateStoreLoadResult()

    public class Success(
        public val attributes: Attributes,
        public val count: Int,
    ) : StateStoreLoadResult()
}
