package unnamed;

import java.io.IOException;

import javax.microedition.io.Connector;
import javax.wireless.messaging.MessageConnection;
import javax.wireless.messaging.TextMessage;

/**
 * Sends a text message through the Wireless Messaging API, on a thread of its own so the caller
 * doesn't wait on the network.
 */
public final class SmsSender implements Runnable {
    private final String number;
    private String text;

    public SmsSender(String number) {
        this.number = number;
    }

    public final void send(String text) {
        this.text = text;
        new Thread(this).start();
    }

    public final void run() {
        try {
            MessageConnection connection = (MessageConnection) Connector.open("sms://" + number);
            TextMessage message = (TextMessage) connection.newMessage(MessageConnection.TEXT_MESSAGE);
            message.setPayloadText(text);
            connection.send(message);
            connection.close();
        } catch (IOException ex) {
            ex.printStackTrace();
        }
    }
}
