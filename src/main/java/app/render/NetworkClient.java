/*
 * Carries command-tagged binary messages over a socket and passes received ones to a
 * MessageHandler. connect starts a ConnectTask thread, which opens the socket, starts the
 * WriteQueue drain thread and the ReadLoop thread, and then sends a plain -27 command. When the
 * -27 reply arrives, ReadLoop installs an XOR key and sets encrypted; from then on every byte in
 * both directions passes through the key stream. The connected, connecting and encrypted flags,
 * the key and its two indices are shared by the caller, connect, drain, read and watchdog threads,
 * and closeStreams resets them.
 */
package app.render;

import network.Connection;
import network.Message;
import network.MessageHandler;

import game3.Game;
import game3.GameMain;

import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.IOException;
import java.util.Vector;

public class NetworkClient implements Connection {
    /**
     * Set at the start of ConnectTask.run and cleared by closeStreams or the watchdog; the
     * WriteQueue and ReadLoop loops run only while it is true.
     */
    public boolean connected;
    /**
     * True while the socket is being opened. connect refuses to start while it is set, and the
     * 20-second watchdog closes an attempt that still has it set.
     */
    public boolean connecting;
    public MessageHandler handler;
    public Thread writeThread;
    public Thread readThread;
    public Thread connectThread;
    private SocketConnection socket;
    public DataInputStream input;
    /**
     * Passed to every handler callback; when true, a completed key exchange also calls
     * Game.startSession. GameMain sets it false on the secondary instance.
     */
    public boolean notifyOnClose;
    // Instance fields
    private DataOutputStream output;
    private final WriteQueue sender;
    /**
     * Null until the -27 reply arrives and again after closeStreams; encryptByte and decryptByte
     * use it only once encrypted is set.
     */
    public byte[] key;
    /**
     * Read and write keep separate positions in the key, so each direction moves through the key
     * stream on its own and must stay in step with the peer's matching position.
     */
    private byte writeKeyIndex;
    private byte readKeyIndex;
    public int bytesSent;
    public int bytesReceived;
    public String trafficText;
    /**
     * Set just before the handshake is sent; ReadLoop measures from it to choose between onTimeout
     * and onClose.
     */
    long connectTime;
 
    /**
     * Static, so both instances share this one flag. The watchdog sets it when an attempt outlives
     * 20 seconds.
     */
    public static boolean timedOut;
    protected static NetworkClient mainInstance;
    protected static NetworkClient secondaryInstance;
    /**
     * False until the key exchange completes. While it is false, framing is plain and queued
     * messages are held back.
     */
    boolean encrypted;

    static {
    	NetworkClient.timedOut = false;
    	// Both instances are built when the class loads, so getMain and getSecondary return ready
    	// objects without any setup call.
    	NetworkClient.mainInstance = new NetworkClient();
    	NetworkClient.secondaryInstance = new NetworkClient();
    }
    
	public static NetworkClient getMain() {
		return mainInstance;
	}
	
	public static NetworkClient getSecondary() {
		return secondaryInstance;
	}
	
    public NetworkClient() {
        this.sender = new WriteQueue();
        this.key = null;
        this.trafficText = "";
        this.notifyOnClose = true;
    }

    public void clearQueue() {
        synchronized (this) {
            // Drops every message not yet taken by the drain thread.
            this.sender.queue.removeAllElements();
        }
    }

    @Override
    public boolean isConnected() {
        return this.connected;
    }

    @Override
    public void setHandler(final MessageHandler handler) {
        this.handler = handler;
    }

    @Override
    public void connect(final String host, final int port) {
        System.out.println("connect to " + host + " port " + port);
        // A call while a connection is open or already being opened is ignored.
        if (this.connected || this.connecting) {
            return;
        }
        // Resetting encrypted makes the opening -27 command go out in plain framing, before any
        // key exists.
        this.encrypted = false;
        this.socket = null;
        this.connectThread = new Thread(new ConnectTask(host, port));
        this.connectThread.start();
    }

    @Override
    public void sendMessage(final Message msg) {
        // Only queues the message. The WriteQueue thread writes it later, and only after the key
        // exchange.
        this.sender.enqueue(msg);
    }

    /**
     * Frames a message as a command byte, a two-byte big-endian length and the payload. When
     * encrypted, the command, both length bytes and then each payload byte consume the write key
     * stream in that order, which the peer must follow when it decrypts. Synchronized so that the
     * direct call from connectSocket and the drain thread cannot interleave frames. An IOException
     * is printed, not rethrown.
     */
    private synchronized void writeMessage(final Message message) throws IOException {
        final byte[] data = message.getData();
        try {
        	int dataLen = 0;
        	if(encrypted){
            	output.writeByte(this.encryptByte(message.command));
            } else output.writeByte(message.command);
        	if(data != null) {
        		dataLen = data.length;
            	if(encrypted) {
            		output.writeByte(this.encryptByte((byte)(dataLen >> 8)));
            		output.writeByte(this.encryptByte((byte)(dataLen & 255)));
            	}else {
            		output.writeShort(dataLen);
            	}
        		if(encrypted) {
        			for(int i = 0; i < data.length; ++i) {
        				data[i] = this.encryptByte(data[i]);
        			}
        		}
        		output.write(data);
        		this.bytesSent += data.length + 5;
        	}else {
        		dataLen = 0;
        		 output.writeShort(dataLen);
        		this.bytesSent += 5;
        	}
            output.flush();
        }catch(IOException ioex) {
        	ioex.printStackTrace();
        }
    }

    /**
     * XORs the byte with key[readKeyIndex], then advances the index and wraps it at the key
     * length. With a 3-byte key the index runs 0, 1, 2, and then 3 becomes 0.
     */
    private byte decryptByte(final byte b) {
        final byte result = (byte) ((this.key[this.readKeyIndex++] & 0xFF) ^ (b & 0xFF));
        if (this.readKeyIndex >= this.key.length) {
            this.readKeyIndex = (byte) (this.readKeyIndex % this.key.length);
        }
        return result;
    }

    /**
     * Same XOR stream on the write index. XOR is its own inverse, so the peer undoes it with the
     * same key byte at the matching position.
     */
    private byte encryptByte(final byte b) {
        final byte result = (byte) ((this.key[this.writeKeyIndex++] & 0xFF) ^ (b & 0xFF));
        if (this.writeKeyIndex >= this.key.length) {
            this.writeKeyIndex = (byte) (this.writeKeyIndex % this.key.length);
        }
        return result;
    }

    @Override
    public void closeOnError() {
        try {
        	int zero = 1/0;
        } catch (Exception e) {
        	e.printStackTrace();
        }
        this.closeStreams();
    }

    public void disconnect() {
        this.closeStreams();
    }

    /**
     * Clearing the key and both indices first lets the next handshake start from key position 0.
     * Setting connected false ends the WriteQueue and ReadLoop loops at their next check. The
     * socket and each stream are closed only if present, and any exception is printed.
     */
    private void closeStreams() {
        this.key = null;
        this.writeKeyIndex = (this.readKeyIndex = 0);
        try {
        	this.connected = false;
        	this.connecting = false;
            if (this.socket != null) {
                this.socket.close();
                this.socket = null;
            }
            if (this.output != null) {
                this.output.close();
                this.output = null;
            }
            if (this.input != null) {
                this.input.close();
                this.input = null;
            }
            
            this.readThread = null;
            this.writeThread = null;
            System.gc();
        } catch (Exception e) {
        	e.printStackTrace();
        }
    }

    /**
     * Drain thread for sendMessage. It polls every 10 ms while connected, and only once encrypted
     * is set does it write the queue front to back, so messages queued before the handshake wait
     * for it. A failed write is printed and the loop goes on.
     */
    private class WriteQueue implements Runnable {
        private final Vector queue;

        public WriteQueue() {
            this.queue = new Vector();
        }

        public void enqueue(final Message msg) {
            this.queue.addElement(msg);
        }

        @Override
        public void run() {
        	while(connected) {
        		try {
        			if(encrypted) {
        				while(queue.size() > 0){
        					final Message msg = (Message)queue.elementAt(0);
        					queue.removeElementAt(0);
        					writeMessage(msg);
        				}
        	        }
        			
        		}catch(Exception e) {
        			e.printStackTrace();
        			continue;
        		}
        		try {
                    Thread.sleep(10L);
                } catch (Exception ex) {}
        	}
        }
    }

    class ConnectTask implements Runnable {
        private final String host;
        int port;

        ConnectTask(final String host, final int port) {
            this.host = host;
            this.port = port;
        }

        @Override
        public void run() {
            // Resets the shared timeout flag, then starts a watchdog thread. After 20 seconds it
            // closes the socket and reports onClose, but only if connecting is still true.
            timedOut = false;
            (new Thread(new Runnable() {
                @Override
                public void run() {
                    try {
                        Thread.sleep(20000L);
                    } catch (Exception ex) {
                    }
                    if (connecting) {
                        try {
                            socket.close();
                        } catch (Exception ex2) {
                        }
                        timedOut = true;
                        connecting = false;
                        connected = false;
                        handler.onClose(notifyOnClose);
                    }
                }
            })).start();
            connecting = true;
            // connected is set before connectSocket so that the read and drain threads it starts
            // see it true and enter their loops.
            connected = true;
            try {
                this.connectSocket(host, port);
                handler.onConnected(notifyOnClose);
            } catch (final Exception ex) {
                try {
                    Thread.sleep(500L);
                } catch (Exception ex2) {
                    
                }
                if (timedOut) {
                   
                }
            }
        }

        /**
         * Order matters: the streams are opened first, then both worker threads start, then
         * connectTime is set and the plain -27 handshake is sent. Clearing connecting last tells
         * the watchdog the attempt succeeded.
         */
        public void connectSocket(final String host, final int port) throws Exception {
            socket = new SocketConnection(host, port);
            socket.setKeepAlive(true);
            output = socket.openOutputStream();
            input = socket.openInputStream();
            new Thread(sender).start();
            readThread = new Thread(new ReadLoop());
            readThread.start();
            connectTime = System.currentTimeMillis();
            writeMessage(new Message((byte) -27));
            connecting = false;
        }
    }

    /**
     * Reads frames until readPacket returns null or throws. Frames with command -27 carry the key
     * exchange and all others go to the handler; a handler exception is printed and the loop
     * continues. If connected is still true after the loop, the handler gets onTimeout when more
     * than 500 ms have passed since connectTime, or onClose otherwise, and then the streams are
     * closed.
     */
    class ReadLoop implements Runnable {
        @Override
        public void run() {
        	
            try {
            	while(isConnected()){
            		Message message = this.readPacket();
                    if(message == null) break;
                    else 
                    	try {
                    		if(message.command == -27) {
                    			this.readKeyExchange(message);
                    		}else {
                    			handler.onMessage(message);
                    		}
                    	}catch(Exception ex) {
                    		ex.printStackTrace();
                    	}
            	}
            }catch(Exception ex) {
            }
            
            if(connected) {
            	 if (handler != null) {
                     if (System.currentTimeMillis() - connectTime > 500L) {
                    	 handler.onTimeout(notifyOnClose);
                     } else {
                    	 handler.onClose(notifyOnClose);
                     }
                 }
                 
                 if (socket != null) {
                	 closeStreams();
                 }
            }
        }

        /**
         * The payload holds a key length byte, the key bytes, a UTF server version and an int
         * timestamp, read in that order.
         */
        private void readKeyExchange(final Message message) throws IOException {
            final byte keyLength = message.getReader().readByte();
            key = new byte[keyLength];
            for (int i = 0; i < keyLength; ++i) {
                key[i] = message.getReader().readByte();
            }
            // Each key byte is chained with the previous one
            for (int i = 0; i < key.length - 1; ++i) {
                // Example: received 5, 3, 6 becomes 5, 3^5=6, 6^6=0, so the key in use is 5, 6, 0.
                key[i + 1] ^= key[i];
            }
            // From here on readPacket and writeMessage run bytes through the key, and the drain
            // thread starts sending.
            NetworkClient.this.encrypted = true;
            GameMain.serverVersion = message.getReader().readUTF();
            GameMain.serverTimestamp = message.getReader().readInt();
            if (notifyOnClose) {
            	Game.startSession();
            }
        }

        /**
         * Used for the six commands listed in readPacket. Example: decrypted length bytes -128,
         * -127, -128 become 0, 1, 0, which gives 0 + 256 * (1 + 256 * 0) = 256 bytes.
         */
        private Message readPacketBody(final byte cmd) throws Exception {
            // Three-byte length, each byte offset by 128, lowest byte first
            final int low = decryptByte(NetworkClient.this.input.readByte()) + 128;
            final int length = low + 256 * (decryptByte(NetworkClient.this.input.readByte()) + 128 + 256 * (decryptByte(NetworkClient.this.input.readByte()) + 128));
            final byte[] data = new byte[length];
            int offset = 0;
            int readLen = 0;
            // read may return fewer bytes than asked for, so this loops until the buffer is full
            // or the stream signals its end with -1.
            while (readLen != -1 && offset < length) {
                readLen = input.read(data, offset, length - offset);
                if (readLen > 0) {
                    offset += readLen;
                    bytesReceived += offset + 5;
                    final int totalBytes = getMain().bytesReceived + getMain().bytesSent;
                    // Kilobytes with one tenths digit: 2560 bytes gives 2560/1024 = 2 and (2560 %
                    // 1024)/102 = 5, so the text is 2.5Kb.
                    trafficText = String.valueOf(new StringBuilder(String.valueOf(totalBytes / 1024)).append(".").append(totalBytes % 1024 / 102).append("Kb"));
                }
            }
            if (encrypted) {
                for (int i = 0; i < data.length; ++i) {
                    data[i] = decryptByte(data[i]);
                }
            }
            return new Message(cmd, data);
        }

        /**
         * The command byte is read and decrypted first because its value picks the length format:
         * three bytes for the listed commands, otherwise two big-endian bytes. The two-byte form
         * is decrypted high byte first, then low, to keep the key stream in order.
         */
        private Message readPacket() throws Exception {
            Message message = null;
            byte cmd = input.readByte();
            if(encrypted) {
            	cmd = decryptByte(cmd);
            }
            
            if (cmd == -32 || cmd == -66 || cmd == 11 ||
    			    cmd == -67 || cmd == -74 || cmd == -87) {
            	message = this.readPacketBody(cmd);
            }else {
            	int dataLen = 0;
            	if(encrypted) {
            		byte hbyte = input.readByte();
                    byte lbyte = input.readByte();
                    // Each decrypted byte is masked to 0..255 before the two are combined, so sign
                    // extension cannot turn the length negative.
                    dataLen = (0xff & (decryptByte(hbyte))) << 8 | (0xff & (decryptByte(lbyte)));
            	}else {
            		dataLen = input.readUnsignedShort();
            	}

                byte[] data = new byte[dataLen];
                int offset = 0;
                int readLen = 0;
                while(readLen != -1 && offset < dataLen){
                	readLen = input.read(data, offset, dataLen - offset);
                	if(readLen > 0){
                		offset += readLen;
                		bytesReceived += offset + 5;
                		final int totalBytes = getMain().bytesReceived + getMain().bytesSent;
                		trafficText = String.valueOf(new StringBuilder(String.valueOf(totalBytes / 1024)).append(".").append(totalBytes % 1024 / 102).append("Kb"));
                	}
                }
                if(encrypted) {
                	for(int i = 0; i < data.length; ++i){
                		data[i] = decryptByte(data[i]);
                	}
                }
                message = new Message(cmd, data);
            }
            return message;
        }
    }
}
