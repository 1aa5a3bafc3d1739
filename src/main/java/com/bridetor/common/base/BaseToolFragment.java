/*
 * Fragment counterpart of the tool activity helpers: title parts are found inside the content view
 * passed in, activities start from the host activity, and the progress dialog follows the same
 * show, dismiss and onStop pattern. A ButterKnife Unbinder set by a subclass is released in
 * onDestroyView.
 */
package com.bridetor.common.base;

import android.app.Activity;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;

import com.bridetor.common.R;
import com.bridetor.common.base.title.TitleManager;
import com.bridetor.common.common.http.ProgressDialogHandler;
import com.ixvanor.mine.utils.IntentUtils;
import com.ixvanor.mine.utils.MineUtils;

public class BaseToolFragment extends Fragment {

    ProgressDialogHandler mProgressDialogHandler;
    /**
     * Set by subclasses that bind views, and may stay null.
     */
    protected Unbinder unbinder;

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // The null check lets fragments that never bound views skip unbinding.
        if (unbinder != null) unbinder.unbind();
    }

    //   设置标题
    protected void setTitleText(View contentView, CharSequence titleText) {
        // Looked up in contentView rather than the activity, so each fragment layout carries its
        // own title views.
        TitleManager.setTitleText(contentView.findViewById(R.id.tv_common_title), titleText);
    }

    //  右面 文字
    protected void setTitleRightText(View contentView, CharSequence rightText, View.OnClickListener onClickListener) {
        TitleManager.setTitleRightText(contentView.findViewById(R.id.tv_common_right),rightText,onClickListener);
    }

    //  设置右标题 尾部图标
    public void setTitleRightIcon(View contentView, int resId,View.OnClickListener onClickListener) {
        TitleManager.setTitleRightIcon(contentView.findViewById(R.id.iv_common_right),resId,onClickListener);
    }

    //  第二个图标
    public void setTitleSecondRightIcon(View contentView, int resId,View.OnClickListener onClickListener){
        TitleManager.setTitleSecondRightIcon(contentView.findViewById(R.id.iv_common_second_right),resId,onClickListener);
    }

    //  设置标题是否可见
    public void setVisibleTitle(View contentView, boolean visible) {
        // Shows or hides the whole rl_title container in contentView.
        TitleManager.setVisibleTitle(contentView.findViewById(R.id.rl_title), visible);
    }

    /**
     *   打开activity
     */
    protected void startActivity(Class<? extends Activity> target) {
        startActivity(target, null);
    }

    /**
     * @param target 目标
     * @param bundle 数据包
     */
    protected void startActivity(Class<? extends Activity> target, Bundle bundle) {
        // getActivity() returns null while the fragment is detached, so call this only from an
        // attached fragment.
        IntentUtils.startActivity(getActivity(), target, bundle);

    }

    protected void setResultActivity(Bundle bundle) {
        IntentUtils.setResultBundleActivity(getActivity(),bundle);
    }

    public void showProgressDialog(){
        if(mProgressDialogHandler!=null){
            // Dismisses the previous dialog before a new handler is created.
            dismissProgressDialog();
        }
        // The handler is built with getContext(), which needs the fragment to be attached.
        mProgressDialogHandler=new ProgressDialogHandler(getContext());
        //  1: 显示
        mProgressDialogHandler.obtainMessage(ProgressDialogHandler.SHOW_PROGRESS_DIALOG).sendToTarget();
    }

    public void dismissProgressDialog(){
        if(mProgressDialogHandler!=null){
            //  2: 关闭
            mProgressDialogHandler.obtainMessage(ProgressDialogHandler.DISMISS_PROGRESS_DIALOG).sendToTarget();
            // Null marks that no dismiss is pending, so onStop sends nothing twice.
            mProgressDialogHandler=null;
        }
    }

    @Override
    public void onStop() {
        super.onStop();
        // Closes any open dialog when the fragment stops.
        dismissProgressDialog();
    }

    public String[] getResArray(int resId){
        return getResources().getStringArray(resId);
    }

    public String getTextViewText(TextView textView){
        return MineUtils.getTextViewText(textView);
    }

    public <N> boolean checkNulls(N... objs) {
        return MineUtils.checkNulls(objs);
    }
    public <N> boolean checkNull(N obj) {
        return MineUtils.checkNulls(obj);
    }
    public boolean toastTextEmpty(CharSequence text, CharSequence title) {
        return MineUtils.toastTextEmpty(text, title);
    }
    public <T> boolean toastNull(T obj,CharSequence charSequence){
        return MineUtils.toastNull(obj,charSequence);
    }

    public String setEmptyPlaceholder(String text,String placeholder){
        return MineUtils.setEmptyPlaceholder(text, placeholder);
    }
}
