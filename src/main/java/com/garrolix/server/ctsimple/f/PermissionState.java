package com.garrolix.server.ctsimple.f;

/**
 * 用户权限情况
 */
public enum PermissionState {
    /**
     * 初始状态，没有处理
     */
    INIT,

    /**
     * 授权
     */
    GRANT,

    /**
     * 拒绝
     */
    DENY,
}
