/*
 * Looks up the seven tab views and the search view of IdolTagSelectionActivity and routes their
 * clicks to its handlers, after the base binding has filled the shared fields. Each tab view is
 * cast to TextView, stored in its field and given a click listener; the search view only gets a
 * listener. DebouncingOnClickListener drops any click that arrives before the previous one's
 * re-enable task has run on the main thread, so two fast taps call a handler once.
 */
package com.zenvano.fansclub.ui.idol_selection;

import android.view.View;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zenvano.fansclub.R;

public class IdolTagSelectionActivity_ViewBinding extends BaseIdolTagSelectionActivity_ViewBinding {
  private IdolTagSelectionActivity target;

  private View viewTabHot;

  private View viewTabChina;

  private View viewTabEntShow;

  private View viewTabKorea;

  private View viewTabJapan;

  private View viewTabWest;

  private View viewTabOther;

  private View viewSearch;

  public IdolTagSelectionActivity_ViewBinding(IdolTagSelectionActivity target, View source) {
    super(target, source);

    this.target = target;

    View view;
        // findRequiredView throws when the id is missing, and castView then checks that the view
        // is a TextView. The description names both the field and the handler for the error
        // message.
        view = Utils.findRequiredView(source, R.id.text_tab_hot, "field 'textTabHot' and method 'onHotTabClick'");
        target.textTabHot = Utils.castView(view, R.id.text_tab_hot, "field 'textTabHot'", TextView.class);
        viewTabHot = view;
        // The listener calls back through target, the activity passed to this constructor.
        view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public final void doClick(View clickedView) {
        target.onHotTabClick(clickedView);
      }
    });
        // The remaining six tabs repeat the Hot pattern, each with its own id, field and handler.
        view = Utils.findRequiredView(source, R.id.text_tab_china, "field 'textTabChina' and method 'onChinaTabClick'");
        target.textTabChina = Utils.castView(view, R.id.text_tab_china, "field 'textTabChina'", TextView.class);
        viewTabChina = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public final void doClick(View clickedView) {
        target.onChinaTabClick(clickedView);
      }
    });
        view = Utils.findRequiredView(source, R.id.text_tab_ent_show, "field 'textTabEntShow' and method 'onEntShowTabClick'");
        target.textTabEntShow = Utils.castView(view, R.id.text_tab_ent_show, "field 'textTabEntShow'", TextView.class);
        viewTabEntShow = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public final void doClick(View clickedView) {
        target.onEntShowTabClick(clickedView);
      }
    });
        view = Utils.findRequiredView(source, R.id.text_tab_korea, "field 'textTabKorea' and method 'onKoreaTabClick'");
        target.textTabKorea = Utils.castView(view, R.id.text_tab_korea, "field 'textTabKorea'", TextView.class);
        viewTabKorea = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public final void doClick(View clickedView) {
        target.onKoreaTabClick(clickedView);
      }
    });
        view = Utils.findRequiredView(source, R.id.text_tab_japan, "field 'textTabJapan' and method 'onJapanTabClick'");
        target.textTabJapan = Utils.castView(view, R.id.text_tab_japan, "field 'textTabJapan'", TextView.class);
        viewTabJapan = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public final void doClick(View clickedView) {
        target.onJapanTabClick(clickedView);
      }
    });
        view = Utils.findRequiredView(source, R.id.text_tab_west, "field 'textTabWest' and method 'onWestTabClick'");
        target.textTabWest = Utils.castView(view, R.id.text_tab_west, "field 'textTabWest'", TextView.class);
        viewTabWest = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public final void doClick(View clickedView) {
        target.onWestTabClick(clickedView);
      }
    });
        view = Utils.findRequiredView(source, R.id.text_tab_other, "field 'textTabOther' and method 'onOtherTabClick'");
        target.textTabOther = Utils.castView(view, R.id.text_tab_other, "field 'textTabOther'", TextView.class);
        viewTabOther = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public final void doClick(View clickedView) {
        target.onOtherTabClick(clickedView);
      }
    });

        // Here text_search is a required lookup for the click handler, while the base binding
        // treats it as optional for the field, so this layout must contain it.
        viewSearch = Utils.findRequiredView(source, R.id.text_search, "method 'onSearchClick'");
        viewSearch.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public final void doClick(View clickedView) {
        target.onSearchClick(clickedView);
      }
    });
  }
}
