package game.entity;

import app.render.ScaledCanvas;
import app.sound.Metrics;
import game2.Command;
import game3.Game;

/**
 * Base for menu screens: draws the panel and soft commands, and maps raw key codes to game key
 * slots.
 */
public abstract class MenuScreen
{
	int pressCount = 0;
	public Command leftCommand;
	public Command centerCommand;
	public Command rightCommand;

	

	public void render( ScaledCanvas g )
	{
		g.translate(-g.getTranslateX(), -g.getTranslateY() );
		g.setClip( 0,0, Game.screenWidth, Game.screenHeight);
		Game.hud.paintOverlay( g );
		Game.hud.paintSlots( g, leftCommand, centerCommand, rightCommand );
	}
	/**
	 * Each key code is turned into both held and pressed flags for the key slots: 8 is down, 2 is
	 * up, 5 is fire, and 12 and 13 are the soft keys.
	 */
	public void handleKey( int keyCode )
	{
		switch( keyCode )
        {
            case -39:
            case -2:
            	Game.keysDown[8] = true;
            	Game.keysPressed[8] = true;
            	break;
            case -38:
            case -1:
            	Game.keysDown[2] = true;
            	Game.keysPressed[2] = true;
            	break;
            	
            case -5:
            case 10:
            	Game.keysDown[5] = true;
            	Game.keysPressed[5] = true;
            	break;
            	
            case -21:
            case -6:
            	Game.keysDown[12] = true;
            	Game.keysPressed[12] = true;
            	break;
            	
            case -22:
            case -7:
            	Game.keysDown[13] = true;
            	Game.keysPressed[13] = true;
            	break;
            	
            default:
            	break;
        }
	}

	
	/**
	 * Key 5 runs centerCommand, key 12 runs leftCommand and key 13 runs rightCommand. Each one
	 * consumes its key, closes the keyboard and resets the touch before and after execute, so
	 * nothing is left over when the screen changes.
	 */
	public void handleSoftKeys()
	{
		 
	  	// center command
       if( 

			centerCommand != null && 
       ( Game.keysPressed[5] ||  Metrics.isTouched( centerCommand ) ) )
       {
    	   Game.keysPressed[5] = false;
    	   
    	    Game.keyboardOpen = false;
    	    Metrics.touchIndex = -1;
    	    Game.pointerPressed = false;
           
    		if (centerCommand != null)
	    		 centerCommand.execute( );
	    		
	    	Metrics.touchIndex = -1;
       }
       
     
       
       // left command
       if( leftCommand != null && ( Game.keysPressed[12]
             || Metrics.isTouched( leftCommand )) )
       {
    	   
    	   Game.keysPressed[12] = false;
 
    		     // has been clicked / selected so shut keyboard down
	    	    Game.keyboardOpen = false;
	    	    Metrics.touchIndex = -1;
	    	    Game.pointerPressed = false;
	    	    
	    	    if (leftCommand != null)
		    		 leftCommand.execute( );
	    	    
	    	    Metrics.touchIndex = -1;

		    	
       }
       
       if( rightCommand != null && ( Game.keysPressed[13]
                || Metrics.isTouched( rightCommand )) )
       {
       	
       	   Game.keysPressed[13] = false;
       	// has been clicked / selected so shut keyboard down
    	    Game.keyboardOpen = false;
    	    Game.pointerPressed = false;
    	    Metrics.touchIndex = -1;
    	    
    		
    		if (rightCommand != null)
    			rightCommand.execute( );
    		Metrics.touchIndex = -1;
    		
       }
       
 
       // Keys and pointer are cleared even when no button fired.
       Game.clearPointer();
       Game.clearKeys();
	}
	public abstract void update( );

	/** Enters the screen: it becomes the current one. */
	public void show()
	{
		Game.currentScreen = this;
	}

	/** Leaves the screen. */
	public void release()
	{
	}
	
}
