// Stand-in for the Qiyu customer-service SDK's source of the action panel's entries
// (com.qiyukf.unicorn.api.customization.input.ActionListProvider), which the app implements.
package com.qiyukf.unicorn.api.customization.input;

import com.qiyukf.unicorn.api.customization.action.BaseAction;

import java.util.List;

public interface ActionListProvider {
    List<BaseAction> getActionList();
}
