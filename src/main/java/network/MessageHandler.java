package network;

/**
 * Receives what happens on a Connection. The boolean is the connection's notifyOnClose flag.
 */
public interface MessageHandler {
    /**
     * Platform's handler posts each of these calls to the main thread.
     */
    void onConnected(boolean notify);

    void onMessage(Message message);

    void onClose(boolean notify);

    void onTimeout(boolean notify);
}
