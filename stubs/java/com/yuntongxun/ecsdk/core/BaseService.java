// Stand-in for the cloud communications SDK: base of the core services, holding the context.
package com.yuntongxun.ecsdk.core;

import android.content.Context;

public abstract class BaseService {
    protected final Context context;

    protected BaseService(Context context) {
        this.context = context;
    }
}
