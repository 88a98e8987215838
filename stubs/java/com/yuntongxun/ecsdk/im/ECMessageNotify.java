// Stand-in for the cloud communications SDK: a message notice (type only).
package com.yuntongxun.ecsdk.im;

public class ECMessageNotify {
}
