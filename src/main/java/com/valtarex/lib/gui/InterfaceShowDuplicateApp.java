package com.valtarex.lib.gui;

import java.rmi.Remote;
import java.rmi.RemoteException;

/**
 * The remote operations of a running application, used to find and show it
 * from a second instance.
 */
public interface InterfaceShowDuplicateApp extends Remote {

    /**
     * @return true while the application runs.
     */
    boolean isAlive() throws RemoteException;

    /**
     * Restores and shows the application's frame.
     */
    void show() throws RemoteException;

    /**
     * @param property the name of a system property.
     * @return its value in the application.
     */
    String getProperty(String property) throws RemoteException;
}
