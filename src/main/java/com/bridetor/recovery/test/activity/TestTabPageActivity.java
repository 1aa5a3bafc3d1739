/*
 * A tabbed test screen with two fragments, both registered through addStateObserver. The title
 * bar's right-hand text button sends STATE_CHANGE through notifyStateChange. Tab titles come from
 * the test string array. The pager is set up before the back button and indicator spacing are
 * configured.
 */
package com.bridetor.recovery.test.activity;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;

import butterknife.ButterKnife;

import com.bridetor.common.base.BaseTabPageActivity;
import com.bridetor.recovery.R;
import com.bridetor.recovery.test.fragment.Test1Fragment;
import com.bridetor.recovery.test.fragment.Test2Fragment;

import java.util.List;

public class TestTabPageActivity extends BaseTabPageActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.common_title_tab_page);
        // Binding runs after setContentView so that the layout's views already exist.
        ButterKnife.bind(this);
        setTitleRightText("切换", new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                notifyStateChange(STATE_CHANGE);
            }
        });
        initViewPager(null);
        setBackEnabled(true);
        setIndicatorSpacing(30, 30);
        View view = LayoutInflater.from(this).inflate(R.layout.pop_confirm_water,null);


    }

    Test1Fragment test1;
    Test2Fragment test2;

    @Override
    public void addFragments(List<Fragment> fragments) {
        // The fields keep the two instances so the same objects added as pages are also registered
        // as state observers below.
        addFragment(test1 = Test1Fragment.newInstance("params1", "params2"));
        addFragment(test2=Test2Fragment.newInstance("params1","params2"));
        addStateObserver(test1);
        addStateObserver(test2);
    }

    @Override
    public String[] getPageTitle() {
        return getResArray(R.array.test);
    }
}
