/*
 * Serves as two Play Services task callbacks on one FirebaseRemoteConfig. As a SuccessContinuation
 * it chains activate() after an earlier task. As a Continuation it turns the activation task into
 * a Boolean and pushes the activated config to A/B testing and rollouts.
 */
package com;

import com.google.android.gms.tasks.Continuation;
import com.google.android.gms.tasks.SuccessContinuation;
import com.google.android.gms.tasks.Task;
import com.google.firebase.abt.AbtException;
import com.google.firebase.abt.FirebaseABTesting;
import com.google.firebase.remoteconfig.FirebaseRemoteConfig;
import com.google.firebase.remoteconfig.internal.ConfigContainer;

import org.json.JSONArray;
import org.json.JSONException;

public final class RemoteConfigActivationContinuation implements Continuation, SuccessContinuation {
    public final FirebaseRemoteConfig remoteConfig;

    public RemoteConfigActivationContinuation(FirebaseRemoteConfig remoteConfig) {
        this.remoteConfig = remoteConfig;
    }

    @Override
    public final Task then(Object obj) {
        // The previous task's result is ignored; only activation is chained.
        return this.remoteConfig.activate();
    }

    @Override
    public final Object then(Task task) {
        // The result is false only when the task failed; a successful task with a null container
        // still yields true.
        boolean z = false;
        if (task.isSuccessful()) {
            FirebaseRemoteConfig firebaseRemoteConfig = this.remoteConfig;
            firebaseRemoteConfig.d.clear();
            ConfigContainer configContainer = (ConfigContainer) task.getResult();
            if (configContainer != null) {
                JSONArray abtExperiments = configContainer.getAbtExperiments();
                FirebaseABTesting abTesting = firebaseRemoteConfig.b;
                if (abTesting != null) {
                    try {
                        // JSON and A/B testing failures are swallowed, so rollout publishing below
                        // still runs.
                        abTesting.replaceAllExperiments(FirebaseRemoteConfig.b(abtExperiments));
                    } catch (JSONException | AbtException ignored) {
                    }
                }
                firebaseRemoteConfig.l.publishActiveRolloutsState(configContainer);
            }
            z = true;
        }
        return Boolean.valueOf(z);
    }
}
