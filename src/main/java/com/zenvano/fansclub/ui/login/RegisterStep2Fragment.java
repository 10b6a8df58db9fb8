/*
 * Second registration screen: collects a nickname, a gender and an optional birth date, then
 * registers the account with the phone number, password and referral code passed in as fragment
 * arguments. The register click sends the register request, and onRegisterSuccess answers its
 * response by logging in with the same phone and password. onLoginSuccess then hands the returned
 * user and key to AnalyticsModule.login, opens MainActivity and finishes the host activity. Both
 * subscribers take every ApiResponseEvent, so each first checks the request path and ignores the
 * rest.
 */
package com.zenvano.fansclub.ui.login;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.google.common.base.Strings;
import com.zenvano.android.infra.events.ApiResponseEvent;
import com.zenvano.android.infra.utils.InputValidator;
import com.zenvano.android.infra.network.RemoteObject;
import com.zenvano.android.infra.network.RequestBody;
import com.zenvano.android.infra.ui.components.ClearableEditText;
import com.zenvano.fansclub.R;
import com.zenvano.fansclub.utils.ActivityNavigator;
import com.zenvano.fansclub.components.dialogs.SingleChoiceDialog;
import com.zenvano.fansclub.di.AnalyticsModule;
import com.zenvano.fansclub.ui.BaseFragment;
import com.zenvano.fansclub.ui.main.MainActivity;
import com.wdullaer.materialdatetimepicker.date.DatePickerDialog;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Locale;

import org.greenrobot.eventbus.Subscribe;

public class RegisterStep2Fragment extends BaseFragment implements DatePickerDialog.OnDateSetListener {

    /**
     * Labels shown in the gender dialog; genderCodes holds the value for the label at the same
     * index, so both arrays must keep the same length and order.
     */
    private static final String[] genderLabels = {"女生", "男生"};
    private static final String[] genderCodes = {"女", "男"};
    /**
     * Uses the same yyyy-MM-dd shape that onDateSet writes into textBirth, so onBirthClick can
     * parse the shown text back into a Calendar.
     */
    private static final SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd");

    /**
     * Read from the fragment arguments in onCreateView; cellPhone and password are sent in both
     * the register request and the login that follows it.
     */
    private String cellPhone;
    private String password;
    private String refCode;

    @BindView(R.id.text_gender)
    TextView textGender;
    @BindView(R.id.text_birth)
    TextView textBirth;
    @BindView(R.id.edit_nick_name)
    ClearableEditText editNickName;

    private SingleChoiceDialog genderDialog;

    /**
     * Values are stored as string arguments and read back in onCreateView; refCode may be null or
     * empty, and then it is left out of the register request.
     */
    public static RegisterStep2Fragment newInstance(String cellPhone, String password, String refCode) {
        RegisterStep2Fragment fragment = new RegisterStep2Fragment();
        fragment.setStringArgument("cellPhone", cellPhone);
        fragment.setStringArgument("password", password);
        fragment.setStringArgument("refCode", refCode);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater,
                             ViewGroup container, Bundle savedInstanceState) {
        View v = super.onCreateView(inflater, container, savedInstanceState);

        cellPhone = getStringArgument("cellPhone");
        password = getStringArgument("password");
        refCode = getStringArgument("refCode");

        return v;
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.fragment_register_step2;
    }

    @Override
    public void onPreInit() {
        super.onPreInit();

        String selectText = getContext().getString(R.string.common_text_please_select);
        // The dialog writes its choice into textGender; index 0 is selected up front, so a gender
        // code is always sent even if the user never opens the dialog.
        genderDialog = new SingleChoiceDialog(getContext(),
                selectText, genderLabels, genderCodes, 0);
        genderDialog.targetView = textGender;
        genderDialog.setSelection(0);
    }

    @Override
    public void onDateSet(DatePickerDialog view, int year, int monthOfYear, int dayOfMonth) {
        // monthOfYear is zero based, so one is added: year 1999, month 0, day 5 gives
        // "1999-01-05". Locale.US keeps the digits ASCII so dateFormat can parse them later.
        String text = String.format(Locale.US, "%d-%02d-%02d", year, monthOfYear + 1, dayOfMonth);
        textBirth.setText(text);
    }

    @Subscribe
    public void onRegisterSuccess(ApiResponseEvent method) {
        // Returns early for responses to any other request, including the login response that
        // onLoginSuccess handles.
        if (!method.isFor("/user/register_by_cell_phone"))
            return;

        // Logs in with the credentials just registered; the response comes back as an
        // ApiResponseEvent for the login path.
        RequestBody body = new RequestBody();
        body.put("cellPhone", cellPhone);
        body.put("password", password);
        apiService.request("/user/login_by_cell_phone", body);
    }

    @Subscribe
    public void onLoginSuccess(ApiResponseEvent method) {
        if (!method.isFor("/user/login_by_cell_phone"))
            return;

        // args[0] is wrapped as the user and args[1] is cast to String; a non-string second
        // argument throws ClassCastException here.
        RemoteObject remoteUser = new RemoteObject(method.getArgs()[0]);
        String key = (String) method.getArgs()[1];
        AnalyticsModule.login(key, remoteUser);

        // Finishing the host activity after starting MainActivity means Back does not return to
        // the registration screens.
        Intent intent = new Intent(getActivity().getApplicationContext(), MainActivity.class);
        startActivity(intent);
        getActivity().finish();
    }

    @OnClick(R.id.text_gender)
    public void onGenderClick(View v) {
        genderDialog.show();
    }

    @OnClick(R.id.text_birth)
    public void onBirthClick(View v) {
        // The current birth text is parsed to preselect the picker; when it is empty, 2000-01-01
        // is used instead.
        String date = textBirth.getText().toString();

        // preselect 2000-01-01 when no birth date is set
        Calendar calendar = Calendar.getInstance();
        try {
            calendar.setTime(dateFormat.parse(!Strings.isNullOrEmpty(date) ? date : "2000-01-01"));
        } catch (ParseException e) {
            // On a parse failure the calendar keeps the current date, and that date is
            // preselected.
            e.printStackTrace();
        }

        DatePickerDialog dp = DatePickerDialog.newInstance(this,
                calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH), calendar.get(Calendar.DATE));
        // The year list is shown first only when no date has been chosen yet, since the default
        // year is likely far from the right one.
        dp.showYearPickerFirst(Strings.isNullOrEmpty(date));
        dp.dismissOnPause(true);
        dp.show(getActivity().getFragmentManager(), "DatePickerDialog");
    }

    @OnClick(R.id.btn_register)
    public void onRegisterClick(View v) {
        // Nickname must be present and 2 to 16 characters long; otherwise no request is sent.
        boolean valid = InputValidator.of(editNickName)
                .required().minLength(2).maxLength(16).valid;
        if (!valid)
            return;

        String nickName = editNickName.getText().toString();
        // The code at the dialog's selected index, "女" by default.
        String gender = genderDialog.getSelectedValue();
        String birth = textBirth.getText().toString();

        RequestBody body = new RequestBody();
        body.put("cellPhone", cellPhone);
        body.put("password", password);
        body.put("nickName", nickName);
        body.put("gender", gender);
        body.put("registerChannel", ActivityNavigator.getChannel(getContext()));
        // Birth and refCode are sent only when non-empty, so the server gets no key at all rather
        // than an empty value.
        if (!Strings.isNullOrEmpty(birth))
            body.put("birth", birth);
        if (!Strings.isNullOrEmpty(refCode))
            body.put("refCode", refCode);

        // The response reaches onRegisterSuccess, which continues with the login.
        apiService.request("/user/register_by_cell_phone", body);
    }
}
