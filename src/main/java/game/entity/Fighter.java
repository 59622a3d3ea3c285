package game.entity;

import app.graphics.ImageBitmap;
import app.graphics.Painter;
import app.render.GameHelper;
import app.render.ScaledCanvas;
import app.sound.Graphics;
import app.sound.ListStore;
import game2.Follower;
import game2.ItemInstance;

/**
 * The player's fighter (getInstance()), and what the map, the effects, the menus and the tutorial
 * read about a fighter.
 */
public class Fighter {
	static Fighter instance;

	// True while a load is in progress; the creation screen draws nothing meanwhile.
	public static boolean loading;
	public static boolean levelClearing;
	// The timers waiting to start.
	public static ListStore pendingList = new ListStore("Fighter.pendingList");
	/**
	 * The creation screen's standing figures, [animation frame][figure][slot index, x offset,
	 * y offset]: the chosen one in the middle, the other two 30 pixels to each side; the second
	 * frame uses the next slot and stands 1 pixel higher.
	 */
	public static int[][][] frameData = {
		{ { 0, 0, 0 }, { 0, -30, 0 }, { 0, 30, 0 } },
		{ { 1, 0, 1 }, { 1, -30, 1 }, { 1, 30, 1 } },
	};
	// The body: two frames stacked top to bottom.
	public static ImageBitmap bodyImage;

	public int posX;
	public int posY;
	public int width = 24;
	public int height = 32;
	// 1 facing right, -1 facing left.
	public int facing = 1;
	public int animFrame;
	public int state;
	public int level;
	public int hp = 100;
	public int mp;
	public int coins;
	public int variant;
	public int freezeTime;
	public boolean canMove;
	public boolean isBusy;
	public boolean isLocked;
	public boolean isPlayer;
	// The image ids the fighter wears, kept in the image cache.
	public int[] parts = {};
	public Fighter currentTarget;
	public Task currentTask;
	public Object targetChest;
	// The unit it goes for, and the fighter it fights; the follower moves toward either.
	public Unit target;
	public Fighter opponent;
	public Follower animator;

	/** A tutorial task: its id and the step reached. */
	public static class Task {
		public short taskId;
		public int step;
	}

	/**
	 * The first call creates the player's fighter, marks it as the player and loads the body
	 * image; every later call returns that same fighter.
	 */
	public static Fighter getInstance() {
		if (instance == null) {
			instance = new Fighter();
			instance.isPlayer = true;
			bodyImage = GameHelper.loadImageQuiet("/mainImage/myTexture2dfighter.png");
		}
		return instance;
	}

	/**
	 * Only hp changes here, and it stops at 0: hp 30 with damage 50 gives 0. weaponId, critical
	 * and show are not used.
	 */
	public void takeDamage(int damage, int weaponId, boolean critical, boolean show) {
		hp -= damage;
		if (hp < 0)
			hp = 0;
	}

	/** Called when the follower is done; nothing to rebuild for a fighter without hit targets. */
	public void buildHitTargets() {
	}

	public void onHit() {
	}

	/**
	 * Checks each worn image id in turn; an empty parts array gives false.
	 */
	public boolean matchesPart(int imageId) {
		for (int i = 0; i < parts.length; i++)
			if (parts[i] == imageId)
				return true;
		return false;
	}

	/** 1 when the fighter's level reaches the item's required level, else 0. */
	public int computeAvailability(ItemInstance item) {
		return level >= item.requiredLevel ? 1 : 0;
	}

	/** Draws the sprite frames one over another at (x, y). */
	public void drawSprite(ScaledCanvas g, int[] frames, int x, int y, int anchor, boolean flip) {
		// Later frames are drawn over earlier ones, and flip mirrors every frame.
		for (int i = 0; i < frames.length; i++)
			Graphics.drawFrame(g, frames[i], x, y, flip ? Painter.TRANSFORM_FLIP_H : Painter.TRANSFORM_NONE, anchor);
	}

	/** Draws frame number frame (0 or 1) of the body. */
	public void drawBody(ScaledCanvas g, int x, int y, int anchor, int frame, boolean flip) {
		// With no body image, nothing is drawn.
		if (bodyImage == null)
			return;
		int w = ScaledCanvas.getScaledImageWidth(bodyImage);
		// The image holds two frames, so one frame is half its height: a 64-pixel image gives
		// 32-pixel frames, with frame 1 starting at y 32.
		int h = ScaledCanvas.getScaledImageHeight(bodyImage) / 2;
		g.drawRegion(bodyImage, 0, frame * h, w, h, flip ? Painter.TRANSFORM_FLIP_H : Painter.TRANSFORM_NONE, x, y, anchor);
	}

	/** Draws the fighter standing at its position, turned the way it faces. */
	public void paint(ScaledCanvas g) {
		// Anchored at the bottom centre, so posY is where the feet stand; facing -1 draws the body
		// mirrored.
		drawBody(g, posX, posY, Anchor.BOTTOM_CENTER, animFrame, facing == -1);
	}
}
