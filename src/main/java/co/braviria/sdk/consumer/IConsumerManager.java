/*
 * Declares no methods; ConsumerManager implements it.
 */
package co.braviria.sdk.consumer;

public interface IConsumerManager {
}
