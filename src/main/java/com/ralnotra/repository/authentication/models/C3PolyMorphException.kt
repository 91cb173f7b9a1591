package com.ralnotra.repository.authentication.models

import com.ralnotra.core.errors.KmmException

/**
 * A C3 account reply of the other backend's shape than the request was made for.
 */
class C3PolyMorphException(message: String) : KmmException(message)
