/*
 * Screen that posts a supply release made of five material amounts, an address, a phone number and
 * a description. Each edit of the address box starts an input-tips search and shows the results in
 * a list. Picking a tip writes it into the box and stores its point in mPoint, and any later edit
 * clears mPoint again. The release button sends nothing until mPoint is set; on success it closes
 * the screen.
 */
package com.bridetor.recovery.activity.home;

import android.app.Activity;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;

import com.amap.api.services.core.LatLonPoint;
import com.amap.api.services.help.Inputtips;
import com.amap.api.services.help.InputtipsQuery;
import com.amap.api.services.help.Tip;
import com.bridetor.common.adapter.TipAdapter;
import com.bridetor.common.base.BaseToolActivity;
import com.bridetor.common.common.http.HttpUtils;
import com.bridetor.common.common.http.ProgressSubscriber;
import com.bridetor.recovery.R;
import com.bridetor.recovery.common.SysInfo;
import com.ixvanor.mine.utils.IntentUtils;
import com.ixvanor.mine.utils.MineUtils;
import com.ixvanor.mine.utils.ToastUtils;
import com.ixvanor.mine.widget.recycler.quick.BaseQuickAdapter;
import com.ixvanor.mine.widget.recycler.quick.listener.OnItemClickListener;

/**
 * 供货发布. The address is searched as typed and must be picked from the tips list, which gives
 * the latitude and longitude sent with the release.
 */
public class ReleaseActivity extends BaseToolActivity {
    EditText etYellowPlate, etFlowerPlate, etBook, etNewspaper, etOther, etAddress, etMobile, etDescn;
    RecyclerView rvTip;
    TipAdapter adapter;
    /** The picked tip's point; null until a tip is picked, and again once the address is edited. */
    LatLonPoint mPoint;

    /**
     * @param type HomeFragment's TYPE_*_RELEASE, kept as the "type" extra
     */
    public static void start(Activity activity, String title, int type) {
        // The title and type are passed as extras; onCreate reads the title back for the title
        // bar.
        Bundle bundle = new Bundle();
        bundle.putString("title", title);
        bundle.putInt("type", type);
        IntentUtils.startActivity(activity, ReleaseActivity.class, bundle);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_release);
        setBack();
        setTitleText(getIntent().getStringExtra("title"));
        etYellowPlate = findViewById(R.id.et_yellow_plate);
        etFlowerPlate = findViewById(R.id.et_flower_plate);
        etBook = findViewById(R.id.et_book);
        etNewspaper = findViewById(R.id.et_newspaper);
        etOther = findViewById(R.id.et_other);
        etAddress = findViewById(R.id.et_address);
        etMobile = findViewById(R.id.et_mobile);
        etDescn = findViewById(R.id.et_descn);
        rvTip = findViewById(R.id.rv_tip);
        // The phone box is prefilled with the stored phone but stays editable; its text is what
        // gets sent.
        etMobile.setText(SysInfo.getPhone());

        // The adapter starts with null data, and each accepted tips search replaces its items.
        adapter = new TipAdapter(R.layout.item_tip, null);
        rvTip.setLayoutManager(new LinearLayoutManager(this));
        rvTip.setAdapter(adapter);
        rvTip.addOnItemTouchListener(new OnItemClickListener() {
            @Override
            public void onSimpleItemClick(BaseQuickAdapter baseQuickAdapter, View view, int position) {
                Tip tip = adapter.getItem(position);
                // The watcher is off while the picked address is written, so it does not search again.
                etAddress.removeTextChangedListener(addressWatcher);
                // mPoint is assigned after the text is written, so nothing clears it until the
                // user edits the address again.
                etAddress.setText(MineUtils.toStringBuilder(tip.getAddress(), tip.getName()));
                etAddress.addTextChangedListener(addressWatcher);
                mPoint = tip.getPoint();
                rvTip.setVisibility(View.GONE);
            }
        });
        // addressWatcher is a field set when the object is constructed, so it already exists here
        // even though it is declared below.
        etAddress.addTextChangedListener(addressWatcher);
        findViewById(R.id.tv_release).setOnClickListener(v -> requestRelease());
    }

    private final TextWatcher addressWatcher = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {
        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
        }

        @Override
        public void afterTextChanged(Editable s) {
            // A typed address is not a picked one until a tip is chosen again.
            mPoint = null;
            // Every edit starts a new asynchronous query, including one that empties the box.
            // Earlier queries are not cancelled, so whichever result arrives last fills the list.
            Inputtips inputtips = new Inputtips(ReleaseActivity.this, new InputtipsQuery(s.toString(), ""));
            inputtips.setInputtipsListener((list, rCode) -> {
                // Results are applied only when rCode is 1000; otherwise the list keeps its
                // previous items and visibility.
                if (rCode == 1000) {
                    adapter.setNewData(list);
                    rvTip.setVisibility(View.VISIBLE);
                }
            });
            inputtips.requestInputtipsAsyn();
        }
    };

    private void requestRelease() {
        // Stops here while no tip is picked, or after the address has been edited, so the
        // coordinates sent always come from the picked tip.
        if (toastNull(mPoint, "请选择地址")) {
            return;
        }
        // Longitude is passed before latitude. The amounts and the other boxes are sent as read by
        // getTextViewText, with no check here for empty values.
        HttpUtils.toSubscribe(HttpUtils.getApi().release(SysInfo.getPhone(), getTextViewText(etYellowPlate),
                getTextViewText(etFlowerPlate), getTextViewText(etBook), getTextViewText(etNewspaper),
                getTextViewText(etOther), mPoint.getLongitude(), mPoint.getLatitude(), getTextViewText(etAddress),
                getTextViewText(etMobile), getTextViewText(etDescn)), new ProgressSubscriber<Object>(this) {
            @Override
            public void onNext(Object o) {
                // The screen closes only on success. On failure the inherited onFail shows its
                // message and the form stays filled in.
                ToastUtils.showShort("发布成功");
                finish();
            }

            @Override
            public void onFail(Throwable e) {
                super.onFail(e);
            }
        });
    }
}
