// Stand-in for the cloud communications SDK: gives the signed-in account.
package com.yuntongxun.ecsdk.core.account;

public interface UserInfoProvider {
    String getAccount();
}
