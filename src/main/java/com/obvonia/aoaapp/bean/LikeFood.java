package com.obvonia.aoaapp.bean;

/**
 * A favourite: the food that the user with this phone number keeps.
 */
public class LikeFood {
    public Long id;
    public String number;
    public Food food;

    public LikeFood(Long id, String number, Food food) {
        this.id = id;
        this.number = number;
        this.food = food;
    }
}
