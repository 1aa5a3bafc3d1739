/*
 * Lists the account's receiving addresses in a refreshable list with load-more turned off. From
 * this list the user can add, edit, delete, set a default or pick an address. onCreate calls
 * start() after setup, and the overridden initView and requestData supply the adapter and the
 * lookAddress fetch used by BaseRefreshActivtiy. Adding and editing both open AddAddressActivity
 * with REQEUST_ADD_EDIT, and a RESULT_OK for that code reloads the list through requestRefreshing.
 * Delete and set-default instead update the shown row in place by position. Tapping an address row
 * returns that model to the starting screen as a parcelable result.
 */
package com.bridetor.recovery.activity.mine.wallet;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bridetor.common.base.BaseRefreshActivtiy;
import com.bridetor.common.common.http.HttpUtils;
import com.bridetor.common.common.http.ProgressSubscriber;
import com.bridetor.common.model.AddressManagerModel;
import com.bridetor.recovery.R;
import com.bridetor.recovery.adapter.AddressManagerAdapter;
import com.bridetor.recovery.common.SysInfo;
import com.ixvanor.mine.utils.DialogUtils;
import com.ixvanor.mine.utils.IntentUtils;
import com.ixvanor.mine.widget.recycler.quick.BaseQuickAdapter;
import com.ixvanor.mine.widget.recycler.quick.listener.OnItemChildClickListener;

import java.util.List;

/**
 * 地址管理
 */
public class AddressManagerActivity extends BaseRefreshActivtiy {

    @BindView(R.id.tv_receiving_address)
    TextView tvReceivingAddress;

    /**
     * Created in initView and shared by the row click handler, the delete and default callbacks,
     * and the pick action.
     */
    AddressManagerAdapter adapter;
    /**
     * One code serves both add and edit, so a single check in onActivityResult covers both flows.
     */
    public static final int REQEUST_ADD_EDIT = 100;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_address_manager);
        ButterKnife.bind(this);
        setBack();
        setTitleText(getString(R.string.str_address_manager));

        findView(null);
        // Set before start() so the list is configured with load-more off from the beginning.
        setLoadMoreEnable(false);
        start();
    }

    public static void startResult(Activity context, int requestCode) {
        IntentUtils.startResultActivity(context, AddressManagerActivity.class, requestCode);
    }

    @OnClick({R.id.tv_receiving_address})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_receiving_address:
                // Starts AddAddressActivity with no model, so it opens in add mode.
                AddAddressActivity.startResult(this, REQEUST_ADD_EDIT);
                break;
        }
    }

    @Override
    public void initView() {
        // Starts with no data; requestData fills it through requestSuccess.
        adapter = new AddressManagerAdapter(R.layout.item_address_manager, null);
        setHasItemDecoration(false);

        initRecyclerView(adapter, new OnItemChildClickListener() {
            @Override
            public void onSimpleItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // The lambda parameter named adapter shadows the field, so the field is reached
                // through AddressManagerActivity.this; the child view's id picks the action.
                AddressManagerActivity.this.onClick(view.getId(), position, AddressManagerActivity.this.adapter.getItem(position));
            }
        });
    }

    /**
     * Takes an int id, so it is a separate overload from the bound onClick(View).
     */
    private void onClick(int id, int position, AddressManagerModel address) {
        switch (id) {
            case R.id.ll_being_used:
                // Only the confirming button runs requestDefault, and position is passed so the
                // row can be marked without reloading.
                DialogUtils.creat(this, "", "是否设置这个地址为默认地址?", "是", "否", (dialog, which) -> requestDefault(address.getId(), position));
                break;
            case R.id.ll_edit:
                // Opens the editor preloaded with this model; a successful save triggers a reload
                // through onActivityResult.
                AddAddressActivity.startEditResult(this, address, REQEUST_ADD_EDIT);
                break;
            case R.id.ll_delete:

                // Asks for confirmation first; the removal itself happens only after the server
                // call succeeds.
                DialogUtils.creat(this, "", "是否删除这个地址?", "是", "否", (dialog, which) -> requestDelete(address.getId(), position));

                break;
            case R.id.ll_address:
                // Hands the tapped address back to the screen that started this one for a result.
                IntentUtils.setResultParcelableActivity(this, adapter.getItem(position));
                break;
        }
    }

    /**
     * On success the row at the captured position is removed locally rather than refetching the
     * whole list.
     */
    private void requestDelete(int id, int position) {
        HttpUtils.toSubscribe(HttpUtils.getApi().deleteAddress(id), new ProgressSubscriber<Object>(this) {
            @Override
            public void onNext(Object o) {
                adapter.remove(position);
            }

            @Override
            public void onFail(Throwable e) {
                super.onFail(e);
            }
        });
    }

    private void requestDefault(int id, int position) {
        HttpUtils.toSubscribe(HttpUtils.getApi().defaultAddress(id), new ProgressSubscriber<Object>(this) {
            @Override
            public void onNext(Object o) {
                // Marks the row at position as in use in the adapter, without reloading.
                adapter.notifyBeingUsed(position);
            }

            @Override
            public void onFail(Throwable e) {
                super.onFail(e);
            }
        });
    }

    @Override
    public void requestData(boolean isRefresh) {
        // isRefresh is forwarded unchanged to requestSuccess or requestFail, so the base class
        // handles both outcomes for the same kind of load.
        HttpUtils.toSubscribe(HttpUtils.getApi().lookAddress(SysInfo.getPhone()), new ProgressSubscriber<List<AddressManagerModel>>(this, false) {
            @Override
            public void onNext(List<AddressManagerModel> addressManagers) {
                requestSuccess(addressManagers, isRefresh);
            }

            @Override
            public void onFail(Throwable e) {
                super.onFail(e);
                // Runs after the default failure handling, so both the error handling and the
                // list's failed-load state take effect.
                requestFail(isRefresh, e);
            }
        });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Both checks are needed: a cancelled editor or another request code leaves the list as it
        // is.
        if (resultCode == Activity.RESULT_OK && requestCode == REQEUST_ADD_EDIT) {
            requestRefreshing();
        }
    }
}
