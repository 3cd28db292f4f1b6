// Stand-in for the Qiyu customer-service SDK's options (com.qiyukf.unicorn.api.YSFOptions), with
// only the UI customisation the app changes.
package com.qiyukf.unicorn.api;

public class YSFOptions {
    public UICustomization uiCustomization = new UICustomization();
}
