/*
 * Describes one JS bundle package (name, module, version, file location, launch properties) as a
 * Parcelable value that Android components can pass between them. Instances are made through the
 * nested builder or rebuilt from a Parcel. The builder copies every field except the last update
 * time, which starts at 0. The path getters put in defaults when values are missing. writeToParcel
 * and the Parcel constructor must keep the same field order.
 */
package com.velsavik.rn.sdk.config;

import android.os.Bundle;
import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;

import java.io.File;

/**
 * BundleConfig: describes pkg info of app
 */

public class BundleConfig implements Parcelable {
    private String pkgName;
    private String moduleName;
    private String pkgVersion;
    /**
     * Starts at 0, but the builder constructor copies the builder's value, so a config built
     * without setPkgVersionId holds null here.
     */
    private Integer pkgVersionId = 0;
    private String pkgFilePath;
    private String bundleAssetName;
    private String jsMainMoudlePath;
    private Bundle appProperties;
    /**
     * The builder constructor never sets this, so it stays 0 unless setLastUpdateTime is called or
     * a Parcel supplies it.
     */
    private Long lastUpdateTime = 0L;

    public String getBundleAssetName() {
        // TextUtils.isEmpty treats both null and "" as empty, so either one falls back to the
        // default asset name.
        if (!TextUtils.isEmpty(bundleAssetName)) {
            return bundleAssetName;
        }
        return "index.android.bundle";
    }

    public String getBundleFilePath() {
        // Returns null for an unset path and for a path whose file does not exist, where
        // getPkgFilePath would give "index" instead. An existing relative path is returned in
        // absolute form.
        if (TextUtils.isEmpty(pkgFilePath)) return null;
        File file = new File(pkgFilePath);
        return !file.exists() ? null : file.getAbsolutePath();
    }

    public String getPkgFilePath() {
        // Unlike getBundleFilePath, this never returns null or empty and does not touch the file
        // system.
        if (!TextUtils.isEmpty(pkgFilePath)) {
            return pkgFilePath;
        }
        return "index";
    }

    private BundleConfig() {

    }

    /**
     * Copies builder values as they are, nulls included, so unset builder fields replace the field
     * initialisers.
     */
    private BundleConfig(BundleConfigBuild cfg) {
        this.moduleName = cfg.moduleName;
        this.pkgFilePath = cfg.pkgFilePath;
        this.bundleAssetName = cfg.bundleAssetName;
        this.jsMainMoudlePath = cfg.jsMainMoudlePath;
        this.appProperties = cfg.appProperties;
        this.pkgVersion = cfg.pkgVersion;
        this.pkgVersionId = cfg.pkgVersionId;
        this.pkgName = cfg.pkgName;
    }

    /**
     * Android calls this factory to rebuild instances from a Parcel through the protected
     * constructor.
     */
    public static final Creator<BundleConfig> CREATOR = new Creator<BundleConfig>() {
        @Override
        public BundleConfig createFromParcel(Parcel in) {
            return new BundleConfig(in);
        }

        @Override
        public BundleConfig[] newArray(int size) {
            return new BundleConfig[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The write order here is the read order in BundleConfig(Parcel). Adding or moving a field
        // means changing both, or every later field is read from the wrong position.
        dest.writeString(pkgName);
        dest.writeString(moduleName);
        dest.writeString(pkgFilePath);
        dest.writeString(bundleAssetName);
        dest.writeString(jsMainMoudlePath);
        dest.writeBundle(appProperties);
        dest.writeString(pkgVersion);
        // A null Integer cannot go through writeInt, so a 0/1 marker byte records whether an int
        // follows.
        if (pkgVersionId == null) {
            dest.writeByte((byte) 0);
        } else {
            dest.writeByte((byte) 1);
            dest.writeInt(pkgVersionId);
        }
        dest.writeLong(lastUpdateTime);
    }

    protected BundleConfig(Parcel in) {
        pkgName = in.readString();
        moduleName = in.readString();
        pkgFilePath = in.readString();
        bundleAssetName = in.readString();
        jsMainMoudlePath = in.readString();
        appProperties = in.readBundle();
        pkgVersion = in.readString();
        // a presence flag precedes the version id, as written in writeToParcel
        if (in.readByte() == 0) {
            pkgVersionId = null;
        } else {
            pkgVersionId = in.readInt();
        }
        lastUpdateTime = in.readLong();
    }


    public Bundle getAppProperties() {
        return appProperties;
    }

    public String getJsMainMoudlePath() {
        return jsMainMoudlePath;
    }

    public Long getLastUpdateTime() {
        return lastUpdateTime;
    }

    public String getModuleName() {
        return moduleName;
    }

    public String getPkgName() {
        return pkgName;
    }

    /**
     * Returns the same field as getPkgName.
     */
    public String getPkgNameV2() {
        return pkgName;
    }

    public String getPkgVersion() {
        return pkgVersion;
    }

    public Integer getPkgVersionId() {
        return pkgVersionId;
    }

    public void setAppProperties(Bundle appProperties) {
        this.appProperties = appProperties;
    }

    public void setBundleAssetName(String bundleAssetName) {
        this.bundleAssetName = bundleAssetName;
    }

    public void setLastUpdateTime(Long lastUpdateTime) {
        this.lastUpdateTime = lastUpdateTime;
    }

    public void setModuleName(String moduleName) {
        this.moduleName = moduleName;
    }

    public void setPkgFilePath(String pkgFilePath) {
        this.pkgFilePath = pkgFilePath;
    }

    public void setPkgName(String pkgName) {
        this.pkgName = pkgName;
    }

    public void setPkgVersion(String pkgVersion) {
        this.pkgVersion = pkgVersion;
    }

    public void setPkgVersionId(Integer pkgVersionId) {
        this.pkgVersionId = pkgVersionId;
    }

    @Override
    public String toString() {
        return "BundleConfig{" +
                "pkgName='" + pkgName + '\'' +
                ", moduleName='" + moduleName + '\'' +
                ", pkgVersion='" + pkgVersion + '\'' +
                ", pkgVersionId=" + pkgVersionId +
                ", pkgFilePath='" + pkgFilePath + '\'' +
                ", bundleAssetName='" + bundleAssetName + '\'' +
                ", jsMainMoudlePath='" + jsMainMoudlePath + '\'' +
                ", appProperties=" + appProperties +
                ", lastUpdateTime=" + lastUpdateTime +
                '}';
    }

    /**
     * Mutable builder whose setters return itself for chaining. Each build() call makes a new
     * BundleConfig from the current values, and lastUpdateTime has no setter here.
     */
    public static class BundleConfigBuild {
        private String pkgName;
        private String moduleName;
        private String pkgFilePath;
        private String bundleAssetName;
        private String jsMainMoudlePath;
        private Bundle appProperties;
        private String pkgVersion;
        private Integer pkgVersionId;

        public BundleConfig build() {
            return new BundleConfig(this);
        }

        public BundleConfigBuild setAppProperties(Bundle appProperties) {
            this.appProperties = appProperties;
            return this;
        }

        public BundleConfigBuild setBundleAssetName(String bundleAssetName) {
            this.bundleAssetName = bundleAssetName;
            return this;
        }

        public BundleConfigBuild setJsMainMoudlePath(String jsMainMoudlePath) {
            this.jsMainMoudlePath = jsMainMoudlePath;
            return this;
        }

        public BundleConfigBuild setModuleName(String moduleName) {
            this.moduleName = moduleName;
            return this;
        }

        public BundleConfigBuild setPkgName(String pkgName) {
            this.pkgName = pkgName;
            return this;
        }

        /**
         * Stores into pkgFilePath, which getPkgFilePath and getBundleFilePath later read.
         */
        public BundleConfigBuild setPkgPath(String pkgFilePath) {
            this.pkgFilePath = pkgFilePath;
            return this;
        }

        public BundleConfigBuild setPkgVersion(String version) {
            this.pkgVersion = version;
            return this;
        }

        public BundleConfigBuild setPkgVersionId(Integer versionId) {
            this.pkgVersionId = versionId;
            return this;
        }

        @Override
        public String toString() {
            return "BundleConfigBuild{" +
                    "pkgName='" + pkgName + '\'' +
                    ", moduleName='" + moduleName + '\'' +
                    ", pkgFilePath='" + pkgFilePath + '\'' +
                    ", bundleAssetName='" + bundleAssetName + '\'' +
                    ", jsMainMoudlePath='" + jsMainMoudlePath + '\'' +
                    ", appProperties=" + appProperties +
                    ", pkgVersion='" + pkgVersion + '\'' +
                    ", pkgVersionId=" + pkgVersionId +
                    '}';
        }
    }
}
