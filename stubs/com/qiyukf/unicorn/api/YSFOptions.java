// Stand-in for the Qiyu customer-service SDK's options (com.qiyukf.unicorn.api.YSFOptions), with
// only the UI customisation and input panel the app sets.
package com.qiyukf.unicorn.api;

import com.qiyukf.unicorn.api.customization.input.InputPanelOptions;

public class YSFOptions {
    public UICustomization uiCustomization = new UICustomization();
    public InputPanelOptions inputPanelOptions;
}
