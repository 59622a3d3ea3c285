/*
 * Building that holds a count of items in slots and runs a countdown measured in whole seconds
 * against the wall clock. It reports to GameService when the countdown reaches zero with room
 * left. Its bubble shows the count and time left, and its menu routes selections back to
 * onMessage. Each update ticks the timer, decides readiness, refreshes or patches the bubble text,
 * and consumes one item per call while consuming is set, before handing on to the parent update.
 * draw renders the frame, a label, one marker per held item and a cycling hover item.
 */
package game2;

import app.graphics.ImageBitmap;
import app.render.GameHelper;
import app.render.ScaledCanvas;
import app.sound.Font;
import app.sound.Graphics;
import app.sound.SoundEffects;
import service.GameService;
import util.TimeFormat;
import game.effects.AnimatedSprite;
import game.entity.Anchor;
import game.entity.Fighter;
import game.entity.Unit;
import game3.Game;

public class ProductionBuilding extends Building implements MenuActionHandler {
	public static ImageBitmap markerImage = GameHelper.loadImageQuiet("/mainImage/myTexture2dhatdau.png");
	public static ImageBitmap barImage;
	/**
	 * Static, so this flag sets the bubble's visibility for every instance on each update.
	 */
	public static boolean enabled = true;
	public int kind;
	public int slotCount;
	public int anchorY;
	public int startCount;
	public int currentCount;
	public int threshold;
	public int maxCount;
	public String itemId;
	public String label;
	public int queued;
	public boolean full;
	public int[] slotX;
	public int[] slotY;
	public boolean refreshPending;
	public boolean consuming;
	public int timerSeconds;
	public long lastTick;
	public long now;
	int pendingX;
	boolean ready;
	int filledSlots;
	int tickCounter = 0;
	public Target bubble = new Target("", 0, 0);


	public ProductionBuilding(int x, int y, int type, int width, int height, int flags) {
		super(x, y, type, width, height, flags);
		this.filledSlots = 0;
		this.bubble.menu = new GameMenu(null, this, 1, null);
		Target.register(this.bubble);
	}

	@Override
	public void draw(ScaledCanvas canvas) {
		// Kind 0 draws nothing; any other kind also indexes Graphics.sizes for placement.
		if (this.kind == 0) {
			return;
		} else {
			// Stands on its point: the mark, label, bubble and markers are placed from its top, posY
			// less its height.
			Graphics.drawFrame(canvas, this.kind, this.posX, this.posY, 0, Anchor.BOTTOM_CENTER);
			// When the fighter's targeted chest is this building, a chest icon is drawn above it
			// and the label is raised to 20 pixels instead of 17.
			if (Fighter.getInstance().targetChest != null && Fighter.getInstance().targetChest.equals(this)) {
				canvas.drawRegion(Unit.chestIcon, 0, 0, 9, 6, 0, this.posX, this.posY - Graphics.sizes[this.kind][4] - 1,
						Anchor.BOTTOM_CENTER);
				if (this.label != null) {
					Font.regular.drawStringBordered(canvas, this.label, this.posX,
							this.posY - Graphics.sizes[this.kind][4] - 20, 2, Font.color);
				}
			} else if (this.label != null) {
				Font.regular.drawStringBordered(canvas, this.label, this.posX, this.posY - Graphics.sizes[this.kind][4] - 17,
						2, Font.color);
			}

			// Markers are drawn for the first currentCount slots, with slot offsets measured from
			// posX less half of sizes[kind][3]. Any exception silently stops the remaining
			// markers.
			try {
				for (int i = 0; i < this.currentCount; i++) {
					canvas.drawImage(markerImage,
							this.posX + this.slotX[i] - Graphics.sizes[this.kind][3] / 2,
							this.posY + this.slotY[i] - Graphics.sizes[this.kind][4], 0);
				}
			} catch (Exception ignored) {
			}
			// The hover item advances on even frames and wraps to 0 at the end of rightItems.
			if (hoverSlot >= 0 && rightAnim != null && state2 == 0) {
				int image = rightAnim.rightItems[this.hoverSlot].image;
				int offsetX = this.posX + rightAnim.rightItems[this.hoverSlot].offsetX + Graphics.sizes[this.kind][3] / 2 + 5;
				int offsetY = this.posY - 15;
				Graphics.drawFrame(canvas, image, offsetX, offsetY + rightAnim.rightItems[this.hoverSlot].offsetY, 0,
						Anchor.CENTER);
				if (Game.frameCount % 2 == 0) {
					this.hoverSlot++;
					if (this.hoverSlot >= rightAnim.rightItems.length) {
						this.hoverSlot = 0;
					}
				}
			}

		}
	}

	@Override
	public void update() {
		this.bubble.visible = enabled;
		this.now = System.currentTimeMillis();
		// The timer drops by at most one second per update, and lastTick jumps to now, so a five
		// second gap still costs one second. It is clamped at 0.
		if (this.now - this.lastTick >= 1000L) {
			this.timerSeconds = this.timerSeconds - 1;
			this.lastTick = this.now;
			if (this.timerSeconds < 0) {
				this.timerSeconds = 0;
			}
		}

		// Ready when not full with room left and the timer at zero. Ready also when full and the
		// timer hits zero, which also clears full.
		if (!this.full) {
			if (this.currentCount < this.maxCount) {
				if (this.timerSeconds == 0) {
					this.ready = true;
				}
			}
		} else if (this.timerSeconds == 0) {
			this.full = false;
			this.ready = true;
		}

		// Readiness must last 20 updates before request 2 is sent. Since ready is set again while
		// the conditions hold, the request repeats every 20 updates.
		if (this.ready) {
			this.tickCounter++;
			if (this.tickCounter == 20) {
				this.tickCounter = 0;
				this.ready = false;
				GameService.getInstance().sendBuildingRequest((byte) 2);
			}
		}

		// Scales the count to the slot count with integer division: 4 slots, count 3 and max 6
		// give 4*3/6 = 2.
		this.filledSlots = this.slotX != null ? this.slotX.length * this.currentCount / this.maxCount : 0;

		// The first branch shows count/max, or the full label, with the timer. The second shows
		// the done label once the count reaches max while not full.
		if (this.refreshPending) {
			this.refreshPending = false;
			if ((this.timerSeconds >= 0 && this.currentCount < this.maxCount)
					|| (this.timerSeconds >= 0 && this.full) || this.consuming) {
				this.bubble.show(
						new String[] {
								(!this.full ? String.valueOf(this.currentCount) + "/" + this.maxCount : Strings.fullLabel),
								TimeFormat.format(this.timerSeconds) },
						this.posX, -20 - Graphics.sizes[this.kind][4] + this.posY);
			} else if (this.currentCount == this.maxCount && !this.full) {
				this.bubble.show(new String[] { Strings.done, String.valueOf(this.currentCount) + "/" + this.maxCount },
						this.posX, -20 - Graphics.sizes[this.kind][4] + this.posY);
			}
		}

		// Rewrites the bubble's last line every update, so the countdown stays current without a
		// full refresh.
		if ((this.timerSeconds >= 0 && this.currentCount < this.maxCount)
				|| (this.timerSeconds >= 0 && this.full)) {
			this.bubble.lines[this.bubble.lines.length - 1] = TimeFormat.format(this.timerSeconds);
		}

		// Removes one item per update from the highest filled slot, spawning sprite 98 there. For
		// example, count 5 and threshold 2 take three updates, at slots 4, 3 and 2, before the
		// bubble returns and refreshes.
		if (this.consuming) {
			this.bubble.visible = false;
			AnimatedSprite.spawn(98, this.posX + this.slotX[this.currentCount - 1] - Graphics.sizes[this.kind][3] / 2,
					this.posY + this.slotY[this.currentCount - 1] - Graphics.sizes[this.kind][4], 1);
			this.currentCount--;
			if (Game.frameCount % 2 == 0) {
				SoundEffects.getInstance().playPressSound();
			}

			if (this.currentCount == this.threshold) {
				this.bubble.visible = true;
				this.refreshPending = true;
				this.consuming = false;
			}
		}

		// The parent update runs only after this building's own logic.
		super.update();
	}

	@Override
	public void onMessage(int id, Object data) {
		// Only menu id 1 is handled; it sends building action 1, and other ids are ignored.
		if (id == 1) {
			GameService.getInstance().sendBuildingAction((byte) 1);
		}

	}
}
