/*
 * Lists the user's water orders and lets each one be confirmed. It builds on a base refresh
 * screen. initView creates the adapter, turns off paging and item dividers, and routes item-child
 * clicks to requestConfirmWaterOrder. requestData fetches all orders for SysInfo.getPhone() and
 * passes the list, or the error, back to the base class with the refresh flag. A row changes to
 * confirmed only after the server accepts it.
 */
package com.bridetor.recovery.activity.mine;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;

import com.bridetor.common.base.BaseRefreshActivtiy;
import com.bridetor.common.common.http.HttpUtils;
import com.bridetor.common.common.http.ProgressSubscriber;
import com.bridetor.common.model.WaterOrderModel;
import com.bridetor.recovery.R;
import com.bridetor.recovery.adapter.WaterOrderAdapter;
import com.bridetor.recovery.common.SysInfo;
import com.ixvanor.mine.utils.IntentUtils;
import com.ixvanor.mine.widget.recycler.quick.BaseQuickAdapter;
import com.ixvanor.mine.widget.recycler.quick.listener.OnItemChildClickListener;

import java.util.List;

/**
 * 我的-水订单
 * */
public class WaterOrderActivity extends BaseRefreshActivtiy {
  /**
   * Created in initView, which must run before any request result reaches it.
   */
  WaterOrderAdapter adapter;

  public static void start(Activity activity) {
    IntentUtils.startActivity(activity, WaterOrderActivity.class);
  }

  @Override protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.common_title_srl);
    setBack();
    setTitleText("水订单");
    findView();
    start();
  }

  @Override public void initView() {
    // Starts with no data; requestData fills it through requestSuccess.
    adapter = new WaterOrderAdapter(R.layout.item_water_order,null);
    // The orders arrive in one response, so paging is turned off.
    setLoadMoreEnable(false);
    setHasItemDecoration(false);
    initRecyclerView(adapter, new OnItemChildClickListener() {
      @Override public void onSimpleItemChildClick(BaseQuickAdapter adapter, View view, int position) {
        // The item is taken from this screen's adapter field at the tapped position, so the order
        // id sent to the server comes from the current list.
        WaterOrderModel item = WaterOrderActivity.this.adapter.getItem(position);
        requestConfirmWaterOrder(item,position);
      }
    });
  }

  private void requestConfirmWaterOrder(WaterOrderModel model,int position) {
    ProgressSubscriber<Object> subscriber = new ProgressSubscriber<Object>(this) {
      @Override public void onNext(Object o) {
        // The row is updated only after the server has accepted, so a failed confirm leaves the
        // list unchanged.
        adapter.confirm(position);
      }

      @Override public void onFail(Throwable ex) {
        super.onFail(ex);
      }
    };
    HttpUtils.toSubscribe(HttpUtils.getApi().confirmWaterOrder(model.getId()),subscriber);
  }

  @Override public void requestData(boolean isRefresh) {
    String phone = SysInfo.getPhone();
    ProgressSubscriber<List<WaterOrderModel>> subscriber = new ProgressSubscriber<List<WaterOrderModel>>(this,false) {
      @Override public void onNext(List<WaterOrderModel> list) {
        // isRefresh is passed through unchanged, so the base class decides whether to replace or
        // add to the list.
        requestSuccess(list,isRefresh);
      }

      @Override public void onFail(Throwable ex) {
        super.onFail(ex);
        // The base class gets the same flag on failure so it can end the matching refresh state.
        requestFail(isRefresh,ex);
      }
    };
    HttpUtils.toSubscribe(HttpUtils.getApi().lookWaterOrder(phone),subscriber);
  }
}
