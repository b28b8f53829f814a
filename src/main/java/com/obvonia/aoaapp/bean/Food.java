/*
 * One row of the FOOD table. id is the key; it stays null until FoodDao inserts the food and sets
 * the new row id.
 */
package com.obvonia.aoaapp.bean;

import java.io.Serializable;

public class Food implements Serializable {
    public Long id;
    public String title;
    public String tag;
    public String efficacy;

    public Food(Long id, String title, String tag, String efficacy) {
        this.id = id;
        this.title = title;
        this.tag = tag;
        this.efficacy = efficacy;
    }
}
