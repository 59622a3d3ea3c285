package game.entity;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.util.Vector;

import app.render.Preferences;
import app.render.ResourceLoader;
import game3.GameMain;

/**
 * The servers to log in to, one host a line of the asset serverlist.txt; the one selected is saved
 * under "svselect" and becomes GameMain.serverHost.
 */
public class ServerList {
	public static String[] hosts;
	public static boolean[] tried;
	public static int selected;
	public static boolean connecting;

	public static void load() {
		Vector<String> lines = new Vector<String>();
		// On a read error, the hosts read before it are kept.
		try {
			BufferedReader in = new BufferedReader(new InputStreamReader(ResourceLoader.openAsset("serverlist.txt"), "UTF-8"));
			// Blank lines are skipped and each host is trimmed.
			for (String line = in.readLine(); line != null; line = in.readLine())
				if (line.trim().length() > 0)
					lines.addElement(line.trim());
			in.close();
		} catch (IOException e) {
			e.printStackTrace();
		}
		hosts = new String[lines.size()];
		lines.copyInto(hosts);
		// One flag per host, all false at first.
		tried = new boolean[hosts.length];
		selected = Preferences.getInt("svselect", 0);
		// A saved index past the end of the list falls back to the first host.
		if (selected >= hosts.length)
			selected = 0;
		// With no hosts, serverHost keeps its earlier value.
		if (hosts.length > 0)
			GameMain.serverHost = hosts[selected];
	}
}
