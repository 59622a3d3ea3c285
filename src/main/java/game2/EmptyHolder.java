/*
 * Class with no fields and only an empty public constructor.
 */
package game2;

public class EmptyHolder {
	public EmptyHolder() {
	}
}
