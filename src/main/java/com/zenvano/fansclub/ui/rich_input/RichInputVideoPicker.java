/*
 * Shows a video picker with a tip line under it and records a category chosen for the picked
 * video. When the inner picker reports a pick, this view posts PickerPickedEvent with source 2 on
 * the default EventBus and turns the tip into an enabled prompt; on a cancelled pick it clears the
 * category and disables the tip. It also listens for PickerPickedEvent and drops its own selection
 * for any other source, unless autoSend has been set to false. Tapping the tip opens a
 * single-choice dialog, and the chosen value becomes videoCategory.
 */
package com.zenvano.fansclub.ui.rich_input;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.AdapterView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.kbeanie.multipicker.api.entity.ChosenVideo;
import com.zenvano.fansclub.R;
import com.zenvano.fansclub.components.VideoPicker;
import com.zenvano.fansclub.components.dialogs.SingleChoiceDialog;
import com.zenvano.fansclub.ui.BaseRelativeLayout;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

/**
 * 视频选择
 */
public class RichInputVideoPicker extends BaseRelativeLayout {
    @BindView(R.id.text_tip)
    TextView textTip;
    @BindView(R.id.view_video_picker)
    VideoPicker videoPicker;

    // 视频分类
    String videoCategory = "";

    /**
     * While true, a pick reported by another picker clears this one;
     * RichInputTabs.clearVideoPickerFlag sets it to false.
     */
    boolean autoSend = true;

    public RichInputVideoPicker(Context context) {
        this(context, null);
    }

    public RichInputVideoPicker(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public RichInputVideoPicker(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected final void inject(Context context, AttributeSet attrs, int defStyleAttr) {
        super.inject(context, attrs, defStyleAttr);

        inflate(getContext(), R.layout.view_rich_input_video_picker, this);
        ButterKnife.bind(this);

        // Set so that the @Subscribe handler below can receive events through the bus.
        eventBusRegistered = true;

        // videoPicker 联动
        videoPicker.setOnVideoPickListener(new VideoPicker.OnVideoPickListener() {
            @Override
            public void onPickStateChanged(boolean hasPickedVideo) {
                if (hasPickedVideo) { // 选择了文件
                    // 发送视频已选择事件
                    EventBus.getDefault().post(new PickerPickedEvent(2));

                    textTip.setEnabled(true);
                    textTip.setText(R.string.rich_input_text_video_tip_type);
                } else { // 取消选择
                    // Reset to an empty string rather than null, so getVideoCategory never returns
                    // null after a cancel.
                    videoCategory = "";

                    textTip.setEnabled(false);
                    textTip.setText(R.string.rich_input_text_video_tip_add);
                }
            }
        });

    }

    // ---- 核心接口 ----

    public ChosenVideo getPickedVideo() {
        return videoPicker.getPickedVideo();
    }

    public String getVideoCategory() {
        return videoCategory;
    }

    /**
     * 收到其他选择器的选择事件时重置视频选择
     */
    @Subscribe
    public void onVideoPickerPickedEvent(PickerPickedEvent e) {
        // Source 2 is the value this view posts for its own picks, so it ignores those and resets
        // only on picks from other sources.
        if (!autoSend || e.source == 2) return;

        videoPicker.resetSelection();
    }

    // ---- 界面接口 ----
    @OnClick
    public void onTipClick(View tip) {
        // Parallel arrays: the label at an index is shown and the code at the same index is
        // stored, so choosing the third label stores "FANS". The dialog starts with index 0
        // selected.
        String[] categories = {"资讯", "专题", "饭拍", "音乐", "其它"};
        String[] params = {"NEWS", "TOPIC", "FANS", "MUSIC", "OTHER"};
        (new SingleChoiceDialog(getContext(), "请选择视频类型", categories, params, 0) {
            @Override
            public void onOptionClick(AdapterView<?> parent, View view, int position, long id) {
                super.onOptionClick(parent, view, position, id);
                // The code, not the label, is saved as the category; the label only goes into the
                // tip text.
                videoCategory = getSelectedValue();
                String paramDesc = getSelectedItem();

                // With no picked video the tip is set to an empty string.
                String text = "";
                ChosenVideo pickedVideo = getPickedVideo();
                if (pickedVideo != null) {

                    // Takes the piece after the last dot of the file name as the extension; for
                    // "clip.mp4" that is "mp4".
                    String name = pickedVideo.getDisplayName();
                    int dot = name.lastIndexOf('.');
                    text = getString(R.string.rich_input_text_video_tip_dialog, paramDesc, pickedVideo.getHumanReadableSize(false), dot < 0 ? "" : name.substring(dot + 1));
                }
                textTip.setText(text);
            }
        }).show();
    }
}
