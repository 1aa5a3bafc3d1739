// Stand-in for the Umeng share SDK (not served by any registry): a chooser of the display list's platforms.
// No QQ or WeChat client exists here, so a pick reports onStart then onError; cancelling the chooser
// (back, outside touch or 取消) reports onCancel with the first platform of the display list.
package com.umeng.socialize;

import android.app.Activity;
import android.app.AlertDialog;

import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMWeb;

public class ShareAction {
    private final Activity activity;
    private SHARE_MEDIA[] platforms = new SHARE_MEDIA[0];
    private UMShareListener listener;

    public ShareAction(Activity activity) {
        this.activity = activity;
    }

    public ShareAction withMedia(UMWeb web) {
        return this;
    }

    public ShareAction setDisplayList(SHARE_MEDIA... platforms) {
        this.platforms = platforms;
        return this;
    }

    public ShareAction setCallback(UMShareListener listener) {
        this.listener = listener;
        return this;
    }

    public void open() {
        String[] names = new String[platforms.length];
        for (int i = 0; i < names.length; i++) names[i] = platforms[i].getLabel();
        new AlertDialog.Builder(activity)
                .setTitle("分享到")
                .setItems(names, (d, which) -> {
                    listener.onStart(platforms[which]);
                    listener.onError(platforms[which], new Throwable("未安装客户端"));
                })
                .setNegativeButton("取消", (d, w) -> d.cancel())
                .setOnCancelListener(d -> listener.onCancel(platforms.length > 0 ? platforms[0] : null))
                .show();
    }
}
