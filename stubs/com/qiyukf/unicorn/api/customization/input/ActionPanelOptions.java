// Stand-in for the Qiyu customer-service SDK's options of the input panel's action panel
// (com.qiyukf.unicorn.api.customization.input.ActionPanelOptions).
package com.qiyukf.unicorn.api.customization.input;

public class ActionPanelOptions {
    /** Gives the app's own entries of the action panel. */
    public ActionListProvider actionListProvider;
}
