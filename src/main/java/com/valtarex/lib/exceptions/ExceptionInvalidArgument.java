package com.valtarex.lib.exceptions;

/**
 * Thrown where a method is given an argument it cannot take.
 */
public class ExceptionInvalidArgument extends Exception
{
    /**
     * Constructor.
     * 
     * @param message
     *            the detail message.
     */
    public ExceptionInvalidArgument(String message)
    {
        super(message);
    }
}
