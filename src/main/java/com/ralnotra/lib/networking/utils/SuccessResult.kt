package com.ralnotra.lib.networking.utils

/**
 * Data : Any rules out a null payload, so a success always carries a value.
 */
class SuccessResult<Data : Any>(val data: Data)
