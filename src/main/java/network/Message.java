package network;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.DataInputStream;
import java.io.DataOutputStream;

/**
 * A command byte and its data. Built with a command alone, it is a message to send: its data is
 * written through writer(). Built with data, it is a received message: its data is read through
 * getReader(), one stream for the whole message, so successive reads continue where the last ended.
 */
public class Message {
    public byte command;
    private byte[] data;
    /**
     * Set only for a message to send; getData() tells the two kinds apart by it.
     */
    private ByteArrayOutputStream buffer;
    private DataOutputStream writer;
    private DataInputStream reader;

    public Message(byte cmd) {
        this.command = cmd;
        this.buffer = new ByteArrayOutputStream();
        this.writer = new DataOutputStream(this.buffer);
    }

    public Message(byte cmd, byte[] data) {
        this.command = cmd;
        this.data = data;
    }

    /** The bytes written so far (a message to send) or the data given (a received message). */
    public byte[] getData() {
        if (this.buffer != null) {
            // A fresh copy, on each call, of the bytes written so far.
            return this.buffer.toByteArray();
        }
        return this.data;
    }

    /** The same stream on every call, over the message's data. */
    public DataInputStream getReader() {
        if (this.reader == null) {
            // For a message to send, the reader holds only the bytes written before its first
            // call; later writes are not in it. With no data it is empty, and the first read
            // throws EOFException.
            final byte[] bytes = this.getData();
            this.reader = new DataInputStream(new ByteArrayInputStream(bytes == null ? new byte[0] : bytes));
        }
        return this.reader;
    }

    /** The stream that builds the data of a message to send; null for a received message. */
    public DataOutputStream writer() {
        return this.writer;
    }
}
