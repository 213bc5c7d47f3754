/*
 * Client-side RMI stub for InterfaceShowDuplicateApp that forwards getProperty, isAlive and show
 * over a RemoteRef. Class initialization resolves three interface Method objects by reflection.
 * Each call then passes its Method, its arguments and a fixed method hash to ref.invoke, and the
 * skeleton maps the same hashes to the matching server methods. Runtime and remote exceptions
 * reach the caller unchanged, while any other checked exception is wrapped in UnexpectedException.
 */
package com.valtarex.lib.gui;

/**
 * remote stub
 */
public final class ShowDuplicateApp_Stub
    extends java.rmi.server.RemoteStub
    implements
        com.valtarex.lib.gui.InterfaceShowDuplicateApp,
        java.rmi.Remote {
    static {
        // The lookups resolve one method that takes a String and two that take no parameters. If
        // any is absent, the NoSuchMethodError aborts class initialization, so the stub cannot be
        // used at all.
        try {
            getPropertyMethod =
                com
                    .valtarex
                    .lib
                    .gui
                    .InterfaceShowDuplicateApp
                    .class
                    .getMethod(
                    decryptString(toXorChars("")),
                    new Class[] { java.lang.String.class });
            isAliveMethod =
                com
                    .valtarex
                    .lib
                    .gui
                    .InterfaceShowDuplicateApp
                    .class
                    .getMethod(
                    decryptString(toXorChars("")),
                    new Class[] {});
            showMethod =
                com
                    .valtarex
                    .lib
                    .gui
                    .InterfaceShowDuplicateApp
                    .class
                    .getMethod(
                    decryptString(toXorChars("")),
                    new Class[] {});
        } catch (java.lang.NoSuchMethodException e) {
            throw new java.lang.NoSuchMethodError(decryptString(toXorChars("")));
        }
    }

    // constructors
    public ShowDuplicateApp_Stub(java.rmi.server.RemoteRef ref) {
        // The RemoteRef supplied here carries the connection, and every call below goes through it
        // as ref.
        super(ref);
    }

    // methods from remote interfaces
    // implementation of getProperty(String)
    public java.lang.String getProperty(java.lang.String key)
        throws java.rmi.RemoteException {
        try {
            // The hash 77249282285080913 is the one the skeleton maps to getProperty; the key
            // travels as the single argument and the reply is cast back to String.
            Object result = ref
            .invoke(
                this,
                getPropertyMethod,
                new java.lang.Object[] { key },
                77249282285080913L);
            return ((java.lang.String) result);
        } catch (java.lang.RuntimeException e) {
            // RuntimeException and RemoteException may pass through as they are; only other
            // checked exceptions need wrapping.
            throw e;
        } catch (java.rmi.RemoteException e) {
            throw e;
        } catch (java.lang.Exception e) {
            throw new java.rmi.UnexpectedException(strings[0], e);
        }
    }

    // implementation of isAlive()
    public boolean isAlive() throws java.rmi.RemoteException {
        try {
            Object result =
                ref.invoke(this, isAliveMethod, null, -7806089699036536482L);
            // The boolean the server writes comes back boxed as a Boolean and is unboxed here.
            return ((java.lang.Boolean) result).booleanValue();
        } catch (java.lang.RuntimeException e) {
            throw e;
        } catch (java.rmi.RemoteException e) {
            throw e;
        } catch (java.lang.Exception e) {
            throw new java.rmi.UnexpectedException(strings[2], e);
        }
    }

    // implementation of show()
    public void show() throws java.rmi.RemoteException {
        try {
            // Nothing is returned; the call completes once the server side reports a normal
            // return.
            ref.invoke(this, showMethod, null, -5428841818435914422L);
        } catch (java.lang.RuntimeException e) {
            throw e;
        } catch (java.rmi.RemoteException e) {
            throw e;
        } catch (java.lang.Exception e) {
            throw new java.rmi.UnexpectedException(strings[1], e);
        }
    }

    // stub utility methods
    private static final String[] strings =
        {
            decryptString(toXorChars("")),
            decryptString(toXorChars("")),
            decryptString(toXorChars(""))};

    /**
     * Only a one-character input is XORed again, with 0x74.
     */
    private static char[] toXorChars(String s) {
        char[] chars = s.toCharArray();
        int len = chars.length;
        if (len == 1)
            chars[0] = (char) (chars[0] ^ 0x74);
        return chars;
    }

    /**
     * XORs each char in place with the key entry at index modulo 5 and interns the result.
     */
    private static String decryptString(char[] chars) {
        char[] xor = {(char) 0x21, (char) 0x51, (char) 0x0e, (char) 0x79, (char) 0x74};
        int len = chars.length;
        for (int i = 0; i < len; i++)
            chars[i] = (char) (chars[i] ^ xor[i % 5]);
        return new String(chars).intern();
    }

    /**
     * Fixed version ID for the serialized form of the stub, since RemoteStub is Serializable.
     */
    private static final long serialVersionUID = 2;

    /**
     * Set once in the static block and passed to ref.invoke by getProperty; the two fields below
     * are set and used the same way by isAlive and show.
     */
    private static java.lang.reflect.Method getPropertyMethod;

    private static java.lang.reflect.Method isAliveMethod;

    private static java.lang.reflect.Method showMethod;

}
