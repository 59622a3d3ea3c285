/*
 * Checks that a records message from the server is stored and that the client syncs back only the
 * keys that are new or have changed. The server side is a PlainServer whose input stream shows
 * each sync message.
 */
package platform;

import static org.junit.Assert.assertEquals;

import java.io.DataInputStream;
import java.io.DataOutputStream;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import com.blue.dragonball.MainActivity;
import com.blue.dragonball.Play;

import game.entity.SettingRecord;
import network.Message;
import service.GameService;

@RunWith(RobolectricTestRunner.class)
public class RecordsTest {

    /** The server's records message: key and value pairs. */
    static Message records(Object... pairs) throws Exception {
        // The payload is a short count of pairs, then a UTF key and a byte value each, for example
        // two pairs give count 2.
        Message m = new Message(GameService.RECORDS);
        DataOutputStream out = m.writer();
        out.writeShort(pairs.length / 2);
        for (int i = 0; i < pairs.length; i += 2) {
            out.writeUTF((String) pairs[i]);
            // Values come in as Integer and are narrowed to one byte.
            out.writeByte((Integer) pairs[i + 1]);
        }
        return new Message(GameService.RECORDS, m.getData());
    }

    /** The next records the client syncs, as "key=value ...". */
    static String synced(DataInputStream in) throws Exception {
        assertEquals(GameService.SYNC_RECORDS, in.readByte());
        // This skips the message length, since the records carry their own count.
        in.readUnsignedShort();
        StringBuilder s = new StringBuilder();
        for (int n = in.readShort(); n > 0; n--)
            s.append(' ').append(in.readUTF()).append('=').append(in.readByte());
        // A count of 0 gives "".
        return s.toString().trim();
    }

    @Test
    public void recordsSyncNothingWhenNoneStoredThenNewAndChangedKeysThenNone() throws Exception {
        Play.registerMusic();
        Robolectric.buildActivity(MainActivity.class).setup();
        try (PlainServer server = new PlainServer()) {
            DataInputStream in = server.in;
            // With nothing stored yet, both records are saved and the sync carries no pairs.
            Platform.dispatch(records("music", 3, "hints", 1));
            assertEquals(2, SettingRecord.savedRecords.size());
            assertEquals("", synced(in));
            // A new key (lang) and a changed value (music, sent with its new value).
            Platform.dispatch(records("music", 5, "hints", 1, "lang", 2));
            // The unchanged "hints" is left out, and the new "lang" and the changed "music" are
            // sent.
            assertEquals("lang=2 music=5", synced(in));
            SettingRecord.loadRecords();
            // Loading the records again adds no change, so the next sync is empty.
            assertEquals("", synced(in));
        }
    }
}
