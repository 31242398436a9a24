/*
 * On the validator's started hook, selects the tab managed as "submission"; selectTab leaves the
 * pane unchanged when that name is unknown.
 */
package com.jallevel.hmrc.dtc.view.tabs;

import com.jallevel.hmrc.dtc.controller.ValidatorStateListener;

public class SelectSubmissionOnValidationStarted extends ValidatorStateListener 
{
    private TabManager tabManager;
    
    public SelectSubmissionOnValidationStarted(TabManager tabManager)
    {
        this.tabManager = tabManager;
    }
    
    protected void validationStarted()
    {
        tabManager.selectTab("submission");
    }
}
