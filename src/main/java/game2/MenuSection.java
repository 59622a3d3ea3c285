/*
 * Mutable holder of an id, a title and Template items.
 */
package game2;

public class MenuSection {
	public int id;
	public String title;
	public Template[] items;

	public MenuSection() {
	}
}
