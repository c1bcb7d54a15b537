/*
 * Stand-in for the Wireless Messaging API (JSR-120), which no package registry serves: the members
 * SmsSender and the sms: network stand-in call.
 */
package javax.wireless.messaging;

public interface TextMessage extends Message {
    void setPayloadText(String text);

    String getPayloadText();
}
