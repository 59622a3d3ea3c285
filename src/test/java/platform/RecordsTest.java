package platform;

import static org.junit.Assert.assertEquals;

import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.net.InetAddress;
import java.net.ServerSocket;
import java.net.Socket;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import com.blue.dragonball.MainActivity;
import com.blue.dragonball.Play;

import app.render.NetworkClient;
import game.entity.SettingRecord;
import network.Message;
import service.GameService;

@RunWith(RobolectricTestRunner.class)
public class RecordsTest {

    /** The server's records message: key and value pairs. */
    static Message records(Object... pairs) throws Exception {
        Message m = new Message(GameService.RECORDS);
        DataOutputStream out = m.writer();
        out.writeShort(pairs.length / 2);
        for (int i = 0; i < pairs.length; i += 2) {
            out.writeUTF((String) pairs[i]);
            out.writeByte((Integer) pairs[i + 1]);
        }
        return new Message(GameService.RECORDS, m.getData());
    }

    /** The next records the client syncs, as "key=value ...". */
    static String synced(DataInputStream in) throws Exception {
        assertEquals(GameService.SYNC_RECORDS, in.readByte());
        in.readUnsignedShort();
        StringBuilder s = new StringBuilder();
        for (int n = in.readShort(); n > 0; n--)
            s.append(' ').append(in.readUTF()).append('=').append(in.readByte());
        return s.toString().trim();
    }

    @Test
    public void recordsSyncNothingWhenNoneStoredThenNewAndChangedKeysThenNone() throws Exception {
        Play.registerMusic();
        Robolectric.buildActivity(MainActivity.class).setup();
        try (ServerSocket server = new ServerSocket(0, 1, InetAddress.getLoopbackAddress())) {
            NetworkClient.getMain().connect("127.0.0.1", server.getLocalPort());
            Socket socket = server.accept();
            socket.setSoTimeout(5000);
            DataInputStream in = new DataInputStream(socket.getInputStream());
            assertEquals(-27, in.readByte());
            in.readUnsignedShort();
            // A key of one zero byte: the client then sends, and XORs with nothing. It logs in first.
            DataOutputStream out = new DataOutputStream(socket.getOutputStream());
            out.write(new byte[] { -27, 0, 8, 1, 0, 0, 0, 0, 0, 0, 0 });
            out.flush();
            assertEquals(GameService.LOGIN, in.readByte());
            in.skipBytes(in.readUnsignedShort());

            Platform.dispatch(records("music", 3, "hints", 1));
            assertEquals(2, SettingRecord.savedRecords.size());
            assertEquals("", synced(in));
            // A new key (lang) and a changed value (music, sent as it was stored).
            Platform.dispatch(records("music", 5, "hints", 1, "lang", 2));
            assertEquals("lang=2 music=3", synced(in));
            SettingRecord.loadRecords();
            assertEquals("", synced(in));
            NetworkClient.getMain().disconnect();
            socket.close();
        }
    }
}
