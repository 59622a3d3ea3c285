/*
 * Declares read access to a selection's index, count and offset, plus reset and an active check.
 */
package game.entity;

public interface InputState
{
	int getSelection();
	int getIndex();
	int getCount();
	int getOffset();
	
	void reset();
	
	boolean isActive();
}
