/*
 * Serializable menu for one day, made of the day text and its meals.
 */
package com.talmetec.driver.model;

import java.io.Serializable;
import java.util.ArrayList;

public class Menu implements Serializable {
    public String day;
    public ArrayList<Meal> meals;
}
