package com.valtarex.lib.exceptions;

/**
 * Thrown where a thing that may exist only once is added again.
 */
public class ExceptionAlreadyExists extends RuntimeException
{
    /**
     * Constructor.
     */
    public ExceptionAlreadyExists()
    {
        super();
    }
}
