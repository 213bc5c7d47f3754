package com.valtarex.lib.util;

/**
 * A user name and its password.
 */
public class UsernamePassword
{
    private String m_szUsername;
    private String m_szPassword;

    /**
     * Constructor.
     * 
     * @param username
     *            the user name.
     * @param password
     *            the password.
     */
    public UsernamePassword(String username, String password)
    {
        setUsernamePassword(username, password);
    }

    /**
     * @return the user name.
     */
    public String getUsername()
    {
        return m_szUsername;
    }

    /**
     * @return the password.
     */
    public String getPassword()
    {
        return m_szPassword;
    }

    /**
     * Sets both values.
     * 
     * @param username
     *            the user name.
     * @param password
     *            the password.
     */
    public void setUsernamePassword(String username, String password)
    {
        m_szUsername = username;
        m_szPassword = password;
    }
}
