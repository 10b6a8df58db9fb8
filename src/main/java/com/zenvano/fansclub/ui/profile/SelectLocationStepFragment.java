/*
 * Shows one level of the location picker, chosen by locType, with a heading, the current value and
 * one tappable row per location. newInstance stores the arguments, onCreateView reads them back,
 * and onPreInit fills the views from them. At levels 1 and 2, a tapped row's id is stored on the
 * host SelectLocationActivity and this fragment is replaced by the next level on the back stack,
 * so Back returns to the previous level. At level 3, the tap hands the city id to saveLocation,
 * which ends the flow.
 */
package com.zenvano.fansclub.ui.profile;

import android.os.Bundle;
import android.support.v4.app.FragmentTransaction;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;

import com.zenvano.android.infra.utils.LocationHelper;
import com.zenvano.android.infra.utils.ToastHelper;
import com.zenvano.fansclub.R;
import com.zenvano.fansclub.components.SettingGroup;
import com.zenvano.fansclub.components.SettingGroupItem;
import com.zenvano.fansclub.ui.BaseFragment;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public class SelectLocationStepFragment extends BaseFragment {
  private String currentValue;

  @BindView(R.id.setting_item_current_location)
  SettingGroupItem settingItemCurrentLocation;

  @BindView(R.id.text_all_locations)
  TextView textAllLocations;

  // 1 = country, 2 = province, 3 = city
  int locType;

  /**
   * Id of the location chosen at the level above, used to list its children. It is -1 for the
   * country level.
   */
  private long prevLevelSelectedId;

  @BindView(R.id.setting_group_all_locations)
  SettingGroup settingGroupAllLocations;

  /**
   * The keys written here must match the reads in onCreateView. Note that the current value is
   * stored under "currentVal".
   */
  public static SelectLocationStepFragment newInstance(int locType, String currentValue, long prevLevelSelectedId) {
    SelectLocationStepFragment selectLocationStepFragment = new SelectLocationStepFragment();
    selectLocationStepFragment.setIntArgument("locType", locType);
    selectLocationStepFragment.setStringArgument("currentVal", currentValue);
    selectLocationStepFragment.setLongArgument("prevLevelSelectedId", prevLevelSelectedId);
    return selectLocationStepFragment;
  }

  @Override
  public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
    // The fields are filled from the arguments after the base view is created and before onPreInit
    // uses them.
    View view = super.onCreateView(inflater, container, savedInstanceState);
    this.locType = getIntArgument("locType");
    this.currentValue = getStringArgument("currentVal");
    this.prevLevelSelectedId = getLongArgument("prevLevelSelectedId");
    return view;
  }

  @Override
  protected final int getLayoutResId() {
    return R.layout.fragment_select_location_step;
  }

  @Override
  public final void onPreInit() {
    super.onPreInit();
    // Any locType other than 1 to 3 leaves the heading unchanged.
    switch (this.locType) {
      case 1:
        this.textAllLocations.setText(R.string.select_location_text_all_locations_country);
        break;
      case 2:
        this.textAllLocations.setText(R.string.select_location_text_all_locations_province);
        break;
      case 3:
        this.textAllLocations.setText(R.string.select_location_text_all_locations_city);
        break;
    }
    this.settingItemCurrentLocation.setLeftText(this.currentValue);
    // Starts as an empty list, so an unknown locType yields no rows instead of failing on
    // iteration.
    List<LocationHelper.Location> list = new ArrayList<>();
    switch (this.locType) {
      case 1:
        list = LocationHelper.getCountries();
        break;
      case 2:
        list = LocationHelper.getProvinces(this.prevLevelSelectedId);
        break;
      case 3:
        list = LocationHelper.getCities(this.prevLevelSelectedId);
        break;
    }
    Iterator<LocationHelper.Location> iterator = list.iterator();
    while (iterator.hasNext()) {
      LocationHelper.Location location = iterator.next();
      final SettingGroupItem item = new SettingGroupItem(getContext());
      item.setLeftText(location.name);
      // The location id is kept as a Long tag and read back by the click handler below.
      item.setTag(Long.valueOf(location.id));
      item.setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View view) {
              SettingGroupItem clickedItem = (SettingGroupItem) view;
              Long tag = (Long) clickedItem.getTag();
              // Rows whose tag fails ToastHelper.isValid ignore the tap.
              if (ToastHelper.isValid(tag)) {
                SelectLocationStepFragment selectLocationStepFragment;
                SelectLocationActivity selectLocationActivity;
                switch (locType) {
                  case 1:
                    selectLocationActivity = (SelectLocationActivity) getActivity();
                    selectLocationActivity.selectedCountryId = tag.longValue();
                    // After a country is picked, the province step shows the intent's province
                    // string and lists the provinces of the chosen country.
                    selectLocationStepFragment = SelectLocationStepFragment.newInstance(2, selectLocationActivity.province, selectLocationActivity.selectedCountryId);
                    break;
                  case 2:
                    selectLocationActivity = (SelectLocationActivity) getActivity();
                    selectLocationActivity.selectedProvinceId = tag.longValue();
                    selectLocationStepFragment = SelectLocationStepFragment.newInstance(3, selectLocationActivity.city, selectLocationActivity.selectedProvinceId);
                    break;
                  // The city step is the last one: it saves and returns, so no further fragment is
                  // pushed.
                  case 3:
                    ((SelectLocationActivity) getActivity()).saveLocation(tag.longValue());
                    return;
                  default:
                    return;
                }
                // Uses replace with addToBackStack, so each step is popped by Back and the
                // previous level reappears.
                FragmentTransaction transaction = selectLocationActivity.getSupportFragmentManager().beginTransaction();
                transaction.replace(R.id.container_steps, selectLocationStepFragment);
                transaction.addToBackStack(null);
                transaction.commit();
              }
            }
          });
      // A separator is added before every row, including the first one.
      this.settingGroupAllLocations.addView(this.settingGroupAllLocations.createSeparator());
      this.settingGroupAllLocations.addView(item);
    }
  }
}
