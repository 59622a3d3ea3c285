/*
 * A plain stand-in for the game's server, for running the client here; not the real server.
 * Run: java stubs/GameServer.java [port]   (port 14445 by default; it listens on loopback only)
 *
 * It speaks the client's framing: the client sends command -27; the answer (plain) holds a key
 * length byte, the key bytes, the server version (UTF) and the time (int). From then on both sides
 * XOR every byte with the key, each key byte chained with the one before it, the position carried
 * on from message to message. A message is a command byte, a length (two bytes, high first; three
 * bytes, low first and each offset by 128, for commands -32 -66 11 -67 -74 -87), then the data.
 *
 * It prints every message it receives. It answers the login (1) with a byte: 0, no character yet,
 * or 1, a character (the in-game screen); the creation of a character (2) is answered as a login
 * with a character, and the name keeps its character while the stand-in runs.
 *
 * Each line typed on its standard input is pushed to the client as one server message:
 *   COMMAND FIELD...   where COMMAND is the command number and each FIELD is one of
 *   b:N (byte)  s:N (short)  i:N (int)  z:true|false (boolean)  u:TEXT (UTF; '_' stands for a space)
 * e.g. "1 b:0" is a login answer without a character.
 * Records (9): a short count, then a UTF key and a byte value each, e.g. "9 s:2 u:music b:3 u:hints b:1";
 * the client answers with the changed ones (4, printed as "records key=value ...").
 * Notice (12): b:0 u:TITLE u:DETAIL ("u:" none) s:TICKS (20 a second), b:1 u:TITLE (large) or b:2
 *   ("please wait"), e.g. "12 b:0 u:Welcome u:to_the_world s:200", "12 b:1 u:Big_title", "12 b:2".
 * Speech bubble (13): b:0 u:TEXT s:SECONDS (0: 70 frames) queues a text over the player; b:1 u:TEXT
 *   z:PINNED the player says it (3 s), e.g. "13 b:0 u:Hello_there s:0", "13 b:1 u:Let's_go z:true".
 * Notification (14): i:OWNER (replaces that owner's) b:PLACE (-1 bottom, else top) z:TO_TOP (when it
 *   replaces) b:LAYOUT (0 text, 1 progress, 2 notice) b:TITLE_FACE b:BODY_FACE u:LABEL s:CURRENT s:TOTAL
 *   (equal: done) i:SECONDS (since its start) b:LINES then u:LINE each,
 *   e.g. "14 i:1 b:0 z:false b:0 b:0 b:0 u:Quest s:0 s:0 i:65 b:1 u:Go_to_the_tree".
 * Floating text (15): b:SLOT (0-4) s:ID (-1 empties the slot) s:X s:Y (world) b:STYLE (0-10) u:TEXT,
 *   e.g. "15 b:0 s:1 s:200 s:200 b:3 u:+100".
 * Countdown hint (16): u:TEXT, counting down a second per 3 characters (15 at least), e.g. "16 u:Answer_it";
 *   its accept (key y, # while the text panel shows, or a tap on its button) is printed as "hint accepted".
 * Buff timer (17): b:0 the player's icon timer or b:1 a labelled one, s:ID (icon image), i:SECONDS
 *   (-1 no end), u:LABEL, e.g. "17 b:0 s:701 i:65 u:-" or "17 b:1 s:3 i:90 u:Double_EXP".
 * Delayed action (18): i:COMMAND (1 the in-game menu) i:MILLISECONDS, e.g. "18 i:1 i:3000".
 * Captcha hint (19): i:FREEZE_TIME, shown over the player while above 0, e.g. "19 i:30".
 * Tutorial task (20): s:TASK b:STEP for the pointer, e.g. "20 s:0 b:2" (the player), "20 s:0 b:1" (the bean tree's bubble).
 * Bean tree (21): s:X s:Y s:IMAGE b:BEANS b:MOST i:SECONDS b:SLOTS then b:X b:Y for each slot,
 *   e.g. "21 s:300 s:220 s:700 b:1 b:3 i:5 b:3 b:8 b:10 b:36 b:14 b:22 b:30"; its requests are
 *   printed as "building request=2" (ready, every second) and "building action=1" (its bubble tapped).
 * Item menu (22): u:NAME (its requests carry it) b:COUNT, then s:ID u:NAME s:COUNT s:BONUS s:ICON (a frame
 *   id, -1 none) for each entry, e.g. "22 u:Bulma b:3 s:1 u:Senzu s:5 s:0 s:10 s:2 u:Capsule s:0 s:20 s:20
 *   s:3 u:Radar s:0 s:0 s:-1"; its choice is printed as "item request type=2 id=1 name=Bulma".
 * Message box (23): u:TEXT z:ICON u:LEFT u:CENTRE u:RIGHT (button labels, "u:" none; each closes it),
 *   e.g. "23 u:The_shop_opens_at_noon z:true u:Yes u: u:No".
 * Text prompt (24): u:MESSAGE b:MODE; its OK sends the typed text as a form of one field (7), e.g.
 *   "24 u:Enter_the_gift_code b:0".
 * Form (25): b:FIELDS u:TITLE; OK sends the fields (printed as 'fields "a" "b"'), e.g. "25 b:2 u:Your_address".
 * Item template (26): s:ID b:TYPE b:SUBTYPE u:NAME u:DESCRIPTION b:RANK i:COST s:ATTACK s:DEFENSE
 *   z:STACKABLE, e.g. "26 s:7 b:1 b:0 u:Power_Pole u:A_staff b:5 i:100 s:12 s:3 z:false".
 * Skill (27): s:ID, e.g. "27 s:4".
 * Item option definitions (28): b:COUNT, then u:NAME b:CATEGORY s:MAXLEVEL each (by type from 0, # the
 *   level), e.g. "28 b:2 u:Attack_+# b:0 s:60 u:Speed_+# b:16 s:9".
 * Inventory (50): b:SLOT b:COUNT, then s:TEMPLATE b:OPTIONS and b:TYPE s:LEVEL for each option, for the
 *   item menu's inventory mode, e.g. "50 b:1 b:1 s:7 b:1 b:0 s:60".
 * Travel (30): b:MODE (0 the ship, 1 the banner) s:SECONDS (above 0) s:MAP (39-41, landed on) i:COINS (above 0:
 *   the ship offers to speed up), e.g. "30 b:0 s:10 s:40 i:5", "30 b:1 s:3 s:41 i:0".
 * Missile (31): b:FORM s:X s:Y z:FRIENDLY i:DAMAGE s:WEAPON (-100 effect 80, -1 none) b:SPRITE (0), then s:X s:Y
 *   for form 1 (a point) or 2 (a unit); form 0 flies to the player, e.g. "31 b:0 s:100 s:60 z:false i:10 s:1 b:0",
 *   "31 b:1 s:40 s:60 z:true i:5 s:1 b:0 s:250 s:250". Places are world pixels (the maps are 480 by 480).
 * Effect (32): s:ANIMATION (18, 60, 80, 81 or 98) s:X s:Y s:LOOPS, e.g. "32 s:81 s:200 s:150 s:3".
 * Easing sprite (33): s:SHEET (900) b:MODE (1 unmirrored) s:X s:Y s:TO_X s:TO_Y (drawn across by y, down by x),
 *   e.g. "33 s:900 b:0 s:200 s:100 s:300 s:150".
 * Ground mark (34): s:X s:Y b:TRANSFORM s:SECONDS z:ACTIVE, e.g. "34 s:200 s:330 b:0 s:3 z:true".
 * Fireworks (35): z:ON b:LAUNCH (-5 middle, -6 right, -7 left), e.g. "35 z:true b:-5", "35 z:false b:0".
 * Follower (36): s:X s:Y (the unit it flies to from the player) s:TICKS, e.g. "36 s:320 s:100 s:40".
 * Tracker (37): s:X s:Y s:TO_X s:TO_Y s:FRAME, e.g. "37 s:100 s:420 s:280 s:60 s:701".
 * Cooldown icon (38): s:FRAME i:MILLISECONDS z:FLASHING (top right), e.g. "38 s:701 i:5000 z:true".
 */

import java.io.BufferedReader;
import java.io.ByteArrayOutputStream;
import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.IOException;
import java.io.InputStreamReader;
import java.net.InetAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.security.SecureRandom;

public class GameServer {
    static final String VERSION = "1.6.7";
    static final int LOGIN = 1, CREATE_CHARACTER = 2, REQUEST_IMAGE = 3;
    // The characters created while it runs, by name: a later login with the name goes in-game.
    static final java.util.Map<String, Integer> characters = new java.util.concurrent.ConcurrentHashMap<>();

    // The client's changed records (4): short count, then key (UTF) and value (byte) each.
    static final int SYNC_RECORDS = 4;
    // The bean tree's requests: 5 when ready, 6 from its bubble's menu; a byte each.
    static final int BUILDING = 5, BUILDING_ACTION = 6;

    // A form's texts (7): a byte count, then a UTF each; an item menu's choice (8): type, id (bytes), name.
    static final int SAVE_FIELDS = 7, ITEM_REQUEST = 8;
    // The countdown hint accepted (10): no data.
    static final int HINT_ACCEPTED = 10;

    static Client current;

    public static void main(String[] args) throws Exception {
        int port = args.length > 0 ? Integer.parseInt(args[0]) : 14445;
        ServerSocket server = new ServerSocket(port, 5, InetAddress.getLoopbackAddress());
        System.out.println("listening on 127.0.0.1:" + port);
        Thread console = new Thread(GameServer::readConsole);
        console.setDaemon(true);
        console.start();
        while (true) {
            Socket socket = server.accept();
            new Thread(() -> new Client(socket).run()).start();
        }
    }

    /** Pushes each typed line to the connected client. */
    static void readConsole() {
        try {
            BufferedReader in = new BufferedReader(new InputStreamReader(System.in, "UTF-8"));
            for (String line = in.readLine(); line != null; line = in.readLine()) {
                line = line.trim();
                if (line.isEmpty())
                    continue;
                Client c = current;
                if (c == null) {
                    System.out.println("no client connected");
                    continue;
                }
                try {
                    String[] f = line.split("\\s+");
                    ByteArrayOutputStream bytes = new ByteArrayOutputStream();
                    DataOutputStream out = new DataOutputStream(bytes);
                    for (int i = 1; i < f.length; i++) {
                        String v = f[i].substring(2);
                        switch (f[i].charAt(0)) {
                        case 'b': out.writeByte(Integer.parseInt(v)); break;
                        case 's': out.writeShort(Integer.parseInt(v)); break;
                        case 'i': out.writeInt(Integer.parseInt(v)); break;
                        case 'z': out.writeBoolean(Boolean.parseBoolean(v)); break;
                        case 'u': out.writeUTF(v.replace('_', ' ')); break;
                        default: throw new IllegalArgumentException("unknown field " + f[i]);
                        }
                    }
                    c.send(Integer.parseInt(f[0]), bytes.toByteArray());
                    System.out.println("pushed " + line);
                } catch (Exception e) {
                    System.out.println("bad line: " + e.getMessage());
                }
            }
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    static class Client {
        final Socket socket;
        DataInputStream in;
        DataOutputStream out;
        byte[] key;
        int readIndex, writeIndex;

        Client(Socket socket) {
            this.socket = socket;
        }

        void run() {
            try {
                in = new DataInputStream(socket.getInputStream());
                out = new DataOutputStream(socket.getOutputStream());
                System.out.println("client " + socket.getRemoteSocketAddress());
                while (true) {
                    int cmd = key == null ? in.readByte() : in.readByte() ^ nextRead();
                    int length = key == null ? in.readUnsignedShort()
                            : ((in.readByte() ^ nextRead()) & 0xFF) << 8 | ((in.readByte() ^ nextRead()) & 0xFF);
                    byte[] data = new byte[length];
                    in.readFully(data);
                    if (key != null)
                        for (int i = 0; i < data.length; i++)
                            data[i] ^= nextRead();
                    received((byte) cmd, data);
                }
            } catch (IOException e) {
                System.out.println("client closed");
            } finally {
                if (current == this)
                    current = null;
            }
        }

        byte nextRead() {
            byte b = key[readIndex];
            readIndex = (readIndex + 1) % key.length;
            return b;
        }

        byte nextWrite() {
            byte b = key[writeIndex];
            writeIndex = (writeIndex + 1) % key.length;
            return b;
        }

        void received(byte cmd, byte[] data) throws IOException {
            DataInputStream d = new DataInputStream(new java.io.ByteArrayInputStream(data));
            if (cmd == -27) {
                keyExchange();
                return;
            }
            StringBuilder text = new StringBuilder("recv cmd=" + cmd + " bytes=" + data.length);
            if (cmd == LOGIN) {
                String name = d.readUTF();
                text.append(" login name=").append(name).append(" version=").append(d.readUTF());
                System.out.println(text);
                send(LOGIN, new byte[] { (byte) (characters.containsKey(name) ? 1 : 0) });
                return;
            }
            if (cmd == CREATE_CHARACTER) {
                String name = d.readUTF();
                int map = d.readByte(), sprite = d.readShort();
                System.out.println(text.append(" create name=").append(name).append(" map=").append(map)
                        .append(" sprite=").append(sprite));
                characters.put(name, sprite);
                send(LOGIN, new byte[] { 1 });
                return;
            }
            if (cmd == REQUEST_IMAGE)
                text.append(" image id=").append(d.readInt());
            if (cmd == BUILDING)
                text.append(" building request=").append(d.readByte());
            if (cmd == BUILDING_ACTION)
                text.append(" building action=").append(d.readByte());
            if (cmd == SAVE_FIELDS) {
                text.append(" fields");
                for (int n = d.readByte(); n > 0; n--)
                    text.append(" \"").append(d.readUTF()).append('"');
            }
            if (cmd == ITEM_REQUEST)
                text.append(" item request type=").append(d.readByte()).append(" id=").append(d.readByte())
                        .append(" name=").append(d.readUTF());
            if (cmd == HINT_ACCEPTED)
                text.append(" hint accepted");
            if (cmd == SYNC_RECORDS) {
                text.append(" records");
                for (int n = d.readShort(); n > 0; n--)
                    text.append(' ').append(d.readUTF()).append('=').append(d.readByte());
            }
            System.out.println(text);
        }

        /** Answers -27 with a random key, the version and the time; from then on all is encrypted. */
        void keyExchange() throws IOException {
            byte[] raw = new byte[8];
            new SecureRandom().nextBytes(raw);
            ByteArrayOutputStream bytes = new ByteArrayOutputStream();
            DataOutputStream d = new DataOutputStream(bytes);
            d.writeByte(raw.length);
            d.write(raw);
            d.writeUTF(VERSION);
            d.writeInt((int) (System.currentTimeMillis() / 1000));
            synchronized (this) {
                out.writeByte(-27);
                out.writeShort(bytes.size());
                out.write(bytes.toByteArray());
                out.flush();
                key = raw.clone();
                for (int i = 0; i < key.length - 1; i++)
                    key[i + 1] ^= key[i];
            }
            current = this;
            System.out.println("key exchange done");
        }

        synchronized void send(int cmd, byte[] data) throws IOException {
            out.writeByte(cmd ^ nextWrite());
            if (cmd == -32 || cmd == -66 || cmd == 11 || cmd == -67 || cmd == -74 || cmd == -87) {
                for (int i = 0; i < 3; i++)
                    out.writeByte((byte) ((data.length >> (8 * i) & 0xFF) - 128) ^ nextWrite());
            } else {
                out.writeByte((data.length >> 8) ^ nextWrite());
                out.writeByte(data.length ^ nextWrite());
            }
            for (int i = 0; i < data.length; i++)
                out.writeByte(data[i] ^ nextWrite());
            out.flush();
        }
    }
}
