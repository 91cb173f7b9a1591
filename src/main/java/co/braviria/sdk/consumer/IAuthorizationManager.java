/*
 * Deprecated interface with no members of its own; it only extends AuthorizationBase.
 */
package co.braviria.sdk.consumer;

import com.AuthorizationBase;

@Deprecated
public interface IAuthorizationManager extends AuthorizationBase {}
