package network;

/**
 * A connection to the game server, as NetworkClient implements it.
 */
public interface Connection {
    boolean isConnected();

    /**
     * The handler receives connects, messages, closes and timeouts; Platform.createHandler() makes
     * the game's.
     */
    void setHandler(MessageHandler handler);

    void connect(String host, int port);

    void sendMessage(Message msg);

    void closeOnError();
}
