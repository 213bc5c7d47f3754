package com.valtarex.lib.gui.panels;

/**
 * This task is used to update on screen text for
 * selector buttons from the event queue.
 */

class SelectorTextUpdater implements Runnable
    {
    final ButtonSelector button;
    final String text;
    final JPanelSelector selector;

    SelectorTextUpdater(JPanelSelector p, ButtonSelector b, String t)
        {
        selector = p;
        button = b;
        text = t;
        }

    public void run()
        {
        button.setText(text);
        }
    }
