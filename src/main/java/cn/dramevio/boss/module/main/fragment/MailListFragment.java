/*
 * Shows a pageable, pull-to-refresh list of one user's mails, either received or sent, driven by a
 * presenter. newInstance packs the user id, mail type and user name into arguments, and onCreate
 * unpacks them, builds the adapter, and configures and starts the presenter before any view
 * exists. Once the view is bound, the refresh gesture, the retry tap and setKeyWord all call
 * reFresh with the current keyWord. The view callbacks setData and setError then update the state
 * view, the adapter and the spinner.
 */
package cn.dramevio.boss.module.main.fragment;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.Bind;
import butterknife.ButterKnife;

import cn.dramevio.boss.R;
import cn.dramevio.boss.common.BaseFragment;
import cn.dramevio.boss.module.main.adapter.DividerDecoration;
import cn.dramevio.boss.module.main.adapter.MailListAdapter;
import cn.dramevio.boss.module.main.presenter.MailListPresenter;
import cn.dramevio.boss.module.main.views.MailListView;
import cn.dramevio.boss.utils.ThrowableUtils;
import cn.dramevio.domain.repository.DataRepository;
import cn.dramevio.library.widget.XExtendedRecyclerView;
import cn.dramevio.library.widget.XMultiStateView;

import com.evlarel.library.android.widget.ExtendedRecyclerView;
import com.evlarel.library.android.widget.MultiStateView;

import icepick.State;

import nucleus.factory.RequiresPresenter;

import org.json.JSONArray;

@SuppressWarnings("unused")
@RequiresPresenter(MailListPresenter.class)
public class MailListFragment extends BaseFragment<MailListPresenter> implements MailListView {
    @Bind(R.id.multiStateView)
    XMultiStateView multiStateView;
    @Bind(R.id.recyclerview)
    XExtendedRecyclerView recyclerview;

    /**
     * Defaults to empty so the presenter gets a non-null id when the arguments carry none; Icepick
     * saves and restores it together with keyWord.
     */
    @State
    String userId = "";
    /**
     * Search keyword reused by every refresh; it is null until setKeyWord is called or saved state
     * restores it.
     */
    @State
    String keyWord;

    private MailListAdapter adapter;
    /**
     * Stays null when the arguments lack user_id or mail_type, because onCreate decodes the type
     * only inside those checks.
     */
    private DataRepository.MailType type;

    public MailListFragment() {
    }

    /**
     * Encodes the mail type as the string "1" for RECEIVE or "2" for SENDER; any other value,
     * including null, is stored as "1", so a null type opens the received list.
     */
    public static MailListFragment newInstance(String userId, DataRepository.MailType type, String username) {
        MailListFragment mailListFragment = new MailListFragment();
        Bundle args = new Bundle();
        args.putString("user_id", userId);
        if (type == DataRepository.MailType.RECEIVE)
            args.putString("mail_type", "" + 1);
        else if (type == DataRepository.MailType.SENDER)
            args.putString("mail_type", "" + 2);
        else
            args.putString("mail_type", "" + 1);
        args.putString("user_name", username);
        mailListFragment.setArguments(args);
        return mailListFragment;

    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle arguments = getArguments();
        if (arguments != null) {
            // The mail type is decoded only when a user id is present; otherwise userId keeps its
            // default and type stays null.
            if (arguments.containsKey("user_id")) {
                if (arguments.containsKey("user_id")) {
                    userId = arguments.getString("user_id");
                }
                if (arguments.containsKey("mail_type")) {
                    // Decoding mirrors newInstance: "2" gives SENDER, and "1" or any other string
                    // gives RECEIVE.
                    if (arguments.getString("mail_type").equals("" + 1))
                        type = DataRepository.MailType.RECEIVE;
                    else if (arguments.getString("mail_type").equals("" + 2))
                        type = DataRepository.MailType.SENDER;
                    else
                        type = DataRepository.MailType.RECEIVE;
                }

            }
        }
        // Built once per fragment instance, so each new view created in onViewCreated reattaches
        // this same adapter and its data.
        adapter = new MailListAdapter();
        adapter.setOnLoadListener(new ExtendedRecyclerView.Adapter.OnLoadListener() {
            @Override
            public void onLoad() {
                // The adapter's load callback asks the presenter for more items.
                getPresenter().loadMore();
            }
        });
        adapter.setType(type);

        adapter.setName(arguments.getString("user_name"));

        // userId and type are handed to the presenter before the first reFresh call, which passes
        // the current keyWord.
        getPresenter().setUserId(userId);
        getPresenter().setType(type);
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

        // Vertical list; the refresh listener reloads with the stored keyWord rather than clearing
        // the search.
        LinearLayoutManager manager = new LinearLayoutManager(getActivity());
        manager.setOrientation(LinearLayoutManager.VERTICAL);
        recyclerview.setLayoutManager(manager);
        recyclerview.setRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                getPresenter().reFresh(keyWord);
            }
        });
        recyclerview.addItemDecoration(new DividerDecoration(getActivity()));
        recyclerview.setAdapter(adapter);

        multiStateView.setOnTapToRetryClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Switching to LOADING before the request gives the retry tap immediate feedback.
                multiStateView.setState(MultiStateView.ContentState.LOADING);
                getPresenter().reFresh(keyWord);
            }
        });
    }

    @Override
    public void setData(JSONArray data, int pageSize) {
        // New data replaces the adapter's list, ends any pending load-more and shows the content
        // state.
        multiStateView.setState(MultiStateView.ContentState.CONTENT);
        adapter.loadComplete();
        adapter.setmList(data);

        if (data!=null && data.length() < pageSize) {
            adapter.setCanLoadMore(true);
        } else {
            adapter.setCanLoadMore(false);
        }

        // Stops the spinner started by a pull or by setKeyWord.
        recyclerview.getSwipeToRefresh().setRefreshing(false);
    }

    @Override
    public void setError(Throwable e) {
        // The spinner is stopped before ThrowableUtils reports the error on the state view.
        recyclerview.getSwipeToRefresh().setRefreshing(false);
        ThrowableUtils.disposeThrowable(multiStateView, e);
    }

    /**
     * Needs a bound view because it touches recyclerview; the keyword is kept, so later pulls and
     * retries search with it too.
     */
    public void setKeyWord(String key) {
        this.keyWord = key;
        recyclerview.getSwipeToRefresh().setRefreshing(true);
        getPresenter().reFresh(keyWord);
    }
}
