package com.jallevel.hmrc.dtc.view.tabs;

import java.util.HashMap;
import java.util.Map;

import javax.swing.Action;
import javax.swing.JComponent;
import javax.swing.JTabbedPane;
import javax.swing.event.ChangeEvent;
import javax.swing.event.ChangeListener;

/**
 * Maps tab names to components and optional actions. Each time the selection changes, it hands the
 * selected tab's action to the ActionBuffer.
 */
public class TabManager implements ChangeListener
{
    private Map tabs = new HashMap();
    private Map actions = new HashMap();
    private JTabbedPane tabPane;
    private ActionBuffer actionBuffer;
    
    public TabManager(ActionBuffer actionBuffer)
    {
        this.actionBuffer = actionBuffer;
    }
    
    /**
     * Manage a new tab
     * @param tabName
     * @param component
     */
    public void manageTab(String tabName, JComponent component)
    {
        tabs.put(tabName, component);
    }
    
    /**
     * Manage a new tab and associate and action with it
     * @param tabName
     * @param component
     * @param action
     */
    public void manageTab(String tabName, JComponent component, Action action)
    {
        manageTab(tabName, component);
        
        // The action is keyed by the same name, so a later manageTab call with that name replaces
        // both entries.
        actions.put(tabName, action);
    }
    
    public void selectTab(String tabName)
    {
        JComponent component = (JComponent)tabs.get(tabName);
        
        // Names that were never registered are ignored.
        if(component != null)
        {
            // setTabPane must be called first.
            getTabPane().setSelectedComponent(component);
        }
    }

    public void stateChanged(ChangeEvent event)
    {
        String activeTabName = getActiveTabName();
        
        // A tab registered without an action gives null here, and null is passed on to the buffer.
        Action action = (Action)actions.get(activeTabName);
        
        actionBuffer.setAction(action);
    }
    
    /**
     * Get the name of the current selected tab, taken from
     * the name of the selected component.
     * @return
     */
    private String getActiveTabName()
    {
        // The lookup key is the component's own getName(), not the key given to manageTab. Both
        // must be equal for the action to be found. The selected component must be a JComponent.
        return ((JComponent)tabPane.getSelectedComponent()).getName();
    }
    
    public JTabbedPane getTabPane()
    {
        return tabPane;
    }
    
    public void setTabPane(JTabbedPane tabPane)
    {
        this.tabPane = tabPane;
    }
}
