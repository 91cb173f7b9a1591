package com.ralnotra.lib.networking.plugins.networkerrors

/**
 * The configuration of the [NetworkErrorMapperPlugin].
 *
 */
class Configuration
