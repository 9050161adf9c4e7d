/*
 * Shows one EDM task's summary, loaded by EdmDetailPresenter. onCreate hands the task and user ids
 * to the presenter once, and the presenter answers through setData or setError. The state view
 * switches between loading, content and the error display, and tap-to-retry asks for a fresh load.
 */
package cn.dramevio.boss.module.main.activity;

import android.os.Bundle;
import android.support.v7.app.ActionBar;
import android.support.v7.widget.Toolbar;
import android.text.TextUtils;
import android.widget.TextView;

import cn.dramevio.boss.R;
import cn.dramevio.boss.common.BaseActivity;
import cn.dramevio.boss.module.main.presenter.EdmDetailPresenter;
import cn.dramevio.boss.module.main.views.EdmDetailView;
import cn.dramevio.boss.utils.ThrowableUtils;
import cn.dramevio.library.utils.DateUtil;
import cn.dramevio.library.widget.XMultiStateView;

import com.evlarel.library.android.widget.MultiStateView;

import nucleus.factory.RequiresPresenter;

import org.json.JSONObject;

/**
 * One EDM task: its subject, time and state, and how many mails were sent, delivered and opened.
 * It reads getTaskDetail's task_subject, create_time, status (the EdmDetailView codes) and the
 * counts that the timelines' EDM rows show: send_to_count, delivery_count and view_ucount.
 * DATA_TITLE, when given, is the toolbar title.
 */
@RequiresPresenter(EdmDetailPresenter.class)
public class EdmDetailActivity extends BaseActivity<EdmDetailPresenter> implements EdmDetailView {
    public static final String TASK_ID = "task_id";
    public static final String USER_ID = "user_id";
    public static final String DATA_TITLE = "DATA_TITLE";

    XMultiStateView multiStateView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_edm_detail);
        setSupportActionBar((Toolbar) findViewById(R.id.toolbar));
        ActionBar actionBar = getSupportActionBar();
        if (actionBar != null) {
            actionBar.setDisplayHomeAsUpEnabled(true);
        }
        String title = getIntent().getStringExtra(DATA_TITLE);
        if (!TextUtils.isEmpty(title)) {
            setTitle(title);
        }
        multiStateView = (XMultiStateView) findViewById(R.id.multiStateView);
        // Retry shows the loading state first; refresh passes no ids, so it relies on the ones
        // given earlier through setParams.
        multiStateView.setOnTapToRetryClickListener(v -> {
            multiStateView.setState(MultiStateView.ContentState.LOADING);
            getPresenter().refresh();
        });
        // After a re-creation the presenter reloads with its saved ids by itself.
        if (savedInstanceState == null) {
            getPresenter().setParams(getIntent().getStringExtra(TASK_ID), getIntent().getStringExtra(USER_ID));
        }
    }

    @Override
    public void setData(JSONObject data) {
        // Switches to the content state first so the filled fields show instead of the loading or
        // error view.
        multiStateView.setState(MultiStateView.ContentState.CONTENT);
        text(R.id.task_name, data.optString("task_subject"));
        text(R.id.task_time, DateUtil.formatDateTimeShort(this, DateUtil.formatDateTime(data.optString("create_time"))));
        int status;
        // optInt falls back to NOT_TYPE when status is missing or not a number; that code, or any
        // other unknown one, shows edm_status_none.
        switch (data.optInt("status", NOT_TYPE)) {
            case WAITING_TYPE:
                status = R.string.edm_status_waiting;
                break;
            case SENDING_TYPE:
                status = R.string.edm_status_sending;
                break;
            case COMPLETE_TYPE:
                status = R.string.edm_status_complete;
                break;
            default:
                status = R.string.edm_status_none;
        }
        text(R.id.status_text, getString(status));
        // The counts are shown as the server's text, and an absent key shows 0.
        text(R.id.item_edm_mail, data.optString("send_to_count", "0"));
        text(R.id.item_edm_success, data.optString("delivery_count", "0"));
        text(R.id.item_edm_open, data.optString("view_ucount", "0"));
    }

    /**
     * Each id must name a TextView in activity_edm_detail, or the cast throws.
     */
    private void text(int id, String value) {
        ((TextView) findViewById(id)).setText(value);
    }

    @Override
    public void setError(Throwable e) {
        // ThrowableUtils receives the state view together with the error.
        ThrowableUtils.disposeThrowable(multiStateView, e);
    }
}
