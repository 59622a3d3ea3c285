package game.entity;

import java.io.BufferedReader;
import java.io.InputStreamReader;
import java.util.Stack;

import app.graphics.ImageBitmap;
import app.render.GameHelper;
import app.render.Preferences;
import app.render.ResourceLoader;
import app.render.ScaledCanvas;
import app.sound.Graphics;
import app.sound.ListStore;
import app.sound.Metrics;
import app.sound.TextPanel;
import game.effects.Effect;
import game.effects.EffectEvent;
import game.effects.EffectQueue;
import game.effects.FireworkShow;
import game2.AimAssist;
import game2.ChunkIndex;
import game2.Command;
import game2.CountdownHint;
import game2.CountdownTimer;
import game2.FloatingHint;
import game2.GameStrings;
import game2.MessageHandler;
import game2.OptionDefinition;
import game2.PointTracker;
import game2.ProductionBuilding;
import game2.Slot;
import game2.SlotBank;
import game2.Stage;
import game2.StringTable;
import game2.Strings;
import game2.TableData;
import game2.Target;
import game2.TextStrings;
import game3.DragController;
import game3.Game;

/**
 * The in-game screen, also named World: the map with the player, who walks with the arrow keys
 * while the camera follows, and the state that the HUD, the effects and the tutorial read. Its one
 * instance is a World.
 */
public class Config extends Metrics implements MessageHandler {
	// The menu button's command id.
	public static final int MENU = 1;
	// Pixels the player walks a frame.
	public static final int STEP = 4;

	public static Config instance;
	// 0 Vietnamese, 1 English, 2 Indonesian; saved under "language".
	public static int language;
	/**
	 * The map that loadLevel loads when none is loaded.
	 */
	public static int mapId = 39;

	// The camera: the world position at the screen's top left. The view is the area it shows.
	public static int cameraX;
	public static int cameraY;
	public static int viewX;
	public static int viewY;
	public static int viewWidth;
	public static int viewHeight;

	public static ListStore units = new ListStore("Config.units");
	public static ListStore items = new ListStore("Config.items");
	public static ListStore activeList = new ListStore("Config.activeList");
	public static ListStore activeFighters = new ListStore("Config.activeFighters");

	// Five slots of floating text at world positions; an id of -1 marks an empty slot.
	public static int[] effectIds = { -1, -1, -1, -1, -1 };
	public static int[] effectX = new int[5];
	public static int[] effectY = new int[5];
	public static String[] effectTexts = new String[5];
	public static int[] effectStyles = new int[5];

	// The effects' animations, id 1 at index 0, and the missiles' sprites, read from
	// animations.txt and weapons.txt (the ids the code spawns, up to 98).
	public static ChunkIndex[] animations = new ChunkIndex[98];
	public static TableData[] weaponSprites = new TableData[0];
	// Sprites drawn this frame: at scale 1 only the first 7 are drawn (the 8th reaches the limit).
	public static int spriteDrawCount;
	public static int cellSize = 24;
	public static int quickSlotX;
	public static int quickSlotY;

	public static ImageBitmap arrowImage;
	public static ImageBitmap buttonImage;
	public static ImageBitmap buttonPressedImage;
	// The soft-key slot, drawn "on" for the active slot.
	public static ImageBitmap iconOn;
	public static ImageBitmap iconOff;
	public static ImageBitmap hintIcon;
	// The touch pad's base and knob.
	public static ImageBitmap originIcon;
	public static ImageBitmap targetIcon;
	public static ImageBitmap slotImage;
	public static ImageBitmap selectedSlotImage;

	// The creation screen's panel on small screens.
	public static int panelX;
	public static int panelY;
	public static int panelWidth;
	public static int panelHeight;
	// The sprite sets by id, each with three slots.
	public static SlotBank[] spriteSets = new SlotBank[65];

	public static SpeechBubble bubble;
	// Set once the level is loaded.
	public static boolean ready;
	public static boolean hudHidden;
	// 0 until the level is loaded.
	public static int worldState;
	public static Stack<MenuScreen> screens = new Stack<MenuScreen>();

	public Command menuButton;
	public CountdownHint countdownHint;
	public Target popup;
	// The item menu over the world, while it is open (slid in or sliding).
	public ItemMenu itemMenu;
	// The touch stick, and the bean tree once the server sends it.
	public DragController stick;
	public ProductionBuilding beanTree;
	// The easing sprite, the point tracker, the cooldown icon and the fireworks, once the server sends them.
	public AnimatedSprite sprite;
	public PointTracker tracker;
	public Stage cooldownIcon;
	public boolean fireworks;
	// The item option definitions by type.
	public OptionDefinition[] definitions = new OptionDefinition[0];

	static {
		// A static block runs once, when the class is first used, so these tables are filled
		// before any Config code runs.
		Effect.loadAnimations();
		Effect.loadWeapons();
		for (int i = 0; i < spriteSets.length; i++) {
			// Every set gets its slots before the file is read, so a set the file leaves out still
			// has empty slots, not nulls.
			spriteSets[i] = new SlotBank(0);
			for (int k = 0; k < spriteSets[i].slots.length; k++)
				spriteSets[i].slots[k] = new Slot();
		}
		loadSpriteSets();
	}

	/** Reads spritesets.txt: a set id a line, then each slot's frame id, x offset and y offset. */
	static void loadSpriteSets() {
		try {
			BufferedReader in = new BufferedReader(new InputStreamReader(ResourceLoader.openAsset("spritesets.txt"), "UTF-8"));
			for (String line = in.readLine(); line != null; line = in.readLine()) {
				String[] v = line.trim().split("\\s+");
				// Skips blank lines, lines starting with #, and lines shorter than one full slot
				// (4 tokens).
				if (v.length < 4 || v[0].startsWith("#"))
					continue;
				// Set ids must be 0 to 64; any other throws and stops the rest of the file.
				Slot[] slots = spriteSets[Integer.parseInt(v[0])].slots;
				// Fills as many slots as the whole triples allow; the other slots keep their
				// values.
				for (int k = 0; k < slots.length && 3 * k + 3 < v.length; k++) {
					slots[k].frameId = Short.parseShort(v[3 * k + 1]);
					slots[k].offsetX = Integer.parseInt(v[3 * k + 2]);
					slots[k].offsetY = Integer.parseInt(v[3 * k + 3]);
				}
			}
			in.close();
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	public Config() {
		// Set first, so getInstance() finds this screen while the rest of the construction runs.
		instance = this;
		viewWidth = Game.screenWidth;
		viewHeight = Game.screenHeight;
		loadImages();
		bubble = new SpeechBubble();
		menuButton = new Command(Strings.menu, this, MENU, null);
		// Placed on the left soft-key slot it is drawn in, where the tutorial's hand points.
		menuButton.x = 1;
		// The same row as the soft-key touch area in isTouched, one pixel above the bar.
		menuButton.y = Game.screenHeight - barHeight - 1;
		leftCommand = menuButton;
		stick = new DragController();
	}

	static void loadImages() {
		arrowImage = GameHelper.loadImageQuiet("/mainImage/myTexture2darrow.png");
		buttonImage = iconOff = GameHelper.loadImageQuiet("/mainImage/myTexture2dbutton.png");
		buttonPressedImage = iconOn = GameHelper.loadImageQuiet("/mainImage/myTexture2dbuttonOn.png");
		hintIcon = GameHelper.loadImageQuiet("/mainImage/myTexture2dhint.png");
		originIcon = GameHelper.loadImageQuiet("/mainImage/myTexture2dpad.png");
		targetIcon = GameHelper.loadImageQuiet("/mainImage/myTexture2dpadKnob.png");
		slotImage = GameHelper.loadImageQuiet("/mainImage/myTexture2dslot.png");
		selectedSlotImage = GameHelper.loadImageQuiet("/mainImage/myTexture2dslotOn.png");
	}

	public static Config getInstance() {
		// Constructing a World runs Config(), which sets instance.
		if (instance == null)
			new World();
		return instance;
	}

	/** Loads the English text, then the chosen language's over it. */
	public static void loadLanguage() {
		// 1 (English) when nothing is saved.
		language = Preferences.getInt("language", 1);
		TextStrings.initStrings();
		// Language 1 needs nothing more.
		if (language == 0)
			GameStrings.initStrings();
		else if (language == 2)
			StringTable.loadStrings();
	}

	public static void setLanguage(int language) {
		// Saved first, because loadLanguage reads the language back from the preferences.
		Preferences.putInt("language", language);
		loadLanguage();
	}

	public static int getMapId() {
		return mapId;
	}

	/** The fighter the camera follows: the player. */
	public static Fighter getFocusedChar() {
		return Fighter.getInstance();
	}

	/** The screen holds the option definitions. */
	public static Config getDefinitionTable() {
		return getInstance();
	}

	/** Back to screen coordinates, drawing on the whole screen. */
	public static void resetTransform(ScaledCanvas g) {
		// Translating by minus the current offset puts the origin back at 0,0.
		g.translate(-g.getTranslateX(), -g.getTranslateY());
		g.setClip(0, 0, Game.screenWidth, Game.screenHeight);
	}

	public static void addEffect(int id, int x, int y, int loops, int duration, int targetId) {
		EffectQueue.add(new EffectEvent(id, x, y, loops, duration, targetId));
	}

	/** Sets the size of the creation screen's panel. */
	public static void setViewSize(int width, int height) {
		panelWidth = width;
		panelHeight = height;
	}

	/**
	 * Centres the camera on (x, y) within the map; smooth moves it half the way, the odd pixel
	 * included, so that it arrives.
	 */
	public static void focusOn(boolean smooth, int x, int y) {
		// Clamped to 0..map size - view size; e.g. a 960-pixel map with a 240-pixel view gives 0
		// for x 100 and 720 for x 900. A map narrower than the view keeps the camera at 0.
		int tx = clamp(x - viewWidth / 2, Tracks.columns * Tracks.tileSize - viewWidth);
		int ty = clamp(y - viewHeight / 2, Tracks.rows * Tracks.tileSize - viewHeight);
		// Adding the sign before halving rounds away from zero, so the last pixel is covered: a
		// gap of 1 moves 1 and a gap of -3 moves -2. Without it a gap of 1 would never close.
		cameraX += smooth ? (tx - cameraX + Integer.signum(tx - cameraX)) / 2 : tx - cameraX;
		cameraY += smooth ? (ty - cameraY + Integer.signum(ty - cameraY)) / 2 : ty - cameraY;
		viewX = cameraX;
		viewY = cameraY;
	}

	static int clamp(int v, int max) {
		return Math.max(0, Math.min(v, max));
	}

	/** Loads the map when none is loaded, and puts the player at its start with the camera on it. */
	public void loadLevel() {
		// The map and tileset load only once; later calls only reset the player and the camera.
		if (Tracks.tiles == null) {
			Tracks.load(mapId);
			Game.loadTileset(0);
		}
		Fighter f = Fighter.getInstance();
		f.posX = Tracks.startX;
		f.posY = Tracks.startY;
		focusOn(false, f.posX, f.posY);
		// With ready set, show() does not load the level again.
		ready = true;
		worldState = 1;
	}

	public boolean isLocked() {
		return Fighter.getInstance().isLocked;
	}

	@Override
	public void show() {
		if (!ready)
			loadLevel();
		super.show();
	}

	@Override
	public void update() {
		// The open item menu takes the keys and taps first; the player stands meanwhile.
		if (itemMenu != null && itemMenu.animating) {
			itemMenu.tick();
			itemMenu.handleInput();
			Game.clearMoveKeys();
		}
		super.update();
		Fighter f = Fighter.getInstance();
		// Keys 4 and 6 move left and right, 2 and 8 up and down; opposite keys cancel.
		int dx = (Game.keysDown[6] ? STEP : 0) - (Game.keysDown[4] ? STEP : 0);
		int dy = (Game.keysDown[8] ? STEP : 0) - (Game.keysDown[2] ? STEP : 0);
		// Facing changes only on a sideways move, so walking up or down keeps the last facing.
		if (dx != 0)
			f.facing = dx > 0 ? 1 : -1;
		// Kept inside the map, from 0 to its full pixel width.
		f.posX = clamp(f.posX + dx, Tracks.columns * Tracks.tileSize);
		f.posY = clamp(f.posY + dy, Tracks.rows * Tracks.tileSize);
		// While walking, frame 1 shows on counts 0-2 of every 6 and frame 0 on counts 3-5.
		f.animFrame = (dx != 0 || dy != 0) && Game.frameCount % 6 < 3 ? 1 : 0;
		focusOn(true, f.posX, f.posY);
		bubble.update();
		// A tap on the hint's drawn button accepts it, as its key does (handleKey).
		if (countdownHint != null && Game.isTouch && isTouched(countdownHint.acceptButton))
			countdownHint.acceptButton.execute();
		if (countdownHint != null)
			countdownHint.tick();
		// The stick sets the move keys for the next frame's walk.
		stick.update();
		DelayedAction.fireIfDue();
		AimAssist.animateAim();
		// Walked from the end, so a timer removed during its tick does not make the loop skip one.
		for (int i = activeList.size() - 1; i >= 0; i--)
			((CountdownTimer) activeList.elementAt(i)).tick();
		for (int i = Fighter.pendingList.size() - 1; i >= 0; i--)
			((CountdownTimer) Fighter.pendingList.elementAt(i)).tick();
		if (beanTree != null) {
			Target b = beanTree.bubble;
			// The bubble's box is in world coordinates; subtracting the camera compares it with
			// the pointer on screen.
			if (b.visible && Game.pointerPressed && Game.isPointerIn(b.x - cameraX, b.y - cameraY, b.width, b.height))
				b.menu.execute();
			beanTree.update();
		}
		Effect.updateAll();
		if (sprite != null)
			sprite.advance();
		if (f.animator != null)
			f.animator.update();
		if (tracker != null && tracker.step() == -1)
			tracker.finish();
		// Each cached image not drawn since the last of these frames is freed.
		if (Game.frameCount % 1000 == 0)
			Graphics.tick();
	}

	/** The key that the countdown hint's text names accepts it: # while the text panel shows, else y. */
	@Override
	public void handleKey(int keyCode) {
		if (countdownHint != null && (TextPanel.visible ? keyCode == '#' : keyCode == 'y' || keyCode == 'Y'))
			countdownHint.acceptButton.execute();
		super.handleKey(keyCode);
	}

	@Override
	public void render(ScaledCanvas g) {
		// Reset each frame, so the sprite limit counts from zero.
		spriteDrawCount = 0;
		Game.paintBackground(g);
		// From here to resetTransform, drawing is in world coordinates.
		g.translate(-cameraX, -cameraY);
		Tracks.paint(g);
		GameHelper.drawEffectTexts(g);
		if (beanTree != null) {
			beanTree.draw(g);
			if (beanTree.bubble.visible)
				beanTree.bubble.draw(g);
		}
		Fighter.getInstance().paint(g);
		if (sprite != null)
			sprite.drawShadow();
		// The effects draw over the player and the sprite's shadow, and under the sprite.
		Effect.renderAll(g);
		if (sprite != null)
			sprite.draw(g);
		if (Fighter.getInstance().animator != null)
			Fighter.getInstance().animator.draw(g);
		if (tracker != null)
			tracker.render(g);
		bubble.draw(g);
		// Everything after this is drawn in screen coordinates.
		Config.resetTransform(g);
		if (fireworks)
			FireworkShow.render(g);
		if (cooldownIcon != null)
			cooldownIcon.draw(Game.screenWidth - 15, 40, g);
		for (int i = 0; i < app.model.Message.messages.size(); i++) {
			app.model.Message m = (app.model.Message) app.model.Message.messages.elementAt(i);
			m.updateElapsed();
			// Messages stack down from y 90, 24 pixels apart.
			m.draw(g, 0, 90 + i * 24);
		}
		if (countdownHint != null)
			countdownHint.draw(g);
		// The player's buff icons along the top right, the labelled timers down the top left.
		for (int i = 0; i < Fighter.pendingList.size(); i++)
			((CountdownTimer) Fighter.pendingList.elementAt(i)).draw(g, Game.screenWidth - 15 - 25 * i, 15);
		for (int i = 0; i < activeList.size(); i++)
			((CountdownTimer) activeList.elementAt(i)).drawWithLabel(g, 5, 5 + 14 * i);
		Fighter f = Fighter.getInstance();
		if (f.freezeTime > 0)
			FloatingHint.drawHint(g, f.posX, f.posY);
		stick.render(g);
		AimAssist.paintPointer(g);
		super.render(g);
		// The item menu is drawn last, over everything else.
		if (itemMenu != null && itemMenu.animating) {
			itemMenu.paint(g);
			// Its drawing may move the origin, so it is reset and nothing drawn later is offset.
			resetTransform(g);
		}
	}

	@Override
	public void onMessage(int id, Object data) {
		if (id == MENU) {
			// The labels are built again before showing, so they match the current sound and
			// language.
			Game.menu.load();
			Game.menu.show();
		}
	}
}
