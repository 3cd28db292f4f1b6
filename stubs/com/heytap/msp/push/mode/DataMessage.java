// Stand-in for com.heytap.msp.push.mode.DataMessage of OPPO (Heytap) Push SDK: a pass-through message.
package com.heytap.msp.push.mode;

public class DataMessage {
    private String mContent;

    public String getContent() {
        return mContent;
    }

    public void setContent(String content) {
        mContent = content;
    }
}
