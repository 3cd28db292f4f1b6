// Stand-in for com.vivo.push.model.UPSNotificationMessage of vivo Push SDK: a notification the user tapped.
package com.vivo.push.model;

public class UPSNotificationMessage {
    private String mTitle;
    private String mContent;

    public void setTitle(String title) {
        mTitle = title;
    }

    public void setContent(String content) {
        mContent = content;
    }

    @Override
    public String toString() {
        return "UPSNotificationMessage{title='" + mTitle + "', content='" + mContent + "'}";
    }
}
