/*
 * Opens a TCP socket in the constructor and hands out data streams on it; every method catches
 * IOException and only prints it.
 */
package app.render;

import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.IOException;
import java.net.Socket;

public class SocketConnection {
	Socket socket;

	/**
	 * A failed connect is only printed, leaving the field null.
	 */
	public SocketConnection(String host, int port) {
		try {
			socket = new Socket(host, port);
		} catch (IOException ex) {
			ex.printStackTrace();
		}
	}

	public void close() {
		try {
			socket.close();
		} catch (IOException ex) {
			ex.printStackTrace();
		}
	}

	public void setKeepAlive(boolean keepAlive) {
		try {
			socket.setKeepAlive(keepAlive);
		} catch (IOException ex) {
			ex.printStackTrace();
		}
	}

	/**
	 * Each call wraps the socket's stream in a new DataOutputStream; null is returned when getting
	 * the stream fails.
	 */
	public DataOutputStream openOutputStream() {
		DataOutputStream stream = null;
		try {
			stream = new DataOutputStream(socket.getOutputStream());
		} catch (IOException ex) {
			ex.printStackTrace();
		}
		return stream;
	}

	public DataInputStream openInputStream() {
		DataInputStream stream = null;
		try {
			stream = new DataInputStream(socket.getInputStream());
		} catch (IOException ex) {
			ex.printStackTrace();
		}
		return stream;
	}
}
