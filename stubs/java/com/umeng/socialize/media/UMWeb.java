// Stand-in for the Umeng share SDK (not served by any registry): a web link to share.
package com.umeng.socialize.media;

public class UMWeb {
    final String url;
    String title;
    String description;

    public UMWeb(String url) {
        this.url = url;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setDescription(String description) {
        this.description = description;
    }
}
