package platform;

import android.os.Handler;
import android.os.Looper;

import java.io.DataInputStream;

import app.render.GameHelper;
import app.sound.LoginTask;
import game.entity.MapScreen;
import game.entity.ScreenManager;
import game.entity.SettingRecord;
import game.entity.World;
import game3.Game;
import network.Message;
import network.MessageHandler;
import service.GameService;

/**
 * The platform's flags, and the game's handler of the server connection: it hands each server
 * message to the code that consumes it, on the main thread.
 */
public class Platform {
	public static boolean busy;
	public static boolean offline;
	public static boolean locked;

	public static MessageHandler createHandler() {
		return new MessageHandler() {
			final Handler main = new Handler(Looper.getMainLooper());

			public void onConnected(boolean notify) {
				main.post(() -> Game.loginScreen.connected = true);
			}

			public void onMessage(final Message message) {
				main.post(() -> dispatch(message));
			}

			public void onClose(boolean notify) {
				if (notify)
					main.post(Platform::connectionLost);
			}

			public void onTimeout(boolean notify) {
				onClose(notify);
			}
		};
	}

	/** A failed or lost connection: a pending login tries the next server, a session logs in again. */
	static void connectionLost() {
		Game.loginScreen.connected = false;
		Game.status = ScreenManager.connectFailedStatus;
		if (Game.loginRequested)
			GameHelper.handleLogin(true);
		else if (LoginTask.done)
			GameHelper.handleReconnect(true);
	}

	static void dispatch(Message message) {
		try {
			switch (message.command) {
			case GameService.LOGIN:
				// The login answer: 0 when the account has no character yet.
				Game.status = "";
				Game.loginRequested = false;
				LoginTask.done = true;
				Game.closeDialog();
				if (message.getReader().readByte() == 0)
					MapScreen.getInstance().show();
				else
					World.getInstance().show();
				break;
			case GameService.RECORDS:
				// The server's records (short count, then key and value each) are kept, compared
				// with the stored ones (the changed ones go back), then stored.
				DataInputStream in = message.getReader();
				SettingRecord.savedRecords.removeAllElements();
				for (int i = in.readShort(); i > 0; i--)
					SettingRecord.savedRecords.addElement(new SettingRecord(in.readUTF(), in.readByte()));
				SettingRecord.loadRecords();
				SettingRecord.saveRecords();
				break;
			default:
				break;
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
	}
}
