/*
 * Integer codes for movement directions plus idle, none, diagonal and jump, held as public
 * constants with no behaviour.
 */
package constants;

public class ActionIds {

	public static final int DIR_DOWN = 2;
    public static final int DIR_UP = 1;
    public static final int DIR_RIGHT = 4;
    public static final int DIR_NONE = 7;
    public static final int DIR_IDLE = 0;
    public static final int DIR_LEFT = 3;
    public static final int DIR_DIAGONAL = 6;
    public static final int DIR_JUMP = 5;
    
    
	
}
