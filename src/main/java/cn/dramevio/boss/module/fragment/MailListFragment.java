/*
 * Shows a paged mail list for one user, either received or sent, with pull-to-refresh, load-more
 * and keyword filtering. newInstance packs the user id, mail type and user name into arguments.
 * onCreate unpacks them, builds the adapter and starts the first load through the presenter before
 * any view exists. The presenter answers through setData or setError. keyWord and userId are kept
 * in saved state.
 */
package cn.dramevio.boss.module.fragment;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import butterknife.Bind;
import butterknife.ButterKnife;

import cn.dramevio.boss.R;
import cn.dramevio.boss.common.BaseFragment;
import cn.dramevio.boss.module.adapter.DividerDecoration;
import cn.dramevio.boss.module.adapter.MailListAdapter;
import cn.dramevio.boss.module.presenter.MailListPresenter;
import cn.dramevio.boss.module.views.MailListView;
import cn.dramevio.boss.utils.ThrowableUtils;
import cn.dramevio.domain.module.mail.repository.MailRepository;
import cn.dramevio.library.widget.SwipeRefreshLayout;

import icepick.State;

import nucleus.factory.RequiresPresenter;

import org.json.JSONArray;

@RequiresPresenter(MailListPresenter.class)
public class MailListFragment extends BaseFragment<MailListPresenter> implements MailListView {
    @Bind(R.id.swiperefresh)
    SwipeRefreshLayout mSwiperefresh;
    @Bind(R.id.recyclerview)
    RecyclerView mRecyclerview;
    @Bind(R.id.fl_nodata)
    FrameLayout flNodata;

    @State
    String keyWord;
    @State
    String userId = "";

    private MailListAdapter adapter;
    private MailRepository.MailType type;


    /**
     * The mail type is stored as a string code. RECEIVE gives "1", SENDER gives "2", and any other
     * value, null included, falls back to "1".
     */
    public static MailListFragment newInstance(String userId, MailRepository.MailType type, String name) {
        MailListFragment fragment = new MailListFragment();
        Bundle bundle = new Bundle();
        bundle.putString("user_id", userId);
        if (type == MailRepository.MailType.RECEIVE) {
            bundle.putString("mail_type", "1");
        } else if (type == MailRepository.MailType.SENDER) {
            bundle.putString("mail_type", "2");
        } else {
            bundle.putString("mail_type", "1");
        }
        bundle.putString("user_name", name);
        fragment.setArguments(bundle);
        return fragment;

    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle bundle = getArguments();
        // userId and type are read only when the arguments contain user_id. Otherwise userId keeps
        // its current value and type stays null.
        if (bundle != null) {
            if (bundle.containsKey("user_id")) {
                if (bundle.containsKey("user_id")) {
                    userId = bundle.getString("user_id");
                }
                if (bundle.containsKey("mail_type")) {
                    // A mail_type other than "1" or "2" is read as RECEIVE, which matches
                    // newInstance.
                    if (bundle.getString("mail_type").equals("1")) {
                        type = MailRepository.MailType.RECEIVE;
                    } else if (bundle.getString("mail_type").equals("2")) {
                        type = MailRepository.MailType.SENDER;
                    } else {
                        type = MailRepository.MailType.RECEIVE;
                    }
                }
            }
        }
        // The adapter is created here rather than in onViewCreated, so the same adapter is
        // reattached each time the view is rebuilt.
        adapter = new MailListAdapter();
        adapter.setOnLoadListener(() -> getPresenter().loadMore());
        adapter.setType(type);
        adapter.setName(bundle.getString("user_name"));
        getPresenter().setUserId(userId);
        getPresenter().setType(type);
        // The first load uses the current keyWord, which is null on a fresh fragment because the
        // field has no initializer.
        getPresenter().reFresh(keyWord);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_mail_list, container, false);
        ButterKnife.bind(this, view);
        return view;
    }


    @Override
    public void onDestroyView() {
        super.onDestroyView();
        ButterKnife.unbind(this);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getActivity());
        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        mRecyclerview.setLayoutManager(linearLayoutManager);
        // A pull reloads with the current keyword, and setData or setError turns the spinner off
        // again.
        mSwiperefresh.setOnRefreshListener(() -> getPresenter().reFresh(keyWord));
        mRecyclerview.addItemDecoration(new DividerDecoration(getActivity()));
        mRecyclerview.setAdapter(adapter);
    }

    /**
     * count is the total number of matching mails. Loading more stays enabled only while the array
     * holds fewer rows than count; for example, 20 rows with count 45 allows another page, while
     * 45 of 45 does not. A null array shows the no-data panel and disables loading more.
     */
    @Override
    public void setData(JSONArray jsonArray, int count) {
        adapter.loadComplete();
        adapter.setmList(jsonArray);
        if (jsonArray == null || jsonArray.length() == 0) {
            flNodata.setVisibility(View.VISIBLE);
        } else {
            flNodata.setVisibility(View.GONE);
        }
        if (jsonArray != null && jsonArray.length() < count) {
            adapter.setCanLoadMore(true);
        } else {
            adapter.setCanLoadMore(false);
        }
        mSwiperefresh.setRefreshing(false);
    }

    @Override
    public void setError(Throwable throwable) {
        // Any error shows the no-data panel, even when rows are already listed.
        flNodata.setVisibility(View.VISIBLE);
        mSwiperefresh.setRefreshing(false);
        ThrowableUtils.disposeThrowable(mSwiperefresh, throwable);
    }

    /**
     * Stores the keyword so that later pulls reuse it, then reloads the list through the
     * presenter. The view must be bound, because this touches mSwiperefresh.
     */
    public void setKeyWord(String keyWord) {
        this.keyWord = keyWord;
        mSwiperefresh.setRefreshing(true);
        getPresenter().reFresh(keyWord);
    }
}
