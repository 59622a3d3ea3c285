package data;

import app.sound.TextPanel;
import service.GameService;

/**
 * Saves the fields a form dialog filled in: their texts go to the server.
 */
public class Roster {
	static Roster instance;

	public static Roster getInstance() {
		if (instance == null)
			instance = new Roster();
		return instance;
	}

	public void save(TextPanel[] fields) {
		String[] texts = new String[fields.length];
		// The texts keep the fields' order, so the server gets them by position.
		for (int i = 0; i < fields.length; i++)
			texts[i] = fields[i].getText();
		GameService.getInstance().saveFields(texts);
	}
}
