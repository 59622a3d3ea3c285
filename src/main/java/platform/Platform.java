package platform;

import android.os.Handler;
import android.os.Looper;

import java.io.DataInputStream;

import app.model.Entry;
import app.render.GameHelper;
import app.render.ScaledCanvas;
import app.sound.Graphics;
import app.sound.LoginTask;
import app.sound.TextPanel;
import data.Roster;
import game.effects.AnimatedSprite;
import game.effects.FireworkShow;
import game.effects.HomingMissile;
import game.effects.TimedTexture;
import game.entity.Anchor;
import game.entity.Announcer;
import game.entity.Config;
import game.entity.DelayedAction;
import game.entity.Fighter;
import game.entity.ItemMenu;
import game.entity.Listener;
import game.entity.MapScreen;
import game.entity.MessageDialog;
import game.entity.ScreenManager;
import game.entity.SettingRecord;
import game.entity.TitleScene;
import game.entity.Unit;
import game.entity.World;
import game2.Button;
import game2.Command;
import game2.CountdownHint;
import game2.CountdownTimer;
import game2.Dialog;
import game2.Follower;
import game2.GameMenu;
import game2.ItemInstance;
import game2.ItemOption;
import game2.ItemTemplate;
import game2.ItemTemplates;
import game2.OptionDefinition;
import game2.PointTracker;
import game2.ProductionBuilding;
import game2.SkillInfo;
import game2.SkillRegistry;
import game2.SpriteSet;
import game2.Stage;
import game2.Strings;
import game2.Template;
import game3.Game;
import network.Message;
import network.MessageHandler;
import service.GameService;

/**
 * The platform's flags, and the game's handler of the server connection: it hands each server
 * message to the code that consumes it, on the main thread.
 */
public class Platform {
	public static boolean busy;
	public static boolean offline;
	public static boolean locked;

	public static MessageHandler createHandler() {
		return new MessageHandler() {
			// Game state is changed only on the main looper; the connection's callbacks only post.
			final Handler main = new Handler(Looper.getMainLooper());

			public void onConnected(boolean notify) {
				main.post(() -> Game.loginScreen.connected = true);
			}

			public void onMessage(final Message message) {
				main.post(() -> dispatch(message));
			}

			public void onClose(boolean notify) {
				// Without notify a close is silent: no status change and no new login.
				if (notify)
					main.post(Platform::connectionLost);
			}

			public void onTimeout(boolean notify) {
				// A timeout is handled as a close with the same flag.
				onClose(notify);
			}
		};
	}

	/** A failed or lost connection: a pending login tries the next server, a session logs in again. */
	static void connectionLost() {
		Game.loginScreen.connected = false;
		Game.status = ScreenManager.connectFailedStatus;
		// A pending login comes first; with neither a pending nor a finished login, only the
		// status changes.
		if (Game.loginRequested)
			GameHelper.handleLogin(true);
		else if (LoginTask.done)
			GameHelper.handleReconnect(true);
	}

	/**
	 * Each case reads its fields in wire order from the message's one stream; Java evaluates call
	 * arguments left to right, so reads nested in one call keep that order. A short or malformed
	 * message throws at the failing read, is printed and dropped, and whatever was assigned before
	 * that read stays.
	 */
	static void dispatch(Message message) {
		try {
			switch (message.command) {
			case GameService.LOGIN:
				// The login answer: 0 when the account has no character yet.
				Game.status = "";
				// Cleared before any read can fail, so a later lost connection reconnects the
				// session instead of retrying the login.
				Game.loginRequested = false;
				LoginTask.done = true;
				Game.closeDialog();
				if (message.getReader().readByte() == 0)
					MapScreen.getInstance().show();
				else
					World.getInstance().show();
				break;
			case GameService.RECORDS:
				// The server's records (short count, then key and value each) are kept, compared
				// with the stored ones (the changed ones go back), then stored.
				DataInputStream in = message.getReader();
				SettingRecord.savedRecords.removeAllElements();
				// A count of 0 or less adds nothing; the old records are gone either way.
				for (int i = in.readShort(); i > 0; i--)
					SettingRecord.savedRecords.addElement(new SettingRecord(in.readUTF(), in.readByte()));
				SettingRecord.loadRecords();
				SettingRecord.saveRecords();
				break;
			case GameService.ANNOUNCE: {
				// A notice: 0 a title, its detail ("" none) and its ticks; 1 a large title; 2 "please wait".
				DataInputStream a = message.getReader();
				byte kind = a.readByte();
				// Any kind other than 0 and 1 shows the default.
				if (kind == 0) {
					String title = a.readUTF(), detail = a.readUTF();
					Announcer.show(title, detail.length() == 0 ? null : detail, a.readShort());
				} else if (kind == 1)
					Announcer.showTitle(a.readUTF());
				else
					Announcer.showDefault();
				break;
			}
			case GameService.SPEECH: {
				// 0: a text for the bubble, shown some seconds (0: its delay in ticks); 1: the player
				// says a text, pinned or not.
				DataInputStream s = message.getReader();
				if (s.readByte() == 0)
					World.bubble.queueText(s.readUTF(), s.readShort());
				else
					World.bubble.speak(s.readUTF(), Fighter.getInstance(), s.readBoolean());
				break;
			}
			case GameService.NOTIFICATION: {
				// A notification: owner id, place (-1 bottom, else top), moved to the top when it
				// replaces one, layout, title and body faces, label, progress, seconds since its
				// start, then its lines.
				DataInputStream n = message.getReader();
				app.model.Message m = new app.model.Message();
				m.ownerId = n.readInt();
				int place = n.readByte();
				boolean toTop = n.readBoolean();
				m.layout = n.readByte();
				m.titleFace = n.readByte();
				m.bodyFace = n.readByte();
				m.label = n.readUTF();
				m.current = n.readShort();
				m.total = n.readShort();
				// Elapsed seconds become a start time: at 1000 now and 30 elapsed, 970.
				m.startTime = System.currentTimeMillis() / 1000 - n.readInt();
				// The line count is a signed byte: at most 127, and a negative count throws.
				m.lines = new String[n.readByte()];
				for (int i = 0; i < m.lines.length; i++)
					m.lines[i] = n.readUTF();
				app.model.Message.addMessage(m, place, toTop);
				break;
			}
			case GameService.FLOATING_TEXT: {
				// One of the five floating texts: slot, id (-1 empties it), world x and y, style, text.
				DataInputStream f = message.getReader();
				// The slot indexes the effect arrays unchecked; a slot outside them throws and the
				// message is dropped.
				int slot = f.readByte();
				Config.effectIds[slot] = f.readShort();
				Config.effectX[slot] = f.readShort();
				Config.effectY[slot] = f.readShort();
				Config.effectStyles[slot] = f.readByte();
				Config.effectTexts[slot] = f.readUTF();
				break;
			}
			case GameService.COUNTDOWN_HINT: {
				// A hint that counts its seconds down and closes itself at zero.
				CountdownHint hint = new CountdownHint();
				// Both commands report to the hint, told apart by ids 0 and 1; a new hint replaces
				// the one shown.
				hint.init(message.getReader().readUTF(), new GameMenu(Strings.accept, hint, 0, null),
						new GameMenu(Strings.accept, hint, 1, null));
				World.getInstance().countdownHint = hint;
				break;
			}
			case GameService.BUFF_TIMER: {
				// A buff timer: 0 the player's (the id is its icon's image), 1 a labelled one (-1
				// seconds: no end); id, seconds, label. A timer of a known id starts over.
				DataInputStream t = message.getReader();
				boolean labelled = t.readByte() == 1;
				short id = t.readShort();
				int seconds = t.readInt();
				String label = t.readUTF();
				// Labelled timers are kept in Config.activeList and the player's in
				// Fighter.pendingList; only an unknown id adds a timer.
				CountdownTimer timer = labelled ? CountdownTimer.findActive(id) : CountdownTimer.findPending(id);
				if (timer == null) {
					timer = new CountdownTimer(id, seconds);
					(labelled ? Config.activeList : Fighter.pendingList).addElement(timer);
				}
				if (labelled)
					timer.start((byte) id, label, seconds);
				else
					timer.reset(seconds, false);
				break;
			}
			case GameService.DELAYED_ACTION:
				// A command of the in-game screen (1 its menu) run once after the milliseconds given.
				DelayedAction.schedule(World.getInstance(), message.getReader().readInt(), message.getReader().readInt());
				break;
			case GameService.CAPTCHA_HINT:
				// The captcha hint's freeze time; the hint follows the player while it is above 0.
				Fighter.getInstance().freezeTime = message.getReader().readInt();
				break;
			case GameService.TUTORIAL_TASK: {
				// The tutorial task and its step, which the pointer follows.
				Fighter.Task task = new Fighter.Task();
				task.taskId = message.getReader().readShort();
				task.step = message.getReader().readByte();
				Fighter.getInstance().currentTask = task;
				break;
			}
			case GameService.BEAN_TREE: {
				// The bean tree, made once: its place, image, beans and most, seconds to the next
				// bean, then each slot's offset from its top left.
				DataInputStream b = message.getReader();
				World w = World.getInstance();
				// Made once; later messages overwrite its fields in place.
				if (w.beanTree == null)
					w.beanTree = new ProductionBuilding(0, 0, 0, 0, 0, 0);
				ProductionBuilding tree = w.beanTree;
				tree.posX = b.readShort();
				tree.posY = b.readShort();
				tree.kind = b.readShort();
				// Its image is loaded now: its height places the bubble.
				Graphics.get(tree.kind);
				tree.currentCount = b.readByte();
				tree.maxCount = b.readByte();
				tree.timerSeconds = b.readInt();
				// slotY takes slotX's length, so the two always match.
				tree.slotX = new int[b.readByte()];
				tree.slotY = new int[tree.slotX.length];
				for (int i = 0; i < tree.slotX.length; i++) {
					tree.slotX[i] = b.readByte();
					tree.slotY[i] = b.readByte();
				}
				// The timer counts from when this message is handled.
				tree.lastTick = System.currentTimeMillis();
				tree.refreshPending = true;
				break;
			}
			case GameService.ITEM_MENU: {
				// The item menu's entries: the name its requests carry, the count, then each entry's
				// id, name, count, bonus and icon frame (-1 none).
				DataInputStream e = message.getReader();
				ItemMenu menu = new ItemMenu();
				menu.playerName = e.readUTF();
				// Emptied first, so the new menu lists only these entries.
				Entry.entries.removeAllElements();
				for (int i = e.readByte(); i > 0; i--) {
					Entry entry = new Entry();
					entry.id = e.readShort();
					entry.name = e.readUTF();
					entry.count = e.readShort();
					entry.bonus = e.readShort();
					int icon = e.readShort();
					// Any negative frame means none.
					entry.icon = icon < 0 ? null : new int[] { icon };
					Entry.entries.addElement(entry);
				}
				menu.open(Game.compact);
				World.getInstance().itemMenu = menu;
				break;
			}
			case GameService.MESSAGE_BOX: {
				// A message box: its text, the icon or not, then the labels of its left, centre and
				// right buttons ("" none); each button closes it.
				DataInputStream b = message.getReader();
				String text = b.readUTF();
				boolean icon = b.readBoolean();
				Command[] buttons = new Command[3];
				for (int i = 0; i < buttons.length; i++) {
					String label = b.readUTF();
					// Every button reports 8885, so any of them closes the box; an empty label
					// leaves its slot null.
					buttons[i] = label.length() == 0 ? null : new Button(label, Game.commandHandler(), 8885, null);
				}
				Game.openBox(text, buttons[0], buttons[1], buttons[2]);
				// Set after openBox, so it applies to the box just opened.
				Game.messageBox.showIcon = icon;
				break;
			}
			case GameService.MESSAGE_SCREEN: {
				// A text prompt: its message and the field's mode; its OK sends the typed text (a form
				// of one field) and closes it.
				DataInputStream p = message.getReader();
				String text = p.readUTF();
				// The mode byte is read after the text, while this call is built; the OK handler
				// runs only when pressed and saves the typed text then.
				Game.messageScreen.show(text, new Dialog(Strings.ok, (id, data) -> {
					Roster.getInstance().save(new TextPanel[] { Game.messageScreen.panel });
					Game.closeDialog();
				}, 0, null), p.readByte());
				break;
			}
			case GameService.MESSAGE_DIALOG: {
				// A form: the number of its fields, then its title.
				DataInputStream d = message.getReader();
				// The field count comes before the title on the wire.
				int fields = d.readByte();
				MessageDialog.getInstance().open(fields, d.readUTF());
				break;
			}
			case GameService.ITEM_TEMPLATE: {
				// An item template: id, type, subtype, name, description, rank, cost, attack, defense
				// and stackable.
				DataInputStream t = message.getReader();
				ItemTemplates.register(new ItemTemplate(t.readShort(), t.readByte(), t.readByte(), t.readUTF(),
						t.readUTF(), t.readByte(), t.readInt(), t.readShort(), t.readShort(), t.readBoolean()));
				break;
			}
			case GameService.SKILL: {
				SkillInfo skill = new SkillInfo();
				skill.id = message.getReader().readShort();
				SkillRegistry.register(skill);
				break;
			}
			case GameService.OPTION_DEFINITIONS: {
				// The item options' definitions, by type from 0: the count, then each one's name (#
				// for the level), category and most level.
				DataInputStream o = message.getReader();
				// The new array replaces the whole table; index i is option type i.
				OptionDefinition[] definitions = new OptionDefinition[o.readByte()];
				for (int i = 0; i < definitions.length; i++) {
					definitions[i] = new OptionDefinition();
					definitions[i].name = o.readUTF();
					definitions[i].category = o.readByte();
					definitions[i].maxLevel = o.readShort();
				}
				Config.getDefinitionTable().definitions = definitions;
				break;
			}
			case GameService.INVENTORY: {
				// The item menu in inventory mode for a slot: the count, then each item's template id
				// and its options (the count, then type and level each).
				DataInputStream v = message.getReader();
				ItemMenu menu = new ItemMenu();
				// The slot comes before the item count.
				int slot = v.readByte();
				for (int i = v.readByte(); i > 0; i--) {
					ItemInstance item = new ItemInstance();
					item.template = ItemTemplates.get(v.readShort());
					item.optionArray = new ItemOption[v.readByte()];
					for (int k = 0; k < item.optionArray.length; k++)
						item.optionArray[k] = new ItemOption(v.readByte(), v.readShort());
					menu.inventoryItems.addElement(item);
				}
				menu.openForSlot(slot);
				World.getInstance().itemMenu = menu;
				break;
			}
			case GameService.TRAVEL: {
				// The travel scene: its mode (0 the ship, 1 the banner), seconds, the map it lands on
				// and the player's coins (the ship offers to speed up when there are some).
				DataInputStream t = message.getReader();
				TitleScene scene = TitleScene.getInstance();
				scene.mode = t.readByte();
				scene.durationSeconds = t.readShort();
				Transition.getInstance().mapId = t.readShort();
				Fighter.getInstance().coins = t.readInt();
				// The countdown starts when this message is handled.
				scene.secondsElapsed = 0;
				scene.lastTickTime = System.currentTimeMillis();
				scene.show();
				break;
			}
			case GameService.MISSILE: {
				// A missile from (x, y): friendly or not, its damage, weapon (-100 effect 80, -1 none)
				// and sprite; form 0 flies to the player, 1 to a point, 2 to a unit at a point.
				DataInputStream m = message.getReader();
				int form = m.readByte(), x = m.readShort(), y = m.readShort();
				boolean friendly = m.readBoolean();
				int damage = m.readInt(), weapon = m.readShort();
				byte sprite = m.readByte();
				if (form == 0) {
					HomingMissile.launch(x, y, friendly, damage, weapon, Fighter.getInstance(), sprite);
				} else if (form == 1) {
					// The point's x and y follow the sprite byte on the wire.
					HomingMissile.launch(x, y, friendly, damage, weapon, m.readShort(), m.readShort(), sprite);
				} else {
					Unit unit = new Unit();
					unit.x = m.readShort();
					unit.y = m.readShort();
					HomingMissile.launch(x, y, friendly, damage, weapon, unit, sprite);
				}
				break;
			}
			case GameService.EFFECT: {
				// An animation played at a world place: its id, x, y and loops.
				DataInputStream e = message.getReader();
				AnimatedSprite.spawn(e.readShort(), e.readShort(), e.readShort(), e.readShort());
				break;
			}
			case GameService.SPRITE: {
				// The easing sprite: its sheet, mode (1 unmirrored), place and the place it eases to.
				DataInputStream e = message.getReader();
				game.entity.AnimatedSprite sprite = new game.entity.AnimatedSprite();
				sprite.spriteId = e.readShort();
				sprite.mode = e.readByte();
				sprite.x = e.readShort();
				sprite.y = e.readShort();
				sprite.targetX = e.readShort();
				sprite.targetY = e.readShort();
				World.getInstance().sprite = sprite;
				break;
			}
			case GameService.TEXTURE: {
				// A mark on the ground: world x, y, transform, seconds, and whether it is the active one.
				DataInputStream e = message.getReader();
				TimedTexture.spawn(e.readShort(), e.readShort(), e.readByte(), e.readShort(), e.readBoolean());
				break;
			}
			case GameService.FIREWORKS: {
				// The fireworks on or off, and the first launch (-5 middle, -6 right, -7 left).
				DataInputStream e = message.getReader();
				World.getInstance().fireworks = e.readBoolean();
				FireworkShow.firing(e.readByte());
				break;
			}
			case GameService.FOLLOWER: {
				// The player's follower, from the player to a unit at a world place, for some ticks.
				DataInputStream e = message.getReader();
				Fighter f = Fighter.getInstance();
				f.target = new Unit();
				f.target.x = e.readShort();
				f.target.y = e.readShort();
				f.animator = new Follower(f, SpriteSet.primary());
				// The follower starts on the player.
				f.animator.x = f.posX;
				f.animator.y = f.posY;
				f.animator.waitTicks = e.readShort();
				break;
			}
			case GameService.TRACKER: {
				// A frame that moves from a world place to another, halving the way each frame.
				DataInputStream e = message.getReader();
				final World w = World.getInstance();
				w.tracker = new PointTracker(e.readShort(), e.readShort());
				w.tracker.setTarget(e.readShort(), e.readShort());
				// Final so the view can keep it; the view's reset() removes the tracker from the
				// world.
				final int frame = e.readShort();
				w.tracker.view = new Listener() {
					public void paint(ScaledCanvas g, int x, int y) {
						Graphics.drawFrame(g, frame, x, y, 0, Anchor.CENTER);
					}

					public void reset() {
						w.tracker = null;
					}
				};
				break;
			}
			case GameService.STAGE: {
				// A cooldown icon: its frame, milliseconds, and whether its overlay flashes.
				DataInputStream e = message.getReader();
				Stage stage = new Stage();
				stage.info = new Template();
				stage.info.icon = e.readShort();
				stage.timeMs = e.readInt();
				stage.flashing = e.readBoolean();
				// The cooldown runs from when this message is handled.
				stage.startTime = System.currentTimeMillis();
				World.getInstance().cooldownIcon = stage;
				break;
			}
			// Unknown commands are ignored and their data is never read.
			default:
				break;
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
	}
}
