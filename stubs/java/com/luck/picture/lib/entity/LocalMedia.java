// Stand-in for the PictureSelector 2.x library (not served by any registry): a picked file; nothing compresses,
// so the compress path is the path itself.
package com.luck.picture.lib.entity;

public class LocalMedia {
    private final String path;

    public LocalMedia(String path) {
        this.path = path;
    }

    public String getPath() {
        return path;
    }

    public String getCompressPath() {
        return path;
    }
}
