/*
 * Holds one command as trimmed text; the constructor and both setMessage overloads store it
 * through the same trim.
 */
package com.norlera.library.infrastructure.models;

public class CommandMessage implements IStMessage {
    private String mRaw;

    public CommandMessage(String raw) {
        this.setMessage(raw);
    }

    @Override
    public String toString() {
        return "CommandMessage{" +
                "mRaw='" + mRaw + '\'' +
                '}';
    }

    @Override
    public void setMessage(byte[] data) {
        // Bytes decode with the platform default charset before trimming.
        this.mRaw = new String(data).trim();
    }

    @Override
    public void setMessage(String raw) {
        this.mRaw = raw.trim();
    }
}
