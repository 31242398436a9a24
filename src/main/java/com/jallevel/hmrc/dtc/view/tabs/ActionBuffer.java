package com.jallevel.hmrc.dtc.view.tabs;

import java.awt.event.ActionEvent;
import java.beans.PropertyChangeEvent;
import java.beans.PropertyChangeListener;

import javax.swing.AbstractAction;
import javax.swing.Action;

/**
 * Stands in for the action of the current tab: runs that action, and is
 * enabled only while it is.  The text of the component using the buffer is
 * left alone.
 */
public class ActionBuffer extends AbstractAction implements PropertyChangeListener
{
    private Action action;
    
    public ActionBuffer()
    {
        setEnabled(false);
    }
    
    /**
     * Buffer a new action
     * @param action the action to run, or null for none
     */
    public void setAction(Action action)
    {
        if(this.action != null)
        {
            this.action.removePropertyChangeListener(this);
        }
        this.action = action;
        if(action != null)
        {
            action.addPropertyChangeListener(this);
        }
        setEnabled(action != null && action.isEnabled());
    }
    
    public void actionPerformed(ActionEvent event)
    {
        if(action != null && action.isEnabled())
        {
            action.actionPerformed(event);
        }
    }
    
    public void propertyChange(PropertyChangeEvent event)
    {
        if("enabled".equals(event.getPropertyName()))
        {
            setEnabled(action.isEnabled());
        }
    }
}
