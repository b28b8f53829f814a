/*
 * The home data response: a video album, selected recipes parsed as Food objects, and
 * sliding-window banners, each with an image, a page address and a title.
 */
package com.obvonia.aoaapp.bean;

import java.util.List;

public class HomeData {
    public DataBean data;

    public static class DataBean {
        public VideoAlbumBean videoAlbum;
        public List<Food> selectRecipes;
        /**
         * Gson matches fields by name, so this field reads the JSON key spelled exactly this way.
         */
        public List<SlidingWindowBean> sliding_window;

        public static class VideoAlbumBean {
            public List<ClassifyBean2.DataBean.VideoBean> videos;
        }

        public static class SlidingWindowBean {
            public String imgUrl;
            public String page_url;
            public String title;
        }
    }
}
