/*
 * The response of HttpUtil.homeCards: a list of content items, each with a title, read through
 * getContentList.
 */
package com.obvonia.aoaapp.bean;

import java.util.List;

public class HomeCardBean {
    private List<ContentListBean> contentList;

    public List<ContentListBean> getContentList() {
        return contentList;
    }

    public static class ContentListBean {
        public String title;
    }
}
