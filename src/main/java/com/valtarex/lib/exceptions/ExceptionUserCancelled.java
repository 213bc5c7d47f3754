package com.valtarex.lib.exceptions;

/**
 * Thrown where the user cancelled the operation.
 */
public class ExceptionUserCancelled extends Exception
{
    /**
     * Constructor.
     */
    public ExceptionUserCancelled()
    {
        super();
    }
}
