/*
 * Wraps a value with a SUCCESS, ERROR or LOADING status and an optional McDException, built
 * through the companion factories.
 */
package mcdonalds.dataprovider

import mcdonalds.dataprovider.errorhandler.McDException

public class Resource<T> constructor(val status: Status, val data: T?, val message: McDException?) {
  public companion object {
    public fun <T> success(data: T): Resource<T> {
      return Resource<T>(Resource.Status.SUCCESS, data, null)
    }

    /**
     * Data is nullable here, so a failure can still carry data; only this factory sets message.
     */
    public fun <T> error(data: T?, msg: McDException): Resource<T> {
      return Resource<T>(Resource.Status.ERROR, data, msg)
    }

    public fun <T> loading(data: T?): Resource<T> {
      return Resource<T>(Resource.Status.LOADING, data, null)
    }
  }

  public enum class Status {
    SUCCESS,
    ERROR,
    LOADING
  }
}
