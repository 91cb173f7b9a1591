/*
 * Handles one custom session command from a controller by answering with an error result or
 * routing it to a session or player command. run acts only while the controller is in the
 * connected set. It converts the command into a CommandButton and replies with code -3 if
 * conversion throws or -6 if the button cannot execute. A button holding a session command is
 * dispatched with code 40010. Otherwise its player command is routed to f, to h with a media-item
 * task for 31, or to h with a generic task, and c is then called on the connected set.
 */
package com;

import androidx.media3.common.MediaItem;
import androidx.media3.common.util.Log;
import androidx.media3.session.CommandButton;
import androidx.media3.session.IMediaController;
import androidx.media3.session.MediaSession;
import androidx.media3.session.SessionCommand;
import androidx.media3.session.SessionResult;

import com.google.common.base.Preconditions;

public final class ControllerCommandRunnable implements Runnable {
    public final int controller;
    public final IMediaController service;
    public final androidx.media3.session.j1 session;
    public final androidx.media3.session.v0 callback;
    public final MediaSession.ControllerInfo controllerInfo;
    public final SessionCommand sequence;

    public ControllerCommandRunnable(androidx.media3.session.j1 sessionControllerHolder, MediaSession.ControllerInfo controllerInfo, SessionCommand sessionCommand, androidx.media3.session.v0 sessionImpl, int i, IMediaController iMediaController) {
        this.session = sessionControllerHolder;
        this.controllerInfo = controllerInfo;
        this.sequence = sessionCommand;
        this.callback = sessionImpl;
        this.controller = i;
        this.service = iMediaController;
    }

    @Override // java.lang.Runnable
    public final void run() {
        SessionCommand sessionCommand = this.sequence;
        androidx.media3.session.v0 sessionImpl = this.callback;
        int i = this.controller;
        androidx.media3.session.j1 sessionControllerHolder = this.session;
        androidx.media3.session.a_2 connectedControllers = sessionControllerHolder.b;
        MediaSession.ControllerInfo controllerInfo = this.controllerInfo;
        // When the controller is not in connectedControllers nothing runs and no result is sent.
        if (connectedControllers.l(controllerInfo)) {
            CommandButton commandButton;
            try {
                commandButton = CommandButton.c(sessionCommand);
            } catch (RuntimeException e) {
                Log.w("MediaSessionStub", "Failed to convert predefined custom command: " + sessionCommand.customAction, e);
                // Conversion failure replies with result code -3 through j1.i and returns before
                // any command runs.
                androidx.media3.session.j1.i(sessionImpl, controllerInfo, i, new SessionResult(-3));
                return;
            }
            if (!commandButton.canExecuteAction()) {
                Log.w("MediaSessionStub", "Can't execute predefined custom command: " + sessionCommand.customAction);
                androidx.media3.session.j1.i(sessionImpl, controllerInfo, i, new SessionResult(-6));
                return;
            }
            SessionCommand sessionCommand2 = commandButton.sessionCommand;
            if (sessionCommand2 != null) {
                // checkState throws IllegalStateException unless the button's command code is
                // 40010, the same code passed to b below.
                Preconditions.checkState(sessionCommand2.commandCode == 40010);
                ButtonTask buttonTask = new ButtonTask(commandButton, 8);
                SessionTaskAdapter taskAdapter = new SessionTaskAdapter(buttonTask, 1);
                sessionControllerHolder.b(this.service, i, null, 40010, taskAdapter);
            } else {
                PlayerAdapter player = sessionImpl.u;
                // Player command 1 toggles play/pause unless the button carries an explicit value
                boolean z = commandButton.playerCommand == 1 ? commandButton.parameter == null ? !player.getPlayWhenReady() : ((Boolean) commandButton.parameter).booleanValue() : false;
                // z can be true only for player command 1: with no parameter it is the inverse of
                // getPlayWhenReady, otherwise the Boolean parameter. For example, playWhenReady
                // true and no parameter gives false, so command 1 then goes to h like any other
                // command.
                if (z) {
                    sessionControllerHolder.f(controllerInfo, i);
                } else {
                    int i2 = commandButton.playerCommand;
                    if (i2 == 31) {
                        // Command 31 needs its parameter: checkNotNull throws NullPointerException
                        // when it is null, and a non-MediaItem value fails the cast.
                        MediaItem mediaItem = (MediaItem) Preconditions.checkNotNull(commandButton.parameter);
                        MediaItemTask mediaItemTask = new MediaItemTask(mediaItem, true, 0);
                        ResultTask resultTask = new ResultTask(10);
                        CombinedTask combinedTask = new CombinedTask(mediaItemTask, resultTask, 13);
                        sessionControllerHolder.h(controllerInfo, i, 31, new SessionTaskAdapter(combinedTask, 1));
                    } else {
                        sessionControllerHolder.h(controllerInfo, i, i2, androidx.media3.session.j1.j(new ButtonPlayerTask(commandButton, 5)));
                    }
                }
                // Reached after either player-command path but not after the session-command path
                // above.
                connectedControllers.c(controllerInfo);
            }
        }
    }
}
