package com.valtarex.lib.util;

import com.valtarex.lib.debug.Trace;

import java.util.HashMap;
import java.util.Map;
import java.util.MissingResourceException;
import java.util.ResourceBundle;

/**
 * Gives the localized texts of one resource bundle.
 */
public class ResourceManager
{
    private static final Map<String, ResourceManager> m_mapManagers = new HashMap<String, ResourceManager>();

    private ResourceBundle m_rbBundle = null;

    private ResourceManager(String bundleName)
    {
        try
        {
            m_rbBundle = ResourceBundle.getBundle(bundleName);
        }
        catch (MissingResourceException e)
        {
            Trace.logError(ResourceManager.class.getName(), e.getMessage());
        }
    }

    /**
     * Gives the one manager of a bundle.
     * 
     * @param bundleName
     *            the name of the java.util.ResourceBundle.
     * @return the manager of that bundle.
     */
    public static synchronized ResourceManager getManager(String bundleName)
    {
        ResourceManager manager = m_mapManagers.get(bundleName);
        if (manager == null)
        {
            manager = new ResourceManager(bundleName);
            m_mapManagers.put(bundleName, manager);
        }
        return manager;
    }

    /**
     * Gives the text of a key.
     * 
     * @param key
     *            the key in the bundle.
     * @return its text, or "!" + key + "!" where the bundle or the key is missing.
     */
    public String getString(String key)
    {
        if (m_rbBundle == null || !m_rbBundle.containsKey(key))
        {
            return "!" + key + "!";
        }
        return m_rbBundle.getString(key);
    }
}
