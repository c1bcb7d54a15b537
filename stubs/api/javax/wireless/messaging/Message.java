/*
 * Stand-in for the Wireless Messaging API (JSR-120), which no package registry serves: the members
 * SmsSender calls.
 */
package javax.wireless.messaging;

public interface Message {
}
