/*
 * Holds one route entry (name, path, deprecation flag, remark and an optional Bundle of
 * properties) in a form Java serialization can handle. Bundle is not Serializable, so the
 * properties field is transient. The custom writeObject and readObject hooks carry it instead as
 * Parcel-marshalled bytes.
 */
package com.velsavik.rn.sdk.config;

import android.os.Bundle;
import android.os.Parcel;

import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.io.Serializable;

public class RouteConfig implements Serializable {
    private String name;
    private String path;
    private transient Bundle properties;
    private Boolean deprecated = false;
    private String remark;

    public RouteConfig() {
    }

    public RouteConfig(String name, String path, Boolean deprecated) {
        this.name = name;
        this.path = path;
        this.deprecated = deprecated;
    }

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

    /**
     * Writes the default fields first, then a byte array or null. readObject must read them back
     * in that same order.
     */
    private void writeObject(ObjectOutputStream out) throws IOException {
        out.defaultWriteObject();
        byte[] data = null;
        if (properties != null) {
            Parcel parcel = Parcel.obtain();
            try {
                parcel.writeBundle(properties);
                data = parcel.marshall();
            } finally {
                // Recycling in finally returns the pooled Parcel even when writing the Bundle
                // throws.
                parcel.recycle();
            }
        }
        out.writeObject(data);
    }

    private void readObject(ObjectInputStream in) throws IOException, ClassNotFoundException {
        in.defaultReadObject();
        byte[] data = (byte[]) in.readObject();
        // A null array means no properties were written, so the transient field stays null.
        if (data != null) {
            Parcel parcel = Parcel.obtain();
            try {
                parcel.unmarshall(data, 0, data.length);
                // unmarshall leaves the read position at the end of the data, so it is reset to 0
                // before the Bundle is read back.
                parcel.setDataPosition(0);
                properties = parcel.readBundle(RouteConfig.class.getClassLoader());
            } finally {
                parcel.recycle();
            }
        }
    }

    /**
     * Leaves out name.
     */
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
