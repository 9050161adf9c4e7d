/*
 * Shows an employee profile, either a subordinate chosen by an id in the intent extras or, without
 * one, the personal profile. onCreate binds the views, passes any id to the presenter, sets the
 * title to match and asks the presenter to refresh. Results arrive through setData, with an
 * Employee, or through setError. setData loads the avatar through Glide and fills each text field
 * from the matching getter. A retry tap returns to loading and refreshes again.
 */
package cn.dramevio.boss.module.main.activity;

import android.os.Bundle;
import android.support.v7.app.ActionBar;
import android.support.v7.widget.Toolbar;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import cn.dramevio.boss.R;
import cn.dramevio.boss.common.BaseActivity;
import cn.dramevio.boss.module.main.presenter.EmployeePresenter;
import cn.dramevio.boss.module.main.views.EmployeeView;
import cn.dramevio.boss.utils.ThrowableUtils;
import cn.dramevio.domain.entity.subordinate.Employee;
import cn.dramevio.library.widget.RoundTransformation;
import cn.dramevio.library.widget.XMultiStateView;

import com.bumptech.glide.Glide;
import com.evlarel.library.android.widget.MultiStateView;

import nucleus.factory.RequiresPresenter;

@RequiresPresenter(EmployeePresenter.class)
public class EmployeeActivity extends BaseActivity<EmployeePresenter> implements EmployeeView {
    /**
     * Optional extra. When it is absent no id reaches the presenter and the personal-profile title
     * is used.
     */
    public static final String EMPLOYEE_ID = "employee_id";
    @Bind(R.id.toolbar)
    Toolbar toolbar;
    @Bind(R.id.avatar)
    ImageView avatar;
    @Bind(R.id.multiStateView)
    XMultiStateView multiStateView;
    @Bind(R.id.nickName)
    TextView nickName;
    @Bind(R.id.email)
    TextView email;
    @Bind(R.id.company)
    TextView company;
    @Bind(R.id.department)
    TextView department;
    @Bind(R.id.post)
    TextView post;
    @Bind(R.id.office_phone)
    TextView officePhone;
    @Bind(R.id.mobile)
    TextView mobile;
    @Bind(R.id.fax)
    TextView fax;
    @Bind(R.id.sex)
    TextView sex;
    @Bind(R.id.birthday)
    TextView birthday;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_employee);
        ButterKnife.bind(this);
        setSupportActionBar(toolbar);
        ActionBar actionBar = getSupportActionBar();
        if (actionBar != null)
            actionBar.setDisplayHomeAsUpEnabled(true);
        Bundle extras = getIntent().getExtras();
        // The id is set before the refresh below, so the first load already uses it.
        if (extras != null && extras.containsKey(EMPLOYEE_ID)) {
            getPresenter().setEmployeeId(extras.getString(EMPLOYEE_ID));
            setTitle("下属资料");
        } else {
            setTitle("个人资料");
        }
        getPresenter().refresh();

        // A retry tap shows loading and reloads with whatever id the presenter already holds.
        multiStateView.setOnTapToRetryClickListener(v -> {
            multiStateView.setState(MultiStateView.ContentState.LOADING);
            getPresenter().refresh();
        });
    }

    @Override
    public void setData(Employee employee) {
        multiStateView.setState(MultiStateView.ContentState.CONTENT);
        // The placeholder shows while the avatar loads and also when the load fails. The image
        // passes through RoundTransformation before display.
        Glide.with(EmployeeActivity.this)
                .load(employee.getAvatar())
                .placeholder(R.drawable.place_holder_avatar)
                .error(R.drawable.place_holder_avatar)
                .transform(new RoundTransformation(EmployeeActivity.this))
                .into(avatar);
        nickName.setText(employee.getNickname());
        email.setText(employee.getEmail());
        company.setText(employee.getCompany());
        department.setText(employee.getDepartment());
        post.setText(employee.getPost());
        officePhone.setText(employee.getOffice_phone());
        mobile.setText(employee.getMobile());
        fax.setText(employee.getFax());
        // Sex is shown exactly as the getter returns it, with no code-to-label mapping.
        sex.setText(employee.getSex());
        birthday.setText(employee.getBirthday());
    }

    @Override
    public void setError(Throwable e) {
        ThrowableUtils.disposeThrowable(multiStateView, e);
    }
}
