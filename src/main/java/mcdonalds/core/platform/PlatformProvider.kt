package mcdonalds.core.platform

/**
 * The platform the shared order-and-pay code runs on; one instance is shared through Koin.
 */
interface PlatformProvider
