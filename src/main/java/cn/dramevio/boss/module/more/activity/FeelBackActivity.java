/*
 * Lets the signed-in account send written feedback and shows the presenter's outcome. onCreate
 * loads the stored account email and shows it. The post menu item calls checkPost, which rejects
 * empty text, hands the email and text to FeelBackPresenter.post, then locks input and shows the
 * progress bar. The presenter answers through the FeelBackView callbacks: setError unlocks input
 * for another try, while success hides the form and the post item and shows the success panel.
 */
package cn.dramevio.boss.module.more.activity;

import android.os.Bundle;
import android.support.design.widget.Snackbar;
import android.support.v7.app.ActionBar;
import android.support.v7.widget.Toolbar;
import android.text.TextUtils;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import cn.dramevio.boss.R;
import cn.dramevio.boss.common.BaseActivity;
import cn.dramevio.boss.module.more.presenter.FeelBackPresenter;
import cn.dramevio.boss.module.more.views.FeelBackView;
import cn.dramevio.boss.utils.ThrowableUtils;

import com.evlarel.library.android.ShareHelper;

import nucleus.factory.RequiresPresenter;

@RequiresPresenter(FeelBackPresenter.class)
public class FeelBackActivity extends BaseActivity<FeelBackPresenter> implements FeelBackView {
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
    FrameLayout mSuccess;
    /**
     * Read from the "account" preference on create, an empty string if none is stored, and sent
     * with every post.
     */
    String email;
    /**
     * Set only once the options menu is inflated, which happens after onCreate, so every use
     * checks it for null.
     */
    private MenuItem menuItem;

    /**
     * The text box and the post menu item are disabled together.
     */
    private void setReadOnly(boolean isReadOnly) {
        mEtPost.setEnabled(!isReadOnly);
        if (menuItem != null) menuItem.setEnabled(!isReadOnly);
    }

    // 检查反馈问题
    public void checkPost() {
        String mPostStr = mEtPost.getText().toString();
        // Empty text only shows a Snackbar and keeps the form editable; nothing is sent.
        if (TextUtils.isEmpty(mPostStr)) {
            Snackbar.make(mContainer, "请填写反馈意见", Snackbar.LENGTH_LONG)
                    .setAction(cn.dramevio.boss.R.string.dismiss, null).show();
        } else {
            getPresenter().post(email, mPostStr);// 传入邮箱和问题
            // Locking the text box and post item until setError or success arrives stops a second
            // post of the same text while one is pending.
            setReadOnly(true);
            mProgress.setVisibility(View.VISIBLE);
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_feel_post);
        ButterKnife.bind(this);
        setSupportActionBar(mToolbar);
        email = ShareHelper.with(this).load("account", "");
        mName.setText(email);

        ActionBar actionBar = getSupportActionBar();
        if (actionBar != null) {
            actionBar.setTitle("使用反馈");
            actionBar.setDisplayHomeAsUpEnabled(true);
        }
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.toolbar_post, menu);
        menuItem = menu.findItem(R.id.post);
        return super.onCreateOptionsMenu(menu);
    }


    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            case android.R.id.home:
                finish();
                break;
            case R.id.post:
                checkPost();
                break;
            default:
                return super.onOptionsItemSelected(item);
        }
        // Returning true marks home and post as handled; other items go to the superclass.
        return true;
    }

    @Override
    public void setEmail(String email) {
        mName.setText(email);
    }

    @Override
    public void setError(Throwable error) {
        setReadOnly(false);
        mProgress.setVisibility(View.GONE);
        ThrowableUtils.disposeThrowable(mEtPost,error);
    }

    @Override
    public void success() {
        if (menuItem != null) menuItem.setVisible(false);
        mContainer.setVisibility(View.GONE);
        mSuccess.setVisibility(View.VISIBLE);
        mProgress.setVisibility(View.GONE);
        // The post item stays hidden and the text box stays disabled after success, so this screen
        // sends one feedback per visit.
        mEtPost.setText("");
    }

}
