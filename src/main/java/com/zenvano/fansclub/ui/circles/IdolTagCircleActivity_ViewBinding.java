/*
 * Binds the views of an IdolTagCircleActivity layout into the activity's fields and routes taps on
 * the compose button to the activity. The constructor finds each view by resource id inside the
 * given source view, checks its type, and assigns it to the matching field. It also keeps the
 * compose button so that unbind can remove its click listener later. unbind may run only once
 * after construction, and a second call throws.
 */
package com.zenvano.fansclub.ui.circles;

import android.support.design.widget.AppBarLayout;
import android.support.design.widget.CollapsingToolbarLayout;
import android.support.design.widget.FloatingActionButton;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.gx.favorlayout_favorlayout.FavorLayout;
import com.zenvano.android.infra.ui.components.FragmentContainer;
import com.zenvano.fansclub.R;
import com.zenvano.fansclub.ui.schedules.SchedulesHeader;

public class IdolTagCircleActivity_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until the first unbind. The null check in unbind uses it to reject
   * a repeated call.
   */
  private IdolTagCircleActivity target;

  /**
   * The only view that gets a listener here, kept so unbind can detach it.
   */
  private View fabComposeView;

  public IdolTagCircleActivity_ViewBinding(IdolTagCircleActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType fails with the quoted field description when the id is absent or the
    // view has another type, so the layout must contain every id bound below.
    target.appbar = Utils.findRequiredViewAsType(source, R.id.appbar, "field 'appbar'", AppBarLayout.class);
    target.collapsingToolbarLayout = Utils.findRequiredViewAsType(source, R.id.layout_collapsing_toolbar, "field 'collapsingToolbarLayout'", CollapsingToolbarLayout.class);
    target.textToolbarTitle = Utils.findRequiredViewAsType(source, R.id.text_toolbar_title, "field 'textToolbarTitle'", TextView.class);
    target.idolTagCircleHeader = Utils.findRequiredViewAsType(source, R.id.header_idol_tag_circle, "field 'idolTagCircleHeader'", IdolTagCircleHeader.class);
    target.schedulesHeader = Utils.findRequiredViewAsType(source, R.id.header_schedules, "field 'schedulesHeader'", SchedulesHeader.class);
    target.containerFragment = Utils.findRequiredViewAsType(source, R.id.container_fragment, "field 'containerFragment'", FragmentContainer.class);
    target.fabGiveFlower = Utils.findRequiredViewAsType(source, R.id.fab_give_flower, "field 'fabGiveFlower'", FloatingActionButton.class);
    View view;
    // Looked up untyped first because this one view serves both the fabCompose field and the
    // onComposeClick handler; castView then checks the type.
    view = Utils.findRequiredView(source, R.id.fab_compose, "field 'fabCompose' and method 'onComposeClick'");
    target.fabCompose = Utils.castView(view, R.id.fab_compose, "field 'fabCompose'", FloatingActionButton.class);
    fabComposeView = view;
    // The debouncing listener ignores a tap that comes too soon after the previous one, so a quick
    // double tap calls onComposeClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onComposeClick(v);
      }
    });
    target.containerFlowerAnimation = Utils.findRequiredViewAsType(source, R.id.container_flower_animation, "field 'containerFlowerAnimation'", FavorLayout.class);
  }

  @Override
  public void unbind() {
    // Clearing target makes any further call throw. The view fields already set on the activity
    // keep their values.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target = null;
    fabComposeView.setOnClickListener(null);
  }
}
