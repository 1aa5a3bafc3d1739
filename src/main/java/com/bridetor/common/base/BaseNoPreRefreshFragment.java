package com.bridetor.common.base;

/**
 * Refresh list page inside a ViewPager that loads only once it is both prepared (view created)
 * and visible to the user; after loadSuccess it does not load again until its view is recreated.
 * Subclasses call findView(view), prepared() and lazyLoad() in onCreateView.
 */
public abstract class BaseNoPreRefreshFragment extends BaseRefreshFragment implements NoPreload {

    private boolean prepared;
    private boolean loadSuccess;

    @Override
    public boolean isPrepared() {
        return prepared;
    }

    @Override
    public void setPrepared(boolean prepared) {
        this.prepared = prepared;
    }

    @Override
    public boolean isLoadSuccess() {
        return loadSuccess;
    }

    @Override
    public void setLoadSuccess(boolean loadSuccess) {
        this.loadSuccess = loadSuccess;
    }

    @Override
    public boolean isCanLoad() {
        return prepared && getUserVisibleHint() && !loadSuccess;
    }

    //  列表准备好(不请求数据)
    @Override
    public void prepared() {
        start(false);
        prepared = true;
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        if (isVisibleToUser) onVisible();
        else onInvisible();
    }

    @Override
    public void onVisible() {
        lazyLoad();
    }

    @Override
    public void onInvisible() {
    }

    @Override
    public void lazyLoad() {
        if (isCanLoad()) requestRefreshing();
    }

    @Override
    public void loadSuccess() {
        loadSuccess = true;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // A recreated view has a new, empty list, so it must load again.
        prepared = false;
        loadSuccess = false;
    }
}
