package game.entity;

import java.io.DataInputStream;

import app.graphics.ImageBitmap;
import app.render.GameHelper;
import app.render.ResourceLoader;
import app.render.ScaledCanvas;
import app.sound.ListStore;
import app.sound.MapObject;
import game3.Game;

/**
 * The map: a grid of columns by rows tiles, each drawn from the tileset image (a grid of tileSize
 * squares; tile t is square t - 1, 0 is empty), with a state of flags per tile.
 */
public class Tracks {
	// Flags of tileState, set by rebuild: a solid tile, with open space above, left or right.
	public static final int SOLID = 2, TOP = 4, LEFT = 8, RIGHT = 16;

	// The templates of the placed objects: id, image id, width, height, layer.
	static final short[][] TEMPLATES = {
		{ 1, 1, 48, 48, 1 },
		{ 2, 2, 32, 32, 1 },
		{ 3, 3, 24, 24, 3 },
	};

	public static int[] tiles;
	public static int[] tileState;
	public static int columns;
	public static int rows;
	public static int tileSize = 24;
	// The start point in pixels, and the tileset's number.
	public static int startX;
	public static int startY;
	public static int tilesetNumber;
	public static ImageBitmap tileset;
	public static ImageBitmap pedestalImage = GameHelper.loadImageQuiet("/mainImage/myTexture2dpedestal.png");
	public static ListStore markers = new ListStore("Tracks.markers");
	public static int homeMapId;
	public static int version;
	public static int mode;

	/** Reads the map file mymap/ID: a width byte, a height byte, then one byte a tile. */
	public static void load(int id) {
		try {
			DataInputStream in = new DataInputStream(ResourceLoader.openAsset("/mymap/" + id));
			// Each size is one unsigned byte, 0 to 255.
			columns = in.read();
			rows = in.read();
			tiles = new int[columns * rows];
			for (int i = 0; i < tiles.length; i++)
				tiles[i] = in.read();
			in.close();
		} catch (Exception e) {
			e.printStackTrace();
			// Any failure leaves an empty map, with its start point at 0, 0.
			columns = rows = 0;
			tiles = new int[0];
		}
		tileState = new int[tiles.length];
		// The start point is the map's centre: 20 columns of 24 pixels give startX 240.
		startX = columns * tileSize / 2;
		startY = rows * tileSize / 2;
		// tileState has to be sized before rebuild fills it.
		rebuild();
	}

	/** Sets each tile's flags from its neighbours. */
	public static void rebuild() {
		// Tiles run row by row, so index = r * columns + c. When columns is 0, tiles is empty and
		// the loop never divides by it.
		for (int i = 0; i < tiles.length && i < tileState.length; i++) {
			int c = i % columns, r = i / columns;
			int state = 0;
			if (tiles[i] > 0) {
				state = SOLID;
				// Places outside the map count as empty, so tiles on the border get TOP, LEFT or
				// RIGHT. No flag is kept for the space below.
				if (tileAt(c, r - 1) == 0)
					state |= TOP;
				if (tileAt(c - 1, r) == 0)
					state |= LEFT;
				if (tileAt(c + 1, r) == 0)
					state |= RIGHT;
			}
			tileState[i] = state;
		}
	}

	/** The tile at column c, row r; 0 outside the map. */
	public static int tileAt(int c, int r) {
		if (tiles == null || c < 0 || r < 0 || c >= columns || r >= rows || r * columns + c >= tiles.length)
			return 0;
		return tiles[r * columns + c];
	}

	/** True when the tile under the pixel (px, py) has the flag. */
	public static boolean hasFlagAt(int px, int py, int flag) {
		// The tile check comes first, so the tileState index below falls inside the map.
		if (tileAt(px / tileSize, py / tileSize) == 0)
			return false;
		return (tileState[py / tileSize * columns + px / tileSize] & flag) != 0;
	}

	public static void loadTileset(int offset) {
		tileset = GameHelper.loadImageQuiet("/tileset/" + offset + ".png");
	}

	/** Draws the tiles the camera sees. */
	public static void paint(ScaledCanvas g) {
		if (tiles == null || tileset == null)
			return;
		// Tiles per tileset row: a 240-pixel tileset gives 10, so tile 13 is square 12, at column
		// 2 of row 1.
		int perRow = ScaledCanvas.getScaledImageWidth(tileset) / tileSize;
		// A tileset narrower than one tile draws nothing, which keeps the division below from
		// using 0.
		if (perRow == 0)
			return;
		// Only the tiles the camera sees are drawn, clamped to the map; rounding down adds the
		// partly visible last column and row.
		int c0 = Math.max(0, Config.cameraX / tileSize), r0 = Math.max(0, Config.cameraY / tileSize);
		int c1 = Math.min(columns - 1, (Config.cameraX + Game.screenWidth) / tileSize);
		int r1 = Math.min(rows - 1, (Config.cameraY + Game.screenHeight) / tileSize);
		for (int r = r0; r <= r1; r++) {
			for (int c = c0; c <= c1; c++) {
				int t = tileAt(c, r) - 1;
				if (t >= 0)
					g.drawRegion(tileset, t % perRow * tileSize, t / perRow * tileSize, tileSize, tileSize, 0,
							c * tileSize, r * tileSize, 0);
			}
		}
	}

	/** The template of the placed object id, or null when there is none. */
	public static MapObject getTemplate(short id) {
		// Each call builds a new MapObject; an unknown id gives null.
		for (int i = 0; i < TEMPLATES.length; i++) {
			if (TEMPLATES[i][0] == id) {
				MapObject t = new MapObject();
				t.id = id;
				t.imageId = TEMPLATES[i][1];
				t.width = TEMPLATES[i][2];
				t.height = TEMPLATES[i][3];
				t.layer = TEMPLATES[i][4];
				return t;
			}
		}
		return null;
	}

	/** True once no unit on the map has hit points left. */
	public static boolean isFinished() {
		// An empty unit list counts as finished.
		for (int i = 0; i < Config.units.size(); i++)
			if (((Unit) Config.units.elementAt(i)).hitPoints > 0)
				return false;
		return true;
	}
}
