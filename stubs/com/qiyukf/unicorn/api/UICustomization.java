// Stand-in for the Qiyu customer-service SDK's chat-screen customisation
// (com.qiyukf.unicorn.api.UICustomization), with only the user's avatar the app sets.
package com.qiyukf.unicorn.api;

public class UICustomization {
    /** The URL of the avatar shown beside the user's own messages. */
    public String rightAvatar;
}
