/*
 * Starts the app process: it keeps itself in a static field, opens the aoa.db database and one
 * session over it, seeds the food table from a bundled asset, and parses the global user state
 * from a second asset. Other code reaches these through getContext, getDaoSession and
 * getGlobalUserStateViewModel.
 */
package com.obvonia.aoaapp;

import android.app.Application;

import com.obvonia.aoaapp.bean.Food;
import com.obvonia.aoaapp.greendao.DaoMaster;
import com.obvonia.aoaapp.greendao.DaoSession;
import com.obvonia.aoaapp.greendao.FoodDao;
import com.obvonia.aoaapp.http.GsonUtil;
import com.obvonia.aoaapp.util.JsonDataUtil;
import com.obvonia.aoaapp.viewmodel.GlobalUserStateViewModel;

public class App extends Application {
    /**
     * Set in onCreate and null before it, so HttpUtil.getInstance and every other caller of
     * getContext must run after the app has started.
     */
    private static App context;
    private DaoSession daoSession;
    private GlobalUserStateViewModel globalUserStateViewModel;

    public static App getContext() {
        return context;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        context = this;
        daoSession = new DaoMaster(new DaoMaster.OpenHelper(this, "aoa.db").getWritableDb()).newSession();
        // The food table is filled once, on first start, from the bundled data file.
        FoodDao foodDao = daoSession.getFoodDao();
        if (foodDao.count() == 0) {
            // insertInTx writes all parsed foods in one transaction, so a failed insert leaves the
            // count at 0 and seeding runs again on the next start.
            foodDao.insertInTx(GsonUtil.getInstance().fromJson(JsonDataUtil.getJson(this, "food/foods.json"), Food[].class));
        }
        // Parsed from the asset again on every start; unlike the foods, it is not stored in the
        // database.
        globalUserStateViewModel = GsonUtil.getInstance().fromJson(JsonDataUtil.getJson(this, "home/global.json"), GlobalUserStateViewModel.class);
    }

    public DaoSession getDaoSession() {
        return daoSession;
    }

    public GlobalUserStateViewModel getGlobalUserStateViewModel() {
        return globalUserStateViewModel;
    }
}
