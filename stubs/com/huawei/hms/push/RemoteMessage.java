// Stand-in for com.huawei.hms.push.RemoteMessage of Huawei Push Kit: a data message as the service receives it.
package com.huawei.hms.push;

import android.os.Bundle;

public class RemoteMessage {
    private final Bundle msgData;

    public RemoteMessage(Bundle msgData) {
        this.msgData = msgData;
    }

    /** The message's data payload (a JSON string). */
    public String getData() {
        return msgData.getString("data");
    }
}
