/*
 * Contract for fragments that load content lazily when they become visible, tracking prepared,
 * load-success and can-load state.
 */
package com.bridetor.common.base;

//  延时加载接口
//  无预加载
public interface NoPreload {
    boolean isPrepared();

    void setPrepared(boolean prepared);

    boolean isLoadSuccess();

    void setLoadSuccess(boolean loadSuccess);

    boolean isCanLoad();

    void prepared();

    void onVisible();

    void onInvisible();

    void lazyLoad();

    void loadSuccess();
}
