/*
 * Stand-in for the phone network's SMS service under MicroEmulator, whose Connector opens
 * "sms://NUMBER" through the class org.microemu.cldc.sms.Connection. Nothing is sent anywhere: each
 * text message is recorded as a line "NUMBER<TAB>TEXT" appended to the file the system property
 * sms.outbox names (sms-outbox.txt by default), and printed.
 */
package org.microemu.cldc.sms;

import java.io.FileWriter;
import java.io.IOException;
import java.io.Writer;

import javax.wireless.messaging.Message;
import javax.wireless.messaging.MessageConnection;
import javax.wireless.messaging.TextMessage;

import org.microemu.cldc.ClosedConnection;

public class Connection implements ClosedConnection, MessageConnection {
    private String number;

    public javax.microedition.io.Connection open(String name) {
        Connection connection = new Connection();
        connection.number = name.substring("sms://".length());
        return connection;
    }

    public Message newMessage(String type) {
        return new Text();
    }

    public void send(Message message) throws IOException {
        String line = number + "\t" + ((TextMessage) message).getPayloadText();
        System.out.println("SMS sent: " + line);
        Writer out = new FileWriter(System.getProperty("sms.outbox", "sms-outbox.txt"), true);
        out.write(line + "\n");
        out.close();
    }

    public void close() {
    }

    private static final class Text implements TextMessage {
        private String text;

        public void setPayloadText(String text) {
            this.text = text;
        }

        public String getPayloadText() {
            return text;
        }
    }
}
