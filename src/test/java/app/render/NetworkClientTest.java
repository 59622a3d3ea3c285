/*
 * Runs a NetworkClient against a loopback ServerSocket. A plain handshake comes first, in which
 * the server sends the key bytes, a version and a timestamp. Then one message goes each way, with
 * every byte XORed with the chained key, cycling through it.
 */
package app.render;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.net.InetAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.TimeUnit;

import org.junit.Test;

import game3.GameMain;
import network.Message;
import network.MessageHandler;

public class NetworkClientTest {

    /** The key of the exchange, each byte chained with the one before it, as both sides use it. */
    static byte[] chained(byte[] raw) {
        byte[] key = raw.clone();
        // Each byte is XORed with the already chained byte before it, so {5, 17, -3, 99, 42}
        // becomes {5, 20, -23, -118, -96}.
        for (int i = 0; i < key.length - 1; i++)
            key[i + 1] ^= key[i];
        return key;
    }

    @Test
    public void keyExchangeThenEncryptedMessagesBothWays() throws Exception {
        // Messages reach the handler asynchronously, so they are queued here and polled with a
        // timeout.
        LinkedBlockingQueue<Message> received = new LinkedBlockingQueue<>();
        NetworkClient client = new NetworkClient();
        client.notifyOnClose = false;
        client.setHandler(new MessageHandler() {
            public void onConnected(boolean notify) {}
            public void onMessage(Message message) { received.add(message); }
            public void onClose(boolean notify) {}
            public void onTimeout(boolean notify) {}
        });
        byte[] raw = { 5, 17, -3, 99, 42 };
        byte[] key = chained(raw);
        try (ServerSocket server = new ServerSocket(0, 1, InetAddress.getLoopbackAddress())) {
            client.connect("127.0.0.1", server.getLocalPort());
            Socket socket = server.accept();
            DataInputStream in = new DataInputStream(socket.getInputStream());
            DataOutputStream out = new DataOutputStream(socket.getOutputStream());

            // The client's first message goes out unencrypted: command -27 with a zero-length
            // body.
            assertEquals(-27, in.readByte());
            assertEquals(0, in.readUnsignedShort());
            out.writeByte(-27);
            // The body length is 1 count byte, 5 key bytes, 2+3 for the UTF version and 4 for the
            // int, 15 in all.
            out.writeShort(1 + raw.length + 2 + 3 + 4);
            out.writeByte(raw.length);
            out.write(raw);
            out.writeUTF("9.9");
            out.writeInt(1234);
            out.flush();
            long end = System.currentTimeMillis() + 5000;
            // The timestamp is set only once the reply has been read, so waiting on it, for at
            // most five seconds, shows the handshake is done.
            while (GameMain.serverTimestamp != 1234) {
                assertTrue(System.currentTimeMillis() < end);
                Thread.sleep(10);
            }
            assertArrayEquals(key, client.key);
            assertEquals("9.9", GameMain.serverVersion);

            Message up = new Message((byte) 7);
            up.writer().writeUTF("hi");
            client.sendMessage(up);
            // One command byte, two length bytes and the four bytes of writeUTF: a length of 2,
            // then h and i.
            byte[] got = new byte[1 + 2 + 4];
            in.readFully(got);
            // The first encrypted byte uses key index 0, so the client's sending count starts at
            // the first message after the handshake.
            for (int i = 0; i < got.length; i++)
                got[i] ^= key[i % key.length];
            assertArrayEquals(new byte[] { 7, 0, 4, 0, 2, 'h', 'i' }, got);

            // Command 9, length 2, data ok, XORed from index 0 as well, so the receiving side
            // keeps a count apart from the 7 bytes already sent.
            byte[] down = { 9, 0, 2, 'o', 'k' };
            for (int i = 0; i < down.length; i++)
                out.writeByte(down[i] ^ key[i % key.length]);
            out.flush();
            Message m = received.poll(5, TimeUnit.SECONDS);
            assertEquals(9, m.command);
            assertArrayEquals(new byte[] { 'o', 'k' }, m.getData());
            client.disconnect();
            socket.close();
        }
    }
}
