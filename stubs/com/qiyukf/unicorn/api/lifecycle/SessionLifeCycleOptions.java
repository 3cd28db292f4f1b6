// Stand-in for the Qiyu customer-service SDK's session options
// (com.qiyukf.unicorn.api.lifecycle.SessionLifeCycleOptions).
package com.qiyukf.unicorn.api.lifecycle;

public class SessionLifeCycleOptions {
    private boolean canCloseSession;
    private boolean canQuitQueue;
    private String quitQueuePrompt;

    public SessionLifeCycleOptions setCanCloseSession(boolean canCloseSession) { this.canCloseSession = canCloseSession; return this; }
    public SessionLifeCycleOptions setCanQuitQueue(boolean canQuitQueue) { this.canQuitQueue = canQuitQueue; return this; }
    public SessionLifeCycleOptions setQuitQueuePrompt(String quitQueuePrompt) { this.quitQueuePrompt = quitQueuePrompt; return this; }

    public boolean isCanCloseSession() { return canCloseSession; }
    public boolean isCanQuitQueue() { return canQuitQueue; }
    public String getQuitQueuePrompt() { return quitQueuePrompt; }
}
