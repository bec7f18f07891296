/*
 * Serializable menu dish: identifiers, names, a price kept as text, availability, image and
 * description, plus its restaurant and lists of categories, ingredients and tags.
 */
package com.talmetec.driver.model;

import java.io.Serializable;
import java.util.ArrayList;

public class Meal implements Serializable {
    public String id;
    public int order;
    public String code;
    public String name;
    public String chinese_name;
    public String price;
    public boolean available;

    public String image_url;
    public String description;


    public Restaurant restaurant;

    public ArrayList<Category> categories;
    public ArrayList<Ingredient> ingredients;
    public ArrayList<Tag> tags;
}
