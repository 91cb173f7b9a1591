/*
 * Deprecated authorization manager that adds nothing to BaseAuthorizationManager beyond a public
 * no-argument constructor.
 */
package co.braviria.sdk.consumer;

import com.BaseAuthorizationManager;
import com.IAuthorizationManager;

@Deprecated
public class AuthorizationManager extends BaseAuthorizationManager implements IAuthorizationManager {
    public AuthorizationManager() {}
}
