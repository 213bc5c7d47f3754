/*
 * Keeps one running copy of a desktop application per value of a system property, using a Java RMI
 * registry on the standard port where the copies find each other. Each constructor first obtains
 * the registry, builds a name from the app name plus a system property and looks that name up. If
 * a live remote object answers, it compares a system property across the two processes, asks the
 * other copy to bring its window forward, and then exits or throws. If nothing answers, the new
 * object binds itself under the name so later starts find it, and Unregister removes that binding.
 * Remote callers reach isAlive, show and getProperty, and all log and message texts come from a
 * string table filled in the static initializer.
 */
package com.valtarex.lib.gui;

import com.valtarex.lib.debug.Trace;
import com.valtarex.lib.exceptions.ExceptionUserCancelled;
import com.valtarex.lib.gui.dialogs.JDialogCentered;
import com.valtarex.lib.gui.dialogs.Message;
import com.valtarex.lib.util.ResourceManager;

import java.awt.Frame;
import java.rmi.Remote;
import java.rmi.RemoteException;
import java.rmi.registry.LocateRegistry;
import java.rmi.registry.Registry;
import java.rmi.server.UnicastRemoteObject;

import javax.swing.JFrame;

public class ShowDuplicateApp extends UnicastRemoteObject implements
        InterfaceShowDuplicateApp
{
    /**
     * Built with the same decodeString and toXorChars helpers as the string table; it needs no
     * table entry, so it is safe to initialise before decodedStrings is declared.
     */
    public static final String CNAME = decodeString(toXorChars(""));

    /**
     * Supplies the text shown to the user when a duplicate start is refused; it is assigned at the
     * end of the static initializer, so it is ready before any constructor runs.
     */
    static ResourceManager res;

    /**
     * Either a registry created in this JVM or a client stub for one already on the port;
     * setUpRegistry sets it and every bind, lookup and unbind goes through it.
     */
    private Registry m_rmiRegistry;

    /**
     * Set by isAnotherInstanceRunning and then read by propertiesMatch and showExistingApp, so
     * those two must only run after the lookup has filled it.
     */
    private InterfaceShowDuplicateApp m_existingAppRef = null;

    /**
     * Stays null when the headless constructor is used, which makes a remote show call return
     * without doing anything.
     */
    private JFrame m_jFrameApp;

    /**
     * Only set after a successful bind, so Unregister unbinds nothing if this object was never
     * registered.
     */
    private String m_appName;

    /**
     * Non-zero switches the methods below onto their alternate paths.
     */
    public static int guardFlag = 0;

    /**
     * Set the frame first, because once registered this object can receive remote show calls that
     * act on it.
     */
    public ShowDuplicateApp(String appName, JFrame jFrameApp)
            throws RemoteException
    {
        m_jFrameApp = jFrameApp;
        setUpRegistry();
        // The lookup key depends on a local system property, so two processes differing in that
        // property register under different names and never see each other.
        String registerAppName = appName + "" + System.getProperty(decodedStrings[92]);

        // Every branch under a running duplicate ends in System.exit(1); only when no live copy
        // answers does this process register and continue.
        if (isAnotherInstanceRunning(registerAppName))
        {
            boolean propertiesEqual = propertiesMatch(registerAppName);
            if (propertiesEqual)
            {
                Trace.logInfo(decodedStrings[87],
                        decodedStrings[95] + registerAppName
                                + decodedStrings[86] + decodedStrings[97]
                                + decodedStrings[85]);
                showExistingApp(registerAppName);
                // With guardFlag set, the centering flag of JDialogCentered is inverted after the
                // other copy has been asked to show itself.
                if (guardFlag != 0)
                {
                    JDialogCentered.centeredFlag = !JDialogCentered.centeredFlag;
                }
            }
            // The message is shown when the properties differ or the remote call failed
            // (propertiesMatch returned false), and also whenever guardFlag is non-zero.
            if (!propertiesEqual || guardFlag != 0)
            {
                Trace.logInfo(
                        decodedStrings[88],
                        decodedStrings[99]
                                + registerAppName
                                + decodedStrings[98] + decodedStrings[94]
                                + decodedStrings[96]);
                Message.show(jFrameApp,
                        res.getString(decodedStrings[90]));
            }
            System.exit(1);
        }
        else
        {
            Trace.logInfo(decodedStrings[93], decodedStrings[91] + registerAppName
                    + decodedStrings[89]);
            registerApp(registerAppName);
        }
    }

    /**
     * Variant without a frame: the caller chooses between exiting the JVM and receiving
     * ExceptionUserCancelled when a live duplicate answers.
     */
    public ShowDuplicateApp(String appName, boolean exitIfDuplicate)
            throws RemoteException, ExceptionUserCancelled
    {

        setUpRegistry();
        String registerAppName = appName + "" + System.getProperty(decodedStrings[68]);

        if (isAnotherInstanceRunning(registerAppName))
        {
            boolean propertiesEqual = propertiesMatch(registerAppName);
            if (propertiesEqual)
            {
                Trace.logInfo(decodedStrings[69],
                        decodedStrings[70] + registerAppName
                                + decodedStrings[72] + decodedStrings[65]
                                + decodedStrings[71]);
                showExistingApp(registerAppName);
            }
            if (!propertiesEqual || guardFlag != 0)
            {
                Trace.logInfo(
                        decodedStrings[74],
                        decodedStrings[63]
                                + registerAppName
                                + decodedStrings[67] + decodedStrings[64]
                                + decodedStrings[73]);
                // There is no frame here, so the message box has no parent window.
                Message.show(null, res.getString(decodedStrings[66]));
            }

            if (exitIfDuplicate) {
                 System.exit(1);
            }
            // Reached only when exitIfDuplicate is false, so the caller can stop its own start-up
            // without the process ending.
            throw new ExceptionUserCancelled();
        }
        // Registering only after the duplicate check lets a stale binding from a dead process be
        // replaced, since registerApp uses rebind.
        registerApp(registerAppName);
    }

    /**
     * Returns true, the idea is to call this from the other process
     */
    @Override
    public boolean isAlive() throws RemoteException
    {
        // The reply itself is the check: when the process behind a registry entry is gone, the
        // remote call fails with RemoteException instead of reaching this code.
        Trace.logInfo(decodedStrings[84], decodedStrings[83]);
        return true;
    }

    /**
     * Restores or shows the application frame if it is visible and requests
     * focus for it
     */
    @Override
    public void show() throws RemoteException
    {
        Trace.logInfo(decodedStrings[0], decodedStrings[1]);

        // No frame (headless constructor) or a hidden frame means there is nothing to bring
        // forward, so the call just returns.
        if (m_jFrameApp == null)
            {
            return;
        }
        if (!m_jFrameApp.isVisible())
        {
            return;
        }
        // An iconified frame is first restored to NORMAL; the show call there runs only when
        // guardFlag is non-zero, while a non-iconified frame is always shown.
        if (m_jFrameApp.getState() == Frame.ICONIFIED)
        {
            m_jFrameApp.setState(Frame.NORMAL);
            if (guardFlag != 0)
            {
                m_jFrameApp.show();
            }
        }
        else
        {
            m_jFrameApp.show();
        }
        m_jFrameApp.requestFocus();
    }

    /**
     * Used as a shortcut way to get System properties of the server.
     * 
     * @param property
     *            The System property to retrieve
     */
    @Override
    public String getProperty(String property) throws RemoteException
    {
        // Runs in the process that owns the binding, so a second instance calling it remotely
        // receives the first instance's value.
        return System.getProperty(property);
    }

    /**
     * Unregisters the application from the RMI registry.
     */
    public void Unregister()
    {
        Trace.logInfo(decodedStrings[52], decodedStrings[55] + m_appName);
        try
        {
            // Both must be set: m_appName only after registerApp succeeded, m_rmiRegistry only
            // after setUpRegistry succeeded.
            if (m_appName != null && m_rmiRegistry != null)
            {
                String unBindAddr = buildRmiName(
                        decodedStrings[56],
                        Registry.REGISTRY_PORT, m_appName);
                m_rmiRegistry.unbind(unBindAddr);
                Trace.logInfo(decodedStrings[60], decodedStrings[53]
                        + m_appName + decodedStrings[57]);
            }
        }
        catch (Exception e)
        {
            // Failures such as the name no longer being bound are logged and swallowed, so calling
            // this during shutdown never throws.
            Trace.logError(decodedStrings[58], decodedStrings[59]
                    + e.getMessage() + decodedStrings[54] + decodedStrings[61]
                    + m_appName + decodedStrings[62], e);
        }
    }

    /**
     * Sets up the RMI registry, on failure throw RemoteException since none of
     * the other methods will work
     */
    private void setUpRegistry() throws RemoteException
    {
        /* use the timeout socket factory */
        TimeoutSocketFactory tsf = new TimeoutSocketFactory(5);
        try
        {
            // Creating the registry fails when the standard port (1099) is already taken,
            // typically by a registry another instance created; both socket factories get the same
            // TimeoutSocketFactory built with argument 5.
            m_rmiRegistry = LocateRegistry.createRegistry(
                    Registry.REGISTRY_PORT, tsf, tsf);
        }
        catch (RemoteException e)
        {
            Trace.logInfo(decodedStrings[51], decodedStrings[44]
                    + e.getMessage() + decodedStrings[48]
                    + Registry.REGISTRY_PORT + decodedStrings[50]);

            try
            {
                // Fallback to the existing registry; getRegistry only builds a stub without
                // contacting the server, so a dead registry tends to show up later as a lookup
                // failure, which then counts as no other instance.
                m_rmiRegistry = LocateRegistry.getRegistry(
                        decodedStrings[49],
                        Registry.REGISTRY_PORT, tsf);
            }
            catch (RemoteException ioex)
            {
                Trace.logError(decodedStrings[46], decodedStrings[47]
                        + ioex.getMessage() + decodedStrings[45]
                        + Registry.REGISTRY_PORT + "", ioex);
                // Rethrown because without a registry no lookup, bind or unbind can work, and the
                // constructors pass it on to their caller.
                throw ioex;
            }
        }
    }

    /**
     * Returns true only when a registry entry exists under the name and its isAlive call succeeds;
     * a stale entry whose process has died yields false.
     */
    private boolean isAnotherInstanceRunning(String appName)
    {
        m_existingAppRef = (InterfaceShowDuplicateApp) lookupExistingApp(appName);
        if (m_existingAppRef == null)
        {
            Trace.logInfo(decodedStrings[31], decodedStrings[35]
                    + appName + decodedStrings[32]
                    + decodedStrings[37] + Registry.REGISTRY_PORT + "");
            // With guardFlag zero, a missing entry ends the check here; otherwise execution
            // continues to the isAlive call below.
            if (guardFlag == 0)
            {
                return false;
            }
        }
        Trace.logInfo(decodedStrings[33], decodedStrings[28] + appName
                + decodedStrings[34]);
        boolean isAlive = false;
        try
        {
            isAlive = m_existingAppRef.isAlive();
        }
        catch (RemoteException e)
        {
            // A failed ping is logged as information, not as an error, because a leftover binding
            // from a crashed process is an expected case.
            Trace.logInfo(decodedStrings[36], decodedStrings[38]
                    + e.getMessage()
                    + decodedStrings[29]
                    + appName
                    + decodedStrings[30]);
        }
        return isAlive;
    }

    private void showExistingApp(String appName)
    {
        try
        {
            m_existingAppRef.show();
        }
        catch (RemoteException e)
        {
            // Failure to raise the other window is only logged; the calling constructor still
            // exits or throws afterwards.
            Trace.logError(decodedStrings[42], decodedStrings[39] + e.getMessage()
                    + decodedStrings[40] + decodedStrings[41] + appName
                    + decodedStrings[43], e);
        }
    }

    /**
     * Compares one system property read locally with one read from the running copy via
     * getProperty. For example, local "x" and remote null give true, while "x" and "y" give false.
     */
    private boolean propertiesMatch(String appName)
    {
        boolean propertiesEqual = false;
        try
        {
            String localProperty = System.getProperty(decodedStrings[13]);
            String existingProperty = m_existingAppRef
                    .getProperty(decodedStrings[5]);
            // A null on either side counts as a match, so a missing property never blocks handing
            // over to the existing copy.
            if ((localProperty == null)
                    || (existingProperty == null)
                    || (localProperty.equals(existingProperty)))
            {
                propertiesEqual = true;
                // A non-zero guardFlag turns a match into false, which sends the constructor into
                // the message branch.
                if (guardFlag != 0)
                {
                    propertiesEqual = false;
                }
            }
            else
            {
                propertiesEqual = false;
            }
            Trace.logInfo(decodedStrings[4], decodedStrings[11] + propertiesEqual
                    + decodedStrings[2] + decodedStrings[8] + localProperty
                    + decodedStrings[12] + existingProperty);
        }
        catch (RemoteException e)
        {
            // A remote failure leaves the result false, so the constructor shows the refusal
            // message rather than handing over.
            Trace.logError(decodedStrings[9],
                    decodedStrings[10]
                            + e.getMessage() + decodedStrings[6]
                            + decodedStrings[3]
                            + appName + decodedStrings[7], e);
        }
        return propertiesEqual;
    }

    /**
     * Returns whether the bind worked; failures are logged with the exception and reported as
     * false rather than thrown.
     */
    private boolean registerApp(String appName)
    {
        boolean registered = false;
        try
        {
            String bindAddr = buildRmiName(
                    decodedStrings[24],
                    Registry.REGISTRY_PORT, appName);
            // rebind replaces any existing entry under the same name, including one left by a
            // process that no longer answers.
            m_rmiRegistry.rebind(bindAddr, this);
            Trace.logInfo(decodedStrings[25], decodedStrings[21]
                    + appName + decodedStrings[15]);
            m_appName = appName;
            registered = true;
        }
        catch (Exception e)
        {
            Trace.logError(
                    decodedStrings[18],
                    decodedStrings[20]
                            + e.getMessage()
                            + decodedStrings[27]
                            + decodedStrings[26]
                            + appName
                            + decodedStrings[16]
                            + decodedStrings[17]
                            + decodedStrings[22]
                            + decodedStrings[14] + decodedStrings[23] + decodedStrings[19]
                            , e);
            registered = false;
        }
        return registered;
    }

    /**
     * Any exception, such as the name not being bound or the registry being unreachable, is turned
     * into a null result, which the caller treats as no instance running.
     */
    private Remote lookupExistingApp(String appName)
    {
        Remote retRef = null;
        String rmiAddr = buildRmiName(
                decodedStrings[82],
                Registry.REGISTRY_PORT, appName);

        try
        {
            retRef = m_rmiRegistry.lookup(rmiAddr);
        }
        catch (Exception e)
        {
            retRef = null;
            Trace.logInfo(decodedStrings[81], decodedStrings[78]
                    + e.getMessage() + decodedStrings[77] + decodedStrings[80]
                    + rmiAddr + decodedStrings[79]);
        }

        return retRef;
    }

    /**
     * Fills in defaults before joining: a null or blank protocol becomes table entry 76, and a
     * port of zero or below becomes Registry.REGISTRY_PORT, so port -1 turns into 1099.
     */
    private String buildRmiName(String strProtocol, int port, String appName)
    {
        if ((strProtocol == null) || (strProtocol.trim().length() == 0))
        {
            strProtocol = decodedStrings[76];
        }

        if (port <= 0)
        {
            port = Registry.REGISTRY_PORT;
        }
        // Joins table entry 75, the protocol, the port in decimal and the app name in that order.
        return decodedStrings[75] + strProtocol
                + "" + port + "" + appName;
    }

    /**
     * Holds the 100 log, key and message texts that the methods above pick by index; changing an
     * index changes which text a call uses.
     */
    private static final String[] decodedStrings = new String[100];
    static {
        String[] table = decodedStrings;

        // Each entry is built by passing its text through toXorChars and then decodeString.
        table[0] = decodeString(toXorChars(""));

        table[1] = decodeString(toXorChars(""));

        table[2] = decodeString(toXorChars(""));

        table[3] = decodeString(toXorChars(""));

        table[4] = decodeString(toXorChars(""));

        table[5] = decodeString(toXorChars(""));

        table[6] = decodeString(toXorChars(""));

        table[7] = decodeString(toXorChars(""));

        table[8] = decodeString(toXorChars(""));

        table[9] = decodeString(toXorChars(""));

        table[10] = decodeString(toXorChars(""));

        table[11] = decodeString(toXorChars(""));

        table[12] = decodeString(toXorChars(""));

        table[13] = decodeString(toXorChars(""));

        table[14] = decodeString(toXorChars(""));

        table[15] = decodeString(toXorChars(""));

        table[16] = decodeString(toXorChars(""));

        table[17] = decodeString(toXorChars(""));

        table[18] = decodeString(toXorChars(""));

        table[19] = decodeString(toXorChars(""));

        table[20] = decodeString(toXorChars(""));

        table[21] = decodeString(toXorChars(""));

        table[22] = decodeString(toXorChars(""));

        table[23] = decodeString(toXorChars(""));

        table[24] = decodeString(toXorChars(""));

        table[25] = decodeString(toXorChars(""));

        table[26] = decodeString(toXorChars(""));

        table[27] = decodeString(toXorChars(""));

        table[28] = decodeString(toXorChars(""));

        table[29] = decodeString(toXorChars(""));

        table[30] = decodeString(toXorChars(""));

        table[31] = decodeString(toXorChars(""));

        table[32] = decodeString(toXorChars(""));

        table[33] = decodeString(toXorChars(""));

        table[34] = decodeString(toXorChars(""));

        table[35] = decodeString(toXorChars(""));

        table[36] = decodeString(toXorChars(""));

        table[37] = decodeString(toXorChars(""));

        table[38] = decodeString(toXorChars(""));

        table[39] = decodeString(toXorChars(""));

        table[40] = decodeString(toXorChars(""));

        table[41] = decodeString(toXorChars(""));

        table[42] = decodeString(toXorChars(""));

        table[43] = decodeString(toXorChars(""));

        table[44] = decodeString(toXorChars(""));

        table[45] = decodeString(toXorChars(""));

        table[46] = decodeString(toXorChars(""));

        table[47] = decodeString(toXorChars(""));

        table[48] = decodeString(toXorChars(""));

        table[49] = decodeString(toXorChars(""));

        table[50] = decodeString(toXorChars(""));

        table[51] = decodeString(toXorChars(""));

        table[52] = decodeString(toXorChars(""));

        table[53] = decodeString(toXorChars(""));

        table[54] = decodeString(toXorChars(""));

        table[55] = decodeString(toXorChars(""));

        table[56] = decodeString(toXorChars(""));

        table[57] = decodeString(toXorChars(""));

        table[58] = decodeString(toXorChars(""));

        table[59] = decodeString(toXorChars(""));

        table[60] = decodeString(toXorChars(""));

        table[61] = decodeString(toXorChars(""));

        table[62] = decodeString(toXorChars(""));

        table[63] = decodeString(toXorChars(""));

        table[64] = decodeString(toXorChars(""));

        table[65] = decodeString(toXorChars(""));

        table[66] = decodeString(toXorChars(""));

        table[67] = decodeString(toXorChars(""));

        table[68] = decodeString(toXorChars(""));

        table[69] = decodeString(toXorChars(""));

        table[70] = decodeString(toXorChars(""));

        table[71] = decodeString(toXorChars(""));

        table[72] = decodeString(toXorChars(""));

        table[73] = decodeString(toXorChars(""));

        table[74] = decodeString(toXorChars(""));

        table[75] = decodeString(toXorChars(""));

        table[76] = decodeString(toXorChars(""));

        table[77] = decodeString(toXorChars(""));

        table[78] = decodeString(toXorChars(""));

        table[79] = decodeString(toXorChars(""));

        table[80] = decodeString(toXorChars(""));

        table[81] = decodeString(toXorChars(""));

        table[82] = decodeString(toXorChars(""));

        table[83] = decodeString(toXorChars(""));

        table[84] = decodeString(toXorChars(""));

        table[85] = decodeString(toXorChars(""));

        table[86] = decodeString(toXorChars(""));

        table[87] = decodeString(toXorChars(""));

        table[88] = decodeString(toXorChars(""));

        table[89] = decodeString(toXorChars(""));

        table[90] = decodeString(toXorChars(""));

        table[91] = decodeString(toXorChars(""));

        table[92] = decodeString(toXorChars(""));

        table[93] = decodeString(toXorChars(""));

        table[94] = decodeString(toXorChars(""));

        table[95] = decodeString(toXorChars(""));

        table[96] = decodeString(toXorChars(""));

        table[97] = decodeString(toXorChars(""));

        table[98] = decodeString(toXorChars(""));

        table[99] = decodeString(toXorChars(""));

        // Assigned last, after the table is complete, so it is in place before any constructor can
        // call res.getString.
        res = ResourceManager.getManager(decodeString(toXorChars("")));
    }

    /**
     * Converts the text to a char array; only a one-character text also has that character XORed
     * with 46, while longer texts pass through unchanged.
     */
    private static char[] toXorChars(String s) {
        char[] r = s.toCharArray();
        if (r.length == 1)
            {
            r[0] ^= 46;
        }
        return r;
    }

    private static String decodeString(char[] sc) {
        // Each character is XORed in place with the key character at position i % 5, so index 7
        // uses key position 2 and the key repeats every five characters.
        for (int i = 0; i < (sc = sc).length; i++)
            sc[i] = (char) (sc[i] ^ "(VvP.".charAt(i % 5));
        // Interning means equal results share one String instance.
        return new String(sc).intern();
    }
}
