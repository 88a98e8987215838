// Stand-in for the cloud communications SDK: base of the public managers, holding the core.
package com.yuntongxun.ecsdk.core;

public abstract class BaseManager {
    protected CoreManager coreManager;

    protected BaseManager() {
    }

    public void setCoreManager(CoreManager coreManager) {
        this.coreManager = coreManager;
    }
}
