/*
 * Lets the user write a remark for a company, optionally pick one customer contact, attach files,
 * and post it through the presenter. onCreate needs extras with the company id, the company name
 * and a JSON array of contacts. It builds the UI and then fills the search bar with one entry per
 * contact. The search bar's final selection sets customerId, and the upload fragment tracks the
 * attachments. post checks the text and the upload state, then locks the editor. setError or
 * success from the presenter unlocks it again.
 */
package cn.dramevio.boss.module.main.activity;

import android.os.Bundle;
import android.os.Environment;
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

import butterknife.Bind;
import butterknife.ButterKnife;

import cn.dramevio.boss.R;
import cn.dramevio.boss.common.BaseActivity;
import cn.dramevio.boss.module.main.fragment.UpLoadFileFragment;
import cn.dramevio.boss.module.main.presenter.PostRemarkPresenter;
import cn.dramevio.boss.module.main.views.PostRemarkView;
import cn.dramevio.boss.utils.ThrowableUtils;
import cn.dramevio.data.net.ApiConnection;

import com.evlarel.library.retrievalview.Item;
import com.evlarel.library.retrievalview.LineItem;
import com.evlarel.library.retrievalview.RetrievalView;

import java.util.List;

import nucleus.factory.RequiresPresenter;

import org.json.JSONArray;
import org.json.JSONException;

/**
 * Send remark
 */
@RequiresPresenter(PostRemarkPresenter.class)
public class PostRemarkActivity extends BaseActivity<PostRemarkPresenter> implements PostRemarkView {

    /**
     * COMPANY_ID is read into companyId, and COMPANY_NAME becomes the toolbar title. COMPANY_INFO
     * must hold a JSON array string of contacts.
     */
    public static final String COMPANY_ID = "customerid";
    public static final String COMPANY_NAME = "customername";
    public static final String COMPANY_INFO = "customerInfo";

    @Bind(R.id.toolbar)
    Toolbar toolbar;
    @Bind(R.id.search_bar)
    RetrievalView retrievallayout;

    @Bind(R.id.et_post)
    EditText etPost;
    @Bind(R.id.attach_container)
    FrameLayout attachContainer;
    @Bind(R.id.container)
    LinearLayout container;
    @Bind(R.id.progress)
    ProgressBar progress;

    /**
     * Stays null when no contact is chosen, and only setSelect assigns it.
     */
    private String customerId;
    private String customerName;
    private String companyId;
    private JSONArray customerInfo;

    UpLoadFileFragment fileFragment;


    private void post() {
        // Empty text stops the post with a message. isEmpty checks length only, so text made only
        // of spaces passes.
        if (TextUtils.isEmpty(etPost.getText().toString())) {
            showMsg(getString(R.string.input_remark));
            return;
        }

        // Posting waits until the upload fragment reports that every attachment finished
        // uploading.
        if (!fileFragment.isUploadSuccess()) {
            showMsg("附件上传未完成，请稍后");
            return;
        }

        // Input stays disabled and progress stays visible until the presenter calls setError or
        // success.
        etPost.setEnabled(false);
        progress.setVisibility(View.VISIBLE);

        getPresenter().post(companyId, customerId, etPost.getText().toString(), fileFragment.getFileIds());

    }

    private void setSelect(List<Item> list) {

        // Resetting first means that clearing the selection posts with no customer.
        customerId = null;

        for (Item item : list) {
            // Only items under the customer key count, and the fixed id string is skipped. If
            // several items qualify, the last one wins.
            if (!TextUtils.equals(item.getId(), "0x00000000") && TextUtils.equals(item.getKey(), "customer"))
                customerId = item.getId();
        }

    }

    private void setupUI() {
        setContentView(R.layout.activity_post_remark);
        ButterKnife.bind(this);
        setSupportActionBar(toolbar);
        ActionBar actionBar = getSupportActionBar();
        if (actionBar != null) {
            actionBar.setTitle(customerName);
            actionBar.setDisplayHomeAsUpEnabled(true);
        }

        // The fragment gets the app's shared HTTP client and the external storage root path.
        fileFragment = UpLoadFileFragment.getInstance(
                ApiConnection.getOkHttpClient(getApplicationContext()),
                Environment.getExternalStorageDirectory().getAbsolutePath());

        retrievallayout.setListener(new RetrievalView.onChangeListener() {
            @Override
            public void Change(List list, boolean isFinish) {
                // Only the finished selection is applied, and changes made while the user is still
                // selecting are ignored.
                if (isFinish)
                    setSelect(list);
            }
        });

        retrievallayout.show();


        // The upload fragment is placed into attach_container, which exists only after
        // setContentView in this method.
        getSupportFragmentManager().beginTransaction()
                .add(R.id.attach_container, fileFragment)
                .commit();
    }

    private void showMsg(String msg) {
        Snackbar.make(container, msg, Snackbar.LENGTH_LONG)
                .setAction(R.string.ok, null).show();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle bundle = getIntent().getExtras();
        // A missing key among the three throws, so the screen cannot open without all of them.
        if (bundle == null || !bundle.containsKey(COMPANY_ID) || !bundle.containsKey(COMPANY_NAME) || !bundle.containsKey(COMPANY_INFO)) {
            throw new RuntimeException("PostRemarkActivity must input bundle with 'COMPANY_ID' & 'COMPANY_NAME' ");
        }
        companyId = bundle.getString(COMPANY_ID);
        customerName = bundle.getString(COMPANY_NAME);
        try {
            customerInfo = new JSONArray(bundle.getString(COMPANY_INFO));
        } catch (JSONException e) {
            e.printStackTrace();
        }
        // setupUI binds retrievallayout, so it must run before contacts are added below.
        setupUI();

        LineItem items = new LineItem("customer", "客户联系人");
        for (int i = 0; i < customerInfo.length(); i++) {
            items.addItem(new Item(customerInfo.optJSONObject(i).optString("customer_id"),
                    TextUtils.isEmpty(customerInfo.optJSONObject(i).optString("name"))
                            ? customerInfo.optJSONObject(i).optString("email")
                            : customerInfo.optJSONObject(i).optString("name")));
        }
        // The contact row is added only when at least one contact exists.
        if (customerInfo.length() > 0) {
            retrievallayout.addRetrieval(items, null);
        }

        etPost.requestFocus();
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {

        // Inflate the menu; this adds items to the action bar if it is present.
        getMenuInflater().inflate(R.menu.menu_post_remark, menu);

        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Handle action bar item clicks here.
        boolean result;
        switch (item.getItemId()) {
            // The post button runs post() and consumes the click, while other items, such as
            // home-as-up, go to the base class.
            case R.id.btn_post:
                post();
                result = true;
                break;
            default:
                result = super.onOptionsItemSelected(item);
        }

        return result;
    }

    @Override
    public void setError(Throwable tr) {
        // On failure the text is kept and input is re-enabled, so the user can retry the same
        // remark.
        etPost.setEnabled(true);
        progress.setVisibility(View.GONE);
        ThrowableUtils.disposeThrowable(progress, tr);
    }

    @Override
    public void success() {
        // On success the text and the uploaded files are cleared, so the next remark starts empty.
        etPost.setEnabled(true);
        etPost.setText("");
        progress.setVisibility(View.GONE);
        fileFragment.clearUploadFile();
        showMsg("Success");
    }
}
