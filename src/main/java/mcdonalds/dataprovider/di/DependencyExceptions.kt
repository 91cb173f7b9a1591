package mcdonalds.dataprovider.di

/** No definition for the requested dependency. */
class DependencyNotFoundException(message: String, cause: Throwable? = null) : RuntimeException(message, cause)

/** The dependency has a definition, but getting it failed. */
class DependencyRetrievalException(message: String, cause: Throwable? = null) : RuntimeException(message, cause)

/** Getting or creating a Koin scope failed. */
class ScopeRetrievalException(message: String, cause: Throwable? = null) : RuntimeException(message, cause)
