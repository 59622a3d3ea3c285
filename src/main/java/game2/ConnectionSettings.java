/*
 * Plain mutable holder for connection fields, with no behaviour of its own.
 */
package game2;

public class ConnectionSettings {
	public boolean enabled;
	public String host;
	public int port;
	public String path;
	public boolean secure;
}
