/*
 * Holds one lazily created CitiesUtil and loads the managed city list from the server.
 * getDataIndex requests the list without a progress dialog. On success it replaces the contents of
 * JXTApplication.manageCities. When exactly one city comes back, it also sets JXTApplication.city
 * and posts an EventBus string event.
 */
package com.norvelio.zszt.util.views;

import android.content.Context;
import android.util.Log;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.norvelio.zszt.JXTApplication;
import com.norvelio.zszt.util.network.NetworkClient;
import com.norvelio.zszt.util.network.NetworkUtil;

import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class CitiesUtil {

   public static CitiesUtil citiesUtil;

    private CitiesUtil() {
    }

    /**
     * Double-checked creation: the outer check skips the lock once the instance exists, and the
     * inner check stops two threads that both passed the outer one from creating two instances.
     */
    public static CitiesUtil getInstance() {
        if (citiesUtil == null) {
            synchronized (CitiesUtil.class) {
                if (citiesUtil == null) {
                    citiesUtil = new CitiesUtil();
                }
            }
        }
        return citiesUtil;
    }
    public void getDataIndex(final Context context){
        new NetworkUtil(context).setNeedDialog(false).roomIndexCityList(new NetworkClient() {
            @Override
            public void dataSuccess(Object object) {
                super.dataSuccess(object);
                // The data is expected to be a JSON array of strings, since object.toString() is
                // parsed as a List of String.
                List<String> cities = new Gson().fromJson(object.toString(), new TypeToken<List<String>>() {
                }.getType());
                // The list is emptied before the new cities are added, so the result replaces the
                // old contents. For example, a reply of two cities leaves exactly those two.
                if (JXTApplication.manageCities.size() >0){
                    JXTApplication.manageCities.clear();
                }
                for (int i = 0; i<cities.size() ; i++){
                    Log.e("LoginActivity", "===========管辖的城市 cities.get(i) = " + cities.get(i));
                    JXTApplication.manageCities.add(cities.get(i));
                }

                // Only a single-city result picks the current city automatically. With two or more
                // cities, city is left unchanged and no event is posted.
                if (cities.size() ==1){
                    JXTApplication.city = cities.get(0);
                    EventBus.getDefault().post("设置城市");
                }
            }

            @Override
            public void dataFailure(Object object) {
                super.dataFailure(object);
            }

        });
    }

}
