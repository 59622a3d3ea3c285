/*
 * Plain mutable message record: byte codes, an int id, an EffectInfo payload and text.
 */
package game2;

import game.effects.EffectInfo;

public class NetMessage {
	public byte kind;
	public byte subKind;
	public byte lane;
	public int id;
	public byte slot;
	public EffectInfo payload;
	public byte priority;
	public String text;

	public NetMessage() {
	}
}
