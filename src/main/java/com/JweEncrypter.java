package com;

/**
 * One of the classes the 3-D Secure service's self-check counts (SdkService.collectDeviceData reads
 * only its declared methods); the SDK's JWE encryption itself runs in SdkTransactionImpl over
 * nimbus-jose-jwt, so the class holds nothing.
 */
public final class JweEncrypter {
}
