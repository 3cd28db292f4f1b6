// Stand-in for the Qiyu customer-service SDK's options of the chat's input panel
// (com.qiyukf.unicorn.api.customization.input.InputPanelOptions), with only its action panel.
package com.qiyukf.unicorn.api.customization.input;

public class InputPanelOptions {
    public ActionPanelOptions actionPanelOptions;
}
