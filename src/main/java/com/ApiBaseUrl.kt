package com

/** The address a service factory builds its API service for. */
interface ApiBaseUrl
