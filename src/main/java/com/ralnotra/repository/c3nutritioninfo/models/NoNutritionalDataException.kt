/*
 * Defines a KmmException subtype that hands its required message straight to the base constructor.
 */
package com.ralnotra.repository.c3nutritioninfo.models

import com.ralnotra.core.errors.KmmException

class NoNutritionalDataException(message: String): KmmException(message)
