package game.request;

import service.GameService;

/**
 * Sends the item menu's request: its type, the item's id and a name.
 */
public class RequestSender {
	static RequestSender instance;

	/**
	 * Created on first use and reused after that.
	 */
	public static RequestSender getInstance() {
		if (instance == null)
			instance = new RequestSender();
		return instance;
	}

	/**
	 * Passes the three values to GameService unchanged.
	 */
	public void send(byte type, byte id, String name) {
		GameService.getInstance().sendItemRequest(type, id, name);
	}
}
