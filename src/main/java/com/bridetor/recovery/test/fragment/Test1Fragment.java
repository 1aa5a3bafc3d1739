/*
 * Observes page states through update and writes each one into its text view. isNotify stays true
 * until a state equal to ITabPage.STATE_BACK arrives while the view exists, and is false from then
 * on.
 */
package com.bridetor.recovery.test.fragment;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.bridetor.common.base.tab.ITabPage;
import com.bridetor.common.base.tab.ResultObserver;
import com.bridetor.recovery.R;

import java.util.Objects;
import java.util.Observable;

/**
 * Test page that shows the last page state it was notified of. It asks for the back key until it
 * has shown a back state.
 */
public class Test1Fragment extends Fragment implements ResultObserver {
    TextView tvState;
    boolean backShown;

    public static Test1Fragment newInstance(String param1, String param2) {
        return withArguments(new Test1Fragment(), param1, param2);
    }

    /**
     * Generic so a subclass can reuse it and get its own type back; both strings go under fixed
     * keys, null included.
     */
    static <F extends Fragment> F withArguments(F fragment, String param1, String param2) {
        Bundle args = new Bundle();
        args.putString("param1", param1);
        args.putString("param2", param2);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_test, container, false);
        tvState = view.findViewById(R.id.tv_state);
        return view;
    }

    @Override
    public void update(Observable o, Object state) {
        // States that arrive before onCreateView are dropped and cannot set backShown.
        if (tvState != null) {
            tvState.setText("状态：" + state);
            // |= latches the flag, so later states never reset it; Objects.equals copes with a
            // null state.
            backShown |= Objects.equals(state, ITabPage.STATE_BACK);
        }
    }

    @Override
    public boolean isNotify() {
        return !backShown;
    }
}
