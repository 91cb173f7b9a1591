package com;

import com.ralvolix.sdk.integration.xecure3ds.spec.Warning;

/**
 * The 3-D Secure SDK's security warnings (written from its subclasses): each gives its id, text
 * and severity.
 */
public abstract class SecurityWarning implements Warning {
}
