/*
 * Shows a titled screen whose one text view is filled with the content from the about-us request
 * once the model arrives. Start it through the static start method, which needs a launching
 * Activity.
 */
package com.bridetor.recovery.activity.mine;

import android.app.Activity;
import android.os.Bundle;
import android.widget.TextView;

import com.bridetor.common.base.BaseToolActivity;
import com.bridetor.common.common.http.HttpUtils;
import com.bridetor.common.common.http.ProgressSubscriber;
import com.bridetor.common.model.AboutUsModel;
import com.bridetor.recovery.R;
import com.ixvanor.mine.utils.IntentUtils;

/**
 * 关于我们
 */
public class AboutUsActivity extends BaseToolActivity {

    public static void start(Activity activity) {
        IntentUtils.startActivity(activity, AboutUsActivity.class);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_about_us);
        setBack();
        setTitleText("关于我们");
        // The view is looked up before subscribing so the callback can fill it when the response
        // comes; on failure no text is set and the base subscriber's onFail handles the error.
        TextView tvContent = findViewById(R.id.tv_content);
        HttpUtils.toSubscribe(HttpUtils.getApi().lookAboutUs(), new ProgressSubscriber<AboutUsModel>(this) {
            @Override
            public void onNext(AboutUsModel aboutUsModel) {
                tvContent.setText(aboutUsModel.getContent());
            }

            @Override
            public void onFail(Throwable e) {
                super.onFail(e);
            }
        });
    }
}
