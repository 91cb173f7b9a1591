package app.gmal.mop.mcd.order

import com.ralnotra.core.errors.GmalMopException

/**
 * This GmalMopException comes from API response error.
 */
public class GmalMopOrderApiException(error: OrderApiError,
  message: String? = null,
  cause: Throwable? = null,
  metadata: Map<String, Any>):
  GmalMopException(error, message, cause, metadata)
