/*
 * Requests the next page when a scroll event shows the list end and the active list is full up to
 * the current page, storing that page number on the fragment first.
 */
package com.dorrevik.fragment;

import android.widget.AbsListView;

/**
 * PagedListFragment 的列表滚动监听器：滚动到列表底部且已满一页时加载下一页。
 */
final class PagedListScrollListener implements AbsListView.OnScrollListener {

    final PagedListFragment fragment;

    PagedListScrollListener(PagedListFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onScrollStateChanged(AbsListView view, int scrollState) {
    }

    @Override
    public final void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount,
            int totalItemCount) {
        // The visible range reaching totalItemCount means the last row is on screen;
        // firstVisibleItem != 0 skips lists still showing their first row.
        if (firstVisibleItem != 0
                && (firstVisibleItem + visibleItemCount) == totalItemCount) {
            int items = fragment.isSearchMode() ? fragment.searchItems.size() : fragment.allItems
                    .size();
            // Only while every page so far is full, 20 items each, is a further page requested.
            if (items >= fragment.currentPage * 20) {
                // For example, with currentPage 2 and 40 items, 40 >= 40 holds, so page 3 is
                // loaded.
                fragment.nextPage = fragment.currentPage + 1;
                PagedListFragment.loadPage(fragment, fragment.nextPage);
            }
        }
    }

}
