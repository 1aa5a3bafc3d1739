/*
 * Home screen with an auto-playing banner, filled from a home-data request, and four
 * supply-release tiles. onCreateView binds the views, then initView creates the adapter, then
 * requestHome starts the request; the adapter must exist first because bindData writes into it
 * when the response arrives. Each release tap passes a TYPE_ constant and a title to
 * requestClickValidate. That method sends the type with the user's phone and opens the release
 * form unless the server answers with a false result.
 */
package com.bridetor.recovery.fragment;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bridetor.common.common.http.HttpResult;
import com.bridetor.common.common.http.HttpUtils;
import com.bridetor.common.common.http.ProgressSubscriber;
import com.bridetor.common.model.ClickValidateModel;
import com.bridetor.common.model.HomeModel;
import com.bridetor.recovery.R;
import com.bridetor.recovery.activity.home.ReleaseActivity;
import com.bridetor.recovery.adapter.AdvertisementAdapter;
import com.bridetor.recovery.common.SysInfo;
import com.bridetor.recovery.common.base.BaseFragment;
import com.bridetor.recovery.utils.Utils;
import com.ixvanor.mine.utils.ToastUtils;
import com.ixvanor.mine.widget.roll.RollPagerView;
import com.ixvanor.mine.widget.roll.hintview.ColorPointHintView;

public class HomeFragment extends BaseFragment {
    /**
     * Category codes sent in the clickValidate request and handed to ReleaseActivity together with
     * the title.
     */
    public static final int TYPE_OWNER_RELEASE = 1;  //货主供货发布
    public static final int TYPE_COMPANY_RELEASE = 2;  //加工企业供货发布
    public static final int TYPE_WASTE_RELEASE = 3;  //回收商供货发布
    public static final int TYPE_BALING_RELEASE = 4;  //打捆工供货发布
    @BindView(R.id.rollPageVeiw)
    RollPagerView rollPageVeiw;
    AdvertisementAdapter advertisementAdapter;
    @BindView(R.id.ll_can_do)
    LinearLayout llCanDo;
    @BindView(R.id.ll_where_can_do)
    LinearLayout llWhereCanDo;
    @BindView(R.id.tv_service)
    TextView tvService;

    public static HomeFragment newInstance() {
        return new HomeFragment();
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_home, container, false);
        // Stores the binding in the inherited unbinder field; initView, just below, relies on the
        // views bound here.
        unbinder = ButterKnife.bind(this, view);
        setTitleText(view, getString(R.string.app_name_recovery));
        initView();
        // Starts the home request only after initView, since its response is written into
        // advertisementAdapter.
        requestHome();
        return view;
    }

    private void initView() {
        advertisementAdapter = new AdvertisementAdapter(getActivity(), rollPageVeiw);

        // The banner advances every 4500 ms (4.5 s).
        rollPageVeiw.setPlayDelay(4500);

        rollPageVeiw.setAdapter(advertisementAdapter);
        // Dot colours for the current page and the other pages of the banner indicator.
        int focus = getResources().getColor(R.color.cl_rpv_focus);
        int normal = getResources().getColor(R.color.cl_rpv_normal);
        //设置 hintview
        rollPageVeiw.setHintView(new ColorPointHintView(getContext(), focus,
                normal));

    }

    @OnClick({R.id.ll_owner_supply_release, R.id.ll_company_supply_release,
            R.id.ll_baling_supply_release, R.id.ll_can_do, R.id.ll_waste_supply_release,
            R.id.ll_where_can_do, R.id.tv_service})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.ll_baling_supply_release:  //打捆工供货发布

                // The validate request is sent only when Utils.isLoginStartActivity returns true
                // for the host activity.
                if (Utils.isLoginStartActivity(getActivity()))
                    requestClickValidate(TYPE_BALING_RELEASE,
                            getString(R.string.str_baling_supply_release));

                break;
            case R.id.ll_company_supply_release:  //加工企业供货发布

                if (Utils.isLoginStartActivity(getActivity()))
                    requestClickValidate(TYPE_COMPANY_RELEASE,
                            getString(R.string.str_company_supply_release));


                break;
            case R.id.ll_owner_supply_release:  //货主供货发布

                if (Utils.isLoginStartActivity(getActivity()))
                    requestClickValidate(TYPE_OWNER_RELEASE,
                            getString(R.string.str_owner_supply_release));

                break;
            case R.id.ll_waste_supply_release:  //回收商供货发布

                if (Utils.isLoginStartActivity(getActivity()))
                    requestClickValidate(TYPE_WASTE_RELEASE,
                            getString(R.string.str_waste_supply_release));

                break;
        }
    }

    /**
     * Asks the server whether the logged-in phone may publish under this type. For example,
     * tapping the baling tile sends type 4 and, if allowed, opens ReleaseActivity with that title
     * and type 4.
     */
    public void requestClickValidate(int type, String title) {
        HttpUtils.originalToSubscribe(HttpUtils.getApi().clickValidate(SysInfo.getPhone(), type),
                new ProgressSubscriber<HttpResult<ClickValidateModel>>(getContext()) {
                    @Override
                    public void onNext(HttpResult<ClickValidateModel> result) {
                        ClickValidateModel clickValidateModel = result.getData();
                        // A missing data object counts as allowed; only an explicit false result
                        // shows the mismatch toast and keeps the form closed.
                        if (clickValidateModel == null
                                || clickValidateModel.isResult())
                            ReleaseActivity.start(HomeFragment.this.getActivity(), title, type);
                        else {
                            ToastUtils.showShort("您身份与该发布类别不符合!");
                        }
                    }

                    @Override
                    public void onFail(Throwable e) {
                        super.onFail(e);
                    }
                });
    }

    /**
     * Uses toSubscribe, whose subscriber receives a HomeModel directly, whereas
     * requestClickValidate uses originalToSubscribe and unwraps the HttpResult itself.
     */
    public void requestHome() {
        HttpUtils.toSubscribe(HttpUtils.getApi().lookHome(),
                new ProgressSubscriber<HomeModel>(getContext(), false) {
                    @Override
                    public void onNext(HomeModel homeModel) {
                        bindData(homeModel);
                    }

                    @Override
                    public void onFail(Throwable e) {
                        super.onFail(e);
                    }
                });


    }

    private void bindData(HomeModel homeModel) {
        // The banner images are set on the UI thread; a response that arrives after the fragment
        // was detached is dropped.
        if (getActivity() != null)
            getActivity().runOnUiThread(() -> advertisementAdapter.setImgs(homeModel.getImgs()));

    }
}
