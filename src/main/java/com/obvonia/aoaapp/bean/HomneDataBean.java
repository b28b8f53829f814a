/*
 * A data list whose entries each carry an id, a title and a list of cover strings.
 */
package com.obvonia.aoaapp.bean;

import java.util.List;

public class HomneDataBean {
    public List<DataBean> data;

    public static class DataBean {
        public String id;
        public String title;
        public List<String> recommend_covers;
    }
}
