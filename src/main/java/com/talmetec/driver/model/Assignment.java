/*
 * JSON:API model of the "assignment" resource. It carries a map position, a navigation address, a
 * delivery state, a contact, an order reference and instruction items grouped by restaurant, all
 * read and written through plain accessors. Equality and hashing come from BaseModel, by id.
 */
package com.talmetec.driver.model;

import com.github.jasminb.jsonapi.annotations.Type;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

@Type("assignment")
public class Assignment extends BaseModel {

    /**
     * These are primitives, so an absent coordinate reads as 0.0 rather than null.
     */
    private double latitude;
    private double longitude;
    private String navigation_address;
    private String delivery_state;
    private Contact contact;
    /**
     * Starts as an empty map so a fresh object can be read without a null check, though
     * setItemsByRestaurant can still store null.
     */
    private Map<String, ArrayList<InstructionItem>> itemsByRestaurant = new HashMap<>();
    private String order_ref;

    public Assignment() {
    }

    public double getLatitude() {
        return latitude;
    }

    public void setLatitude(double latitude) {
        this.latitude = latitude;
    }

    public double getLongitude() {
        return longitude;
    }

    public void setLongitude(double longitude) {
        this.longitude = longitude;
    }

    public Contact getContact() {
        return contact;
    }

    public void setContact(Contact contact) {
        this.contact = contact;
    }

    public String getDelivery_state() {
        return delivery_state;
    }

    public void setDelivery_state(String delivery_state) {
        this.delivery_state = delivery_state;
    }

    public String getNavigation_address() {
        return navigation_address;
    }

    public void setNavigation_address(String navigation_address) {
        this.navigation_address = navigation_address;
    }

    public Map<String, ArrayList<InstructionItem>> getItemsByRestaurant() {
        return itemsByRestaurant;
    }

    public void setItemsByRestaurant(Map<String, ArrayList<InstructionItem>> itemsByRestaurant) {
        this.itemsByRestaurant = itemsByRestaurant;
    }

    public String getOrder_ref() { return order_ref; }

    public void setOrder_ref(String order_ref) { this.order_ref = order_ref; }
}
