/*
 * A name label for a user, idol tag or topic. inject reads four styled attributes, inflates
 * view_name_line, binds its views and applies text color, size, boldness and gender-badge
 * visibility through ImageLoader2's chained builder. Callers then set the name, gender and one or
 * more of the three ids. A click on the name opens the profile, idol tag circle or topic screen,
 * chosen by the first id that is above zero.
 */
package com.zenvano.fansclub.components;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.mikepenz.fontawesome_typeface_library.FontAwesome;
import com.zenvano.android.infra.utils.ViewUtils;
import com.zenvano.fansclub.R;
import com.zenvano.fansclub.ui.BaseLinearLayout;
import com.zenvano.fansclub.ui.circles.IdolTagCircleActivity;
import com.zenvano.fansclub.ui.profile.ProfileActivity;
import com.zenvano.fansclub.ui.topics.TopicActivity;
import com.zenvano.fansclub.utils.ActivityNavigator;
import com.zenvano.fansclub.utils.ImageLoader2;

public class NameLine extends BaseLinearLayout {
  /**
   * The three ids default to 0, which onNameClick treats as unset; only values above zero lead
   * anywhere.
   */
  private long userId;
  private long idolTagId;
  private long topicId;

  @BindView(R.id.view_gender) public ViewGroup viewGender;
  @BindView(R.id.text_name) TextView textName;
  @BindView(R.id.text_gender) TextView textGender;

  public NameLine(Context context) {
    this(context, null);
  }

  public NameLine(Context context, AttributeSet attrs) {
    this(context, attrs, 0);
  }

  public NameLine(Context context, AttributeSet attrs, int defStyleAttr) {
    super(context, attrs, defStyleAttr);
  }

  @Override
  protected final void inject(Context context, AttributeSet attrs, int defStyleAttr) {
    super.inject(context, attrs, defStyleAttr);

    // get attrs
    TypedArray styledAttributes = context.obtainStyledAttributes(attrs, R.styleable.NameLine, 0, 0);
    // Attributes are read by position in R.styleable.NameLine: 0 is text color (default
    // TextPrimaryDark), 1 is text size in pixels (default 16dp converted), 2 is bold (default
    // true), 3 is whether the gender view shows (default true).
    int color = styledAttributes.getColor(0, getResources().getColor(R.color.TextPrimaryDark));
    float dimension = styledAttributes.getDimension(1, dpToPx(16.0F));
    boolean bold = styledAttributes.getBoolean(2, true);
    boolean gender = styledAttributes.getBoolean(3, true);
    // Values are copied into locals first, because the TypedArray must not be read after recycle.
    styledAttributes.recycle();

    // view
    inflate(getContext(), R.layout.view_name_line, this);
    // Binding must follow the inflate so the bound views exist; the ImageLoader2 calls below need
    // textName and viewGender set.
    ButterKnife.bind(this);

    // init
    ImageLoader2.getInstance()
        .with(textName)
        .textColor(color)
        .textSize(dimension)
        .bold(bold)
        .with(viewGender)
        .visible(gender);
  }

  public long getIdolTagId() {
    return this.idolTagId;
  }

  public long getTopicId() {
    return this.topicId;
  }

  public long getUserId() {
    return this.userId;
  }

  /**
   * Checks the ids in fixed priority: userId, then idolTagId, then topicId. For example, userId 0,
   * idolTagId 5 and topicId 9 open IdolTagCircleActivity with idolTagId 5. If all three are 0 or
   * negative, nothing opens.
   */
  @OnClick public void onNameClick(View clickedView) {
    ViewUtils.handleClick(clickedView);

    if (userId > 0) {
      ActivityNavigator.start(getContext(), ProfileActivity.class, "userId", userId);
    } else if (idolTagId > 0) {
      ActivityNavigator.start(getContext(), IdolTagCircleActivity.class, "idolTagId", idolTagId);
    } else if (topicId > 0) {
      ActivityNavigator.start(getContext(), TopicActivity.class, "topicId", topicId);
    }
  }

  /**
   * true picks the male background and mars icon, false the female background and venus icon;
   * there is no third case.
   */
  public void setGender(boolean male) {
    ImageLoader2.getInstance()
        .with(textGender)
        .background(male ? R.drawable.bg_gender_male : R.drawable.bg_gender_female)
        .icon(male ? FontAwesome.Icon.faw_mars : FontAwesome.Icon.faw_venus);
  }

  public void setIdolTagId(long idolTagId) {
    this.idolTagId = idolTagId;
  }

  public void setName(String name) {
    ImageLoader2.getInstance().with(textName).text(name);
  }

  public void setNameColor(int color) {
    ImageLoader2.getInstance().with(textName).textColor(color);
  }

  public void setTopicId(long topicId) {
    this.topicId = topicId;
  }

  public void setUserId(long userId) {
    this.userId = userId;
  }
}
