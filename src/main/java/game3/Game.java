package game3;

import android.content.Context;

import com.blue.dragonball.MainActivity;

import app.graphics.ImageBitmap;
import app.render.GameHelper;
import app.render.NetworkClient;
import app.render.Preferences;
import app.render.ScaledCanvas;
import app.sound.Font;
import app.sound.GameMenu;
import app.sound.LoginTask;
import app.sound.MessageBoxView;
import app.sound.SoundEffects;
import game.effects.TrailPoint;
import game.entity.Anchor;
import game.entity.Announcer;
import game.entity.Config;
import game.entity.Fighter;
import game.entity.LoginScreen;
import game.entity.MenuScreen;
import game.entity.MessageBox;
import game.entity.MessageScreen;
import game.entity.ScreenManager;
import game.entity.Tracks;
import game.entity.World;
import game2.Button;
import game2.Command;
import game2.MessageHandler;
import game2.Strings;
import game2.Target;
import game2.UiPainter;
import service.GameService;

/**
 * The game session: screen size, the current screen, the input state that the views fill and the
 * screens read, the dialogs, and the frame that updates and paints the current screen.
 */
public class Game implements MessageHandler {

	public static Context context;
	/**
	 * Set by each constructor; commandHandler() returns it, so the dialogs' buttons report here.
	 */
	public static Game instance;

	public static int screenWidth = 240;
	public static int screenHeight = 320;
	public static int centerX, centerY, iconX;

	public static MenuScreen currentScreen;
	public static MenuScreen lastScreen;
	public static LoginScreen titleScreen;
	public static LoginScreen loginScreen;
	public static LoginTask mainScreen;
	public static World world;
	public static MessageBox messageBox;
	public static MessageScreen messageScreen;
	public static GameMenu menu;
	public static Target popup;
	public static MessageBoxView chatBox;
	public static ScreenManager screenManager;
	public static LoginTask loginTask;
	public static Fighter availabilityChecker;

	// One painter draws every panel, frame and soft-key bar.
	public static UiPainter hud;
	public static UiPainter panel;
	public static UiPainter panels;
	public static ImageBitmap[] cornerFrames = new ImageBitmap[3];

	public static String status = "";
	public static boolean loginRequested;
	public static boolean soundOn = true;
	public static boolean showHints = true;
	public static boolean liteMode;
	public static boolean compact;
	public static boolean largeText;
	public static boolean layoutButtons;
	public static boolean hasKeyboard;
	public static boolean keyboardOpen;
	public static boolean inMenu;
	public static boolean isTouch = true;
	public static int frameCount;
	public static int yOffset;

	// Key slots: 2 up, 8 down, 4 left, 6 right, 5 fire, 12 and 13 the soft keys.
	public static boolean[] keysDown = new boolean[20];
	public static boolean[] keysPressed = new boolean[20];
	public static boolean pointerDown, pointerPressed, pointerReleased;
	public static int pointerX, pointerY;
	public static TrailPoint[] trail = new TrailPoint[3];

	/**
	 * this() runs first, so instance and trail are set before context.
	 */
	public Game(Context context) {
		this();
		Game.context = context;
	}

	public Game() {
		instance = this;
		for (int i = 0; i < trail.length; i++)
			trail[i] = new TrailPoint(0, 0, 0);
	}

	public void init() {
		Config.loadLanguage();
		// Sound is on until first changed; the menu's toggle saves the choice.
		soundOn = Preferences.getInt("isPlaySound", 1) == 1;
		SoundEffects.loadAssets(MainActivity.assets);
		if (soundOn)
			SoundEffects.getInstance().initSounds(Tracks.version);
		if (context != null) {
			android.util.DisplayMetrics dm = context.getResources().getDisplayMetrics();
			// The art ships for scales 1 and 2 (folders x1 and x2).
			ScaledCanvas.scale = Math.max(1, Math.min(2, Math.min(dm.widthPixels, dm.heightPixels) / 320));
			// The logical size is the pixel size over the scale: 720 by 1280 at scale 2 gives 360
			// by 640; 1080 wide would give 3, clamped to 2, so 540.
			screenWidth = dm.widthPixels / ScaledCanvas.scale;
			screenHeight = dm.heightPixels / ScaledCanvas.scale;
		}
		centerX = screenWidth / 2;
		centerY = screenHeight / 2;
		iconX = screenWidth / 2;
		Font.init();
		for (int i = 0; i < cornerFrames.length; i++)
			cornerFrames[i] = GameHelper.loadImageQuiet("/mainImage/myTexture2dframe" + i + ".png");
		// One painter under three names; reassigning one field leaves the other two on the old
		// painter.
		hud = panel = panels = new UiPainter();
		popup = new Target("", 0, 0);
		menu = new GameMenu();
		chatBox = new MessageBoxView();
		messageBox = new MessageBox();
		messageScreen = new MessageScreen();
		world = World.getInstance();
		availabilityChecker = Fighter.getInstance();
		// Title and login are one screen object.
		titleScreen = loginScreen = new LoginScreen();
		titleScreen.show();
	}

	public void start(GameMain main) {
		GameMain.loaded = true;
	}

	/** One frame: the current screen updates, then takes its soft keys; the input is then spent. */
	public static void update() {
		frameCount++;
		SoundEffects.getInstance().tickDelay();
		// Taken before update: if update switches screens, the new screen gets no soft keys until
		// the next frame.
		MenuScreen s = currentScreen;
		if (s == null)
			return;
		s.update();
		if (currentScreen == s)
			s.handleSoftKeys();
		Announcer.tick();
		// Pressed flags and pointer edges last one frame; keysDown and pointerDown stay until
		// release.
		clearKeys();
		clearPointer();
	}

	public static void paint(ScaledCanvas g) {
		if (currentScreen != null)
			currentScreen.render(g);
		Announcer.draw(g);
	}

	// ---- input, filled by the view ----

	public static void keyPressed(int keyCode) {
		// The screen sees the raw code before the slot flags are set; codes without a slot reach
		// only the screen.
		if (currentScreen != null)
			currentScreen.handleKey(keyCode);
		int slot = slotOf(keyCode);
		if (slot >= 0)
			keysDown[slot] = keysPressed[slot] = true;
	}

	public static void keyReleased(int keyCode) {
		int slot = slotOf(keyCode);
		// keysPressed is left for clearKeys at the end of the frame, so a press released within
		// the same frame still counts.
		if (slot >= 0)
			keysDown[slot] = false;
	}

	/** The J2ME-style key codes: -1 up, -2 down, -3 left, -4 right, -5 fire, -6 and -7 the soft keys. */
	static int slotOf(int keyCode) {
		switch (keyCode) {
		case -1: return 2;
		case -2: return 8;
		case -3: return 4;
		case -4: return 6;
		case -5: return 5;
		case -6: return 12;
		case -7: return 13;
		default: return -1;
		}
	}

	public static void pointerPressed(int x, int y) {
		pointerX = x;
		pointerY = y;
		pointerDown = pointerPressed = true;
		pointerReleased = false;
		// Every trail point starts at the press, so the trail never reaches back to the previous
		// gesture.
		for (int i = 0; i < trail.length; i++) {
			trail[i].x = x;
			trail[i].y = y;
		}
	}

	public static void pointerDragged(int x, int y) {
		pointerX = x;
		pointerY = y;
		// Shifts toward index 0: the oldest point is first, the newest last.
		for (int i = 0; i < trail.length - 1; i++) {
			trail[i].x = trail[i + 1].x;
			trail[i].y = trail[i + 1].y;
		}
		trail[trail.length - 1].x = x;
		trail[trail.length - 1].y = y;
	}

	public static void pointerReleased(int x, int y) {
		pointerX = x;
		pointerY = y;
		pointerDown = false;
		pointerReleased = true;
	}

	public static boolean isPointerIn(int x, int y, int w, int h) {
		// Edges are inclusive: an area w wide accepts w + 1 pixel columns.
		return pointerX >= x && pointerX <= x + w && pointerY >= y && pointerY <= y + h;
	}

	public static boolean isOnScreen(int x, int y) {
		// World coordinates, measured against the camera's top left.
		return x >= World.cameraX && x <= World.cameraX + screenWidth && y >= World.cameraY
				&& y <= World.cameraY + screenHeight;
	}

	/** True when the area overlaps the soft-key bar, where a drag does not steer. */
	public static boolean isBlocked(int x, int y, int w, int h) {
		// Only y and h count; x and w have no effect.
		return y + h > screenHeight - app.sound.Metrics.barHeight;
	}

	public static void clearKeys() {
		for (int i = 0; i < keysPressed.length; i++)
			keysPressed[i] = false;
	}

	public static void clearMoveKeys() {
		// Slots 2, 4, 6 and 8: up, left, right and down.
		for (int i = 2; i <= 8; i += 2) {
			keysDown[i] = false;
			keysPressed[i] = false;
		}
	}

	public static void clearPointer() {
		pointerPressed = false;
		pointerReleased = false;
	}

	// ---- screens and dialogs ----

	public static void showDialog(String text, int id, Object data) {
		openBox(text, null, null, new Button(Strings.close, commandHandler(), id, data));
	}

	public static void showMessage(String text) {
		// 8885 sends the close button to onMessage, which closes the dialog.
		showDialog(text, 8885, null);
	}

	public static void showError(String text) {
		showMessage(text);
	}

	public static void showChoice(String text, Command yes, Command no) {
		openBox(text, yes, null, no);
	}

	public static void showConfirm(String text, Command yes, Command no) {
		openBox(text, yes, null, no);
	}

	/** Opens the message box over the current screen, with its left, centre and right commands. */
	public static void openBox(String text, Command left, Command center, Command right) {
		keepLastScreen();
		messageBox.open();
		messageBox.setTextWithButtons(text, left, center, right);
	}

	/** Keeps the screen a dialog or text prompt opens over, for closeDialog. */
	public static void keepLastScreen() {
		// A dialog opened over a dialog keeps the screen under the first, so closing returns past
		// both.
		if (currentScreen != messageBox && currentScreen != messageScreen)
			lastScreen = currentScreen;
	}

	/** Closes the dialog or text prompt and returns to the screen under it. */
	public static void closeDialog() {
		// Does nothing when no dialog is current or no screen was kept.
		if ((currentScreen == messageBox || currentScreen == messageScreen) && lastScreen != null)
			currentScreen = lastScreen;
	}

	public static void closeScreen() {
		closeDialog();
	}

	public static MessageHandler commandHandler() {
		return instance;
	}

	/** The ids of the dialogs' own commands: 8882 closes a text prompt, 8885 a message. */
	@Override
	public void onMessage(int id, Object data) {
		// Every id ends the same way, whatever its data.
		closeDialog();
	}

	public static void drawIcon(int x, int y, ScaledCanvas g) {
		g.drawImage(Config.hintIcon, x, y, Anchor.CENTER);
	}

	public static void paintBackground(ScaledCanvas g) {
		hud.paintBackground(g);
	}

	public static void loadTileset(int offset) {
		Tracks.loadTileset(offset);
	}

	public static String getStatusText(int rank) {
		return Strings.level + " " + rank;
	}

	/** Starts the login once the key exchange is done. */
	public static void startSession() {
		GameService.getInstance().login(loginScreen.usernameField.getText(), GameMain.VERSION);
	}

	/** Connects again, to the server now selected. */
	public static void reconnect() {
		// Cleared first, so the previous failure text is gone while connecting.
		status = "";
		NetworkClient.getMain().connect(GameMain.serverHost, GameMain.serverPort);
	}
}
