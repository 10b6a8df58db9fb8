/*
 * Extends the JZ standard player with app behaviour. Each state callback posts a VideoPlayerEvent
 * with its own code on the default EventBus, then re-evaluates whether the duration label over the
 * cover should show. The setVideoIn* helpers turn a remote video record into a duration, a cover,
 * a title-view visibility and a definition-to-URL map before calling setUp. Audio focus changes
 * pass through a per-instance wrapper that handles transient loss itself and forwards every other
 * change to a listener kept in a static field. Static helpers act on the library's process-wide
 * player state to release, handle back presses and pause.
 */
package com.zenvano.fansclub.ui.videos;

import android.content.Context;
import android.media.AudioManager;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.jzvd.JZMediaManager;
import cn.jzvd.JZVideoPlayer;
import cn.jzvd.JZVideoPlayerStandard;

import com.google.common.base.Strings;
import com.zenvano.android.infra.utils.ViewUtils;
import com.zenvano.android.infra.network.RemoteObject;
import com.zenvano.fansclub.R;
import com.zenvano.fansclub.events.VideoPlayerEvent;
import com.zenvano.fansclub.utils.ImageLoader2;

import org.greenrobot.eventbus.EventBus;

import java.util.LinkedHashMap;

public class StandardVideoPlayer extends JZVideoPlayerStandard {
  private static boolean sAutoPaused;
  /**
   * Set only on the first construction, so the delegate stays the listener that existed before any
   * wrapper from this class was installed.
   */
  private static AudioManager.OnAudioFocusChangeListener sAudioFocusListener;

  @BindView(R.id.text_duration) TextView textDuration;

  public StandardVideoPlayer(Context context) {
    this(context, null);
  }

  public StandardVideoPlayer(Context context, AttributeSet attrs) {
    super(context, attrs);
    if (sAudioFocusListener == null) {
      sAudioFocusListener = onAudioFocusChangeListener;
    }
    onAudioFocusChangeListener = new AudioManager.OnAudioFocusChangeListener() {
      @Override
      public final void onAudioFocusChange(int focusChange) {
        // Full loss, gain and every other focus change except AUDIOFOCUS_LOSS_TRANSIENT go
        // unchanged to the captured listener.
        if (focusChange != AudioManager.AUDIOFOCUS_LOSS_TRANSIENT) {
          sAudioFocusListener.onAudioFocusChange(focusChange);
          return;
        }
        // a transient loss only pauses playback instead of releasing it
        pauseCurrentPlayer();
        new StringBuilder("AUDIOFOCUS_LOSS_TRANSIENT [").append(hashCode()).append("]");
      }
    };
  }

  public static void releaseAllVideos() {
    JZVideoPlayer.releaseAllVideos();
  }

  /**
   * Returns true when the library handled the back press, in which case callers should skip their
   * own back handling.
   */
  public static boolean consumeBackPress() {
    return JZVideoPlayer.backPress();
  }

  /**
   * Static, so no player reference is needed. It checks the shared media manager's current media
   * interface and does nothing if there is none or it is not playing. An IllegalStateException
   * from the media layer is swallowed, so a pause request never propagates it to the caller.
   */
  public static void pauseCurrentPlayer() {
    try {
      if (JZMediaManager.instance().jzMediaInterface != null && JZMediaManager.instance().jzMediaInterface.isPlaying()) {
        JZMediaManager.instance().jzMediaInterface.pause();
        sAutoPaused = false;
      }
    } catch (IllegalStateException ignore) {
    }
  }

  @Override
  public final void init(Context context) {
    super.init(context);
    // Binding happens after the parent's init has set up the layout from getLayoutId(), so
    // text_duration can be found; updateDurationVisibility relies on this field.
    ButterKnife.bind(this);
  }

  @Override
  public final void onStateNormal() {
    super.onStateNormal();
    EventBus.getDefault().post(new VideoPlayerEvent(this, 0));
    // Of the state callbacks, only this one asks to show the duration; every other state passes
    // false and hides it.
    updateDurationVisibility(true);
  }

  @Override
  public final void onStatePreparing() {
    super.onStatePreparing();
    EventBus.getDefault().post(new VideoPlayerEvent(this, 1));
    updateDurationVisibility(false);
  }

  /** True for a player set up in a list (setVideoInList). */
  public boolean isListMode() {
    return currentScreen == SCREEN_WINDOW_LIST;
  }

  public int getCurrentState() {
    return this.currentState;
  }

  @Override
  public int getLayoutId() {
    return R.layout.view_standard_video_player;
  }

  @Override
  public final void onStatePlaying() {
    super.onStatePlaying();
    EventBus.getDefault().post(new VideoPlayerEvent(this, 3));
    updateDurationVisibility(false);
  }

  @Override
  public final void onStatePause() {
    super.onStatePause();
    EventBus.getDefault().post(new VideoPlayerEvent(this, 5));
    sAutoPaused = true;
    updateDurationVisibility(false);
  }

  @Override
  public final void showWifiDialog() {

  }

  @Override
  public final void onStateError() {
    super.onStateError();
    EventBus.getDefault().post(new VideoPlayerEvent(this, 7));
    updateDurationVisibility(false);
  }

  @Override
  public final void onStateAutoComplete() {
    super.onStateAutoComplete();
    EventBus.getDefault().post(new VideoPlayerEvent(this, 6));
    updateDurationVisibility(false);
  }

  @Override
  public final void onStatePreparingChangingUrl(int urlMapIndex, long seekToInAdvance) {
    super.onStatePreparingChangingUrl(urlMapIndex, seekToInAdvance);
    EventBus.getDefault().post(new VideoPlayerEvent(this, 2));
    updateDurationVisibility(false);
  }

  /**
   * time is in seconds. For example, 3725 gives hours 1, minutes 3725 % 3600 / 60 = 2 and seconds
   * 3725 % 60 = 5, which use the hh:mm:ss string. 125 gives hours 0, so the mm:ss string is used
   * with 2 and 5. A value of 0 or less hides the label but leaves its earlier text in place.
   */
  public void setDuration(long time) {
    if (time > 0) {
      long hours = time / 3600L;
      long minutes = time % 3600L / 60L;
      long seconds = time % 60L;

      if (hours > 0) {
        textDuration.setText(
            getResources()
                .getString(R.string.common_text_hh_mm_ss, hours, minutes, seconds));
      } else {
        textDuration.setText(
            getResources().getString(R.string.common_text_mm_ss, minutes, seconds));
      }
      // Even here the label shows only when the cover is visible; see updateDurationVisibility.
      updateDurationVisibility(true);
    } else {
      updateDurationVisibility(false);
    }
  }

  @Override
  public void setUp(Object[] dataSourceObjects, int defaultUrlIndex, int screen, Object... objects) {
    super.setUp(dataSourceObjects, defaultUrlIndex, screen, objects);
    // Runs after the parent's setUp on every new source, so the battery and time strip stays
    // hidden.
    batteryTimeLayout.setVisibility(GONE);
  }

  /**
   * The label is shown only when all three hold: forceShow is set, the cover thumbnail is visible,
   * and some duration text has already been set. In every other case it is set to GONE.
   */
  private void updateDurationVisibility(boolean forceShow) {
    boolean coverVisible =
        thumbImageView.getVisibility() == View.VISIBLE ? true : false;
    if (forceShow
        && coverVisible
        && !textDuration.getText().toString().isEmpty()) {
      textDuration.setVisibility(View.VISIBLE);
    } else {
      textDuration.setVisibility(View.GONE);
    }
  }

  // pauses by clicking the start button of whichever player is currently playing
  public final void pauseVideo() {
    // The fullscreen player is looked up in the activity's content view by the library's
    // fullscreen id. When it exists it is the only candidate for the click, and this inline player
    // is left untouched.
    if (getFullScreenVideoPlayer() != null) {
      JZVideoPlayerStandard fullScreenPlayer = getFullScreenVideoPlayer();
      if (fullScreenPlayer.currentState == 3) {
        fullScreenPlayer.findViewById(R.id.start).performClick();
      }
      return;
    }
    if (currentState == 3) {
      startButton.performClick();
    }
  }

  private JZVideoPlayerStandard getFullScreenVideoPlayer() {
    // The context must resolve to an Activity through ViewUtils.getActivity. The method returns
    // null when no view with the fullscreen id is attached.
    ViewGroup viewGroup = (ViewGroup) ViewUtils.getActivity(getContext()).findViewById(android.R.id.content);
    return (JZVideoPlayerStandard) viewGroup.findViewById(R.id.jz_fullscreen_id);
  }

  public void setVideoCover(String imageUrl) {
    // Loads into the library's thumbnail view with center crop and the placeholder drawable.
    ImageLoader2.Builder request = ImageLoader2.getInstance().with(thumbImageView);
    request.centerCrop = true;
    request.placeholder(R.drawable.bg_image_placeholder);
    request.load(imageUrl);
  }

  /**
   * Order: duration label, cover, title-view visibility from showHdMark, then the map overload of
   * setUp with screen 0.
   */
  public void setVideoInNormal(RemoteObject video, boolean showHdMark) {
    String imageCoverUrl = video.getString("thumbnailUrl");
    long videoDuration = video.getLong("durationInSeconds");
    String videoTitle = video.getString("title");
    setDuration(videoDuration);
    setVideoCover(imageCoverUrl);
    this.titleTextView.setVisibility(showHdMark ? View.VISIBLE : View.GONE);
    setVideoInNormal(buildUrlMap(video), videoTitle);
  }

  /**
   * Same steps as setVideoInNormal, except the final setUp gets screen 1 instead of 0.
   */
  public void setVideoInList(RemoteObject video, boolean showHdMark) {
    String imageCoverUrl = video.getString("thumbnailUrl");
    long videoDuration = video.getLong("durationInSeconds");
    String videoTitle = video.getString("title");
    setDuration(videoDuration);
    setVideoCover(imageCoverUrl);
    this.titleTextView.setVisibility(showHdMark ? View.VISIBLE : View.GONE);
    setVideoInList(buildUrlMap(video), videoTitle);
  }

  /**
   * Insertion order is fixed: the 720p URL goes under the high-definition label first, then the
   * 480p URL under the standard label. The map overloads pass 1 as the default URL index. If both
   * labels resolve to the same string, the 480p URL overwrites the 720p entry.
   */
  private LinkedHashMap<String, String> buildUrlMap(RemoteObject video) {
    LinkedHashMap<String, String> playbackMap = new LinkedHashMap<>();
    String videoUrl720p = video.getString("720pUrl");
    String videoUrl480p = video.getString("480pUrl");
    playbackMap.put(getContext().getString(R.string.common_text_high_definition), videoUrl720p);
    playbackMap.put(getContext().getString(R.string.common_text_std_definition), videoUrl480p);
    return playbackMap;
  }

  /**
   * Single-URL form with screen 0. A null title becomes an empty string.
   */
  public void setVideoInNormal(String videoUrl, String videoTitle) {
    setUp(videoUrl, 0, Strings.nullToEmpty(videoTitle));
  }

  /**
   * The map is wrapped in a one-element data-source array for the array form of setUp, with
   * default URL index 1 and screen 0.
   */
  public void setVideoInNormal(LinkedHashMap urlMap, String videoTitle) {
    setUp(new Object[]{urlMap}, 1, 0, Strings.nullToEmpty(videoTitle));
  }

  public void setVideoInList(String videoUrl, String videoTitle) {
    setUp(videoUrl, 1, Strings.nullToEmpty(videoTitle));
  }

  public void setVideoInList(LinkedHashMap urlMap, String videoTitle) {
    setUp(new Object[]{urlMap}, 1, 1, Strings.nullToEmpty(videoTitle));
  }
}
