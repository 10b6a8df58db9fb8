/*
 * Lets a user publish an idol sale with a title, description, price, date range, followed idol
 * tags and at least one image. setupViews fills in default dates, the followed tags arrive from
 * /idol_tag/get_following_idol_tags, and picked images come back through onActivityResult. The
 * create menu action validates everything and posts /idol_sale/add under a loading dialog. On
 * success the images are uploaded for the new sale id through ImageUploader, and its finish event
 * shows a toast and closes the screen.
 */
package com.zenvano.fansclub.ui.idol_sales;

import android.app.Activity;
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

public class IdolSaleCreateActivity extends BaseActivity {
    /**
     * Formats the date-only text shown in the start and end fields; the times of day are appended
     * when the request is built.
     */
    private final static SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd");

    @BindView(R.id.text_start_time)
    TextView textStartTime;

    @BindView(R.id.text_end_time)
    TextView textEndTime;

    @BindView(R.id.text_title_counter)
    CounterTextView textTitleCounter;

    @BindView(R.id.text_content_counter)
    CounterTextView textContentCounter;

    @BindView(R.id.edit_title)
    EditText editTitle;

    @BindView(R.id.edit_content)
    EditText editContent;

    @BindView(R.id.edit_price)
    EditText editPrice;

    @BindView(R.id.container_idol_tags)
    IdolTagsContainer containerIdolTags;

    @BindView(R.id.view_images_picker)
    ImagesPicker viewImagesPicker;

    /**
     * Built with this activity during construction and registered as a component in onCreate.
     */
    private final ImageUploader imageUploader = new ImageUploader(this);

    public IdolSaleCreateActivity() {
        super(R.layout.activity_idol_sale_create, R.string.activity_idol_sale_create_title, true);
    }

    @Override
    protected final void setupViews() {
        super.setupViews();

        textTitleCounter.watchEditText(editTitle);
        textContentCounter.watchEditText(editContent);

        // Sets the defaults: the start is tomorrow and the end is one month from today.
        final Calendar tomorrow = Calendar.getInstance(), nextMonth = Calendar.getInstance();
        tomorrow.add(Calendar.DATE, 1);
        nextMonth.add(Calendar.MONTH, 1);

        textStartTime.setText(dateFormat.format(tomorrow.getTime()));
        textEndTime.setText(dateFormat.format(nextMonth.getTime()));
    }

    @Override
    protected final void fetchData() {
        super.fetchData();
        apiClient.request("/idol_tag/get_following_idol_tags");
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // A canceled or failed result is dropped before the request code is looked at.
        if (resultCode != Activity.RESULT_OK) {
            return;
        }

        if (requestCode == 3111) {
            viewImagesPicker.submit(data);
        }
    }

    @Subscribe
    public void onAddIdolSaleSuccess(ApiResponseEvent event) {
        if (!event.isFor("/idol_sale/add")) {
            return;
        }

        // If images were picked, getLongResult supplies the new sale's id as the upload target.
        final ChosenImage[] images = viewImagesPicker.getPickedImages();
        if (images.length > 0) {
            final long saleId = event.getLongResult();

            // The loading dialog stays up until the upload finish event closes the screen.
            showLoading("upload_images", R.string.idol_sale_create_text_creating);
            imageUploader.uploadIdolSaleImages(userId, saleId, images);
        } else {
            // With no images picked, the screen closes 500 ms after the success toast.
            ToastHelper.show(this, R.string.idol_sale_create_text_create_success);
            finishDelayed(500);
        }
    }

    @Override
    public void onBackPressed() {
        // Keeps the user on the screen while creation or upload is running.
        if (progressDialogs.isShowing()) {
            return;
        }

        super.onBackPressed();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        addComponent(imageUploader);
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        super.onCreateOptionsMenu(menu);

        getMenuInflater().inflate(R.menu.menu_idol_sale_create, menu);

        return true;
    }

    @OnClick
    public void onEndTimeClick(View view) {
        final Calendar calendar = Calendar.getInstance();
        calendar.add(Calendar.DATE, 1);

        ActivityNavigator.showDatePicker(getFragmentManager(), textEndTime, calendar);
    }

    @Subscribe
    public void onGetFollowingIdolTagsSuccess(ApiResponseEvent event) {
        if (!event.isFor("/idol_tag/get_following_idol_tags")) {
            return;
        }

        containerIdolTags.setIdolTags(event.getItems());
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        final int id = item.getItemId();

        if (id != R.id.action_create) {
            return super.onOptionsItemSelected(item);
        }

        // Each failed check returns true so the menu tap still counts as handled. The title must
        // be 6 to 30 characters, the content 8 to 1000, and the price between 1 and 999999.
        if (!InputValidator.of(editTitle).required().minLength(6).maxLength(30).valid
                || !InputValidator.of(editContent).required().minLength(8).maxLength(1000).valid
                || !InputValidator.of(editPrice).required().numeric().min(1.0).max(999999.0).valid) {
            return true;
        }

        final long[] idolTagIds = containerIdolTags.getSelectedIdolTagIds();
        if (idolTagIds.length <= 0) {
            ToastHelper.show(this, R.string.common_text_no_idol_tags_selected);
            return true;
        }

        if (viewImagesPicker.getPickedImages().length <= 0) {
            ToastHelper.show(this, R.string.common_text_no_images_selected);
            return true;
        }

        final String title = editTitle.getText().toString();
        final String content = editContent.getText().toString();
        // The start is set to midnight and the end to the last second, so both chosen days are
        // included in full.
        final String startTime = textStartTime.getText().toString() + " 00:00:00";
        final String endTime = textEndTime.getText().toString() + " 23:59:59";
        // Rounding absorbs binary fraction error. For example, 19.99 times 100 is
        // 1998.9999999999998, which rounds to 1999, and valid prices give 100 to 99,999,900 cents.
        final long priceInCent = Math.round(100 * Double.parseDouble(editPrice.getText().toString()));

        final RequestBody req = new RequestBody();
        req.put("title", title);
        req.put("content", content);
        req.put("priceInCent", priceInCent);
        req.put("startTime", startTime);
        req.put("endTime", endTime);
        // The tag ids are sent as one comma-joined string, so ids 4 and 9 become "4,9".
        req.put("idolTagIds", Joiner.on(",").join(Longs.asList(idolTagIds)));

        // The loading dialog is keyed by whatever the request call returns.
        showLoading(apiClient.request("/idol_sale/add", req), R.string.idol_sale_create_text_creating);

        return true;
    }

    @OnClick
    public void onStartTimeClick(View view) {
        // Both date pickers open at tomorrow, whatever the field currently shows.
        final Calendar calendar = Calendar.getInstance();
        calendar.add(Calendar.DATE, 1);

        ActivityNavigator.showDatePicker(getFragmentManager(), textStartTime, calendar);
    }

    /**
     * Delivered on the main thread because the handler shows a toast and finishes the activity.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onUploadImagesFinishEvent(UploadImagesFinishEvent event) {
        ToastHelper.show(this, R.string.idol_sale_create_text_create_success);

        finishDelayed(500);
    }
}
