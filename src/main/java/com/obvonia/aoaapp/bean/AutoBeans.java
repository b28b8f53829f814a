/*
 * The imgs response of HttpUtil; callers can only read images.
 */
package com.obvonia.aoaapp.bean;

public class AutoBeans {
    private String images;

    public String getImages() {
        return images;
    }
}
