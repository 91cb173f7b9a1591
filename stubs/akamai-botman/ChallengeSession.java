/*
 * Stand-in for the bot-detection SDK's challenge session (the service is not rebuilt here): the one member
 * the payment SDK's merged runnable calls, handing the session a challenge page's signal and its token.
 */
package sensor;

public interface ChallengeSession {
    void setCprJsSignalWithToken(String signal, String token);
}
