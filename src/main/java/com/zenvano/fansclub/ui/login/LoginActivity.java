/*
 * Login screen with cell-phone-and-password sign-in, Weibo, WeChat and QQ sign-in through
 * ShareLoginHelper, and links to registration, password reset and the terms of service. The phone
 * path checks both fields and sends them to /user/login_by_cell_phone through showLoading.
 * onLoginSuccess then handles a response from that path or from /user/login_by_oauth, records the
 * login with AnalyticsModule and closes the screen.
 */
package com.zenvano.fansclub.ui.login;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import butterknife.BindView;
import butterknife.OnClick;

import cn.sharesdk.framework.Platform;
import cn.sharesdk.framework.ShareSDK;
import cn.sharesdk.sina.weibo.SinaWeibo;
import cn.sharesdk.tencent.qq.QQ;
import cn.sharesdk.wechat.friends.Wechat;

import com.zenvano.android.infra.events.ApiResponseEvent;
import com.zenvano.android.infra.utils.InputValidator;
import com.zenvano.android.infra.utils.ToastHelper;
import com.zenvano.android.infra.network.RequestBody;
import com.zenvano.android.infra.network.RemoteObject;
import com.zenvano.android.infra.ui.components.ClearableEditText;
import com.zenvano.fansclub.R;
import com.zenvano.fansclub.helper.ShareLoginHelper;
import com.zenvano.fansclub.utils.ActivityNavigator;
import com.zenvano.fansclub.utils.DrawableUtils;
import com.zenvano.fansclub.di.AnalyticsModule;
import com.zenvano.fansclub.di.ConfigManager;
import com.zenvano.fansclub.ui.BaseActivity;
import com.zenvano.fansclub.ui.WebViewActivity;
import com.zenvano.fansclub.ui.main.MainActivity;

import org.greenrobot.eventbus.Subscribe;

public class LoginActivity extends BaseActivity {
    @BindView(R.id.edit_cell_phone) ClearableEditText editCellPhone;
    @BindView(R.id.edit_password) ClearableEditText editPassword;

    private final ShareLoginHelper socialLogin = new ShareLoginHelper(this);

    public LoginActivity() {
        super(R.layout.activity_login, false);
    }

    @Override
    protected final void setupViews() {
        super.setupViews();

        setStatusBarPrimary(null);

        // 左侧 Icons
        editCellPhone.setCompoundDrawablesWithIntrinsicBounds(
                DrawableUtils.createPhoneIcon(this, 16, R.color.TextPrimaryLight),
                null,
                null,
                null
        );
        editPassword.setCompoundDrawablesWithIntrinsicBounds(
                DrawableUtils.createPasswordIcon(this, R.color.TextPrimaryLight),
                null,
                null,
                null
        );
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        addComponent(socialLogin);
    }

    /**
     * 手机号密码登录
     */
    @OnClick
    public void onLoginClick(View view) {
        // 验证
        if (!InputValidator.of(editCellPhone).required().valid) { return; }
        // The password must be present and 6 to 20 characters long, while the phone number is only
        // checked for presence; either failure returns before any request is built.
        if (!InputValidator.of(editPassword).required().minLength(6).maxLength(20).valid) { return; }

        // 提交请求
        final String cellPhone = editCellPhone.getText().toString();
        final String password = editPassword.getText().toString();
        final RequestBody requestBody = new RequestBody();
        requestBody.put("cellPhone", cellPhone);
        requestBody.put("password", password);
        // The request call is handed to showLoading together with the logging-in text. Its outcome
        // is not read here; it arrives later in onLoginSuccess.
        showLoading(
                apiClient.request("/user/login_by_cell_phone", requestBody),
                R.string.login_text_logining
        );
    }

    @OnClick
    public void onWeiboClick(View view) {
        // Each social button looks up its platform in ShareSDK by name and gives it to the same
        // socialLogin helper, so the three handlers differ only in the platform.
        final Platform platform = ShareSDK.getPlatform(SinaWeibo.NAME);
        socialLogin.login(platform);
    }

    @OnClick
    public void onWeixinClick(View view) {
        final Platform platform = ShareSDK.getPlatform(Wechat.NAME);
        socialLogin.login(platform);
    }

    @OnClick
    public void onQqClick(View view) {
        final Platform platform = ShareSDK.getPlatform(QQ.NAME);
        socialLogin.login(platform);
    }

    @OnClick
    public void onCellphoneClick(View view) {
        ToastHelper.showLong(this, R.string.login_text_cellphone);
    }

    /**
     * 登入成功
     */
    @Subscribe
    public void onLoginSuccess(ApiResponseEvent event) {
        // Every ApiResponseEvent reaches this method, so it returns early unless the response is
        // for one of the two login paths; this class never requests the oauth path itself.
        if (!event.isFor("/user/login_by_cell_phone") && !event.isFor("/user/login_by_oauth")) { return; }

        // The first argument is wrapped as the user record and the second is cast to the login
        // method name; a second argument that is not a String throws ClassCastException.
        final RemoteObject user = new RemoteObject(event.getArgs()[0]);
        final String loginMethod = (String) event.getArgs()[1];
        AnalyticsModule.login(loginMethod, user);

        // When this activity is the root of its task, there is nothing beneath it to return to, so
        // MainActivity is started before finish. Otherwise finishing simply returns to the screen
        // that opened login.
        if (isTaskRoot()) {
            final Intent mainActivityIntent = new Intent(getApplicationContext(), MainActivity.class);
            startActivity(mainActivityIntent);
        }
        finish();
    }

    @OnClick
    public void onResetPasswordClick(View view) {
        ActivityNavigator.start(this, ResetPasswordActivity.class);
    }

    @OnClick
    public void onRegisterClick(View view) {
        ActivityNavigator.start(this, RegisterActivity.class);
    }

    @OnClick
    public void onTosClick(View view) {
        ActivityNavigator.start(this, WebViewActivity.class, "url", ConfigManager.getConfig().getString("termsOfServiceUrl"));
    }
}
