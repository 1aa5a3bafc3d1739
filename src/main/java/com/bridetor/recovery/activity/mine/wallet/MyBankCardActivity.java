/*
 * Shows the account's bank cards in a refreshable list with load-more turned off. Tapping a card
 * returns it to the screen that started this one for a result. Cards are fetched from lookBankCard
 * using the phone from SysInfo. When the result is empty, a custom empty view is installed that
 * opens AddBankCardActivity, and the title's right-hand text opens it too. A RESULT_OK for
 * REQEUST_ADD reloads the list through requestRefreshing, so a newly added card appears.
 */
package com.bridetor.recovery.activity.mine.wallet;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.bridetor.common.base.BaseRefreshActivtiy;
import com.bridetor.common.common.http.HttpUtils;
import com.bridetor.common.common.http.ProgressSubscriber;
import com.bridetor.common.model.BankCardModel;
import com.bridetor.recovery.R;
import com.bridetor.recovery.adapter.BankCardAdapter;
import com.bridetor.recovery.common.SysInfo;
import com.ixvanor.mine.utils.IntentUtils;
import com.ixvanor.mine.utils.MineUtils;
import com.ixvanor.mine.widget.recycler.quick.BaseQuickAdapter;
import com.ixvanor.mine.widget.recycler.quick.listener.OnItemClickListener;

import java.util.List;

/**
 * 我的银行卡
 */
public class MyBankCardActivity extends BaseRefreshActivtiy {

    BankCardAdapter adapter;

    /**
     * Both add entry points use this code, so onActivityResult checks for it alone.
     */
    public static final int REQEUST_ADD = 100;

    public static void startResult(Activity context, int requestCode) {
        IntentUtils.startResultActivity(context, MyBankCardActivity.class, requestCode);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.common_title_srl);
        setBack();
        setTitleText(getString(R.string.str_my_bank_card));
        // The right-hand title text is one of the two ways into the add-card form.
        setTitleRightText(getString(R.string.str_add_bank_card), view -> AddBankCardActivity.startResult(MyBankCardActivity.this, REQEUST_ADD));

        start();
    }

    @Override
    public void initView() {
        // Starts with no data; the cards arrive through requestSuccess in requestData.
        adapter = new BankCardAdapter(R.layout.item_bank_card, null);

        setLoadMoreEnable(false);
        setHasItemDecoration(false);

        initRecyclerView(adapter, new OnItemClickListener() {
            @Override
            public void onSimpleItemClick(BaseQuickAdapter adapter, View view, int position) {
                BankCardModel item = MyBankCardActivity.this.adapter.getItem(position);
                // Returns the tapped card as a parcelable result to whichever screen started this
                // one.
                IntentUtils.setResultParcelableActivity(MyBankCardActivity.this, item);
            }
        });
    }


    @Override
    public void requestData(boolean isRefresh) {
        HttpUtils.toSubscribe(HttpUtils.getApi().lookBankCard(SysInfo.getPhone()), new ProgressSubscriber<List<BankCardModel>>(this, false) {
            @Override
            public void onNext(List<BankCardModel> bankCardModels) {
                requestSuccess(bankCardModels, isRefresh);
                // Checked after requestSuccess has applied the list, so the placeholder is
                // installed whenever the server returns no cards.
                if (MineUtils.isEmptyList(bankCardModels)) {
                    showEmpty();
                }
            }

            @Override
            public void onFail(Throwable e) {
                super.onFail(e);
                requestFail(isRefresh, e);
            }
        });
    }

    public void showEmpty() {
        // Inflated with no parent because the adapter takes over the view as its empty view.
        View emptyView = getLayoutInflater().inflate(R.layout.layout_bank_card_empty, null);
        // Uses the same REQEUST_ADD code as the title action, so adding a card from the
        // placeholder also triggers a refresh.
        emptyView.setOnClickListener(v -> AddBankCardActivity.startResult(this, REQEUST_ADD));

        adapter.setEmptyView(emptyView);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Ignores cancelled results and other request codes, and reloads only after a successful
        // add.
        if (requestCode == MyBankCardActivity.REQEUST_ADD && resultCode == Activity.RESULT_OK) {
            requestRefreshing();
        }
    }

}
