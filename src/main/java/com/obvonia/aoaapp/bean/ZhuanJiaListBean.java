/*
 * A data list whose entries hold only a title and are Serializable.
 */
package com.obvonia.aoaapp.bean;

import java.io.Serializable;
import java.util.List;

/**
 * The experts' day plans.
 */
public class ZhuanJiaListBean {
    public List<DataBean> data;

    public static class DataBean implements Serializable {
        public String title;
    }
}
