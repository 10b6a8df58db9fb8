/*
 * Lets the user change an existing crowdfunding whose id arrives in the crowdfundingId extra.
 * fetchData asks for the followed idol tags and for the crowdfunding itself; each reply has its
 * own handler, one filling the tag list and the other the form and tag selection. Saving checks
 * the same field limits as creation and posts the fields with the id to /crowdfunding/update. On
 * success, any picked images are uploaded under the owner id and the crowdfunding id before the
 * screen closes; with no picked images it closes directly.
 */
package com.zenvano.fansclub.ui.crowdfundings;

import android.content.Intent;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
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
import com.zenvano.android.infra.network.RemoteObject;
import com.zenvano.android.infra.network.RequestBody;
import com.zenvano.android.infra.ui.components.CounterTextView;
import com.zenvano.fansclub.R;
import com.zenvano.fansclub.upload.image.ImageUploader;
import com.zenvano.fansclub.events.UploadImagesFinishEvent;
import com.zenvano.fansclub.utils.ActivityNavigator;
import com.zenvano.fansclub.components.IdolTagsContainer;
import com.zenvano.fansclub.components.ImagesPicker;
import com.zenvano.fansclub.ui.BaseActivity;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class CrowdfundingEditActivity extends BaseActivity {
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
    @BindView(R.id.text_start_time)
    TextView textStartTime;
    @BindView(R.id.text_end_time)
    TextView textEndTime;
    @BindView(R.id.container_idol_tags)
    IdolTagsContainer containerIdolTags;
    @BindView(R.id.view_images_picker)
    ImagesPicker viewImagesPicker;

    /**
     * Read from the intent extra in onCreate; a value of 0 or less means no crowdfunding was
     * given.
     */
    private long crowdfundingId;
    /**
     * Owner of the crowdfunding, copied from the loaded model. It stays 0 until
     * onGetCrowdfundingSuccess runs, and uploads are filed under this id.
     */
    private long userId;
    private final ImageUploader imageUploader = new ImageUploader(this);

    public CrowdfundingEditActivity() {
        super(R.layout.activity_crowdfunding_edit, R.string.activity_crowdfunding_edit_title, true);
    }


    @Override
    protected final void setupViews() {
        super.setupViews();
        textTitleCounter.watchEditText(editTitle);
        textContentCounter.watchEditText(editContent);
    }

    @Override
    protected final void fetchData() {
        super.fetchData();
        apiClient.request("/idol_tag/get_following_idol_tags");
        // The reply fills the form through onGetCrowdfundingSuccess.
        apiClient.request("/crowdfunding/get_model", "id", crowdfundingId);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // 3111: result of the image picker
        if (resultCode == RESULT_OK && requestCode == 3111) {
            viewImagesPicker.submit(data);
        }
    }

    @Subscribe
    public void onGetCrowdfundingSuccess(ApiResponseEvent event) {
        if (!event.isFor("/crowdfunding/get_model")) return;

        RemoteObject crowdfunding = event.getData();

        // userId is kept for the image upload in onUpdateCrowdfundingSuccess.
        userId = crowdfunding.getLong("userId");
        editTitle.setText(crowdfunding.getString("title"));
        editContent.setText(crowdfunding.getString("content"));
        // Converts cents back to units for display, so 15000 becomes "150.0".
        editGoal.setText(String.valueOf(crowdfunding.getLong("goalInCent") / 100.0));
        // Shows only the text before the first space, so a value like yyyy-MM-dd HH:mm:ss appears
        // as yyyy-MM-dd; on save, that date is extended with a time of day.
        textStartTime.setText(crowdfunding.getString("startTimeString").split(" ")[0]);
        textEndTime.setText(crowdfunding.getString("endTimeString").split(" ")[0]);
        // Marks the crowdfunding's saved tags as selected in the container.
        containerIdolTags.selectIdolTags(crowdfunding.getLongList("idolTagIds"));
    }

    @Subscribe
    public void onGetFollowingIdolTagsSuccess(ApiResponseEvent event) {
        if (!event.isFor("/idol_tag/get_following_idol_tags")) return;
        containerIdolTags.setIdolTags(event.getItems());
    }

    @Subscribe
    public void onUpdateCrowdfundingSuccess(ApiResponseEvent event) {
        if (!event.isFor("/crowdfunding/update")) return;

        // Pictures are optional on this screen; save does not require any, and only picked images
        // are uploaded after the update succeeds.
        ChosenImage[] images = viewImagesPicker.getPickedImages();
        if (images.length > 0) {
            showLoading("upload_images", R.string.crowdfunding_edit_text_saving);
            // Uses the owner id from the loaded model and the id from the intent.
            imageUploader.upload(userId, crowdfundingId, images);
            return;
        }

        ToastHelper.show(this, R.string.crowdfunding_edit_text_save_success);
        finishDelayed(500L);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onUploadImagesFinishEvent(UploadImagesFinishEvent event) {
        ToastHelper.show(this, R.string.crowdfunding_edit_text_save_success);
        finishDelayed(500L);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        crowdfundingId = getLongExtra("crowdfundingId");
        // With no valid id the method stops before adding the uploader, so the upload component is
        // registered only for a real crowdfunding.
        if (crowdfundingId <= 0) return;
        addComponent(imageUploader);
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        super.onCreateOptionsMenu(menu);
        getMenuInflater().inflate(R.menu.menu_crowdfunding_edit, menu);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() != R.id.action_save) return super.onOptionsItemSelected(item);

        String title = editTitle.getText().toString();
        String content = editContent.getText().toString();
        String goalString = editGoal.getText().toString();
        // Same limits as creation: the title is 6 to 30 characters, the content 8 to 1000, and the
        // goal 100 to 999999. The check ends at the first invalid field.
        if (
                !InputValidator.of(editTitle).required().minLength(6).maxLength(30).valid
                        || !InputValidator.of(editContent).required().minLength(8).maxLength(1000).valid
                        || !InputValidator.of(editGoal).required().numeric().min(100.0).max(999999.0).valid
                ) return true;

        // At least one tag must stay selected; unlike creation, no picked image is required.
        long[] idolTagIds = containerIdolTags.getSelectedIdolTagIds();
        if (idolTagIds.length <= 0) {
            ToastHelper.show(this, R.string.common_text_no_idol_tags_selected);
            return true;
        }

        // Full-day bounds, as on the create screen: 00:00:00 for the start and 23:59:59 for the
        // end.
        String startTime = textStartTime.getText().toString() + " 00:00:00";
        String endTime = textEndTime.getText().toString() + " 23:59:59";
        // Converts the goal to cents and the cast truncates: 150.5 becomes 15050.
        long goalInCent = (long) (Double.parseDouble(goalString) * 100.0);
        RequestBody parameters = new RequestBody();
        // The id tells the server which crowdfunding to update; the other keys match the create
        // request.
        parameters.put("id", crowdfundingId);
        parameters.put("title", title);
        parameters.put("content", content);
        parameters.put("goalInCent", goalInCent);
        parameters.put("startTime", startTime);
        parameters.put("endTime", endTime);
        parameters.put("idolTagIds", Joiner.on(",").join(Longs.asList(idolTagIds)));

        // The reply comes back through onUpdateCrowdfundingSuccess.
        showLoading(apiClient.request("/crowdfunding/update", parameters), R.string.crowdfunding_edit_text_saving);

        return true;
    }


    @OnClick({R.id.text_start_time, R.id.text_start_time_title})
    public void onStartTimeClick(View view) {
        // No calendar is passed here, while the create screen passes today plus one day.
        ActivityNavigator.showDatePicker(getFragmentManager(), textStartTime, null);
    }

    @OnClick({R.id.text_end_time, R.id.text_end_time_title})
    public void onEndTimeClick(View view) {
        ActivityNavigator.showDatePicker(getFragmentManager(), textEndTime, null);
    }
}
