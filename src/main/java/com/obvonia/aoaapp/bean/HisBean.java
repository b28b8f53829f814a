package com.obvonia.aoaapp.bean;

/**
 * One search history entry: the word and when it was last searched.
 */
public class HisBean {
    public Long id;
    public long time;
    public String str;

    public HisBean(long time, String str) {
        this.time = time;
        this.str = str;
    }
}
