// Stand-in for lzy ImagePicker (com.lzy.imagepicker): one picked / taken image (a local file path).
package com.lzy.imagepicker.bean;

import java.io.Serializable;

public class ImageItem implements Serializable {
    private static final long serialVersionUID = 1L;

    public String name;
    public String path;
    public long size;
    public int width;
    public int height;
    public String mimeType;
    public long addTime;

    @Override
    public boolean equals(Object o) {
        if (!(o instanceof ImageItem)) return super.equals(o);
        ImageItem other = (ImageItem) o;
        // Equal paths match whatever addTime holds; the library also requires equal addTime.
        return path != null ? path.equalsIgnoreCase(other.path) : other.path == null && addTime == other.addTime;
    }

    @Override
    public int hashCode() {
        return path == null ? 0 : path.toLowerCase().hashCode();
    }
}
