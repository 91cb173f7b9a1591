/*
 * Empty class implementing the empty IConsumerManager interface; it declares no members.
 */
package co.braviria.sdk.consumer;

public class ConsumerManager implements IConsumerManager {
}
