/*
 * The constructor parses the asset once into an array that backs both the rows and the click
 * handler. The click handler passes five fields of the tapped venue to the listener and does not
 * dismiss the dialog itself.
 */
package com.obvonia.aoaapp.view.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.widget.ArrayAdapter;
import android.widget.ListView;

import com.obvonia.aoaapp.bean.PlaceBean;
import com.obvonia.aoaapp.http.GsonUtil;
import com.obvonia.aoaapp.util.JsonDataUtil;

/**
 * Lists the venues of the bundled home/place.json; a tap hands that venue on.
 */
public class HomeSelectDialog extends Dialog {
    public HomeSelectDialog(Activity activity, OnSelectListener listener) {
        super(activity);
        setTitle("选择场馆");
        PlaceBean[] places = GsonUtil.getInstance().fromJson(JsonDataUtil.getJson(activity, "home/place.json"), PlaceBean[].class);
        ListView listView = new ListView(activity);
        // This fixed id lets other code find the list inside the dialog by id, as the venue tests
        // do.
        listView.setId(android.R.id.list);
        // Each row shows the string that the PlaceBean's toString gives.
        listView.setAdapter(new ArrayAdapter<>(activity, android.R.layout.simple_list_item_1, places));
        listView.setOnItemClickListener((parent, view, position, id) -> {
            // The position indexes the same array that the adapter shows, so row n is always
            // places[n].
            PlaceBean bean = places[position];
            listener.onSelect(bean.id, bean.code, bean.name, bean.imageUrl, bean.address);
        });
        setContentView(listView);
    }

    public interface OnSelectListener {
        void onSelect(int id, String code, String name, String imageUrl, String address);
    }
}
