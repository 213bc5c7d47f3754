package com.valtarex.lib.exceptions;

/**
 * Thrown where a request cannot be carried out.
 */
public class ExceptionRequestFailed extends Exception
{
    /**
     * Constructor.
     */
    public ExceptionRequestFailed()
    {
        super();
    }
}
