package com.velsavik.rn.sdk.config;

import android.os.Bundle;

import java.io.Serializable;

/**
 * Describes one route. deprecated defaults to false, but either constructor or setter can make it
 * null.
 */
public class RouteConfig implements Serializable {
    private String name;
    private String path;
    private Bundle properties;
    private Boolean deprecated = false;
    private String remark;

    public RouteConfig() {
    }

    public RouteConfig(String name, String path, Boolean deprecated) {
        this.name = name;
        this.path = path;
        this.deprecated = deprecated;
    }

    /**
     * Can return null if null was passed in, so unboxing callers should check first.
     */
    public Boolean getDeprecated() {
        return deprecated;
    }

    public String getName() {
        return name;
    }

    public String getPath() {
        return path;
    }

    public Bundle getProperties() {
        return properties;
    }

    public String getRemark() {
        return remark;
    }

    public void setDeprecated(Boolean deprecated) {
        this.deprecated = deprecated;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setPath(String path) {
        this.path = path;
    }

    public void setProperties(Bundle properties) {
        this.properties = properties;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    @Override
    public String toString() {
        return "RouteConfig{" +
                "path='" + path + '\'' +
                ", properties=" + properties +
                ", deprecated=" + deprecated +
                ", remark='" + remark + '\'' +
                '}';
    }
}
