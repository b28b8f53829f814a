/*
 * The shape of a classify response: a data object with a recipe list and a video list, where every
 * item has a title and videos also have an id.
 */
package com.obvonia.aoaapp.bean;

import java.io.Serializable;
import java.util.List;

public class ClassifyBean2 {
    public DataBean data;

    public static class DataBean {
        public List<RecipeBean> recipe;
        public List<VideoBean> video;

        public static class RecipeBean {
            public String title;
        }

        public static class VideoBean implements Serializable {
            public String id;
            public String title;
        }
    }
}
