/*
 * Holds one pending action in static fields: schedule overwrites any earlier one, and fireIfDue,
 * called repeatedly, delivers it once after the delay has passed.
 */
package game.entity;

import game2.MessageHandler;

public class DelayedAction {
	public static MessageHandler target;
	public static int actionId;
	public static long fireTime;
	public static boolean armed;

	public static void schedule(MessageHandler target, int actionId, long delayMs) {
		DelayedAction.target = target;
		DelayedAction.actionId = actionId;
		DelayedAction.fireTime = System.currentTimeMillis() + delayMs;
		DelayedAction.armed = true;
	}

	public static void fireIfDue() {
		long now = System.currentTimeMillis();
		if (!armed || now <= fireTime) return;
		// Disarmed before the call, so a handler that throws is not called again; ids of 0 or less
		// are dropped.
		armed = false;
		try {
			if (actionId > 0) {
				target.onMessage(actionId, null);
			}
		} catch (Exception e) { e.printStackTrace(); }
	}

}
