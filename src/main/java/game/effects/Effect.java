package game.effects;

import java.io.BufferedReader;
import java.io.InputStreamReader;
import java.util.Vector;

import app.render.ResourceLoader;
import app.render.ScaledCanvas;
import app.sound.ListStore;
import game.entity.Config;
import game2.ChunkIndex;
import game2.IndexEntry;
import game2.TableData;

/**
 * Base of the on-screen effects; each kind lives in its own list until it removes itself.
 */
public abstract class Effect {

	public static ListStore spriteEffects = new ListStore("spriteEffects");
	public static ListStore textureEffects = new ListStore("textureEffects");
	public static ListStore missileEffects = new ListStore("missileEffects");

	public abstract void update();

	public abstract void render(ScaledCanvas g);

	/** Updates every effect, the sprites first, so that a missile's last sprite shows before it plays. */
	public static void updateAll() {
		// Each list is walked from the end, so an effect that removes itself during its update
		// does not make the loop skip the next one.
		ListStore[] lists = { spriteEffects, textureEffects, missileEffects };
		for (int k = 0; k < lists.length; k++)
			for (int i = lists[k].size() - 1; i >= 0; i--)
				((Effect) lists[k].elementAt(i)).update();
	}

	/** Draws every effect in world coordinates: the textures under the sprites, the missiles over them. */
	public static void renderAll(ScaledCanvas g) {
		// Later lists draw on top: textures first, missiles last.
		ListStore[] lists = { textureEffects, spriteEffects, missileEffects };
		for (int k = 0; k < lists.length; k++)
			for (int i = 0; i < lists[k].size(); i++)
				((Effect) lists[k].elementAt(i)).render(g);
	}

	/** Reads animations.txt into Config.animations: an animation id a line, then each frame's id, x and y offset. */
	public static void loadAnimations() {
		Vector lines = readLines("animations.txt");
		for (int i = 0; i < lines.size(); i++) {
			String[] v = ((String) lines.elementAt(i)).split("\\s+");
			ChunkIndex a = new ChunkIndex();
			// Tokens that do not fill a whole triple are ignored, e.g. 8 tokens give 2 frames.
			a.count = (v.length - 1) / 3;
			a.entries = new IndexEntry[a.count];
			for (int k = 0; k < a.count; k++) {
				a.entries[k] = new IndexEntry();
				a.entries[k].frameId = Short.parseShort(v[3 * k + 1]);
				a.entries[k].offsetX = Integer.parseInt(v[3 * k + 2]);
				a.entries[k].offsetY = Integer.parseInt(v[3 * k + 3]);
			}
			// Ids start at 1 and must be 1 to 98; any other throws, and nothing here catches it.
			Config.animations[Integer.parseInt(v[0]) - 1] = a;
		}
	}

	/**
	 * Reads weapons.txt into Config.weaponSprites, a sprite a line from 0: its start speed, steps an
	 * update and spark chance, then after each | its frames (see the file).
	 */
	public static void loadWeapons() {
		Vector lines = readLines("weapons.txt");
		// Sized to the line count, so line i becomes weapon sprite i.
		Config.weaponSprites = new TableData[lines.size()];
		for (int i = 0; i < lines.size(); i++) {
			// Seven |-separated parts are needed; fewer throws.
			String[] v = ((String) lines.elementAt(i)).split("\\|");
			short[] head = shorts(v[0]);
			TableData t = new TableData();
			t.startSpeed = head[0];
			t.stepsPerUpdate = head[1];
			t.sparkChance = head[2];
			t.underFrames = byHeading(shorts(v[1]));
			t.overFrames = byHeading(shorts(v[2]));
			t.trailFrames = shorts(v[3]);
			t.trailUnderFrames = shorts(v[4]);
			t.sparkFramesEven = shorts(v[5]);
			t.sparkFramesOdd = shorts(v[6]);
			Config.weaponSprites[i] = t;
		}
	}

	static short[] shorts(String text) {
		// Trimmed first, so leading space does not give an empty token that parseShort rejects.
		String[] v = text.trim().split("\\s+");
		short[] s = new short[v.length];
		for (int i = 0; i < v.length; i++)
			s[i] = Short.parseShort(v[i]);
		return s;
	}

	/** The frames three a group: one frame for each of the three headings, a group an animation frame. */
	static short[][] byHeading(short[] frames) {
		// Expects a multiple of 3, e.g. 6 frames give 2 groups: frames 0-2 and 3-5.
		short[][] s = new short[frames.length / 3][3];
		for (int i = 0; i < frames.length; i++)
			s[i / 3][i % 3] = frames[i];
		return s;
	}

	/** The lines of an asset text file, trimmed, without blank and # lines. */
	static Vector readLines(String name) {
		Vector lines = new Vector();
		// A read error is printed, and the lines read so far are returned.
		try {
			BufferedReader in = new BufferedReader(new InputStreamReader(ResourceLoader.openAsset(name), "UTF-8"));
			for (String line = in.readLine(); line != null; line = in.readLine())
				if (line.trim().length() > 0 && !line.trim().startsWith("#"))
					lines.addElement(line.trim());
			in.close();
		} catch (Exception e) {
			e.printStackTrace();
		}
		return lines;
	}
}
