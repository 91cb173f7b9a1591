package com

/** A failed address search (GIS or Places autocomplete), logged with the query and the failure's message. */
class PlacesSearchException(message: String, cause: Throwable) : Exception(message, cause)
