/*
 * Provides reset, paint and key hooks that all do nothing.
 */
package game.entity;

import app.render.ScaledCanvas;

public class Listener {
	public void reset() {
	}

	public void paint(ScaledCanvas g, int x, int y) {
	}

	public void handleKey(int k) {
	}
}
