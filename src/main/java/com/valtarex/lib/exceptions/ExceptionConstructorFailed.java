package com.valtarex.lib.exceptions;

/**
 * Thrown where a constructor cannot build its object.
 */
public class ExceptionConstructorFailed extends Exception
{
    /**
     * Constructor.
     */
    public ExceptionConstructorFailed()
    {
        super();
    }

    /**
     * Constructor.
     * 
     * @param message
     *            the detail message.
     */
    public ExceptionConstructorFailed(String message)
    {
        super(message);
    }
}
