/*
 * Base activity that gives subclasses shared helpers: title bar setup through TitleManager on
 * fixed view ids, activity launching through IntentUtils, a progress dialog driven by messages to
 * a ProgressDialogHandler, and null or empty checks handed to MineUtils. The lifecycle overrides
 * report resume and pause to the MobclickAgent analytics calls and dismiss any pending dialog on
 * stop.
 */
package com.bridetor.common.base;

import android.app.Activity;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.TextView;

import com.bridetor.common.R;
import com.bridetor.common.base.title.TitleManager;
import com.bridetor.common.common.http.ProgressDialogHandler;
import com.umeng.analytics.MobclickAgent;
import com.ixvanor.mine.utils.IntentUtils;
import com.ixvanor.mine.utils.MineUtils;

public class BaseToolActivity extends AppCompatActivity {

    /**
     * Non-null only between showProgressDialog and the next dismiss; each show replaces it with a
     * new handler.
     */
    ProgressDialogHandler mProgressDialogHandler;
    @Override
    protected void onResume() {
        super.onResume();
        // Paired with the onPause call below, so each resumed period is closed.
        MobclickAgent.onResume(this);
    }

    @Override
    protected void onPause() {
        super.onPause();
        MobclickAgent.onPause(this);
    }

    //  返回键默认按钮
    protected void setBack(){
        setBack(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The default back button acts like the system back press.
                onBackPressed();
            }
        });
    }

    //  返回键
    public void setBack(View.OnClickListener onClickListener){
        // The view is looked up by id in the activity's layout, so the title bar must include
        // iv_common_back.
        TitleManager.setBack(findViewById(R.id.iv_common_back),onClickListener);
    }

    //   设置标题
    public void setTitleText(int resId) {
        // Resolves the string resource and reuses the CharSequence overload.
        setTitleText(getResources().getString(resId));
    }

    public void setTitleText(CharSequence titleText) {
        TitleManager.setTitleText(findViewById(R.id.tv_common_title), titleText);
    }

    //  右面 文字
    public void setTitleRightText(String rightText,View.OnClickListener onClickListener) {
         TitleManager.setTitleRightText(findViewById(R.id.tv_common_right),rightText,onClickListener);
    }

    //  设置右标题 尾部图标
    public void setTitleRightIcon(int resId,View.OnClickListener onClickListener) {
        TitleManager.setTitleRightIcon(findViewById(R.id.iv_common_right),resId,onClickListener);
    }

    //  第二个图标
    public void setTitleSecondRightIcon(int resId,View.OnClickListener onClickListener){
        TitleManager.setTitleSecondRightIcon(findViewById(R.id.iv_common_second_right),resId,onClickListener);
    }

    /**
     *   打开activity
     */
    protected void startActivity(Class<? extends Activity> target) {
        // A null bundle means no extras are passed to IntentUtils.
        startActivity(target, null);
    }

    /**
     * @param target 目标
     * @param bundle 数据包
     */
    protected void startActivity(Class<? extends Activity> target, Bundle bundle) {
        IntentUtils.startActivity(this, target, bundle);

    }

    protected void setResultActivity(Bundle bundle) {
        IntentUtils.setResultBundleActivity(this,bundle);
    }

    public void showProgressDialog(){
        if(mProgressDialogHandler!=null){
            // Sends a dismiss through the previous handler first, so two show calls in a row leave
            // no earlier dialog behind.
            dismissProgressDialog();
        }
        // A new handler is made on every call and posts the message that shows the dialog.
        mProgressDialogHandler=new ProgressDialogHandler(this);
        //  1: 显示
        mProgressDialogHandler.obtainMessage(ProgressDialogHandler.SHOW_PROGRESS_DIALOG).sendToTarget();
    }

    public void dismissProgressDialog(){
        if(mProgressDialogHandler!=null){
            //  2: 关闭
            mProgressDialogHandler.obtainMessage(ProgressDialogHandler.DISMISS_PROGRESS_DIALOG).sendToTarget();
            // Cleared so that later dismiss calls, such as the one in onStop, send nothing.
            mProgressDialogHandler=null;
        }
    }

    @Override
    public void onStop() {
        super.onStop();
        // Closes any dialog still showing when the activity stops.
        dismissProgressDialog();
    }

    public String[] getResArray(int resId){
        return getResources().getStringArray(resId);
    }

    public String getTextViewText(TextView textView){
        return MineUtils.getTextViewText(textView);
    }

    public <N> boolean checkNull(N obj) {
        // Single-object form of checkNulls, used by subclasses for the observer and notify checks.
        return MineUtils.checkNulls(obj);
    }

    public <N> boolean checkNulls(N... objs) {
        return MineUtils.checkNulls(objs);
    }

    public boolean toastTextEmpty(CharSequence text, CharSequence title) {
        return MineUtils.toastTextEmpty(text, title);
    }
    public <T> boolean toastNull(T obj,CharSequence charSequence){
        return MineUtils.toastNull(obj,charSequence);
    }
}
