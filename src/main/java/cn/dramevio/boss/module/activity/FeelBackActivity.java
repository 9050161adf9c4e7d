/*
 * Lets the stored account send a feedback text. onCreate shows the saved account email, and the
 * toolbar post action calls checkPost. checkPost rejects empty text with a snackbar, or sends the
 * email and text to the presenter, locks input and shows a progress bar. The view callbacks end
 * the wait: success swaps the form for a success panel, and setError unlocks input for another
 * try.
 */
package cn.dramevio.boss.module.activity;

import android.os.Bundle;
import android.support.design.widget.Snackbar;
import android.support.v7.app.ActionBar;
import android.support.v7.widget.Toolbar;
import android.text.TextUtils;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import cn.dramevio.boss.R;
import cn.dramevio.boss.common.BaseActivity;
import cn.dramevio.boss.module.presenter.FeelBackPresenter;
import cn.dramevio.boss.module.views.FeelBackView;
import cn.dramevio.boss.utils.ThrowableUtils;

import com.evlarel.library.android.ShareHelper;

import nucleus.factory.RequiresPresenter;

@RequiresPresenter(FeelBackPresenter.class)
public class FeelBackActivity extends BaseActivity<FeelBackPresenter> implements FeelBackView {

    /**
     * Account email loaded from saved preferences in onCreate and sent with each post.
     */
    String email;
    /**
     * Post action from the options menu; it stays null until onCreateOptionsMenu runs, hence the
     * null checks.
     */
    private MenuItem menuItem;

    @Bind(R.id.toolbar)
    Toolbar mToolbar;
    @Bind(R.id.container)
    LinearLayout mContainer;
    @Bind(R.id.name)
    TextView mName;
    @Bind(R.id.et_post)
    EditText mEtPost;
    @Bind(R.id.progress)
    ProgressBar mProgress;
    @Bind(R.id.success)
    LinearLayout mSuccess;

    /**
     * Locks or unlocks the field and the post action together, so no second post can start while
     * one is pending.
     */
    private void setReadOnly(boolean readOnly) {
        mEtPost.setEnabled(!readOnly);
        if (menuItem != null) menuItem.setEnabled(!readOnly);
    }

    public void checkPost() {
        String post = mEtPost.getText().toString();

        // Empty text only shows a snackbar; nothing is sent and the field stays editable.
        if (TextUtils.isEmpty(post)) {

            Snackbar.make(mContainer, "请填写反馈意见", Snackbar.LENGTH_LONG).setAction(R.string.action_theme, null).show();

        } else {

            getPresenter().post(email, post);

            setReadOnly(true);
            mProgress.setVisibility(View.VISIBLE);

        }


    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_feel_back);
        ButterKnife.bind(this);

        setSupportActionBar(mToolbar);

        // Loads as an empty string when no account is saved.
        email  = ShareHelper.with(this).load("account","");
        mName.setText(email);

        final ActionBar actionBar = getSupportActionBar();
        if (actionBar != null) {
            actionBar.setTitle("使用反馈");
            actionBar.setDisplayHomeAsUpEnabled(true);
        }


    }


    @Override
    public boolean onCreateOptionsMenu(Menu menu) {

        getMenuInflater().inflate(R.menu.menu_feel_back, menu);

        menuItem = menu.findItem(R.id.menu_post);


        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Handled items return true; any other item is passed to the superclass.
        switch (item.getItemId()) {
            case R.id.menu_post:
                checkPost();
                break;
            case android.R.id.home:
                finish();
                break;
            default:
                return super.onOptionsItemSelected(item);
        }
        return true;
    }

    @Override
    public void setEmail(String email) {
        mName.setText(email);
    }


    @Override
    public void setError(Throwable e) {
        ThrowableUtils.disposeThrowable(mEtPost,e);
        // Unlocking here lets the user edit and post again after a failure.
        setReadOnly(false);
        mProgress.setVisibility(View.GONE);
    }

    /**
     * Hides the post action instead of disabling it, and clears the text, so the finished form
     * cannot be sent again.
     */
    @Override
    public void success() {
        if (menuItem != null) {
            menuItem.setVisible(false);
        }
        mContainer.setVisibility(View.GONE);
        mSuccess.setVisibility(View.VISIBLE);
        mProgress.setVisibility(View.GONE);
        mEtPost.setText("");
    }
}
