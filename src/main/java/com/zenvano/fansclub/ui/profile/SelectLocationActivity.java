/*
 * Hosts a three-step country, province and city picker. onCreate adds the first step fragment to
 * container_steps. The step fragments write the chosen country and province ids into this
 * activity's fields and, at the last step, call saveLocation with a city id. saveLocation turns
 * the three ids into names and sends them with userId to /user/update. The selected ids survive
 * recreation through the saved instance state, while the country, province and city strings from
 * the launching intent are shown as each step's current value.
 */
package com.zenvano.fansclub.ui.profile;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.FragmentTransaction;
import android.widget.FrameLayout;

import butterknife.BindView;

import com.zenvano.android.infra.network.RequestBody;
import com.zenvano.android.infra.utils.LocationHelper;
import com.zenvano.fansclub.R;
import com.zenvano.fansclub.ui.BaseActivity;

public class SelectLocationActivity extends BaseActivity {
  @BindView(R.id.container_steps)
  FrameLayout containerSteps;
  
  String city;
  
  private String country;
  
  String province;
  
  long selectedCountryId;
  
  long selectedProvinceId;
  
  public SelectLocationActivity() {
    super(R.layout.activity_select_location, R.string.activity_select_location_title, true);
  }
  
  /**
   * Depends on selectedCountryId and selectedProvinceId having been set by the earlier steps. The
   * activity closes as soon as the request call returns.
   */
  final void saveLocation(long cityId) {
    String countryName = LocationHelper.getCountryName(this.selectedCountryId);
    String provinceName = LocationHelper.getProvinceName(this.selectedProvinceId);
    String cityName = LocationHelper.getCityName(cityId);
    RequestBody requestBody = new RequestBody();
    requestBody.put("id", userId);
    requestBody.put("country", countryName);
    requestBody.put("province", provinceName);
    requestBody.put("city", cityName);
    apiClient.request("/user/update", requestBody);
    close();
  }
  
  @Override
  protected void onCreate(Bundle savedInstanceState) {
    // The ids are restored before super.onCreate, so they are already in place when any restored
    // step fragment runs.
    if (savedInstanceState != null) {
      this.selectedCountryId = savedInstanceState.getLong("selectedCountryId");
      this.selectedProvinceId = savedInstanceState.getLong("selectedProvinceId");
    }
    super.onCreate(savedInstanceState);
    Intent intent = getIntent();
    this.country = intent.getStringExtra("country");
    this.province = intent.getStringExtra("province");
    this.city = intent.getStringExtra("city");
    // Must run before any step fragment asks LocationHelper for a list of locations.
    LocationHelper.init(this);
    // Only on first creation; after recreation the fragment manager brings back the existing
    // steps, and adding another would stack a duplicate. Countries have no parent level, so -1L is
    // passed as the previous-level id.
    if (savedInstanceState == null) {
      SelectLocationStepFragment selectLocationStepFragment = SelectLocationStepFragment.newInstance(1, this.country, -1L);
      FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
      transaction.add(R.id.container_steps, selectLocationStepFragment);
      transaction.commit();
    } 
  }
  
  @Override
  protected void onSaveInstanceState(Bundle outState) {
    super.onSaveInstanceState(outState);
    outState.putLong("selectedCountryId", this.selectedCountryId);
    outState.putLong("selectedProvinceId", this.selectedProvinceId);
  }
}
