/*
 * Serializable record of one bundle's identifying values, set either through the full constructor
 * or directly on its public fields, with a JSON-shaped toString.
 */
package com.qualador.opt.rn.model;

import java.io.Serializable;

public class BundleModel implements Serializable {

    public int id;
    public String version;
    public String name;

    public String bundleName;
    public String platform;
    public String path;

    public String resType;

    public BundleModel() {
    }

    public BundleModel(int id, String version, String name, String bundleName, String platform, String path, String resType) {
        this.id = id;
        this.version = version;
        this.name = name;
        this.bundleName = bundleName;
        this.platform = platform;
        this.path = path;
        this.resType = resType;
    }

    @Override
    public String toString() {
        // Prints only id, version, name, bundleName and platform, leaving out path and resType.
        // Strings are not escaped, and a null field prints as "null" inside quotes. With id 3 and
        // version 1.0, the text starts { "id" : 3,"version" : "1.0".
        return "{" +
                " \"id\" : " + id +
                ",\"version\" : \"" + version + '\"' +
                ",\"name\" : \"" + name + '\"' +
                ",\"bundleName\" : \"" + bundleName + '\"' +
                ",\"platform\" : \"" + platform + '\"' +
                "}";
    }
}
