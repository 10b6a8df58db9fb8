/*
 * Shows a toolbar strip of up to four idol avatars plus a more button. inject reads two styled
 * attributes, inflates the layout and binds it. setFromRemoteObjects then fills the avatars from
 * server objects. Clicking an avatar dims the others to mark it as selected, and the more button
 * opens a recommendation drop-down below the container. An IdolSelectionEvent from the event bus
 * re-selects the first avatar by simulating a click on it.
 */
package com.zenvano.fansclub.ui.idol_main;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.makeramen.roundedimageview.RoundedImageView;
import com.zenvano.android.infra.utils.ViewUtils;
import com.zenvano.android.infra.network.RemoteObject;
import com.zenvano.android.infra.ui.components.DropDownPopup;
import com.zenvano.fansclub.R;
import com.zenvano.fansclub.utils.ImageLoader;
import com.zenvano.fansclub.ui.BaseLinearLayout;
import com.zenvano.fansclub.ui.idol_selection.IdolSelectionEvent;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;

/**
 * Toolbar上的信息条
 */
public class IdolTagMainOnToolBarView extends BaseLinearLayout {

  /**
   * 最大数量
   */
  private int avatarLimit;

  @BindView(R.id.image_avatar1) RoundedImageView imageAvatar1;
  @BindView(R.id.image_avatar2) RoundedImageView imageAvatar2;
  @BindView(R.id.image_avatar3) RoundedImageView imageAvatar3;
  @BindView(R.id.image_avatar4) RoundedImageView imageAvatar4;
  @BindView(R.id.image_more) ImageView imageMore;
  private float dropDownOffset;
  private RemoteObject[] remoteObjects;

  @BindView(R.id.container_view_idol_tag_main_on_toolbar) ViewGroup containerViewIdolTagMainOnToolbar;

  public IdolTagMainOnToolBarView(Context context) {
    this(context, null);
  }

  public IdolTagMainOnToolBarView(Context context, AttributeSet attrs) {
    this(context, attrs, 0);
  }

  public IdolTagMainOnToolBarView(Context context, AttributeSet attrs, int defStyleAttr) {
    super(context, attrs, defStyleAttr);
  }

  @Override
  protected final void inject(Context context, AttributeSet attrs, int defStyleAttr) {
    super.inject(context, attrs, defStyleAttr);
    // 属性索引: 0 = 头像数量上限, 1 = 下拉偏移
    TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.IdolTagMainOnToolBarView, 0, 0);
    avatarLimit = a.getInteger(0, 4);
    dropDownOffset = a.getDimension(1, dpToPx(12.0F));
    a.recycle();

    // Inflation must come before ButterKnife.bind, since the bound ids only exist once the
    // layout's children are added to this view.
    inflate(getContext(), R.layout.view_idol_tag_main_on_toolbar, this);
    ButterKnife.bind(this);
    eventBusRegistered = true;

    // Capped at 4 because setFromRemoteObjects indexes a list of exactly four image views; a
    // styled value of 6 would otherwise make get(4) throw IndexOutOfBoundsException.
    avatarLimit = Math.min(avatarLimit, 4);
  }

  @OnClick
  public void onImageAvatarClick(View v) {
    ViewUtils.handleClick(v);

    // Every avatar is dimmed first and then only the clicked view is restored, so after a click it
    // is the only fully opaque avatar.
    imageAvatar1.setAlpha(0.5f);
    imageAvatar2.setAlpha(0.5f);
    imageAvatar3.setAlpha(0.5f);
    imageAvatar4.setAlpha(0.5f);
    v.setAlpha(1f);
  }

  @OnClick
  public void onMoreButtonClick(View v) {
    ViewUtils.handleClick(v);

    DropDownPopup.Builder popupBuilder = new DropDownPopup.Builder(getContext());
    popupBuilder.setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
    popupBuilder.setContentView(new IdolRecommendHorizontalScrollView(getContext()));
    DropDownPopup.enableFocus(popupBuilder.popup);
    popupBuilder.applyDefaultBackground();
    DropDownPopup.enableTouch(popupBuilder.popup);
    DropDownPopup.enableOutsideTouch(popupBuilder.popup);
    DropDownPopup popup = popupBuilder.build();

    if (popup.popupWindow != null) {
      // The offset is truncated to whole pixels, so 24.75 becomes 24; nothing is shown when build
      // produced no window.
      popup.popupWindow.showAsDropDown(containerViewIdolTagMainOnToolbar, 0, (int) dropDownOffset);
    }
  }

  public void setFromRemoteObjects(RemoteObject[] remoteObjects) {
    this.remoteObjects = remoteObjects;

    // Hiding all four first keeps avatars from an earlier, longer list from staying visible.
    imageAvatar1.setVisibility(GONE);
    imageAvatar2.setVisibility(GONE);
    imageAvatar3.setVisibility(GONE);
    imageAvatar4.setVisibility(GONE);
    List<ImageView> imageViews = new ArrayList();
    imageViews.add(imageAvatar1);
    imageViews.add(imageAvatar2);
    imageViews.add(imageAvatar3);
    imageViews.add(imageAvatar4);

    // Stops at whichever bound comes first. With six objects and a limit of 4, avatars 1 to 4
    // load. With two objects, avatars 1 and 2 show and 3 and 4 stay hidden. A null array throws
    // NullPointerException on length.
    for(int i= 0; i < remoteObjects.length && i < avatarLimit; i++) {
      ImageView default_image = imageViews.get(i);
      ImageLoader.load(default_image, remoteObjects[i].getString("avatar"));
      default_image.setVisibility(VISIBLE);
    }
  }


  //
  // 事件总线 响应
  //

  /**
   * 选择偶像结束后, 让第一个头像被选中
   * @param event
   */
  @Subscribe
  public void onIdolSelectionFinishEvent(IdolSelectionEvent event) {
    // The visibility check skips the click when nothing was loaded; performClick goes through the
    // same listener as a tap, so the other avatars are dimmed.
    if(imageAvatar1.getVisibility() == VISIBLE) {
      imageAvatar1.performClick();
    }
  }
}
