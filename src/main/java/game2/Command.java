package game2;

import app.graphics.ImageBitmap;
import app.render.ScaledCanvas;
import app.sound.Font;

/**
 * A soft command or button: a label, the handler it reports to, its id and data. Executing it
 * calls the handler's onMessage(id, data). Position and size are set by the screen that lays it
 * out; an image, when set, is drawn there with the label on it.
 */
public class Command {
	public String label;
	public MenuActionHandler handler;
	public int id;
	public Object data;
	public int x, y;
	public int width = 68;
	public int height = 26;
	public ImageBitmap image;
	public ImageBitmap pressedImage;
	public int imageWidth = -1;
	public int imageHeight = -1;
	public boolean pressed;

	public Command(String label, MenuActionHandler handler, int id, Object data) {
		this.label = label;
		this.handler = handler;
		this.id = id;
		this.data = data;
	}

	/**
	 * A command with no handler does nothing when executed.
	 */
	public void execute() {
		if (handler != null)
			handler.onMessage(id, data);
	}

	public void draw(ScaledCanvas g) {
		// When pressed with no pressed image, the normal image is drawn.
		g.drawImage(pressed && pressedImage != null ? pressedImage : image, x, y, 0);
		// The label is centred on the command and raised 5 pixels: a 68 by 26 command at (0, 0)
		// centres it at (34, 8).
		Font.bodyFont.drawText(g, label, x + width / 2, y + height / 2 - 5, 2);
	}
}
