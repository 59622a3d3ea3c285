/*
 * Holds x offsets, y offsets and byte indices in parallel arrays.
 */
package game.effects;

public class FrameData {

	public short[] xOffsets;
	public short[] yOffsets;
	public byte[] indices;
	
}
