// Stand-in for the Qiyu customer-service SDK's entry of the chat's action panel
// (com.qiyukf.unicorn.api.customization.action.BaseAction): an icon, a title and what a tap does.
package com.qiyukf.unicorn.api.customization.action;

import android.content.Context;

public abstract class BaseAction {
    private final int titleId;
    private Context context;

    /** iconResId: the entry's icon, which the stand-in does not draw; titleId: its title's string. */
    public BaseAction(int iconResId, int titleId) {
        this.titleId = titleId;
    }

    public int getTitleId() { return titleId; }

    /** The chat the action is tapped in. */
    public Context getContext() { return context; }
    public void setContext(Context context) { this.context = context; }

    /** Runs in the chat when the user taps the entry. */
    public abstract void onClick();
}
