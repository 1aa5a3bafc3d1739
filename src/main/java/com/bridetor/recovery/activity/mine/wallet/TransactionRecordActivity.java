/*
 * Lists the user's transactions page by page in a refreshable list. initView puts the adapter into
 * the list, and requestData fetches one page and reports it back through requestSuccess or
 * requestFail with the same refresh flag.
 */
package com.bridetor.recovery.activity.mine.wallet;

import android.os.Bundle;

import com.bridetor.common.base.BaseRefreshActivtiy;
import com.bridetor.common.common.http.HttpUtils;
import com.bridetor.common.common.http.ProgressSubscriber;
import com.bridetor.common.model.TransactionRecordModel;
import com.bridetor.recovery.R;
import com.bridetor.recovery.adapter.TransactionRecordAdapter;
import com.bridetor.recovery.common.SysInfo;

import java.util.List;

/**
 * 交易记录
 */
public class TransactionRecordActivity extends BaseRefreshActivtiy {
  TransactionRecordAdapter adapter;

  @Override protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.common_title_srl);
    setBack();
    setTitleText("交易记录");
    // The layout must be set before findView and start, which run last.
    findView();
    start();
  }

  @Override public void initView() {
    adapter = new TransactionRecordAdapter(R.layout.item_transaction_record, null);
    initRecyclerView(adapter);
  }

  @Override public void requestData(boolean isRefresh) {
    // isRefresh is captured so each result is reported for the kind of load that asked for it; on
    // failure the base onFail runs before requestFail.
    ProgressSubscriber<List<TransactionRecordModel>> subscriber = new ProgressSubscriber<List<TransactionRecordModel>>(this, false) {
      @Override public void onNext(List<TransactionRecordModel> list) {
        requestSuccess(list, isRefresh);
      }

      @Override public void onFail(Throwable ex) {
        super.onFail(ex);
        requestFail(isRefresh, ex);
      }
    };
    // The page number and page size come from the base class for this load, and the request is
    // keyed by the phone.
    HttpUtils.toSubscribe(HttpUtils.getApi().lookTransactionRecord(SysInfo.getPhone(), getPageIndex(isRefresh), getPageSize()), subscriber);
  }
}
