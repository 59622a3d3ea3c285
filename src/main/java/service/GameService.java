package service;

import java.io.DataOutputStream;
import java.io.IOException;

import app.render.NetworkClient;
import app.sound.ListStore;
import game.entity.SettingRecord;
import network.Message;

/**
 * The game's requests to the server: each builds one message and sends it on the main
 * connection. The command numbers are the ones the server stand-in reads.
 */
public class GameService {
	/**
	 * Each constant is sent as the message's command byte and must equal the number the server
	 * reads for that request.
	 */
	public static final byte LOGIN = 1, CREATE_CHARACTER = 2, REQUEST_IMAGE = 3, SYNC_RECORDS = 4,
			BUILDING = 5, BUILDING_ACTION = 6, SAVE_FIELDS = 7, ITEM_REQUEST = 8, RECORDS = 9;
	public static final byte HINT_ACCEPTED = 10;
	public static final byte ANNOUNCE = 12;
	public static final byte SPEECH = 13;
	public static final byte NOTIFICATION = 14;
	public static final byte FLOATING_TEXT = 15;
	public static final byte COUNTDOWN_HINT = 16;
	public static final byte BUFF_TIMER = 17;
	public static final byte DELAYED_ACTION = 18;
	public static final byte CAPTCHA_HINT = 19;
	public static final byte TUTORIAL_TASK = 20;
	public static final byte BEAN_TREE = 21;
	public static final byte ITEM_MENU = 22;
	public static final byte MESSAGE_BOX = 23;
	public static final byte MESSAGE_SCREEN = 24;
	public static final byte MESSAGE_DIALOG = 25;
	public static final byte ITEM_TEMPLATE = 26;
	public static final byte SKILL = 27;
	public static final byte OPTION_DEFINITIONS = 28;
	public static final byte TRAVEL = 30;
	public static final byte MISSILE = 31;
	public static final byte EFFECT = 32;
	public static final byte SPRITE = 33;
	public static final byte TEXTURE = 34;
	public static final byte FIREWORKS = 35;
	public static final byte FOLLOWER = 36;
	public static final byte TRACKER = 37;
	public static final byte STAGE = 38;
	public static final byte INVENTORY = 50;

	static GameService instance;

	public static GameService getInstance() {
		if (instance == null)
			instance = new GameService();
		return instance;
	}

	/** The data of a request, written to its message. */
	interface Body {
		void write(DataOutputStream out) throws IOException;
	}

	/** Builds the message of the command with its data and sends it on the main connection. */
	void send(byte command, Body body) {
		Message m = new Message(command);
		try {
			body.write(m.writer());
		} catch (IOException e) {
			e.printStackTrace();
		}
		NetworkClient.getMain().sendMessage(m);
	}

	public void login(String username, String version) {
		send(LOGIN, out -> {
			// writeUTF throws on a null string. Text over 65535 encoded bytes fails with an
			// IOException, which send catches.
			out.writeUTF(username);
			out.writeUTF(version);
		});
	}

	public void createCharacter(String name, int map, int spriteId) {
		send(CREATE_CHARACTER, out -> {
			out.writeUTF(name);
			// Only the low 8 bits of map and the low 16 bits of spriteId are written.
			out.writeByte(map);
			out.writeShort(spriteId);
		});
	}

	public void requestImage(int id) {
		send(REQUEST_IMAGE, out -> out.writeInt(id));
	}

	/** Sends the count, then each record's key and value. */
	public void syncRecords(ListStore records) {
		send(SYNC_RECORDS, out -> {
			// The count is written as a short, so only its low 16 bits are sent.
			out.writeShort(records.size());
			for (int i = 0; i < records.size(); i++) {
				// An element that is not a SettingRecord throws here, and nothing is sent.
				SettingRecord r = (SettingRecord) records.elementAt(i);
				out.writeUTF(r.key);
				out.writeByte(r.value);
			}
		});
	}

	/** The texts of a form's fields. */
	public void saveFields(String[] texts) {
		send(SAVE_FIELDS, out -> {
			// Only the low 8 bits of the count are written. An empty array sends just a zero.
			out.writeByte(texts.length);
			for (int i = 0; i < texts.length; i++)
				out.writeUTF(texts[i]);
		});
	}

	/** An item menu's choice: the request type, the entry id and a name. */
	public void sendItemRequest(byte type, byte id, String name) {
		send(ITEM_REQUEST, out -> {
			out.writeByte(type);
			out.writeByte(id);
			out.writeUTF(name);
		});
	}

	/** A request of the production building. */
	public void sendBuildingRequest(byte type) {
		send(BUILDING, out -> out.writeByte(type));
	}

	public void sendBuildingAction(byte type) {
		send(BUILDING_ACTION, out -> out.writeByte(type));
	}

	/** The countdown hint was accepted. */
	public void acceptHint() {
		// The body is empty: the message carries only its command.
		send(HINT_ACCEPTED, out -> {});
	}
}
