package com.obvonia.aoaapp.viewmodel;

import com.obvonia.aoaapp.bean.HomeData;
import com.obvonia.aoaapp.bean.ZhuanJiaListBean;

/**
 * App-wide state, read from the bundled home/global.json when the app starts.
 */
public class GlobalUserStateViewModel {
    public HomeData homeData;
    public ZhuanJiaListBean zhuanJialistBean;
}
