package errors;

import android.content.Intent;
import android.net.Uri;

import app.render.NetworkClient;
import game3.Game;

/**
 * Base of the game's main class: the connection and reset hooks, and the platform services it
 * uses.
 */
public abstract class BaseGame {
    protected abstract void onConnected(boolean flag) throws GameException;

    protected abstract void onReset();

    /** Opens the address in the device's browser. */
    public void openUrl(String url) {
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
        // Needed when Game.context is not an Activity; the browser then opens in a task of its
        // own.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        Game.context.startActivity(intent);
    }

    /** Closes the connections and leaves the current screen. */
    public void release() {
        NetworkClient.getMain().disconnect();
        NetworkClient.getSecondary().disconnect();
        // The connections are closed before onReset runs.
        onReset();
    }
}
