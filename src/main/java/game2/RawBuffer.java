/*
 * Pairs a public byte array with a separate int length, both starting at their defaults.
 */
package game2;

public class RawBuffer
{
	public byte[] data;
	public int length;

	public RawBuffer() {
	}
}
