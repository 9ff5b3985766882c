/*
 * A fixed snapshot of connectivity: a connected flag plus a status code set from it in the
 * constructor. The derived checks isConnected and shouldRetry both depend on that pair, and so do
 * equals and hashCode.
 */
package network;

import connectivity.SettingsSnapshot;

public class ConnectionState implements SettingsSnapshot {
    private boolean connected;
    private int statusCode;

    public ConnectionState(boolean connected) {
        this.connected = connected;
        // 200 stands for a reachable network, -1 for none
        this.statusCode = connected ? 200 : -1;
    }

    public boolean equals(Object o) {
        if(this == o) {
            return true;
        } else if (!(o instanceof ConnectionState)) {
            return false;
        } else {
            ConnectionState other = (ConnectionState) o;
            // Compares connected, isConnected and shouldRetry in turn. Because the status code
            // follows from connected, two states are equal exactly when their connected flags
            // match.
            return this.getConnected() != other.getConnected() ? false : (this.isConnected() != other.isConnected() ? false : this.shouldRetry() == other.shouldRetry());
        }
    }

    private boolean isSuccessCode(int statusCode) {
        return statusCode >= 200 && statusCode < 300;
    }

    private boolean isFailureCode(int statusCode) {
        // Codes below 200 or from 500 up count as failures, so the -1 of a disconnected state is a
        // failure.
        return statusCode < 200 || statusCode >= 500;
    }

    @Override
    public int getStatusCode() {
        return this.statusCode;
    }

    @Override
    public boolean getConnected() {
        return this.connected;
    }

    public boolean shouldRetry() {
        // With the constructor's codes this is true exactly when disconnected: 200 is not a
        // failure and -1 is.
        return !this.connected || this.isFailureCode(this.statusCode);
    }

    public int hashCode() {
        // For a connected state the code is 200, giving 200 * 2 = 400; a disconnected state gives
        // -1 * 1 = -1. This stays consistent with equals.
        return this.statusCode * (this.getConnected() ? 2 : 1);
    }

    @Override
    public boolean isConnected() {
        return this.connected && this.isSuccessCode(this.statusCode);
    }
}
