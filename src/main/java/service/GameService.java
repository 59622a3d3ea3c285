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
	public static final byte LOGIN = 1, CREATE_CHARACTER = 2, REQUEST_IMAGE = 3, SYNC_RECORDS = 4,
			BUILDING = 5, BUILDING_ACTION = 6, SAVE_FIELDS = 7, ITEM_REQUEST = 8, RECORDS = 9;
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

	void send(Message m) {
		NetworkClient.getMain().sendMessage(m);
	}

	public void login(String username, String version) {
		Message m = new Message(LOGIN);
		try {
			m.writer().writeUTF(username);
			m.writer().writeUTF(version);
		} catch (IOException e) {
			e.printStackTrace();
		}
		send(m);
	}

	public void createCharacter(String name, int map, int spriteId) {
		Message m = new Message(CREATE_CHARACTER);
		try {
			m.writer().writeUTF(name);
			m.writer().writeByte(map);
			m.writer().writeShort(spriteId);
		} catch (IOException e) {
			e.printStackTrace();
		}
		send(m);
	}

	public void requestImage(int id) {
		Message m = new Message(REQUEST_IMAGE);
		try {
			m.writer().writeInt(id);
		} catch (IOException e) {
			e.printStackTrace();
		}
		send(m);
	}

	/** Sends the count, then each record's key and value. */
	public void syncRecords(ListStore records) {
		Message m = new Message(SYNC_RECORDS);
		try {
			DataOutputStream out = m.writer();
			out.writeShort(records.size());
			for (int i = 0; i < records.size(); i++) {
				SettingRecord r = (SettingRecord) records.elementAt(i);
				out.writeUTF(r.key);
				out.writeByte(r.value);
			}
		} catch (IOException e) {
			e.printStackTrace();
		}
		send(m);
	}

	/** The texts of a form's fields. */
	public void saveFields(String[] texts) {
		Message m = new Message(SAVE_FIELDS);
		try {
			m.writer().writeByte(texts.length);
			for (int i = 0; i < texts.length; i++)
				m.writer().writeUTF(texts[i]);
		} catch (IOException e) {
			e.printStackTrace();
		}
		send(m);
	}

	/** An item menu's choice: the request type, the entry id and a name. */
	public void sendRequest(byte type, byte id, String name) {
		Message m = new Message(ITEM_REQUEST);
		try {
			m.writer().writeByte(type);
			m.writer().writeByte(id);
			m.writer().writeUTF(name);
		} catch (IOException e) {
			e.printStackTrace();
		}
		send(m);
	}

	/** A request of the production building. */
	public void send(byte type) {
		sendByte(BUILDING, type);
	}

	public void sendAction(byte type) {
		sendByte(BUILDING_ACTION, type);
	}

	void sendByte(byte command, byte value) {
		Message m = new Message(command);
		try {
			m.writer().writeByte(value);
		} catch (IOException e) {
			e.printStackTrace();
		}
		send(m);
	}
}
