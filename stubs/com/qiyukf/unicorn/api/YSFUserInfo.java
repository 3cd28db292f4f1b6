// Stand-in for the Qiyu customer-service SDK's user (com.qiyukf.unicorn.api.YSFUserInfo).
package com.qiyukf.unicorn.api;

public class YSFUserInfo {
    public String userId;
    /** The user's details as a JSON array string. */
    public String data;
}
