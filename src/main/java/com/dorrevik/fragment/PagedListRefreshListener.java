/*
 * Turns a pull-to-refresh gesture on the fragment's list into a reload of page 1 through the
 * fragment's static loadPage helper.
 */
package com.dorrevik.fragment;

import android.widget.ListView;

import com.dorrevik.widget.pulltorefresh.PullToRefreshBase;

/**
 * PagedListFragment 的下拉刷新监听器：刷新时重新加载第一页。
 */
final class PagedListRefreshListener implements PullToRefreshBase.OnRefreshListener<ListView> {

    final PagedListFragment fragment;

    PagedListRefreshListener(PagedListFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onRefresh(PullToRefreshBase<ListView> refreshView) {
        // Page 1 is always requested, whatever page was last loaded.
        PagedListFragment.loadPage(fragment, 1);
    }

}
