/*
 * Holds a template's stats, names, stages and icon; the isKind methods test kind against 1, 2 or
 * 3.
 */
package game2;

public class Template {
	public int hp;
	public int cost;
	public int power;
	public Stage[] items;
	public String[] names;
	public String description;
	public String label;
	public byte type;
	public int icon;
	public int kind;

	public boolean isKindTwo() {
		return kind == 2;
	}

	public boolean isKindThree() {
		return kind == 3;
	}

	public boolean isKindOne() {
		return kind == 1;
	}

}
