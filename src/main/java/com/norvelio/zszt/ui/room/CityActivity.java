/*
 * Screen for switching the app's selected city. It shows the located city at the top and a
 * server-fetched city list below, and it confirms before any switch. Confirming writes
 * JXTApplication.selectedCity, sets RESULT_OK and finishes, so the caller learns a switch
 * happened. A geocoding path, getLatLng and onGeocodeSearched, looks up a city's coordinates. It
 * stores them with selectCity into JXTApplication and also returns RESULT_OK, and it shares the
 * progress indicator set up in onInitView.
 */
package com.norvelio.zszt.ui.room;

import android.content.DialogInterface;
import android.support.v7.app.AlertDialog;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.ListView;
import android.widget.TextView;

import com.amap.api.services.core.LatLonPoint;
import com.amap.api.services.geocoder.GeocodeAddress;
import com.amap.api.services.geocoder.GeocodeQuery;
import com.amap.api.services.geocoder.GeocodeResult;
import com.amap.api.services.geocoder.GeocodeSearch;
import com.amap.api.services.geocoder.RegeocodeResult;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.norvelio.zszt.JXTApplication;
import com.norvelio.zszt.MyBaseActivity;
import com.norvelio.zszt.R;
import com.norvelio.zszt.util.LogUtil;
import com.norvelio.zszt.util.ProgressUtil;
import com.norvelio.zszt.util.network.NetworkClient;
import com.norvelio.zszt.util.network.NetworkUtil;

import java.util.List;

public class CityActivity extends MyBaseActivity implements GeocodeSearch.OnGeocodeSearchListener {

    @Override
    protected int inFlateView() {
        return R.layout.activity_location;
    }

    ListView listView;
    List<String> cityList;

    TextView locationCityTextview;
    String selectCity;
    @Override
    protected void onInitView() {
        setCenterViewText("切换城市");
        // Captured once as final so the click listener compares against the city located when the
        // screen opened.
        final String locationCity = JXTApplication.city;
        LogUtil.logI("locationcity=>" + JXTApplication.city + ", selectcity=>" + JXTApplication.selectedCity);
        geocoderSearch = new GeocodeSearch(this);
        progressUtil = new ProgressUtil(activity);
        locationCityTextview = (TextView) findViewById(R.id.current_city);
        locationCityTextview.setText(locationCity);
        locationCityTextview.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Tapping the located city prompts only when another city is currently selected.
                // With no selection, the located city is already in effect.
                if (JXTApplication.selectedCity != null && !JXTApplication.selectedCity.equals(locationCity)) {
                    dialogSelect(locationCity);
                }
            }
        });
        listView = (ListView) findViewById(R.id.listview);
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Also stored in the selectCity field, which onGeocodeSearched later copies into
                // JXTApplication.
                selectCity = (String) parent.getItemAtPosition(position);
                // The current city is selectedCity if set, otherwise the located city. For
                // example, located A with no selection: tapping A does nothing and tapping B
                // prompts.
                if (JXTApplication.selectedCity == null) {
                    if (!selectCity.equals(JXTApplication.city)) //选择的城市不是定位城市
                        dialogSelect(selectCity);
                } else {
                    if (!selectCity.equals(JXTApplication.selectedCity))
                        dialogSelect(selectCity);
                }

            }
        });
        getDataIndex();
    }

    /**
     * The parameter shadows the selectCity field, so the dialog uses the city passed in, whichever
     * list or header triggered it.
     */
    private void dialogSelect(final String selectCity) {
        AlertDialog.Builder builder = new AlertDialog.Builder(activity);
        builder.setTitle("温馨提示").setMessage("确定切换到" + selectCity);
        builder.setNegativeButton("取消", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
            }
        });
        builder.setPositiveButton("确定", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                // Only the city name changes here, and selectedLat and selectedLng keep their
                // previous values.
                JXTApplication.selectedCity = selectCity;
                setResult(RESULT_OK);
                finish();
            }
        });
        builder.create().show();
    }

    GeocodeSearch geocoderSearch;
    ProgressUtil progressUtil;
    private void getLatLng(String name) {
        progressUtil.show();
        geocoderSearch.setOnGeocodeSearchListener(this);
        // name表示地址，第二个参数表示查询城市，中文或者中文全拼，citycode、adcode，
        GeocodeQuery query = new GeocodeQuery(name, name);
        // The search is asynchronous. The result arrives in onGeocodeSearched, which removes the
        // progress shown above.
        geocoderSearch.getFromLocationNameAsyn(query);
    }

    /**
     * Adapter over plain city names. getItem returns the String that onItemClick casts.
     */
    private class CityAdpter extends BaseAdapter {
        List<String> cityModelList;
        public CityAdpter(List<String> beanList) {
            this.cityModelList = beanList;
        }

        @Override
        public int getCount() {
            return cityModelList.size();
        }

        @Override
        public Object getItem(int position) {
            return cityModelList.get(position);
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            ViewHolder viewHolder;
            // A recycled row reuses its ViewHolder from the tag, which avoids a findViewById on
            // each scroll.
            if (convertView == null) {
                viewHolder = new ViewHolder();
                convertView = View.inflate(activity, R.layout.location_item, null);
                viewHolder.city = (TextView) convertView.findViewById(R.id.city);
                convertView.setTag(viewHolder);
            } else {
                viewHolder = (ViewHolder) convertView.getTag();
            }
            viewHolder.city.setText(cityModelList.get(position));

            return convertView;
        }

        class ViewHolder {
            public TextView city;
        }
    }

    public void getDataIndex() {
        new NetworkUtil(this).roomIndexCityList(new NetworkClient() {

            @Override
            public void dataSuccess(Object o) {
                super.dataSuccess(o);
                Gson gson = new Gson();
                // The response is parsed as a JSON array of strings. The list is attached only
                // when parsing yields non-null.
                cityList = gson.fromJson(o.toString(), new TypeToken<List<String>>() {
                }.getType());

                if (cityList != null) {
                    CityAdpter cityAdpter = new CityAdpter(cityList);
                    listView.setAdapter(cityAdpter);
                }

            }
            @Override
            public void dataFailure(Object o) {
                super.dataFailure(o);
            }
        });
    }

    @Override
    public void onRegeocodeSearched(RegeocodeResult regeocodeResult, int i) {

    }

    @Override
    public void onGeocodeSearched(GeocodeResult geocodeResult, int rCode) {
        // Only rCode 1000 is handled as success. Every other code is just logged and the screen
        // stays open.
        if (rCode == 1000) {
            if (geocodeResult != null && geocodeResult.getGeocodeAddressList() != null &&
                    geocodeResult.getGeocodeAddressList().size() > 0) {
                // The first geocode match supplies the coordinates, and any further ones are
                // ignored.
                GeocodeAddress address = geocodeResult.getGeocodeAddressList().get(0);
                LatLonPoint point = address.getLatLonPoint();
                JXTApplication.selectedLat = point.getLatitude();
                JXTApplication.selectedLng = point.getLongitude();
                JXTApplication.selectedCity = selectCity;

                setResult(RESULT_OK);
                finish();
            } else {
                LogUtil.logI("没有获得城市经纬度");
            }
        } else {
            LogUtil.logI("没有获得城市经纬度 code=> " + rCode);
        }
        // Runs on every branch, so the progress shown in getLatLng is always removed.
        progressUtil.remove();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }
}
