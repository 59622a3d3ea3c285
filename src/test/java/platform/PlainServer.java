package platform;

import static org.junit.Assert.assertEquals;

import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.IOException;
import java.net.InetAddress;
import java.net.ServerSocket;
import java.net.Socket;

import app.render.NetworkClient;
import service.GameService;

/**
 * A test's server for the main client: the key exchange gives a key of one zero byte, so all that
 * follows is plain; the session's login is read and skipped.
 */
public class PlainServer implements AutoCloseable {
    /**
     * Port 0 lets the system pick a free port. The backlog of 1 holds the client's connection
     * until accept takes it.
     */
    final ServerSocket server = new ServerSocket(0, 1, InetAddress.getLoopbackAddress());
    final Socket socket;
    public final DataInputStream in;

    public PlainServer() throws IOException {
        NetworkClient.getMain().connect("127.0.0.1", server.getLocalPort());
        socket = server.accept();
        // A read that waits 5 seconds throws, so a client that stays silent fails the test instead
        // of hanging it.
        socket.setSoTimeout(5000);
        in = new DataInputStream(socket.getInputStream());
        assertEquals(-27, in.readByte());
        in.readUnsignedShort();
        DataOutputStream out = new DataOutputStream(socket.getOutputStream());
        out.write(new byte[] { -27, 0, 8, 1, 0, 0, 0, 0, 0, 0, 0 });
        out.flush();
        assertEquals(GameService.LOGIN, in.readByte());
        // The login's length and bytes are skipped, so the next read starts at what the test
        // triggers.
        in.skipBytes(in.readUnsignedShort());
    }

    @Override
    public void close() throws IOException {
        NetworkClient.getMain().disconnect();
        socket.close();
        server.close();
    }
}
