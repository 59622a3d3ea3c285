/*
 * Draws and drives a centered framed menu that slides in from the right and later off to the left,
 * listing either the shared Entry list or the inventoryItems store. open or openForSlot calls
 * layout, which sizes the panel, counts the rows and rebuilds the static scroller. tick moves
 * scrollOffset toward scrollTarget, and paint draws everything shifted by that horizontal offset.
 * handleInput turns keys and touches into button presses and focus changes. onMessage handles the
 * buttons' ids: select sends a request for the focused entry, and back slides the menu out.
 */
package game.entity;

import app.model.Entry;
import app.render.ScaledCanvas;
import app.sound.Font;
import app.sound.Graphics;
import app.sound.ListStore;
import app.sound.Metrics;
import game.request.RequestSender;
import game2.Button;
import game2.DragResult;
import game2.ItemInstance;
import game2.ListScroller;
import game2.MessageHandler;
import game2.Strings;
import game2.Target;
import game3.Game;

// menu that slides in horizontally and shows a scrollable list of item entries
public class ItemMenu implements MessageHandler {
	
	/**
	 * Static, so every menu shares one scroller; layout replaces it, and it stays null until the
	 * first layout, which paintItems and tick check for.
	 */
	public static ListScroller scroller;
	
	int menuX, menuY, menuWidth, menuHeight;
	Button centerButton;
	
	/**
	 * scrollOffset is the horizontal shift the panel is drawn with and scrollTarget is where it
	 * should settle: 0 is at rest, -menuWidth is the opening position and menuX + menuWidth is
	 * slid out.
	 */
	public int scrollTarget;
	public int scrollOffset;
	public int scrollDelta;
	public int scrollVelocity;
	
	/**
	 * Set by open and openForSlot; tick clears it only once both offset and target are within 10
	 * pixels of the slid-out position.
	 */
	public boolean animating;
	
	public String playerName;
	
	/**
	 * When set by openForSlot, inventoryItems replaces Entry.entries for the row count and
	 * painting.
	 */
	boolean inventoryMode;
	int slot;
	
	/**
	 * selectedIndex follows the keys and the touch scroller and may become -1; focusIndex is the
	 * highlighted, acted-on row and only takes non-negative values of selectedIndex.
	 */
	int selectedIndex;
	int focusIndex;
	DragResult cursor;
	public boolean compact;
	int itemHeight = 24;
	public int itemCount = 0;
	boolean hasTarget;

	int headerHeight = 50;
	
	public ListStore inventoryItems = new ListStore("vItems");
	
	/**
	 * onMessage treats id 1 as select and id 2 as back; these buttons are built with those ids.
	 */
	Button leftButton = new Button(Strings.selectLabel, this, 1,null);
	Button rightButton = new Button(Strings.back, this, 2,null);

	
	public void layout() {
		
		// initialize the menu
		if (compact) {
			menuWidth = 170;
			menuHeight = 118;
			// Centered on screen; for example, a 240x320 screen gives menuX 35 and, in compact
			// mode, menuY 101.
			menuX = Game.screenWidth/2 - menuWidth/2;
			menuY = Game.screenHeight/2 - menuHeight/2; 
		}
		else {
			menuWidth = 170;
			menuHeight = 170;
			menuX = Game.screenWidth/2 - menuWidth/2;
			menuY = Game.screenHeight/2 - menuHeight/2; 
			
			// Short screens lift the full-size panel 10 pixels.
			if (Game.screenHeight < 240) {
				
				menuY -= 10;
			}
		}
		
		// The panel starts drawn one panel width to the right, and tick then slides it left into
		// place.
		scrollOffset = -menuWidth;
		scrollTarget = 0; 
		
		if (!inventoryMode) {
			itemCount = Entry.entries.size();
		}
		else {
			itemCount = inventoryItems.size();
		}

		if (Game.isTouch) {
			
			leftButton.x = menuX;
			leftButton.y = menuY + menuHeight + 5;

			rightButton.x = menuX + menuWidth - 68;
			rightButton.y = menuY + menuHeight + 5;

			// With an image size the soft keys draw them here, as the button image with the label on it.
			leftButton.image = rightButton.image = Config.buttonImage;
			leftButton.imageWidth = rightButton.imageWidth = ScaledCanvas.getImageWidth(Config.buttonImage);
			leftButton.imageHeight = rightButton.imageHeight = ScaledCanvas.getImageHeight(Config.buttonImage);
		}
        
		scroller = new ListScroller();
		// Rows start below the 50-pixel header, so the scroller's viewport is the panel minus that
		// header, with one 24-pixel cell per item.
		scroller.configure(itemCount, itemHeight, menuX, menuY + headerHeight, menuWidth, menuHeight - headerHeight, true, 1);
		
	}
	
	public void open(boolean compact) {
		
		if (Fighter.getInstance().currentTarget != null) {
			hasTarget = true;
		}
		
		animating = true;
		
		this.compact = compact;
		layout();
	}
	
	public void openForSlot(int slot) {
		
		animating = true;
		inventoryMode = true;
		
		this.slot = slot;
		layout();
	}
	
	public void slideOut() {
		
		// A target past the panel's right edge shifts drawing left by menuX + menuWidth, which
		// takes the panel off the left of the screen.
		scrollTarget = menuX + menuWidth;
		Graphics.refresh();
	}
	
	// The same panel as paintItems, a row for each item by its template's name; the focused row's
	// cell circled by the item's option icons.
	public void paintInventory(ScaledCanvas g) {		
		g.translate(-scrollOffset, 0);
		Game.panel.paintFramedPanel(menuX, menuY - 17, menuWidth, menuHeight + 17, g);
		Font.title.drawText(g, Strings.itemMenuTitle, menuX + menuWidth/2, menuY - 7, 2);
		g.setClip(menuX, menuY + headerHeight, menuWidth, menuHeight - headerHeight - 10);
		// Rows are laid out from the header down at 24 pixels each and shifted up by the
		// scroller's position; unlike paintItems, no row is skipped.
		g.translate(0, - scroller.lastY);
		for (int i=0;i<itemCount;i++) {
			ItemInstance item = (ItemInstance) inventoryItems.elementAt(i);
			int y = menuY + i*itemHeight + headerHeight;
			(i == focusIndex ? Font.selected : Font.normal).drawText(g, item.template.name, menuX + 30, y, 0);
			if (i == focusIndex)
				item.drawEnchantTrails(menuX + 18, y + itemHeight/2, item.enchantment, g);
		}
		// Only the vertical scroll shift is undone, so the horizontal slide shift still applies to
		// the slots.
		g.translate(0, - g.getTranslateY());
		g.setClip(0,0, Game.screenWidth, Game.screenHeight);
		Game.hud.paintSlots(g, leftButton, centerButton, rightButton);
	}

	
	public void paintItems(ScaledCanvas g) {
		
		g.translate(-scrollOffset, 0);
		
		Game.panel.paintFramedPanel(menuX, menuY - 17, menuWidth, menuHeight + 17, g);
		
		Font.title.drawText(g, Strings.itemMenuTitle, menuX + menuWidth/2, menuY - 7, 2);
		
		// image
        if (focusIndex >= 0 && focusIndex <= Entry.entries.size() - 1) {
    		Entry entry = (Entry) Entry.entries.elementAt(focusIndex);
    		if (entry.icon != null) {
    	        Fighter.getInstance().drawSprite(g, entry.icon, Game.screenWidth/2, menuY + 45, 1, false);
    		}
        }		
        
        // The fighter's current animation frame is drawn at the same spot, over the focused
        // entry's icon.
        Fighter.getInstance().drawBody(g, Game.screenWidth/2, menuY + 45, 1, Fighter.getInstance().animFrame, false);
        
        g.setClip(menuX, menuY + headerHeight, menuWidth, menuHeight - headerHeight - 10);
        
        if (scroller != null)
        	g.translate(0, - scroller.lastY);
        
        for (int i=0;i<itemCount;i++) {
        	
    		int x = menuX + 10;
    		int y = menuY + i*itemHeight + headerHeight;
    		
    		// This skips rows wholly outside the viewport. For example, with lastY 48, row 0 ends
    		// at menuY + 26, above menuY + 50, so it is skipped, while row 2 starts exactly at
    		// menuY + 50 and is drawn.
    		if (y + itemHeight - (scroller != null ? scroller.lastY : 0) < menuY + headerHeight
    				|| y - (scroller != null ? scroller.lastY : 0) > menuY + headerHeight + menuHeight)
    			continue; // invisible
    		
        	Entry entry = (Entry) Entry.entries.elementAt(i);
    		
        	Font f = Font.normal;
        	if (i == focusIndex)
        		f = Font.selected;
        	
    		if (entry.name!=null)
        		f.drawText(g, entry.name, x + 20, y,0);
    		
    		// The right side shows the count if it is positive, else a positive bonus, else the
    		// no-value label.
    		if (entry.count > 0) {
    			f.drawText(g, entry.count + " " + Strings.countUnit , x + menuWidth - 20, y, 1);
    		}
    		else if (entry.bonus > 0) {
    			f.drawText(g, entry.bonus + " " + Strings.bonusUnit , x + menuWidth - 20, y, 1);
    		}
    		else {
    			f.drawText(g, Strings.noValueLabel , x + menuWidth - 20, y, 1);
    			
    		}
    		
    		if (entry.icon != null) {
    			// The first frame of the entry's icon is drawn at the row's left edge.
    			Graphics.drawFrame(g, entry.icon[0], x,y, 0,0);
    		}
    		
    		
        }

        g.translate(0, - g.getTranslateY());
        g.setClip(0,0, Game.screenWidth, Game.screenHeight);
        
        Game.hud.paintSlots(g, leftButton, centerButton, rightButton);
        
	}
	
	public void paint(ScaledCanvas g) {
			
		if (!inventoryMode)
			paintItems(g);
		else
			paintInventory(g);
		
	}
	
	public void tick() {
		
		// update inertia based scroll delta
		if (scroller != null)
		scroller.applyMomentum();
		
		// scroll in
		if (scrollOffset != scrollTarget) {

			// scrolls the item list horizontally
			scrollDelta = (scrollTarget - scrollOffset) << 2;

			scrollVelocity += scrollDelta;
			scrollOffset += scrollVelocity >> 3;

			// Only the low four bits of velocity carry into the next tick; for example, 680 leaves
			// 8.
			scrollVelocity &= 15;
		}
		
		// Within 10 pixels the offset jumps to the target, ending the easing.
		if (Math.abs(scrollTarget - scrollOffset) < 10) scrollOffset = scrollTarget;
		
		if (scrollOffset >= menuX + menuWidth - 10 && scrollTarget >= menuX + menuWidth - 10) animating = false;
	}
	
	public void handleInput() {
		
		// buttons are triggered by their keys or by touch
		if (leftButton != null && (Game.keysPressed[12] || Metrics.isTouched(leftButton)))
			leftButton.execute();
		
		if (rightButton != null && (Game.keysPressed[13] || Metrics.isTouched(rightButton)))
			rightButton.execute();
		
		if (centerButton != null && (Game.keysPressed[5] || Metrics.isTouched(centerButton)))
			centerButton.execute();
		
		if (!compact) {

			if (scroller == null) return;
			
			if (Game.isTouch) {
				scroller.update();
				
				// On touch screens the scroller's index overrides the selection each tick, before
				// the keys apply.
				selectedIndex = scroller.index;
			}
			
			if (Game.keysPressed[2]) {
				Game.keysPressed[2] = false;
				selectedIndex--;
				// Wraps from the first entry to the last; with no items this leaves -1, and
				// focusIndex keeps its old value.
				if (selectedIndex < 0) selectedIndex = itemCount - 1;
				
		        // Scrolls so that the selected row, at selectedIndex times the cell size, is
		        // centered.
		        scroller.centerOn(selectedIndex * scroller.cell);
			}			
			

			if (Game.keysPressed[8]) {
				Game.keysPressed[8] = false;
				selectedIndex++;
				if (selectedIndex > itemCount - 1) selectedIndex = 0;
				
		        scroller.centerOn(selectedIndex * scroller.cell);
			}			
			
			// The scroller keeps the keys' choice too: on touch screens selectedIndex is read back from
			// it each tick.
			scroller.index = selectedIndex;
			if (selectedIndex != -1) focusIndex = selectedIndex;

		}
		
		// Keys and pointer are cleared on every call, in compact mode too, so each press is
		// handled only once.
		Game.clearKeys();
		Game.clearPointer();

	}
	
	@Override
	public void onMessage(int id, Object context) {

		if (id == 2) {
			slideOut();
		}
		
		
		// Select does nothing in compact mode.
		if (id == 1 && !compact) {
			
			if (!inventoryMode) {
				if (focusIndex >= 0) {
					slideOut();
					// With no current target, request type 2 carries playerName; otherwise type 4
					// is sent with an empty string. In both cases the entry id is cast to a byte.
					if (Fighter.getInstance().currentTarget == null)
						RequestSender.getInstance().send((byte) 2, (byte) ((Entry) Entry.entries.elementAt(focusIndex)).id, playerName);
					else
						RequestSender.getInstance().send((byte) 4, (byte) ((Entry) Entry.entries.elementAt(focusIndex)).id, "");
				}
			}
			else {
				if (focusIndex >= 0) {
					ItemInstance item = (ItemInstance) inventoryItems.elementAt(focusIndex);
				}
				
			}
			
		}
	}
	
	
	
}
