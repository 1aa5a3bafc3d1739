// Stand-in for the PictureSelector 2.x library (not served by any registry): the selection modes.
package com.luck.picture.lib.config;

public class PictureConfig {
    public static final int SINGLE = 1;
}
