package com.dorrevik.fragment;

import android.app.Fragment;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ListView;

import com.dorrevik.widget.pulltorefresh.PullToRefreshBase;

import java.util.ArrayList;
import java.util.List;

/**
 * A paged list with pull-to-refresh. A subclass gives the items of each page, 20 to a full page;
 * scrolling to the bottom loads the next page and pulling down at the top reloads page 1.
 */
public abstract class PagedListFragment extends Fragment {

    final List<Object> allItems = new ArrayList<Object>();
    final List<Object> searchItems = new ArrayList<Object>();
    int currentPage;
    int nextPage;
    private String keyword;
    private PullToRefreshBase<ListView> refreshView;
    private ArrayAdapter<Object> adapter;

    /**
     * The items of a page, counted from 1: of the keyword's results in search mode, else of all
     * items, when keyword is null.
     */
    protected abstract List<?> getPageItems(int page, String keyword);

    boolean isSearchMode() {
        return keyword != null;
    }

    /** Pages the keyword's results from page 1; a null or empty keyword leaves search mode. */
    public void search(String keyword) {
        this.keyword = keyword == null || keyword.isEmpty() ? null : keyword;
        loadPage(this, 1);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
            Bundle savedInstanceState) {
        ListView listView = new ListView(getActivity());
        adapter = new ArrayAdapter<Object>(getActivity(), android.R.layout.simple_list_item_1);
        listView.setAdapter(adapter);
        listView.setOnScrollListener(new PagedListScrollListener(this));
        refreshView = new PullToRefreshBase<ListView>(getActivity(), listView);
        refreshView.setOnRefreshListener(new PagedListRefreshListener(this));
        loadPage(this, 1);
        return refreshView;
    }

    static void loadPage(PagedListFragment fragment, int page) {
        List<Object> items = fragment.isSearchMode() ? fragment.searchItems : fragment.allItems;
        List<?> pageItems = fragment.getPageItems(page, fragment.keyword);
        if (page == 1) {
            items.clear();
        }
        items.addAll(pageItems);
        fragment.currentPage = page;
        fragment.adapter.clear();
        fragment.adapter.addAll(items);
        fragment.refreshView.onRefreshComplete();
    }
}
