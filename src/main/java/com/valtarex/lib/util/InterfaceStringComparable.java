package com.valtarex.lib.util;

/**
 * Implemented by objects that can be compared by their text.
 */
public interface InterfaceStringComparable
{
    /**
     * @return true where the object is compared by its text.
     */
    boolean isStringComparable();
}
