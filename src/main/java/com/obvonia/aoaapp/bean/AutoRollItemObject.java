/*
 * One rolling item, made up of an image address, a title, a target address and an id, all set by
 * the constructor and public.
 */
package com.obvonia.aoaapp.bean;

public class AutoRollItemObject {
    public String imgUrl;
    public String title;
    public String url;
    public String id;

    public AutoRollItemObject(String imgUrl, String title, String url, String id) {
        this.imgUrl = imgUrl;
        this.title = title;
        this.url = url;
        this.id = id;
    }
}
