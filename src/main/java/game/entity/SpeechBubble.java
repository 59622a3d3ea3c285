/*
 * Drives an animated speech bubble that follows the player fighter and shows message-queue entries
 * one at a time. speak() and queueText() add entries and clear finished; update(), run each frame,
 * eases the bubble toward a target taken from the fighter's screen position and advances the queue
 * by frame count or by a per-second countdown. On the last entry the bubble moves off the top
 * before the queue is emptied. draw() paints the queue, plus an animated icon for ownerless
 * entries, only while the world screen is current and uncovered.
 */
package game.entity;

import app.graphics.Painter;
import app.render.ScaledCanvas;
import app.sound.Graphics;
import game.effects.Selection;
import game2.Dialog;
import game2.MessageQueue;
import game3.Game;

public class SpeechBubble {
	public int facing;
	public int frame;
	public int frameTick;
	public int y;
	public int targetY;
	/**
	 * Keeps the sub-pixel remainder of the X and Y easing steps in sixteenths of a pixel.
	 */
	public int velocityY;
	public int deltaY;
	public MessageQueue queue;
	public boolean enabled;
	public int tailOffset;
	/**
	 * Icon frame ids indexed by the fighter's variant, then by frame.
	 */
	public int[][] frameTable;
	public int x;
	public int targetX;
	public int velocityX;
	public int deltaX;
	public int mode;
	public int speakerOffset;
	/**
	 * Once set, update stops retargeting the bubble and only drains the queue.
	 */
	public boolean finished;
	public boolean visible;
	public int spare;
	/**
	 * Frames left before the game menu is hidden and refreshed; zero means none pending.
	 */
	public int hideTimer;
	public Dialog pendingDialog;

	public SpeechBubble() {
		queue = new MessageQueue();
		enabled = true;
		mode = 0;
		frameTable = new int[3][];
		for (int i = 0; i < frameTable.length; i++) {
			frameTable[i] = new int[3];
		}
	}

	public void draw(ScaledCanvas c) {
		// The world's own bubble also hides while the world is locked, a popup is shown or the
		// menu is open.
		if (equals(World.bubble) && World.getInstance().isLocked()) {
			return;
		}
		if (equals(World.bubble) && (World.getInstance().popup != null)) {
			return;
		}
		if (!World.ready || Game.currentScreen != World.getInstance()) {
			return;
		}
		if (Selection.current != null) {
			return;
		}
		if (!enabled) {
			return;
		}
		if (Fighter.levelClearing) {
			return;
		}
		if (Game.menu.open && equals(World.bubble)) {
			return;
		}
		// Drops any translation and clips to the full screen so the bubble is drawn in screen
		// coordinates.
		c.translate(-c.getTranslateX(), -c.getTranslateY());
		c.setClip(0, 0, Game.screenWidth, Game.screenHeight);
		if (queue != null) {
			queue.paint(c, x, y, facing);
			if (queue.current != null && queue.current.owner != null && pendingDialog == null) {
				boolean flag = Game.showHints;
			}
			if (queue.current != null && queue.current.owner != null) {
			}
		}
		// Ownerless entries get the icon, lowered one pixel in 4 of every 10 frames (remainders 6
		// to 9) and mirrored unless facing is 1.
		if (queue.current != null && queue.current.owner == null) {
			if (frameTable != null) {
				Graphics.drawFrame(c, frameTable[Fighter.getInstance().variant][frame], x, y + 3 + (Game.frameCount % 10 > 5 ? 1 : 0), facing == 1 ? Painter.TRANSFORM_NONE : Painter.TRANSFORM_FLIP_H, Images.speechIconAnchor);
			}
		}
		c.translate(-c.getTranslateX(), -c.getTranslateY());
	}

	public void reset() {
		queue.reset();
	}

	public void animate() {
		// eases the position toward its target, keeping the fractional remainder
		if (y != targetY) {
			// Each step covers about a quarter of the gap: y=0, targetY=40, velocity 0 gives delta
			// 160, so y moves 10 and velocity keeps 0.
			deltaY = (targetY - y) << 2;
			velocityY += deltaY;
			y += velocityY >> 4;
			velocityY &= 0x0f;
		}
		if (x != targetX) {
			deltaX = (targetX - x) << 2;
			velocityX += deltaX;
			x += velocityX >> 4;
			velocityX &= 0x0f;
		}
		frameTick++;
		// The icon frame alternates between 0 and 1 every 5 calls.
		if (frameTick == 5) {
			frameTick = 0;
			if (frame == 0) {
				frame = 1;
			} else {
				frame = 0;
			}
		}
	}

	public void setDelay(int d) {
		hideTimer = d;
	}

	public void update() {
		// The world's bubble freezes, without animating, while a popup is open.
		if (equals(World.bubble) && (World.getInstance().popup != null)) {
			return;
		}
		if (!enabled) {
			return;
		}
		animate();
		if (queue == null) {
			return;
		}
		if (queue != null && queue.current == null) {
			return;
		}
		if (!finished) {
			if (hideTimer > 0) {
				hideTimer--;
				if (hideTimer == 0) {
					Game.menu.hide();
					Game.menu.refresh();
				}
			}
			// Retargeting happens every third frame: 20 pixels left of the fighter for facing 1,
			// right for -1, in screen space after subtracting the camera.
			if (Game.frameCount % 3 == 0) {
				if (Fighter.getInstance().facing == 1) {
					this.targetX = Fighter.getInstance().posX - 20 - World.cameraX;
				}
				if (Fighter.getInstance().facing == -1) {
					this.targetX = Fighter.getInstance().posX + 20 - World.cameraX;
				}
				// Within 24 pixels of either edge the target moves inward by half the queue width.
				if (this.targetX <= 24) {
					this.targetX += queue.width / 2;
				}
				if (this.targetX >= Game.screenWidth - 24) {
					this.targetX -= queue.width / 2;
				}
				this.targetY = Fighter.getInstance().posY - 40 - World.cameraY;
				if (queue.lines != null) {
					// Keeps room for the lines above: with 3 lines targetY is at least (3+1)*12+10
					// = 58.
					if (this.targetY < ((queue.lines.length + 1) * 12) + 10) {
						this.targetY = ((queue.lines.length + 1) * 12) + 10;
					}
				}
				// Owned entries are pinned top right. On a 320-wide screen with a 100-wide panel,
				// 270 > 255, so targetX = 320-60-50 = 210; otherwise the bubble sits 20 from the
				// edge, lower unless the screen is landscape or under 220 wide.
				if (queue.current.owner != null) {
					if (Game.screenWidth - 50 > queue.panelWidth + 155) {
						this.targetX = Game.screenWidth - 60 - ((queue.panelWidth) / 2);
						this.targetY = queue.panelHeight + 10;
					} else {
						this.targetX = Game.screenWidth - 20 - ((queue.panelWidth) / 2);
						this.targetY = queue.panelHeight + 45;
						if (Game.screenWidth > Game.screenHeight || Game.screenWidth < 220) {
							this.targetX = Game.screenWidth - 20 - ((queue.panelWidth) / 2);
							this.targetY = queue.panelHeight + 10;
						}
					}
				}
			}
			// Facing points toward the fighter.
			if (this.x > Fighter.getInstance().posX - World.cameraX) {
				facing = -1;
			} else {
				facing = 1;
			}
		}
		if (queue.current != null) {
			// With several entries, a plain one (secondsLeft 0) yields after delay frames; a timed
			// one loses a second each 1000 ms by wall clock and is removed at zero.
			if (queue.entries.size() > 1) {
				if (queue.current.secondsLeft == 0) {
					queue.ticks++;
					if (queue.ticks >= queue.current.delay) {
						queue.ticks = 0;
						queue.entries.removeElementAt(0);
						queue.current = (MessageEntry) queue.entries
								.firstElement();
						queue.layout();
					}
				} else {
					queue.current.now = System.currentTimeMillis();
					if (queue.current.now - queue.current.lastTick >= 1000) {
						queue.current.lastTick = System.currentTimeMillis();
						queue.current.secondsLeft--;
					}
					if (queue.current.secondsLeft == 0) {
						queue.entries.removeElementAt(0);
						if (queue.entries.size() != 0) {
							queue.current = (MessageEntry) queue.entries
									.firstElement();
							queue.layout();
						}
					}
				}
			} else if (queue.entries.size() == 1) {
				// The last entry is marked finished and sent off the top at delay ticks, then
				// cleared 20 ticks later; delay 20 clears at tick 40.
				if (queue.current.secondsLeft == 0) {
					queue.ticks++;
					if (queue.ticks >= queue.current.delay) {
						finished = true;
					}
					if (queue.ticks == queue.current.delay) {
						// move the bubble off screen above the fighter
						this.targetY = -40;
						this.targetX = Fighter.getInstance().posX
								- World.cameraX
								+ ((Fighter.getInstance().facing == 1) ? -20
										: 20);
					}
					if (queue.ticks >= queue.current.delay + 20) {
						queue.ticks = 0;
						queue.entries.removeAllElements();
						queue.lines = null;
					}
				} else {
					queue.current.now = System.currentTimeMillis();
					if (queue.current.now - queue.current.lastTick >= 1000) {
						queue.current.lastTick = System.currentTimeMillis();
						queue.current.secondsLeft--;
					}
					// A timed last entry exits and empties the queue at once, also dropping any
					// pending dialog.
					if (queue.current.secondsLeft == 0) {
						finished = true;
						this.targetY = -40;
						this.targetX = Fighter.getInstance().posX
								- World.cameraX
								+ ((Fighter.getInstance().facing == 1) ? -20
										: 20);
						queue.ticks = 0;
						queue.entries.removeAllElements();
						queue.lines = null;
						pendingDialog = null;
					}
				}
			}
		}
	}

	public void speak(String text, Fighter speaker, boolean pinned) {
		// The entry is owned by the speaker, so update pins it top right.
		this.speakerOffset = speaker.level;
		queue.add(text, 3, speaker, pinned);
		finished = false;
	}

	public void queueText(String text, int time) {
		// Normalized text equal to the last queued entry is ignored.
		text = MathUtil.normalizeText(text);
		if (queue.entries.size() > 0) {
			if (text.equals(
					((MessageEntry) queue.entries.lastElement()).text)) {
				return;
			}
		}
		// Past 11 entries, the five oldest after the one shown are dropped to bound the queue.
		if (queue.entries.size() > 10) {
			for (int i = 0; i < 5; i++) {
				queue.entries.removeElementAt(1);
			}
		}
		queue.add(text, time, null, false);
		// A lone new entry starts at the top of the screen beside the fighter and eases down from
		// there.
		if (queue.entries.size() == 1) {
			this.y = 0;
			this.x = Fighter.getInstance().posX
					- World.cameraX
					+ ((Fighter.getInstance().facing == 1) ? -20 : 20);
		}
		finished = false;
	}
}
