/*
 * Runs the character-creation screen. The player types a name, picks one of three maps and one of
 * three characters, sees a preview of the chosen map, and can then create the character or go
 * back. The constructor loads the tile grids, and outside lite mode the object templates, for map
 * ids 39, 40 and 41 into MapData slots 0 to 2. loadMap later copies one slot into Tracks.
 * MapIndex, CharIndex and menuCursorIndex are static and are shared by show, handleSoftKeys,
 * render and onMessage. handleSoftKeys moves these indices each frame and reloads the map when the
 * map changes. The create and back commands come back to onMessage as ids 8000 and 8001, and the
 * quit confirmation's yes and no come back as 10019 and 10020.
 */
package game.entity;

import app.graphics.ImageBitmap;
import app.graphics.Painter;
import app.render.GameHelper;
import app.render.NetworkClient;
import app.render.ResourceLoader;
import app.render.ScaledCanvas;
import app.sound.AppState;
import app.sound.Font;
import app.sound.Graphics;
import app.sound.ListStore;
import app.sound.MapObject;
import app.sound.Metrics;
import app.sound.TextPanel;
import game2.Command;
import game2.MapData;
import game2.MessageHandler;
import game2.SlotBank;
import game2.Strings;
import game2.Target;
import game3.Game;
import service.GameService;

import java.io.DataInputStream;
import java.io.InputStream;

public class MapScreen extends Metrics implements MessageHandler
 {
	/**
	 * Created on the first getInstance call, which runs the constructor and its map loading.
	 */
	public static MapScreen instance;
	
	
	public static MapScreen getInstance()
	{
		if (instance == null)
			instance = new MapScreen();
		return instance;
	}
	
	public static void preload() 
	{
		 
	}
	/**
	 * Each asset holds a width byte, a height byte, then one byte per tile. Entry j of every
	 * MapData array matches mapIds[j], so mapIds must not be longer than those arrays.
	 */
	public static void loadMapTiles(byte[] mapIds) throws Exception
	{
		InputStream is;
		DataInputStream dis;
		for ( int j = 0; j < mapIds.length; j++ )
		{
			is = ResourceLoader.openAsset("/mymap/" + mapIds[j]);
	    	
	    	dis = new DataInputStream(is);
	    	// Each dimension is a single unsigned byte, so a map is at most 255 tiles wide or
	    	// high.
	    	MapData.widths[j] = (char) dis.read();
	    	MapData.heights[j] = (char) dis.read();
	    	// Sized by width*height; a shorter file makes the loop below write -1 for the missing
	    	// tiles.
	    	MapData.tiles[j] = new int[MapData.widths[j] * MapData.heights[j]];
			
	    	// Reads one byte per tile in row order; for example, a 20 by 15 map reads 300 tile
	    	// bytes after its two size bytes.
	    	for ( int f= 0; f < MapData.widths[j] * MapData.heights[j]; f++ )
			{
				MapData.tiles[j][f] = dis.read();
			}
	    	// Gets a zero-filled state array with one entry per tile, which loadMap later hands to
	    	// Tracks by reference.
	    	MapData.tileState[j] = new int [MapData.tiles[j].length];
	    	dis.close();
		}
	}
	/**
	 * For each id, reads "/mymap/mapTable<id>": a short count, then count records of three shorts
	 * (template id, tile x, tile y). Any exception is printed and stops the remaining maps. Lite
	 * mode skips all of this, so MapData.objects stays unset there.
	 */
	public void loadMapTemplates( byte mapIds[] ) 
	{
		if( !Game.liteMode )
		{
		    try
			{
		    	InputStream is;
		    	DataInputStream dis;
		    	
		    	for ( int j = 0; j < mapIds.length; j++ )
		    	{
		    		is = ResourceLoader.openAsset("/mymap/" + "mapTable" + mapIds[j] );
			    	dis = new DataInputStream(is);
		    		
		    		short count = dis.readShort();
			    	
			    	// Each call builds a new list for slot j, replacing any earlier one.
			    	MapData.objects[j] = new ListStore( "MapTemplate.vCurrItem[a] " );
			    	
			    	for ( int z = 0; z < count; z++ )
			    	{
				    	short templateId = dis.readShort();
				    	short x = dis.readShort();
				    	short y = dis.readShort();

				    	
				    	// A record whose template id Tracks doesn't know is still read, so the
				    	// stream stays aligned, but it is dropped; the list can therefore be
				    	// shorter than count.
				    	if ( Tracks.getTemplate(templateId) != null )
				    	{
				    		MapObject template = Tracks.getTemplate(templateId);
				    		MapObject P = new MapObject();
					    	P.id = templateId;	
					    	P.imageId = template.imageId;
					    	P.width = template.width;
					    	P.height = template.height;
					    	// Tile coordinates become pixels; for example, with a tile size of 16,
					    	// tile x 5 gives pixel x 80.
					    	P.x = Tracks.tileSize * x;
					    	P.y = Tracks.tileSize * y;
					    	P.layer = template.layer;
					    	
					    	MapData.objects[j].addElement(P);
					    		
							// Each image is loaded once per id. On a load failure it falls back to
							// the asset copy, then to a 1x1 translucent pixel, and asks the service
							// for the image.
							if (! MapObject.images.containsKey( ""+ P.imageId) )
							{
								try {
									ImageBitmap img = GameHelper.loadImageQuiet("/mapBackGround/" + P.imageId + ".png");
									MapObject.images.put( "" + P.imageId, img);
								}
								catch (Exception ex)
								{
									ImageBitmap img = GameHelper.loadImageFromAssets("/mapBackGround/" + P.imageId + ".png");
									if (img == null)
									{
										img = ImageBitmap.fromPixels(new int[]{0x88000000}, 1, 1, true);
										GameService.getInstance().requestImage(P.imageId);
									}
									MapObject.images.put(""+P.imageId, img);
								}
								// An id is added here only when its image is first stored, so
								// imageKeys holds each image id once.
								MapObject.imageKeys.addElement( "" + P.imageId );
							}
   							
   							// The id is queued whenever isQueued doesn't report it, even if the
   							// image was already cached above.
   							if ( !MapObject.isQueued(P.imageId+"") ) 
   								MapObject.imageQueue.addElement( "" + P.imageId );
							
					    	// init runs only after the id, image, size, position and layer are
					    	// set.
					    	P.init();
				    	}
			    	}
			    	dis.close();
		    	}
		    }
		    catch (Exception bb) { bb.printStackTrace(); }
		}
			
	}
	
	int originX = 0;
	Target ui;
	public static boolean paused = false;
	
	
	/**
	 * The selected map slot, 0 to 2. It indexes the MapData arrays, characterIds, the two
	 * figure-id arrays, offsets and the name tables.
	 */
	public static int MapIndex;
	/**
	 * The character column in characterIds[MapIndex].
	 */
	public static int CharIndex;

	
	/**
	 * Map ids 39, 40 and 41 fill MapData slots 0, 1 and 2. A load failure is only printed, so
	 * loadMap can later meet unfilled slots.
	 */
	public MapScreen()
	{
		try
		{
			if (!Game.liteMode)
				loadMapTemplates(new byte [] {39,40,41} );
			loadMapTiles(new byte [] {39,40,41} );
		}
		catch (Exception ex)
		{
			ex.printStackTrace();
		}
		

		// On narrow screens the panel is a fixed 128 by 100 box. mapY grows by 15 while pad
		// shrinks by 15, so mapY+pad stays the same (350+45 = 365+30 = 395) and the preview keeps
		// its place. The camera focus, which uses mapY alone, moves down 15, and the panel
		// sprites, which use pad, move up 15.
		if ( Game.screenWidth <= 200 )
		{
			World.setViewSize( 128, 100 );
		    // For example, a 176-pixel-wide screen gives (176-128)/2 = 24.
		    World.panelX = (Game.screenWidth - 128) / 2;				
		    World.panelY = 10;
		    mapY += 15;	
		    pad -= 15;
		}
		MapIndex = 1;

		nameField = new TextPanel( );
	    nameField.width = Game.loginScreen.usernameField.width;
	    if ( Game.screenWidth < 200)
	    	nameField.width = 60;
	    nameField.height = 26;
	    
	    if ( Game.screenWidth < 200)
	    {   
		    nameField.x = World.panelX + 45;
		    nameField.y = World.panelY + 12;
	    }
	    else
	    {
		    // Centred horizontally; for example, a 480-wide screen and a 200-wide field give x =
		    // 140.
		    nameField.x = (Game.screenWidth/2) - (nameField.width/2);
		    nameField.y = 35 ;
	    }
    
	    // Without a hardware keyboard, the field starts focused and is also made activeInput
	    // below.
	    if ( !Game.hasKeyboard )
	    {   	
	    	nameField.focused = true;
	    }
	    
	    nameField.setCursor(0);
	    nameField.hint = Strings.enterName;
	    
	    // When the login name holds '@', the field starts with the login name cut before its '@'.
	    if ( Game.loginScreen.usernameField.getText().indexOf( "@" ) > 0 )
	    {
		    // The > 0 test skips an '@' at position 0, so in that case the field starts empty.
		    nameField.setText(  Game.loginScreen.usernameField.getText().substring(0, Game.loginScreen.usernameField.getText().indexOf("@")) );
	    }
	    
	    
	    MapIndex = 1;
	    CharIndex = 0;
	    // The ids 8000 and 8001 are the create and back cases handled in onMessage.
	    leftCommand = new Command( Strings.create, this, 8000, null);
		rightCommand = new Command( Strings.back, this, 8001, null);
    
		if ( !Game.hasKeyboard )	
			activeInput = nameField;
		
		
	}
		

	
	
	@Override
	public void show()
	{
		System.out.println( "Create switch" );
		// Clears the busy flag, the popup and any dialog before super.show makes this the current
		// screen.
		AppState.busy = false;
		Game.popup.visible = false;
		Game.closeDialog();
		super.show();
		
		// Picks a random map and character, so MapIndex must be set before loadMap reads MapData
		// with it.
		MapIndex = MathUtil.random( 0, 3 );
		CharIndex = MathUtil.random( 0, 3 );
		
		loadMap();
		// render draws nothing while Fighter.loading is set; it is cleared only after loadMap has
		// filled Tracks.
		Fighter.loading = false;
		
		if ( nameField != null)
			nameField.hint = Strings.enterName;
	}
	
	/**
	 * Copies the selected slot's tiles into a new array, so changes made through Tracks.tiles
	 * don't reach MapData. It then sets the grid size and tileset, rebuilds Tracks, loads the
	 * tileset and moves the camera to the preview point.
	 */
	public void loadMap()
	{
		Tracks.tiles = new int[ MapData.tiles[MapIndex].length ];
		for ( int j = 0; j < MapData.tiles[MapIndex].length; j++ )
		{
			Tracks.tiles[j] = MapData.tiles[MapIndex] [ j ];	
		}
		
		// Shared by reference, not copied, so tile-state changes stay in MapData across reloads of
		// the same map.
		Tracks.tileState = MapData.tileState[MapIndex];

    	
    	Tracks.startY = MapData.startY[MapIndex];
    	Tracks.startX = MapData.startX[MapIndex];
    	Tracks.tilesetNumber = MapData.startX[MapIndex];
    	Tracks.columns = MapData.widths[MapIndex];
    	Tracks.rows = MapData.heights[MapIndex];
    	// The tileset number is the map's offset plus one; for example, map slot 2 has offset 8
    	// and gives 9.
    	Tracks.tilesetNumber =  offsets[MapIndex] + 1;
    	
    	
    	// Runs after tiles, columns and rows are set, because rebuild reads them from Tracks.
    	Tracks.rebuild();
    	Game.loadTileset( offsets[MapIndex] );
    	
		World.focusOn( false, mapX, mapY);
	}
		
	/**
	 * World coordinates of the preview centre. Render draws the pedestal and figures around it
	 * under the camera translation.
	 */
	int mapX = 168;
	int mapY = 350;
	/**
	 * Vertical gap added to the y of the pedestal and of every figure.
	 */
	int pad = 45;
	
	
	
	@Override
	public void handleKey( int keyCode )
	{
		// Every raw key goes to the name field; menu movement reads Game.keysPressed in
		// handleSoftKeys instead.
		nameField.keyPressed( keyCode );
	}


	

	@Override
	public void update()
	{
		// animCount runs 0 to 30 and then wraps. animIndex is 0 when animCount % 15 < 5, so counts
		// 0–4, 15–19 and 30 give 0 and all others give 1.
		animCount ++;
		
		if ( animCount > 30 )
			animCount = 0;
		
		if ( animCount % 15 < 5 )
			 animIndex = 0;
		else
			 animIndex = 1;
			
		nameField.update();
	
		// Leaving the name row drops the field's focus.
		if ( menuCursorIndex != 0 )
			 nameField.focused = false;
	}
	// character sprite per map (row) and character choice (column)
	public static int[][] characterIds = {	{64,30,31},
							{9,29,32},
							{6,27,28} };
	
	
	/**
	 * Sprite-set ids for the second and third preview figures, one per map; unlike characterIds,
	 * they don't depend on CharIndex.
	 */
	public static int[] secondFigureIds = {2,13,8};
	public static int[] thirdFigureIds = {1,12,7};
	
	/**
	 * The tileset offset per map. Tracks.tilesetNumber is set to offset+1.
	 */
	int[] offsets = {
						0,
						4,
						8
					};

	/**
	 * Either 0 or 1; it selects the animation frame set in Fighter.frameData during render.
	 */
	int animIndex;
	/**
	 * Row 0 is the name, row 1 the map and row 2 the character; the row wraps on
	 * Strings.menuItems.length.
	 */
	public static int menuCursorIndex;
	
	public static TextPanel nameField;
	
	@Override
	public void handleSoftKeys()
	{	
	
		// Keys 2 and 8 move the row up and down with wraparound; with three items, moving up from
		// 0 gives 2.
		if (Game.keysPressed[2])
		{
			menuCursorIndex--;
			
			if (menuCursorIndex < 0 )
				menuCursorIndex = Strings.menuItems.length-1;
		}
		if (Game.keysPressed[8])
		{
			menuCursorIndex++;
			
			if (menuCursorIndex >= Strings.menuItems.length)
				menuCursorIndex = 0;
		}
		
		if ( menuCursorIndex == 0)
		{
			if ( !Game.hasKeyboard )
				activeInput = nameField;
			nameField.update();
			
			
		}
		
		if ( menuCursorIndex == 1)
		{
			
			// Keys 4 and 6 step the map with wraparound and reload it on every step.
			if (Game.keysPressed[4])
			{
				MapIndex--;
				
				if (MapIndex < 0 )
					MapIndex = Strings.mapNames.length-1;
				loadMap();
			}
			if (Game.keysPressed[6])
			{
				MapIndex++;
				
				if (MapIndex > Strings.mapNames.length-1)
					MapIndex = 0;
				loadMap();
			}
			// Rows 1 and 2 clear activeInput, so key presses there don't type into the name field.
			activeInput = null;
		}
		
		if ( menuCursorIndex == 2)
		{
			
			// Stepping the character doesn't reload the map, because the character only changes
			// which sprite render draws.
			if (Game.keysPressed[4])
			{
				CharIndex--;
				
				if (CharIndex < 0 )
					CharIndex = Strings.characterNames[0].length-1;
			}
			if (Game.keysPressed[6])
			{
				CharIndex++;
				
				if (CharIndex > Strings.characterNames[0].length-1)
					CharIndex = 0;
			}
			activeInput = null;
		}
		
			
		// Tap layout: a name band at the top, then a map band and a character band whose tops
		// depend on StartY and rowGap, with smaller values in landscape.
		if ( Game.pointerPressed  )
		{
			int StartY = 110;
			int rowGap = 60;
			
			if ( Game.screenWidth > Game.screenHeight )
			{
				StartY = 100;
				rowGap = 40;
			}
			
			// A tap in the centred 234 by 80 band at y 15 selects the name row and focuses the
			// field.
			if ( Game.isPointerIn( (Game.screenWidth/2) - 117, 15, 234, 80 ) )
			{
				menuCursorIndex = 0;
				nameField.focused = true;
			}						
			
			if ( Game.isPointerIn( (Game.screenWidth/2) - 117, StartY-30, 234, rowGap + 5 ) )
			{
				
				menuCursorIndex = 1;
				int old = MapIndex;
				
				
				
				// The 234-pixel band splits into three 78-pixel columns; for example, a tap 50
				// pixels right of the band's left edge gives 0 and one at 160 gives 2. Taps
				// outside the range are clamped.
				MapIndex = (Game.pointerX - ( (Game.screenWidth/2) - 117 )) / 78;
			
				if (MapIndex < 0)
					MapIndex = 0;
				if (MapIndex > Strings.mapNames.length - 1 )
					MapIndex = Strings.mapNames.length - 1;
				
				// The map is reloaded only when the tapped column differs from the current map.
				if ( old != MapIndex )
				{
					loadMap();
				}
			}
			
			
			if ( Game.isPointerIn( (Game.screenWidth/2) - 117, StartY + rowGap + 5 - 30, 234, 65 ) )
			{
				menuCursorIndex = 2;
				int old = CharIndex;
				
				// Uses the same column arithmetic as the map band, clamped to the number of
				// character names.
				CharIndex = (Game.pointerX - ( (Game.screenWidth/2) - 117 )) / 78;
				
				
				if (CharIndex < 0)
					CharIndex = 0;
				if (CharIndex > Strings.characterNames[0].length-1 )
					CharIndex = Strings.characterNames[0].length-1;
				
				if ( old != menuCursorIndex )
				{
					loadMap();
				}
			}
		}
		// Perform base action
		super.handleSoftKeys();
		// Keys and pointer are cleared after the base handling, so each press acts only within
		// this frame.
		Game.clearKeys();
		Game.clearPointer();
	}
	
	@Override
	public void render( ScaledCanvas g )
	{
		// Draws nothing while Fighter.loading is set, which show clears after loadMap.
		if ( !Fighter.loading )
		{
			Game.paintBackground( g );
			// In camera space, layer-1 objects are painted before the tiles and layer-3 objects
			// after the figures, so they appear behind and in front respectively.
			g.translate( -World.cameraX, -World.cameraY );
			
			if (!Game.liteMode)
			{	
				for (int i = 0; i < MapData.objects[ MapIndex ].size(); i++)
			    {
			    	MapObject P = (MapObject)  MapData.objects[ MapIndex ].elementAt(i);
			    	
			    	if ( P.imageId != -1 )
						if ( P.layer == 1 )
							P.paint(g);
			    }
			}
	
			Tracks.paint( g );
			
			// Row distance in the small-screen panel: 30 pixels, or 20 on 128-wide screens.
			int spacing = 30;
			if ( Game.screenWidth == 128 )
				spacing = 20;
			
			int C = 0;
			 
			C = characterIds[MapIndex][CharIndex];
			int A = secondFigureIds[MapIndex];
			int B = thirdFigureIds[MapIndex];
	
			// The pedestal is centred at (mapX, mapY+pad), under the three figures.
			g.drawImage( Tracks.pedestalImage, mapX, (mapY+pad), Anchor.CENTER );
			
			SlotBank SA = World.spriteSets[C];
			SlotBank SB = World.spriteSets[A];
			SlotBank SC = World.spriteSets[B];
			
			// For figure k, frameData[animIndex][k] gives a slot index [0], an x shift [1] and a
			// lift [2]. For example, the x is mapX + shift + the slot's offsetX, so 168 - 10 + 4 =
			// 162; the y is mapY - lift + offsetY + pad.
			short frameId = SA.slots[ Fighter.frameData[animIndex][0][0] ].frameId;
			
			int baseX = mapX + Fighter.frameData[animIndex][0][1];
			int drawX = SA.slots[ Fighter.frameData[animIndex][0][0] ].offsetX + baseX;
			int drawY = mapY - Fighter.frameData[animIndex][0][2]  +  SA.slots[ Fighter.frameData[animIndex][0][0] ].offsetY;
			
			Graphics.drawFrame( g, frameId, drawX, drawY + (pad), 0, 0);
			
			
			frameId = SB.slots[ Fighter.frameData[animIndex][1][0] ].frameId;
			
			baseX = mapX + Fighter.frameData[animIndex][ 1 ][1];
			drawX = SB.slots[ Fighter.frameData[animIndex][ 1 ][0] ].offsetX + baseX;
			drawY = mapY - Fighter.frameData[animIndex][ 1 ][2]  +  SB.slots[ Fighter.frameData[animIndex][ 1 ][0] ].offsetY;
			
			Graphics.drawFrame( g, frameId, drawX, drawY + (pad), 0, 0);					
	
			
			frameId = SC.slots[ Fighter.frameData[animIndex][2][0] ].frameId;
			
			baseX = mapX + Fighter.frameData[animIndex][ 2 ][1];
			drawX = SC.slots[ Fighter.frameData[animIndex][ 2 ][0] ].offsetX + baseX;
			drawY = mapY - Fighter.frameData[animIndex][ 2 ][2]  +  SC.slots[ Fighter.frameData[animIndex][ 2 ][0] ].offsetY;
			
			Graphics.drawFrame( g, frameId, drawX, drawY + (pad), 0, 0);
			
			
			
			if ( !Game.liteMode )
			{
				for (int i = 0; i < MapData.objects[ MapIndex ].size(); i++)
			    {
			    	MapObject P = (MapObject)  MapData.objects[ MapIndex ].elementAt(i);
			    	
			    	if ( P.imageId != -1 )
						if ( P.layer == 3 )
							P.paint(g);
			    }
			}
			
			
	
	  	    // Undoes the camera translation so the panel and text below are drawn in screen
	  	    // coordinates.
	  	    g.translate(-g.getTranslateX(), -g.getTranslateY() );
	  	    
	  	    // Narrow screens draw a framed panel with the three figures in frame set 0 (not
	  	    // animated), the menu rows, and the map and character names beside rows 1 and 2.
	  	    if (Game.screenWidth < 200)
	  	    {
	  	    	Game.hud.paintFramedPanel( World.panelX, World.panelY, World.panelWidth, World.panelHeight, g );
	  	    	
	  	    	frameId = SA.slots[ Fighter.frameData[ 0 ][0][0] ].frameId;
	  	    	
	  	    	baseX = (Game.screenWidth/2) + Fighter.frameData[ 0 ][0][1];
	  	    	drawX = SA.slots[ Fighter.frameData[ 0 ][0][0] ].offsetX + baseX;
	  	    	drawY = World.panelY + 30 + ( spacing * 3)  - Fighter.frameData[0][0][2] + SA.slots[ Fighter.frameData[0][0][0] ].offsetY;
	  	    
	  	    	Graphics.drawFrame( g, frameId, drawX, drawY + (pad), 0, 0 );
	  	    	
	  	    	
	  	    	frameId = SB.slots[ Fighter.frameData[ 0 ][1][0] ].frameId;
	  	    	
	  	    	baseX = Game.screenWidth/2 + Fighter.frameData[ 0 ][1][1];
	  	    	drawX = SB.slots[ Fighter.frameData[ 0 ][1][0] ].offsetX + baseX;
	  	    	drawY = World.panelY + 30 + ( spacing * 3)  - Fighter.frameData[0][1][2] +  SB.slots[ Fighter.frameData[ 0 ][1][0] ].offsetY;
	  	    
	  	    	Graphics.drawFrame( g, frameId, drawX, drawY + (pad), 0, 0);
	  	    	
	  	    	frameId = SC.slots[ Fighter.frameData[0][2][0] ].frameId;
	  	    	
	  	    	baseX = Game.screenWidth/2 + Fighter.frameData[0][2][1];
	  	    	drawX = SC.slots[ Fighter.frameData[0][2][0] ].offsetX + baseX;
	  	    	drawY = World.panelY + 30 +  ( spacing * 3)  -  Fighter.frameData[0][2][2] +  SC.slots[ Fighter.frameData[0][2][0] ].offsetY;
	  	    
	  	    	Graphics.drawFrame( g, frameId, drawX, drawY + (pad), 0, 0 );
	
	  	    	
	
	  	    	for ( int i = 0; i < Strings.menuItems.length; i++ )
	  	    	{
	  	    		 if ( menuCursorIndex == i )
	  	    		 {
	  	    				// The selected row gets a mirrored arrow pair that shifts 1 pixel on 4
	  	    				// of every 7 frames, when frameCount % 7 > 3.
	  	    				g.drawRegion( World.arrowImage, 0, 0,
	  	                            13, 16, Painter.TRANSFORM_FLIP_H, World.panelX + 10 + (Game.frameCount % 7 > 3 ? 1 : 0), World.panelY + 35 + (spacing * i) , Images.defaultAnchor );
	  	    				g.drawRegion( World.arrowImage, 0, 0,
	  	                            13, 16, Painter.TRANSFORM_NONE, World.panelX + World.panelWidth - 10 - (Game.frameCount % 7 > 3 ? 1 : 0), World.panelY + 35 + (spacing * i) , Images.defaultAnchor );
	  	    		 }

	  	    		Font.regular.drawText( g, Strings.menuItems[i], World.panelX + 20, World.panelY + 30 + (spacing * i) , 0);
	  	    	}

	  	    	Font.regular.drawText( g, Strings.mapNames[MapIndex], World.panelX + 70, World.panelY + 30 + (spacing * 1) , 0);
	  	    	Font.regular.drawText( g, Strings.characterNames[MapIndex][CharIndex], World.panelX + 55, World.panelY + 30 + (spacing * 2) , 0);
	  	    	
	  			nameField.paint(g);
	  	    }
	  	    else
	  	    {
	  	    	// Wide screens draw two rows of three slots with the current choice highlighted,
	  	    	// then the name field.
	  	    	int StartY;
	  	    	int rowGap;
	  	    	
	  	    	if ( Game.screenWidth > Game.screenHeight )
	  	    	{
	  	    		StartY = 100;
	  	    		rowGap = 45;
	  	    	}
	  	    	else
	  	    	{
		  	    	StartY = 110;
		  	    	rowGap = 60;
	  	    	}
	  	    		
	  	    	
	  	    	// Exactly three slots are laid out, 78px apart and centred, matching the tap
	  	    	// columns in handleSoftKeys.
	  	    	for ( int i = 0; i < 3; i++ )
	  	    	{
	  	    		// Slot centres are W/2-78, W/2 and W/2+78, each in the middle of its 78-pixel
	  	    		// tap column; for example, a 480-wide screen gives 162, 240 and 318.
	  	    		if ( i != MapIndex )  
	  	    		   g.drawImage( World.slotImage, (Game.screenWidth/2) - 78 +  (i * 78), StartY, Anchor.CENTER ); 
	  	    		else
	  	    		{
	  	    			// The arrow above the highlighted slot appears only while the cursor is on
	  	    			// that row.
	  	    			if ( menuCursorIndex == 1 )
	  	    			 		g.drawRegion( World.arrowImage, 0, 0,
	  	                          13, 16, Painter.TRANSFORM_FLIP_ROTATE_90, (Game.screenWidth/2) - 78 +  (i * 78), StartY - 20 +
	  	                                  (Game.frameCount % 7 > 3 ? 1 : 0), Images.defaultAnchor );
	  	    			
	  	    			
	  	    			
	  	    			g.drawImage( World.selectedSlotImage, (Game.screenWidth/2) - 78 +  (i * 78), StartY, Anchor.CENTER ); 
	  	    		}
	  	    		Font.regular.drawText( g, Strings.mapNames[i], (Game.screenWidth/2) - 78 +  (i * 78), StartY - 5, 2 ); 
	  	    	}
	  	    	
	  	    	for ( int i = 0; i < 3; i++ )
	  	    	{
	  	    		if ( i != CharIndex )  
	  	    		   g.drawImage( World.slotImage, (Game.screenWidth/2) - 78 +  (i * 78), StartY + rowGap, Anchor.CENTER ); 
	  	    		else
	  	    		{
	  	    			if ( menuCursorIndex == 2 )
	  	    			 		g.drawRegion( World.arrowImage, 0, 0,
	  	                          13, 16, Painter.TRANSFORM_FLIP_ROTATE_90, (Game.screenWidth/2) - 78 +  (i * 78), StartY + rowGap - 20 +
	  	                                  (Game.frameCount % 7 > 3 ? 1 : 0), Images.defaultAnchor );
	  	    			
	  	    			
	  	    			
	  	    			
	  	    			g.drawImage( World.selectedSlotImage, (Game.screenWidth/2) - 78 +  (i * 78), StartY + rowGap, Anchor.CENTER ); 
	  	    		}
	  	    		
	  	    		// Character names come from the current map's row, so they change when the map
	  	    		// changes.
	  	    		Font.regular.drawText( g, Strings.characterNames[MapIndex][i], (Game.screenWidth/2) - 78 +  (i * 78), StartY + rowGap - 5, 2 ); 
	  	    		
	  	    	}
	  	    	
	  	    	
	  	    	if ( menuCursorIndex == 0 )
   	 		   		g.drawRegion( World.arrowImage, 0, 0,
                              13, 16, Painter.TRANSFORM_FLIP_ROTATE_90, (Game.screenWidth/2), 20 +
                                      (Game.frameCount % 7 > 3 ? 1 : 0), Images.defaultAnchor );	
   	 		   	nameField.paint(g);
	  	      	 		   		
	  	    }
	  	    // Resets the clip to the whole screen before the version label and the base overlay
	  	    // are drawn.
	  	    g.setClip( 0,0, Game.screenWidth, Game.screenHeight);
	  	    
	  	    Font.outlined.drawStringBordered( g, Strings.versionLabel + " " + AppState.version, 5, 5, 0, Font.regular );
			super.render( g );
		}
	}
	
	int animCount;


	
	
	/** Handle command activity. */
	@Override
	public void onMessage( int type, Object data )
    {
		// 8000 creates, 8001 goes back, and 10019 and 10020 are the yes and no of the quit
		// confirmation.
		switch( type )
        {
			case 10019: {
							NetworkClient.getMain().disconnect();
							Game.closeDialog();
							Game.titleScreen.show();		
            			}
            			break;
            			
			case 10020: {
							Game.closeDialog();
						}
            			break;
            			
            case 8000:
            {
            	// Checks run in order: empty, fewer than 5 characters, more than 15. For example,
            	// "abc" is too short, and any name of 5 to 15 characters is sent.
            	if ( nameField.getText().equals( "" ) )
		        {
		        	 Game.showMessage( Strings.charNameMissing );
		        }
		        else if( nameField.getText().length() < 5 )
		        {
		        	Game.showMessage( Strings.charNameTooShort );
		        }
		        else if( nameField.getText().length() > 15 )
		        {
		        	Game.showMessage( Strings.charNameTooLong );
		        }
		        else
		        {
					Announcer.showDefault();
					// Sends the map slot and the sprite-set id from characterIds, not CharIndex;
					// for example, MapIndex 1 with CharIndex 2 sends 32.
					GameService.getInstance().createCharacter(nameField.getText(), MapIndex , characterIds[MapIndex][CharIndex]);
		        }
    		}
    		break;
    		
            case 8001:
            {
            	// When connected, asks for confirmation with commands 10019 and 10020; otherwise
            	// it disconnects and returns to the title screen at once.
            	if (Game.loginScreen.connected)
				{
					Game.showConfirm ( Strings.quitPrompt,
							  new Command(Strings.yes, this, 10019, null), 
							  new Command(Strings.no, this, 10020, null) );
				}
            	else
            	{
            		NetworkClient.getMain().disconnect();
            		Game.titleScreen.show();
            	}
            }
            break;
		            
            default:
                break;
        }
    }

	
}
