/*
 * Lets a signed-in user fill in and submit a new crowdfunding: title, content, a money goal, start
 * and end dates, one or more followed idol tags, and pictures. setupViews seeds the two dates, and
 * fetchData asks for the user's followed idol tags; that reply fills the tag container and then
 * resizes the content field. The create action validates the form and posts it to
 * /crowdfunding/add. The add reply either starts the image upload, whose UploadImagesFinishEvent
 * closes the screen, or closes the screen directly. Every API reply arrives as an
 * ApiResponseEvent, so each handler filters by request path.
 */
package com.zenvano.fansclub.ui.crowdfundings;

import android.content.Intent;
import android.os.Bundle;
import android.support.design.widget.AppBarLayout;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.google.common.base.Joiner;
import com.google.common.primitives.Longs;
import com.kbeanie.multipicker.api.entity.ChosenImage;
import com.zenvano.android.infra.events.ApiResponseEvent;
import com.zenvano.android.infra.utils.InputValidator;
import com.zenvano.android.infra.utils.ToastHelper;
import com.zenvano.android.infra.utils.ViewUtils;
import com.zenvano.android.infra.network.RequestBody;
import com.zenvano.android.infra.ui.components.CounterTextView;
import com.zenvano.fansclub.R;
import com.zenvano.fansclub.upload.image.ImageUploader;
import com.zenvano.fansclub.events.UploadImagesFinishEvent;
import com.zenvano.fansclub.utils.ActivityNavigator;
import com.zenvano.fansclub.components.IdolTagsContainer;
import com.zenvano.fansclub.components.ImagesPicker;
import com.zenvano.fansclub.ui.BaseActivity;

import java.text.SimpleDateFormat;
import java.util.Calendar;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class CrowdfundingCreateActivity extends BaseActivity {
    /**
     * Pattern for the two date labels; the submit step appends a time of day to the label text, so
     * the labels must hold exactly this form.
     */
    private static final SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd");
    @BindView(R.id.appbar)
    AppBarLayout appbar;
    @BindView(R.id.edit_title)
    EditText editTitle;
    @BindView(R.id.text_title_counter)
    CounterTextView textTitleCounter;
    @BindView(R.id.edit_goal)
    EditText editGoal;
    @BindView(R.id.edit_content)
    EditText editContent;
    @BindView(R.id.text_content_counter)
    CounterTextView textContentCounter;
    @BindView(R.id.container_start_time)
    ViewGroup containerStartTime;
    @BindView(R.id.text_start_time)
    TextView textStartTime;
    @BindView(R.id.container_end_time)
    ViewGroup containerEndTime;
    @BindView(R.id.text_end_time)
    TextView textEndTime;
    @BindView(R.id.container_idol_tags)
    IdolTagsContainer containerIdolTags;
    @BindView(R.id.view_images_picker)
    ImagesPicker viewImagesPicker;

    /**
     * Built with this activity as its argument. onCreate adds it as a component, and
     * onAddCrowdfundingSuccess hands it the picked images.
     */
    private final ImageUploader imageUploader = new ImageUploader(this);

    public CrowdfundingCreateActivity() {
        super(R.layout.activity_crowdfunding_create, R.string.activity_crowdfunding_create_title, true);
    }


    @Override
    protected final void setupViews() {
        super.setupViews();
        textTitleCounter.watchEditText(editTitle);
        textContentCounter.watchEditText(editContent);

        // Defaults: the start date is today plus one day and the end date is today plus one
        // calendar month, both shown as yyyy-MM-dd.
        Calendar c1 = Calendar.getInstance();
        Calendar c2 = Calendar.getInstance();
        c1.add(Calendar.DATE, 1);
        c2.add(Calendar.MONTH, 1);
        textStartTime.setText(dateFormat.format(c1.getTime()));
        textEndTime.setText(dateFormat.format(c2.getTime()));
    }

    @Override
    protected final void fetchData() {
        super.fetchData();
        // The reply is handled by onGetFollowingIdolTagsSuccess.
        apiClient.request("/idol_tag/get_following_idol_tags");
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // 3111: result of the image picker
        if (resultCode == RESULT_OK && requestCode == 3111) {
            viewImagesPicker.submit(data);
        }
    }

    @Subscribe
    public void onGetFollowingIdolTagsSuccess(ApiResponseEvent event) {
        // Every subscriber receives every ApiResponseEvent, so each handler returns early unless
        // the event is for its own path.
        if (!event.isFor("/idol_tag/get_following_idol_tags")) return;

        containerIdolTags.setIdolTags(event.getItems());
        // The 200 ms delay lets the views lay out again after setIdolTags, because getHeight reads
        // zero or stale sizes before layout.
        containerIdolTags.postDelayed(new Runnable() {
            @Override
            public void run() {
                // Let the content field fill the screen space left by the other inputs
                ViewGroup.LayoutParams params = editContent.getLayoutParams();
                // Example: a 1920 px screen, a 60 px status bar, a 168 px app bar and six other
                // views summing to 900 px give 1920 - 60 - 168 - (900 + 4) = 788 px for the
                // content field.
                params.height = ViewUtils.getScreenHeight(CrowdfundingCreateActivity.this)
                        - ViewUtils.getStatusBarHeight(CrowdfundingCreateActivity.this)
                        - appbar.getHeight()
                        - (
                        editTitle.getHeight()
                                + editGoal.getHeight()
                                + containerStartTime.getHeight()
                                + containerEndTime.getHeight()
                                + containerIdolTags.getHeight()
                                + viewImagesPicker.getHeight()
                                + 4
                );
                editContent.setLayoutParams(params);
            }
        }, 200L);
    }

    @Subscribe
    public void onAddCrowdfundingSuccess(ApiResponseEvent event) {
        if (!event.isFor("/crowdfunding/add")) return;

        // Images are uploaded only after the record exists, because the upload needs the id that
        // the add call returns.
        ChosenImage[] images = viewImagesPicker.getPickedImages();
        if (images.length > 0) {
            showLoading("upload_images", R.string.crowdfunding_create_text_creating);
            // getLongResult gives the new crowdfunding's id, and the images are uploaded under it.
            long crowdfundingId = event.getLongResult();
            // Uploads under the signed-in user's id; userId must be non-null here or
            // unboxing throws.
            imageUploader.upload(userId.longValue(), crowdfundingId, images);
            // Returning here keeps the screen open; onUploadImagesFinishEvent later shows the
            // success toast and closes it.
            return;
        }

        ToastHelper.show(this, R.string.crowdfunding_create_text_create_success);
        finishDelayed(500L);
    }

    @Override
    public void onBackPressed() {
        // handleBack returns true when it has consumed the press; only otherwise does the default
        // back behaviour run.
        if (!backHandler.handleBack()) {
            super.onBackPressed();
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onUploadImagesFinishEvent(UploadImagesFinishEvent event) {
        ToastHelper.show(this, R.string.crowdfunding_create_text_create_success);
        finishDelayed(500L);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Registers the uploader with the activity after the base setup done in super.onCreate.
        addComponent(imageUploader);
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        super.onCreateOptionsMenu(menu);
        getMenuInflater().inflate(R.menu.menu_crowdfunding_create, menu);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Any item other than the create action goes to the base class. The create action always
        // returns true, whether or not the request is sent.
        if (item.getItemId() != R.id.action_create) return super.onOptionsItemSelected(item);

        String title = editTitle.getText().toString();
        String content = editContent.getText().toString();
        String goalString = editGoal.getText().toString();
        // Limits: the title must be 6 to 30 characters, the content 8 to 1000 characters, and the
        // goal a number from 100 to 999999. The || chain stops at the first invalid field, so
        // later fields are not checked on that press.
        if (
                !InputValidator.of(editTitle).required().minLength(6).maxLength(30).valid
                        || !InputValidator.of(editContent).required().minLength(8).maxLength(1000).valid
                        || !InputValidator.of(editGoal).required().numeric().min(100.0).max(999999.0).valid
                ) return true;

        // At least one idol tag and at least one picked image are required before anything is
        // sent.
        long[] idolTagIds = containerIdolTags.getSelectedIdolTagIds();
        if (idolTagIds.length <= 0) {
            ToastHelper.show(this, R.string.common_text_no_idol_tags_selected);
            return true;
        }

        ChosenImage[] images = viewImagesPicker.getPickedImages();
        if (images.length <= 0) {
            ToastHelper.show(this, R.string.common_text_no_images_selected);
            return true;
        }

        // The dates become full-day bounds: a start label yyyy-MM-dd is sent as yyyy-MM-dd
        // 00:00:00, and an end label as yyyy-MM-dd 23:59:59.
        String startTime = textStartTime.getText().toString() + " 00:00:00";
        String endTime = textEndTime.getText().toString() + " 23:59:59";
        // Converts the goal to cents, and the cast truncates any fraction: 150 becomes 15000, and
        // the allowed range 100 to 999999 maps to 10000 to 99999900.
        long goalInCent = (long) (Double.parseDouble(goalString) * 100.0);
        RequestBody parameters = new RequestBody();
        parameters.put("title", title);
        parameters.put("content", content);
        parameters.put("goalInCent", goalInCent);
        parameters.put("startTime", startTime);
        parameters.put("endTime", endTime);
        // Tag ids are sent as one comma-joined string, so ids 3, 7 and 12 become "3,7,12".
        parameters.put("idolTagIds", Joiner.on(",").join(Longs.asList(idolTagIds)));

        // The request's return value is the first argument to showLoading, the slot that takes
        // "upload_images" elsewhere. The reply comes back through onAddCrowdfundingSuccess.
        showLoading(apiClient.request("/crowdfunding/add", parameters), R.string.crowdfunding_create_text_creating);

        return true;
    }


    @OnClick({R.id.text_start_time, R.id.text_start_time_title})
    public void onStartTimeClick(View view) {
        // The start picker is given a calendar set to today plus one day, the same day setupViews
        // shows by default.
        Calendar c1 = Calendar.getInstance();
        c1.add(Calendar.DATE, 1);
        ActivityNavigator.showDatePicker(getFragmentManager(), textStartTime, c1);
    }

    @OnClick({R.id.text_end_time, R.id.text_end_time_title})
    public void onEndTimeClick(View view) {
        // The end picker gets the same today-plus-one-day calendar as the start picker, not the
        // one-month default from setupViews.
        Calendar c = Calendar.getInstance();
        c.add(Calendar.DATE, 1);
        ActivityNavigator.showDatePicker(getFragmentManager(), textEndTime, c);
    }
}
