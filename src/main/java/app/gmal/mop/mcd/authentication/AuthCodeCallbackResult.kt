package app.gmal.mop.mcd.authentication

import app.gmal.mop.GmalMopException
import com.AtomicFlag
import kotlinx.coroutines.TimeoutCancellationException
import kotlinx.coroutines.delay
import kotlinx.coroutines.withTimeout

/**
 * Result handed to an auth code callback.
 *
 * Once resolved via either [authCode] or [error], [await] returns the received auth code or throws the received error.
 */
public class AuthCodeCallbackResult(private val timeout: Long) {
  private var authCode: String? = null
  private var errorMessage: String? = null
  private val called = AtomicFlag(false)

  // The result may be resolved only once; a second call throws.
  private fun checkNotCalled() {
    // The flag flips before the value is stored, so a racing second call may find neither value
    // set and report the generic message.
    if (!called.compareAndSet(false, true)) {
      val message = when {
        authCode == null && errorMessage != null -> "AuthCodeCallback was already called with error"
        authCode == null && errorMessage == null -> "AuthCodeCallback was already called"
        else -> "AuthCodeCallback was already called with auth code"
      }

      kotlin.error(message)
    }
  }

  public fun authCode(authCode: String) {
    checkNotCalled()
    this.authCode = authCode
  }

  /**
   * Resolves this deferred with an error,
   * following [await] will throw [GmalMopException] with [AuthenticationError.FetchAuthCode] code.
   */
  public fun error(message: String) {
    checkNotCalled()
    errorMessage = message
  }

  internal suspend fun await(): String {
    try {
      return withTimeout(timeout) {
        // Polls every 10 ms; withTimeout cancels the delay once timeout milliseconds pass.
        while (true) {
          val authCode = authCode
          val error = errorMessage

          when {
            authCode != null -> return@withTimeout authCode
            error != null -> throw GmalMopException(AuthenticationError.FetchAuthCode, error)
            else -> delay(10)
          }
        }
      }
    } catch (e: TimeoutCancellationException) {
      // A timeout surfaces as FetchAuthCodeTimeout, separate from FetchAuthCode used for callback
      // errors.
      throw GmalMopException(AuthenticationError.FetchAuthCodeTimeout, "Timed out after $timeout ms", e)
    }
  }
}
