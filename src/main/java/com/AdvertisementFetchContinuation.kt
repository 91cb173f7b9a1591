/*
 * Wraps the repository call as a suspend function object. Invoking it returns whatever
 * fetchAdvertisements yields.
 */
package com

import com.ralnotra.repository.advertisement.AdvertisementRepositoryImpl

public class AdvertisementFetchContinuation(private val repository: AdvertisementRepositoryImpl) {
  public suspend operator fun invoke(): Any? = repository.fetchAdvertisements()
  }
