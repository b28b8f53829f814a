/*
 * One place, with an id, a code, a name, an image address and an address.
 */
package com.obvonia.aoaapp.bean;

public class PlaceBean {
    public int id;
    public String code;
    public String name;
    public String imageUrl;
    public String address;

    public PlaceBean(int id, String code, String name, String imageUrl, String address) {
        this.id = id;
        this.code = code;
        this.name = name;
        this.imageUrl = imageUrl;
        this.address = address;
    }

    @Override
    public String toString() {
        // Returns only the name, so a widget that prints items through toString, such as an
        // ArrayAdapter, shows the place's name.
        return name;
    }
}
