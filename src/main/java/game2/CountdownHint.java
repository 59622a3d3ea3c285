/*
 * Shows a framed hint with an accept button and a countdown that closes it. init sets the single
 * text line, gives both buttons the shared button images and size, and starts the clock. tick runs
 * each frame: it places the panel and button by screen width and counts the seconds down. draw
 * paints the text with either the button and number on touch screens or a prompt line otherwise.
 * The hint closes by clearing Config's countdownHint, either at zero or when onMessage accepts it
 * through GameService.
 */
package game2;

import app.render.ScaledCanvas;
import app.sound.Font;
import app.sound.TextPanel;
import game.entity.Config;
import game.entity.MathUtil;
import game3.Game;
import service.GameService;

public class CountdownHint implements MessageHandler {
	private int x;
	private int y;
	private int seconds;
	public GameMenu acceptButton;
	public String[] texts;
	private int height;
	long lastTick, now;
	public GameMenu rightBar;

	public void init(String text, GameMenu menu, GameMenu btn) {
		texts = new String[] { text };
		height = 29;

		acceptButton = menu;
		rightBar = btn;
		acceptButton.image = rightBar.image = Config.buttonImage;
		acceptButton.pressedImage = rightBar.pressedImage = Config.buttonPressedImage;
		acceptButton.width = ScaledCanvas.getImageWidth(menu.image);
		rightBar.width = ScaledCanvas.getImageWidth(menu.image);
		acceptButton.height = ScaledCanvas.getImageHeight(menu.image);
		rightBar.height = ScaledCanvas.getImageHeight(menu.image);

		lastTick = System.currentTimeMillis();

		// About one second per three characters, never under 15: 60 characters give 20, and 30
		// give 10, which is raised to 15.
		seconds = texts[0].length() / 3;
		if (seconds < 15)
			seconds = 15;
		TextBox.reset();
	}

	private int w = 120;

	public void draw(ScaledCanvas g) {
		// Without touch the panel is 10 pixels taller to fit the prompt drawn at y + height.
		Game.panel.paintFramedPanel(x, y, w, height + (!Game.isTouch ? 10 : 0), g);
		if (texts != null) {
			TextBox.draw(g, texts[0], x + 5, y + height / 2 - (Game.isTouch ? 4 : 6), w - 10, height, Font.textFont);

			if (Game.isTouch) {
				acceptButton.draw(g);
				Font.numberFont.drawStringBordered(g, seconds + "", acceptButton.x + acceptButton.width / 2, acceptButton.y + acceptButton.height + 5, 2, Font.numberOutlineFont);
			} else if (TextPanel.visible) {
				Font.smallFont.drawText(g, Strings.pressHashAccept + seconds + ")", x + w / 2, y + height, 2);
			} else {
				Font.smallFont.drawText(g, Strings.pressYAccept + seconds + ")", x + w / 2, y + height, 2);
			}
		}
	}

	public void tick() {
		if (texts != null) {
			x = Game.screenWidth - 5 - w;
			y = 45;

			// With w at 120, screens wider than 325 pixels put the panel at the top edge and 50
			// pixels further left.
			if (Game.screenWidth - 50 > w + 155) {
				x = Game.screenWidth - 55 - w;
				y = 5;
			}
			// The button sits 35 pixels left of the panel, aligned with its top.
			acceptButton.x = x - 35;
			acceptButton.y = y;

			// Counts down once per second and closes the hint at zero
			now = System.currentTimeMillis();
			MathUtil.log("curr - last= " + (now - lastTick));
			if (now - lastTick >= 1000) {
				lastTick = System.currentTimeMillis();
				seconds--;
			}
			if (seconds == 0) {
				Config.getInstance().countdownHint = null;
			}
		}
	}

	/** Its button accepts it: the server is told, and the hint closes as at the end of its count. */
	@Override
	public void onMessage(int what, Object arg) {
		GameService.getInstance().acceptHint();
		Config.getInstance().countdownHint = null;
	}
}
