// Stand-in for the Huawei update SDK: description of an available upgrade (never produced by the
// stand-in update check, which always answers "no update").
package com.huawei.updatesdk.service.appmgr.bean;

import java.io.Serializable;

public class ApkUpgradeInfo implements Serializable {
    private static final long serialVersionUID = 1L;

    private String version_;
    private int versionCode_;

    public String getVersion_() { return version_; }
    public void setVersion_(String version) { this.version_ = version; }
    public int getVersionCode_() { return versionCode_; }
    public void setVersionCode_(int versionCode) { this.versionCode_ = versionCode; }
}
