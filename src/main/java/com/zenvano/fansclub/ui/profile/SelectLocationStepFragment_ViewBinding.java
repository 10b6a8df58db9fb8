/*
 * Binds SelectLocationStepFragment's heading text, current-location row and location group by id
 * after the base binding has run. Each lookup fails if the id is missing from source or the view
 * has another type. The target reference is kept in a field of its own.
 */
package com.zenvano.fansclub.ui.profile;

import android.view.View;
import android.widget.TextView;

import butterknife.internal.Utils;

import com.zenvano.fansclub.R;
import com.zenvano.fansclub.components.SettingGroup;
import com.zenvano.fansclub.components.SettingGroupItem;
import com.zenvano.fansclub.ui.BaseFragment_ViewBinding;

public class SelectLocationStepFragment_ViewBinding extends BaseFragment_ViewBinding {
  private SelectLocationStepFragment target;
  
  public SelectLocationStepFragment_ViewBinding(SelectLocationStepFragment target, View source) {
    // The base binding runs first, so whatever BaseFragment_ViewBinding binds is in place before
    // these three fields are set.
    super(target, source);
    this.target = target;
    target.textAllLocations = Utils.findRequiredViewAsType(source, R.id.text_all_locations, "field 'textAllLocations'", TextView.class);
    target.settingItemCurrentLocation = Utils.findRequiredViewAsType(source, R.id.setting_item_current_location, "field 'settingItemCurrentLocation'", SettingGroupItem.class);
    target.settingGroupAllLocations = Utils.findRequiredViewAsType(source, R.id.setting_group_all_locations, "field 'settingGroupAllLocations'", SettingGroup.class);
  }
}
