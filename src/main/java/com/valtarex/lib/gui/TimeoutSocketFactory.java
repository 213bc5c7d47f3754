/*
 * RMI socket factory that gives client sockets a read timeout given in seconds, and leaves server
 * sockets as the default factory makes them.
 */
package com.valtarex.lib.gui;

/**
 * creates socket which has <strong>timeout</strong> set
 */
class TimeoutSocketFactory extends java.rmi.server.RMISocketFactory {

    private int timeout;

    public TimeoutSocketFactory(int _timeout) {
        super();
        this.timeout = _timeout;
    }

    public java.net.Socket createSocket(String host, int port)
        throws java.io.IOException {
        java.net.Socket result =
            this.getDefaultSocketFactory().createSocket(host, port);
        // Seconds become milliseconds, so 5 becomes 5000; 0 means reads block without a limit.
        result.setSoTimeout(timeout * 1000);
        return result;
    }

    public java.net.ServerSocket createServerSocket(int port)
        throws java.io.IOException {
        return this.getDefaultSocketFactory().createServerSocket(port);
    }
}
