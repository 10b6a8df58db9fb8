/*
 * Lets the user see and change whether they may post article and video news. fetchData loads the
 * user model, and its response sets both switches while listener handling is muted. Flipping the
 * video switch sends an open or close request. Its success reloads the user model, so the switches
 * end up matching the server. The article switch is put back whenever it is flipped here.
 */
package com.zenvano.fansclub.ui.other;

import android.view.View;
import android.widget.CompoundButton;
import android.widget.Switch;

import butterknife.BindView;
import butterknife.OnCheckedChanged;
import butterknife.OnClick;

import com.zenvano.android.infra.events.ApiResponseEvent;
import com.zenvano.android.infra.network.RemoteObject;
import com.zenvano.android.infra.utils.ToastHelper;
import com.zenvano.fansclub.R;
import com.zenvano.fansclub.ui.BaseActivity;
import com.zenvano.fansclub.ui.WebViewActivity;
import com.zenvano.fansclub.utils.ActivityNavigator;

import org.greenrobot.eventbus.Subscribe;

public class OpenFansColumnActivity extends BaseActivity {

  @BindView(R.id.switch_open_article) Switch switchOpenArticle;
  @BindView(R.id.switch_open_video) Switch switchOpenVideo;

  /**
   * True only while onGetUserSuccess sets the switches, so those programmatic changes neither send
   * requests nor get reverted.
   */
  private boolean suppressListener;

  public OpenFansColumnActivity() {
    super(R.layout.activity_open_fans_column, R.string.activity_open_fans_column_title, true);
  }

  @Override
  protected final void fetchData() {
    super.fetchData();

    apiClient.request("/user/get_model", "id", userId);
  }

  @OnClick(R.id.link_tos)
  public void onTosClick(View view) {
    // tos链接
    String url = config.getString("termsOfServiceUrl");

    // 给出目标的标签
    url = url + "#fans_column";

    // 启动链接
    ActivityNavigator.start(this, WebViewActivity.class, "url", url);
  }

  @OnCheckedChanged(R.id.switch_open_article)
  public void onOpenArticleCheckedChanged(CompoundButton button, boolean checked) {
    if (suppressListener) return;

    // Only turning the switch on shows the invite-only message; either way the next line puts the
    // switch back.
    if (checked) {
      ToastHelper.showLong(this, R.string.open_fans_column_text_article_invite_only);
    }
    // Setting the opposite state undoes the user's flip, so the switch keeps the value last loaded
    // from the server.
    switchOpenArticle.setChecked(!checked);
  }

  @OnCheckedChanged(R.id.switch_open_video)
  public void onOpenVideoCheckedChanged(CompoundButton button, boolean checked) {
    if (suppressListener) return;

    // checked is sent as openOrClose, so turning the switch on asks to open the VIDEO type and
    // turning it off asks to close it.
    apiClient.request(
        "/other/open_fans_column",
        "type", "VIDEO",
        "openOrClose", checked
    );
  }

  @Subscribe
  public void onGetUserSuccess(ApiResponseEvent event) {
    if (!event.isFor("/user/get_model")) return;

    RemoteObject remoteObject = event.getData();

    // The flag is set before both setChecked calls and cleared only after them. Otherwise each
    // change would run the handlers above, and the video one would send a new request.
    suppressListener = true;
    switchOpenArticle.setChecked(
        remoteObject.getBoolean(
            "canPostArticleNews"));
    switchOpenVideo.setChecked(
        remoteObject.getBoolean(
            "canPostVideoNews"));
    suppressListener = false;
  }

  @Subscribe
  public void onOpenFansColumnSuccess(ApiResponseEvent event) {
    // Responses for other endpoints also arrive here and are skipped. Refetching the user then
    // resets both switches to the server's values.
    if (!event.isFor("/other/open_fans_column")) return;

    // 重新拉取使用者资料
    apiClient.request("/user/get_model", "id", userId);
  }
}
