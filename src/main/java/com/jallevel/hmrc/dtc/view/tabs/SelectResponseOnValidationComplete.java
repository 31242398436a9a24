/*
 * On the validator's stopped hook, selects the tab managed as "response"; selectTab ignores names
 * that were never registered.
 */
package com.jallevel.hmrc.dtc.view.tabs;

import com.jallevel.hmrc.dtc.controller.ValidatorStateListener;

public class SelectResponseOnValidationComplete extends ValidatorStateListener
{
    private TabManager tabManager;
    
    public SelectResponseOnValidationComplete(TabManager tabManager)
    {
        this.tabManager = tabManager;
    }
    
    protected void validationStopped()
    {
        tabManager.selectTab("response");
    }
}
