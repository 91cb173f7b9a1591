/*
 * Callback that dispatches an integer command code to an IMediaSession and may throw
 * RemoteException.
 */
package com;

import android.os.RemoteException;

import androidx.media3.session.IMediaSession;

public interface RemoteSessionListener {
    void dispatchSessionCommand(IMediaSession session, int code) throws RemoteException;
}
