/*
 * Shows the current user's subordinates as a pull-to-refresh list with sticky section headers,
 * with loading delegated to SubordinatePresenter through the annotation. onCreateView inflates the
 * layout and binds the two view fields, then onViewCreated calls setupUI to attach the layout
 * manager, refresh listener, adapter and header decoration. The presenter reports back through
 * setData or setError, and each of them stops the refresh spinner. Tapping a row opens
 * SubordinateDetailActivity with that row's values.
 */
package cn.dramevio.boss.module.main.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.widget.SwipeRefreshLayout.OnRefreshListener;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.Bind;
import butterknife.ButterKnife;

import cn.dramevio.boss.R;
import cn.dramevio.boss.common.BaseFragment;
import cn.dramevio.boss.module.subordinate.activity.SubordinateDetailActivity;
import cn.dramevio.boss.module.main.adapter.SubordinateAdapter;
import cn.dramevio.boss.module.main.presenter.SubordinatePresenter;
import cn.dramevio.boss.module.main.views.SubordinateView;
import cn.dramevio.boss.utils.ThrowableUtils;
import cn.dramevio.domain.interactor.module.user.bean.Subordinate;
import cn.dramevio.library.widget.SwipeRefreshLayout;

import com.timehop.stickyheadersrecyclerview.StickyRecyclerHeadersDecoration;

import java.util.List;

import nucleus.factory.RequiresPresenter;

@RequiresPresenter(SubordinatePresenter.class)
public class SubordinateMain extends BaseFragment<SubordinatePresenter> implements SubordinateView {

    @Bind(R.id.swipe_refresh)
    SwipeRefreshLayout mSwiperefresh;
    @Bind(R.id.recyclerview)
    RecyclerView mRecyclerview;

    /**
     * The adapter and decoration live on the fragment rather than on the view, so they outlast
     * onDestroyView and keep the list's data across view recreation.
     */
    SubordinateAdapter adapter;
    StickyRecyclerHeadersDecoration headersDecor;

    /**
     * Needs the bound view fields, so it runs only after onCreateView has bound them; the null
     * checks let a recreated view reuse the existing adapter and decoration instead of building
     * new ones.
     */
    private void setupUI(){
        LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity());
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        mRecyclerview.setLayoutManager(layoutManager);
        mSwiperefresh.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh() {
                // The spinner started by the swipe is turned off again only when the presenter
                // calls setData or setError.
                getPresenter().reFresh();
            }
        });

        if (adapter == null) {
            adapter = new SubordinateAdapter();
            adapter.setOnClickListener(new SubordinateAdapter.OnClickListener() {
                @Override
                public void click(String user_id, String nickname, String avatar, String email) {
                    Intent intent = new Intent(getContext(), SubordinateDetailActivity.class);
                    // Each row value is passed as a String extra under its own key, so these key
                    // names are what the detail screen must read.
                    intent.putExtra("user_id", user_id);
                    intent.putExtra("nickname", nickname);
                    intent.putExtra("avatar", avatar);
                    intent.putExtra("email", email);
                    startActivity(intent);
                }
            });
        }
        mRecyclerview.setAdapter(adapter);

        if (headersDecor == null) {
            // The decoration takes its header data from the same adapter instance that the list
            // shows.
            headersDecor = new StickyRecyclerHeadersDecoration(adapter);
        }
        mRecyclerview.addItemDecoration(headersDecor);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_subordinate, container, false);
        // Binding must finish before the view is returned, because onViewCreated and setupUI use
        // the fields right afterwards.
        ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Unbinding sets both view fields to null, so the fragment stops referring to the
        // destroyed view.
        ButterKnife.unbind(this);
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);


        setupUI();
    }

    @Override
    public void setData(List<Subordinate> list) {
        // Replaces the adapter's contents with the new list before the spinner stops.
        adapter.changeData(list);
        mSwiperefresh.setRefreshing(false);
    }

    @Override
    public void setError(Throwable throwable) {
        mSwiperefresh.setRefreshing(false);
        // The refresh layout is passed along with the error as the view that ThrowableUtils works
        // against.
        ThrowableUtils.disposeThrowable(mSwiperefresh, throwable);
    }
}
