/*
 * Collects an e-mail and a password, checks that neither is empty and passes them to
 * LoginPresenter. The presenter answers with loginSuccess or setError, and the button stays
 * disabled in between. The last account stored in ShareHelper under "account" pre-fills the e-mail
 * field.
 */
package cn.dramevio.boss.module.main.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import cn.dramevio.boss.R;
import cn.dramevio.boss.common.BaseActivity;
import cn.dramevio.boss.module.main.presenter.LoginPresenter;
import cn.dramevio.boss.module.main.views.LoginView;
import cn.dramevio.boss.utils.ThrowableUtils;
import cn.dramevio.domain.entity.user.SecuritySetting;

import com.evlarel.library.android.ShareHelper;

import nucleus.factory.RequiresPresenter;

/**
 * Log-in with e-mail and password. A user with face or voice login on goes on to the second
 * factor; anyone else is logged in here.
 */
@RequiresPresenter(LoginPresenter.class)
public class LoginActivity extends BaseActivity<LoginPresenter> implements LoginView, View.OnClickListener {
    EditText email;
    EditText password;
    Button login;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_login);
        email = (EditText) findViewById(R.id.user_login_et_email);
        password = (EditText) findViewById(R.id.user_login_et_password);
        login = (Button) findViewById(R.id.user_login_bt_login);
        login.setOnClickListener(this);
        // The default is an empty string, which leaves the field blank when no account has been
        // saved.
        setAccount(ShareHelper.with(this).load("account", ""));
    }

    @Override
    public void onClick(View v) {
        // The e-mail is trimmed, but the password is sent as typed, spaces included.
        String account = email.getText().toString().trim();
        String pwd = password.getText().toString();
        // Stops at the first empty field, so only one error shows at a time, and the e-mail is
        // checked before the password.
        if (TextUtils.isEmpty(account)) {
            email.setError(getString(R.string.login_empty_email));
            return;
        }
        if (TextUtils.isEmpty(pwd)) {
            password.setError(getString(R.string.login_empty_password));
            return;
        }
        // Blocks repeated taps until loginSuccess or setError enables the button again.
        login.setEnabled(false);
        getPresenter().onLogin(account, pwd);
    }

    @Override
    public void setAccount(String name) {
        email.setText(name);
    }

    @Override
    public void loginSuccess(SecuritySetting data) {
        login.setEnabled(true);
        // Read again from the field and trimmed the same way as on submit.
        String account = email.getText().toString().trim();
        if (data.isFaceOn() || data.isVoiceOn()) {
            // The IS_LOGIN flag and the account are saved only on the direct path; when a second
            // factor is on, they are not stored here.
            Intent intent = new Intent(this, LoginVertifyActivity.class);
            intent.putExtra(LoginVertifyActivity.EMAIL, account);
            startActivity(intent);
        } else {
            ShareHelper.with(this).save("IS_LOGIN", true);
            ShareHelper.with(this).save("account", account);
            startActivity(new Intent(this, MainActivity.class));
        }
        // Both paths close this screen, so Back does not return to it.
        finish();
    }

    @Override
    public void setError(Throwable e) {
        login.setEnabled(true);
        ThrowableUtils.disposeThrowable(login, e);
    }
}
