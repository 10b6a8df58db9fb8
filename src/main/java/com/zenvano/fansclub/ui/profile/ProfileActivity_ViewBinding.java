/*
 * Connects a ProfileActivity to the views of its layout and sends taps on ten of those views to
 * the activity's click handlers, then undoes this on unbind. The constructor looks each view up by
 * id in source and stores typed views in the activity's fields. It also keeps every view that gets
 * a listener in one of the fields c through l, so unbind can detach those listeners later. Each
 * listener is a DebouncingOnClickListener that only forwards the tapped view to one target method.
 * unbind nulls the activity's fields and clears the ten listeners. A second call throws
 * IllegalStateException.
 */
package com.zenvano.fansclub.ui.profile;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zenvano.fansclub.R;
import com.zenvano.fansclub.components.BottomButton2;
import com.zenvano.fansclub.components.CommonBottomButtons;
import com.zenvano.fansclub.components.ImageAvatar;
import com.zenvano.fansclub.components.NameLine;

public class ProfileActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by the first unbind, which is how a repeated unbind is detected.
   */
  private ProfileActivity target;
  
  /**
   * The fields c through l hold, in binding order, the ten views that get a click listener. They
   * are kept only so unbind can remove those listeners.
   */
  private View c;
  
  private View d;
  
  private View e;
  
  private View f;
  
  private View g;
  
  private View h;
  
  private View i;
  
  private View j;
  
  private View k;
  
  private View l;
  
  /**
   * Each required lookup fails if the id is absent from source or the view has the wrong type. The
   * quoted string names the field or method for that error message.
   */
  public ProfileActivity_ViewBinding(ProfileActivity target, View source) {
    this.target = target;
    target.imageAvatar = Utils.findRequiredViewAsType(source, R.id.image_avatar, "field 'imageAvatar'", ImageAvatar.class);
    target.textId = Utils.findRequiredViewAsType(source, R.id.text_id, "field 'textId'", TextView.class);
    target.nameLine = Utils.findRequiredViewAsType(source, R.id.name_line, "field 'nameLine'", NameLine.class);
    target.textSignature = Utils.findRequiredViewAsType(source, R.id.text_signature, "field 'textSignature'", TextView.class);
    // A view that fills a field and also gets a handler is looked up once untyped and then cast.
    // The same View object is then stored for listener removal.
    View view = Utils.findRequiredView(source, R.id.btn_followers, "field 'btnFollowers' and method 'onFollowersClick'");
    target.btnFollowers = Utils.castView(view, R.id.btn_followers, "field 'btnFollowers'", BottomButton2.class);
    this.c = view;
    // Taps go through ButterKnife's debouncing listener, which filters rapid repeat clicks before
    // doClick forwards them.
    view.setOnClickListener(new DebouncingOnClickListener() {
          @Override
          public final void doClick(View clickedView) {
            target.onFollowersClick(clickedView);
          }
        });
    view = Utils.findRequiredView(source, R.id.btn_followings, "field 'btnFollowings' and method 'onFollowingsClick'");
    target.btnFollowings = Utils.castView(view, R.id.btn_followings, "field 'btnFollowings'", BottomButton2.class);
    this.d = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
          @Override
          public final void doClick(View clickedView) {
            target.onFollowingsClick(clickedView);
          }
        });
    view = Utils.findRequiredView(source, R.id.btn_idol_tag_followings, "field 'btnIdolTagFollowings' and method 'onIdolTagFollowingsClick'");
    target.btnIdolTagFollowings = Utils.castView(view, R.id.btn_idol_tag_followings, "field 'btnIdolTagFollowings'", BottomButton2.class);
    this.e = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
          @Override
          public final void doClick(View clickedView) {
            target.onIdolTagFollowingsClick(clickedView);
          }
        });
    view = Utils.findRequiredView(source, R.id.btn_tweets, "field 'btnTweets' and method 'onTweetsClick'");
    target.btnTweets = Utils.castView(view, R.id.btn_tweets, "field 'btnTweets'", BottomButton2.class);
    this.f = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
          @Override
          public final void doClick(View clickedView) {
            target.onTweetsClick(clickedView);
          }
        });
    // btnFollow and btnChat are bound as fields only and get no listener here, so they are not
    // part of the unbind loop.
    target.btnFollow = Utils.findRequiredViewAsType(source, R.id.btn_follow, "field 'btnFollow'", CommonBottomButtons.BottomFollowButton.class);
    target.btnChat = Utils.findRequiredViewAsType(source, R.id.btn_chat, "field 'btnChat'", CommonBottomButtons.BottomChatButton.class);
    // This row has no field on the activity and shares onTweetsClick with btnTweets, so both views
    // run the same handler.
    view = Utils.findRequiredView(source, R.id.setting_item_tweets, "method 'onTweetsClick'");
    this.g = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
          @Override
          public final void doClick(View clickedView) {
            target.onTweetsClick(clickedView);
          }
        });
    view = Utils.findRequiredView(source, R.id.setting_item_article_news, "method 'onArticleNewsClick'");
    this.h = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
          @Override
          public final void doClick(View clickedView) {
            target.onArticleNewsClick(clickedView);
          }
        });
    view = Utils.findRequiredView(source, R.id.setting_item_video_news, "method 'onVideoNewsClick'");
    this.i = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
          @Override
          public final void doClick(View clickedView) {
            target.onVideoNewsClick(clickedView);
          }
        });
    view = Utils.findRequiredView(source, R.id.setting_item_gallery_news, "method 'onGalleryNewsClick'");
    this.j = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
          @Override
          public final void doClick(View clickedView) {
            target.onGalleryNewsClick(clickedView);
          }
        });
    view = Utils.findRequiredView(source, R.id.setting_item_crowdfundings, "method 'onCrowdfundingsClick'");
    this.k = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
          @Override
          public final void doClick(View clickedView) {
            target.onCrowdfundingsClick(clickedView);
          }
        });
    view = Utils.findRequiredView(source, R.id.setting_item_idol_sales, "method 'onIdolSalesClick'");
    this.l = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
          @Override
          public final void doClick(View clickedView) {
            target.onIdolSalesClick(clickedView);
          }
        });
  }

  @Override
  public void unbind() {
    // The field is read into a local and cleared before the views are released, so a second call
    // sees null and throws instead of running again.
    ProfileActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imageAvatar = null;
    target.textId = null;
    target.nameLine = null;
    target.textSignature = null;
    target.btnFollowers = null;
    target.btnFollowings = null;
    target.btnIdolTagFollowings = null;
    target.btnTweets = null;
    target.btnFollow = null;
    target.btnChat = null;
    // Listeners are removed through the stored views rather than the activity's fields, because
    // six of the ten views have no field on the activity.
    for (View view : new View[] {c, d, e, f, g, h, i, j, k, l}) {
      view.setOnClickListener(null);
    }
  }
}
