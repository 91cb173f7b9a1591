/*
 * Exposes the identity of a media session, such as package, uid, pid, component, binder and token,
 * along with a Bundle export and a legacy-session flag.
 */
package com;

import android.content.ComponentName;
import android.media.session.MediaSession;
import android.os.Bundle;

public interface MediaSessionInfo {
    String getPackageName();

    String getServiceName();

    int getUid();

    int getPid();

    int getVersion();

    ComponentName getComponentName();

    boolean isLegacySession();

    Bundle getExtras();

    Object getBinder();

    Bundle toBundle();

    int getType();

    MediaSession.Token getSessionToken();
}
