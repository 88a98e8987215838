// Stand-in for the cloud communications SDK: a file message body.
package com.yuntongxun.ecsdk.im;

public class ECFileMessageBody extends ECMessageBody {
    private String fileName;
    private String fileExt;
    private String localUrl;
    private String remoteUrl;

    public void setFileName(String fileName) {
        this.fileName = fileName;
    }

    public void setFileExt(String fileExt) {
        this.fileExt = fileExt;
    }

    public void setLocalUrl(String localUrl) {
        this.localUrl = localUrl;
    }

    public String getRemoteUrl() {
        return remoteUrl;
    }

    public void setRemoteUrl(String remoteUrl) {
        this.remoteUrl = remoteUrl;
    }
}
