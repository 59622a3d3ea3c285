package game2;

import app.render.ScaledCanvas;

/**
 * A building placed on the map at a position, with its size and flags.
 */
public class Building {
	public int posX;
	public int posY;
	public int type;
	public int width;
	public int height;
	public int flags;
	/** The images drawn in turn beside the building; hoverSlot is the one shown now. */
	public LevelGroup rightAnim;
	public int hoverSlot;
	public int state2;

	/**
	 * Stores the values as given; draw and update do nothing in this class.
	 */
	public Building(int x, int y, int type, int width, int height, int flags) {
		this.posX = x;
		this.posY = y;
		this.type = type;
		this.width = width;
		this.height = height;
		this.flags = flags;
	}

	public void draw(ScaledCanvas canvas) {
	}

	public void update() {
	}
}
