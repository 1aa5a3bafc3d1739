// Stand-in for the PictureSelector 2.x library (not served by any registry): the media type codes.
package com.luck.picture.lib.config;

public class PictureMimeType {
    public static int ofImage() {
        return 1;
    }
}
