/*
 * Server-side RMI skeleton that turns incoming calls into invocations on a ShowDuplicateApp
 * object. dispatch identifies the requested operation in one of two ways: from a per-method hash
 * when op is negative, or from op as an index checked against one interface hash. It then reads
 * any argument, calls the server, and writes the result to the call's result stream. The three
 * method hashes match those the companion stub sends, so the two files must change together.
 */
package com.valtarex.lib.gui;

import java.io.IOException;
import java.io.ObjectInput;
import java.io.ObjectInputFilter;
import java.io.ObjectInputStream;
import java.rmi.MarshalException;
import java.rmi.Remote;
import java.rmi.UnmarshalException;
import java.rmi.server.Operation;
import java.rmi.server.RemoteCall;
import java.rmi.server.Skeleton;
import java.rmi.server.SkeletonMismatchException;

public final class ShowDuplicateApp_Skel implements Skeleton {

    /**
     * Returns a copy so that callers cannot replace entries in the shared operations array.
     */
    public Operation[] getOperations() {
        return operations.clone();
    }

    public void dispatch(Remote obj, RemoteCall call, int op, long hash)
        throws Exception {
        int guardCount = ShowDuplicateApp.guardFlag;
        int methodID = op;
        try {
            // A negative op is the hash-based call form: 77249282285080913 selects getProperty
            // (0), -7806089699036536482 selects isAlive (1) and -5428841818435914422 selects show
            // (2); any other hash is rejected.
            if (op < 0) {
                if (hash == 77249282285080913L)
                    methodID = 0;
                else if (hash == -7806089699036536482L)
                    methodID = 1;
                else if (-5428841818435914422L == hash)
                    methodID = 2;
                else
                    throw new UnmarshalException(strings[7]);
                if (guardCount != 0)
                    throw new UnmarshalException(strings[7]);
            } else if (hash != -4049584489007260714L) {
                // In the index form, op is used directly as methodID, but only when the caller's
                // interface hash matches; an out-of-range index later falls to the default case.
                throw new SkeletonMismatchException(strings[0]);
            }
        } catch (IOException e) {
            throw e;
        }
        // The cast expects the exported object to be a ShowDuplicateApp; any other type raises
        // ClassCastException here.
        com.valtarex.lib.gui.ShowDuplicateApp server =
            (com.valtarex.lib.gui.ShowDuplicateApp) obj;
        switch (methodID) {
            case 0 :
                java.lang.String key;
                try {
                    ObjectInput in = call.getInputStream();
                    // The filter admits only String as a serialized class and rejects any other
                    // class before it is built. Checks that carry no class, such as depth or size
                    // checks, return UNDECIDED and do not block reading. The filter is only set
                    // when the stream is an ObjectInputStream.
                    if (in instanceof ObjectInputStream) {
                        ((ObjectInputStream) in).setObjectInputFilter(
                            info -> info.serialClass() == null
                                ? ObjectInputFilter.Status.UNDECIDED
                                : info.serialClass() == java.lang.String.class
                                    ? ObjectInputFilter.Status.ALLOWED
                                    : ObjectInputFilter.Status.REJECTED);
                    }
                    key = (java.lang.String) in.readObject();
                } catch (ClassNotFoundException e) {
                    throw new UnmarshalException(strings[5], e);
                } catch (IOException e) {
                    throw new UnmarshalException(strings[4], e);
                } finally {
                    // Released in finally so that the input side is closed, even when reading
                    // fails, before the server method runs.
                    call.releaseInputStream();
                }
                java.lang.String result = server.getProperty(key);
                try {
                    // getResultStream(true) marks a normal return; the String result, which may be
                    // null, is serialized back to the caller.
                    call.getResultStream(true).writeObject(result);
                } catch (IOException e) {
                    throw new MarshalException(strings[3], e);
                }
                break;
            case 1 :
                // isAlive takes no arguments, so the input is released at once, before the call.
                call.releaseInputStream();
                boolean isAlive = server.isAlive();
                try {
                    call.getResultStream(true).writeBoolean(isAlive);
                } catch (IOException e) {
                    throw new MarshalException(strings[1], e);
                }
                break;
            case 2 :
                call.releaseInputStream();
                server.show();
                try {
                    // show returns nothing, yet the result stream is still opened to signal a
                    // normal return to the caller.
                    call.getResultStream(true);
                } catch (IOException e) {
                    throw new MarshalException(strings[6], e);
                }
                break;
            default :
                throw new UnmarshalException(strings[2]);
        }
    }

    static {
        strings =
            new String[] {
                decryptString(toXorChars("")),
                decryptString(toXorChars("")),
                decryptString(toXorChars("")),
                decryptString(toXorChars("")),
                decryptString(toXorChars("")),
                decryptString(toXorChars("")),
                decryptString(toXorChars("")),
                decryptString(toXorChars(""))};
        operations =
            new Operation[] {
                new Operation(decryptString(toXorChars(""))),
                new Operation(decryptString(toXorChars(""))),
                new Operation(decryptString(toXorChars("")))};

    }

    /**
     * A single-character input is XORed once more with 0x11; other lengths pass through as a char
     * copy.
     */
    private static char[] toXorChars(String s) {
        char[] chars = s.toCharArray();
        int len = chars.length;
        if (len == 1)
            chars[0] = (char) (chars[0] ^ 0x11);
        return chars;
    }

    /**
     * Each char is XORed in place with the key entry at index modulo 5, so index 6 uses 0x1d; the
     * result is interned.
     */
    private static String decryptString(char[] chars) {
        char[] xor = {(char) 0x2e, (char) 0x1d, (char) 0x1c, (char) 0x5c, (char) 0x11};
        int len = chars.length;
        for (int i = 0; i < len; i++)
            chars[i] = (char) (chars[i] ^ xor[i % 5]);
        return new String(chars).intern();
    }

    private static final String[] strings;

    /**
     * Filled in by the static block; getOperations hands out copies of this array.
     */
    private static final Operation[] operations;

}
