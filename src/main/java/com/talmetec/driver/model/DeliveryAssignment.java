/*
 * JSON:API model of the "delivery_asgmt" resource. It extends Assignment with linked restaurant
 * assignments, a display address, a note, an estimated delivery window, a trip id and sequence,
 * and pay. Helpers parse the window strings through DateUtil.getDateFromString and show them as US
 * 12-hour times in the device's default time zone, or as empty text when a date can't be read.
 * equals and hashCode compare content as well as id.
 */
package com.talmetec.driver.model;

import com.talmetec.driver.util.DateUtil;
import com.github.jasminb.jsonapi.annotations.Relationship;
import com.github.jasminb.jsonapi.annotations.Type;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Locale;

@Type("delivery_asgmt")
public class DeliveryAssignment extends Assignment {
    /**
     * Filled from the "restaurant_asgmts" relationship of the JSON:API document, not from its
     * attributes.
     */
    @Relationship("restaurant_asgmts")
    private ArrayList<RestaurantAssignment> restaurantAssignments;

    private String display_address;
    private String delivery_note;
    private String est_delivery_end_at;
    private String est_delivery_start_at;
    private Integer sequence;

    private Integer trip_id;
    private Float base_pay;
    private Float tips;
    /**
     * Defaults to 0 and is left out of equals and hashCode, so two copies that differ only here
     * count as equal.
     */
    private long orderAcceptTimeInMilliseconds;

    /**
     * Drops one trailing comma: "12 Main St," becomes "12 Main St", "12 Main St,," keeps one
     * comma, and null stays null.
     */
    public String getDisplay_address() {
        return display_address != null && display_address.endsWith(",") ? display_address.substring(0, display_address.length() - 1) : display_address;
    }

    public void setDisplay_address(String display_address) {
        this.display_address = display_address;
    }

    public String getDelivery_note() {
        return delivery_note;
    }

    public void setDelivery_note(String delivery_note) {
        this.delivery_note = delivery_note;
    }

    public String getEst_delivery_end_at() {
        return est_delivery_end_at;
    }

    public void setEst_delivery_end_at(String est_delivery_end_at) {
        this.est_delivery_end_at = est_delivery_end_at;
    }

    public String getEst_delivery_start_at() {
        return est_delivery_start_at;
    }

    public void setEst_delivery_start_at(String est_delivery_start_at) {
        this.est_delivery_start_at = est_delivery_start_at;
    }

    public Integer getSequence() {
        return sequence;
    }

    public void setSequence(Integer sequence) {
        this.sequence = sequence;
    }

    public Integer getTrip_id() {
        return trip_id;
    }

    public void setTrip_id(Integer trip_id) {
        this.trip_id = trip_id;
    }

    /**
     * Both ends must parse, or the result is empty. A window from 9:05 to 9:35 in the morning
     * gives "9:05AM - 9:35AM".
     */
    public String getDeliveryTimeString(){
        java.util.Date fromDate = DateUtil.getDateFromString(this.est_delivery_start_at);
        java.util.Date toDate = DateUtil.getDateFromString(this.est_delivery_end_at);
        if(fromDate!=null && toDate!=null) {
            SimpleDateFormat dateFormat = new SimpleDateFormat("h:mma", Locale.US);
            return dateFormat.format(fromDate) + " - " + dateFormat.format(toDate);
        }
        return "";
    }


    /**
     * Formats the start alone the same way, and returns empty text when the start can't be parsed.
     */
    public String getStartTimeString(){
        java.util.Date fromDate = DateUtil.getDateFromString(this.est_delivery_start_at);
        if(fromDate == null){
            return "";
        }
        SimpleDateFormat dateFormat = new SimpleDateFormat("h:mma", Locale.US);
        return dateFormat.format(fromDate);
    }


    /**
     * An unreadable start counts as already passed. With a start of 10:00, a clock of 9:56 plus
     * five minutes gives 10:01, which is past the start, so the result is true. At 9:54 it gives
     * 9:59, so false, and at exactly 9:55 it gives 10:00, still false.
     */
    public boolean isPassedStartTime(){
        java.util.Date fromDate = DateUtil.getDateFromString(this.est_delivery_start_at);
        if(fromDate == null){
            return true;
        }
        Calendar now = Calendar.getInstance();
        // counts as started from five minutes before the estimated start
        return !(now.getTimeInMillis() + 5 * 60 * 1000 <= fromDate.getTime());
    }

    public ArrayList<RestaurantAssignment> getRestaurantAssignments() {
        return restaurantAssignments;
    }

    public void setRestaurantAssignments(ArrayList<RestaurantAssignment> restaurantAssignments) {
        this.restaurantAssignments = restaurantAssignments;
    }

    /**
     * Formats the estimated end; the local variable fromDate holds the end date here.
     */
    public String getEndTimeString(){
        java.util.Date fromDate = DateUtil.getDateFromString(this.est_delivery_end_at);
        if(fromDate == null){
            return "";
        }
        SimpleDateFormat dateFormat = new SimpleDateFormat("h:mma", Locale.US);
        return dateFormat.format(fromDate);
    }

    public Float getBase_pay() {
        return base_pay;
    }

    public void setBase_pay(Float base_pay) {
        this.base_pay = base_pay;
    }

    public Float getTips() {
        return tips;
    }

    public void setTips(Float tips) {
        this.tips = tips;
    }

    /**
     * A missing part counts as zero: base pay 5.5 with no tips gives 5.5, and both missing gives
     * 0.
     */
    public float totalPay(){
        float total = 0;
        if(base_pay!=null){
            total +=base_pay;
        }
        if(tips!=null){
            total+=tips;
        }
        return total;
    }

    public long getOrderAcceptTimeInMilliseconds() {
        return orderAcceptTimeInMilliseconds;
    }

    public void setOrderAcceptTimeInMilliseconds(long orderAcceptTimeInMilliseconds) {
        this.orderAcceptTimeInMilliseconds = orderAcceptTimeInMilliseconds;
    }

    /**
     * super.equals requires the same runtime class and equal non-null ids. After that, every field
     * declared here except orderAcceptTimeInMilliseconds must match, while the Assignment fields
     * are not compared. Addresses go through the getter, so "A," equals "A", and the lists are
     * compared element by element with each element's equals.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof DeliveryAssignment)) return false;
        if (!super.equals(o)) return false;

        DeliveryAssignment that = (DeliveryAssignment) o;

        if (getDisplay_address() != null ? !getDisplay_address().equals(that.getDisplay_address()) : that.getDisplay_address() != null)
            return false;
        if (getDelivery_note() != null ? !getDelivery_note().equals(that.getDelivery_note()) : that.getDelivery_note() != null)
            return false;
        if (getEst_delivery_end_at() != null ? !getEst_delivery_end_at().equals(that.getEst_delivery_end_at()) : that.getEst_delivery_end_at() != null)
            return false;
        if (getEst_delivery_start_at() != null ? !getEst_delivery_start_at().equals(that.getEst_delivery_start_at()) : that.getEst_delivery_start_at() != null)
            return false;
        if (getSequence() != null ? !getSequence().equals(that.getSequence()) : that.getSequence() != null)
            return false;
        if (getTrip_id() != null ? !getTrip_id().equals(that.getTrip_id()) : that.getTrip_id() != null)
            return false;
        if (getBase_pay() != null ? !getBase_pay().equals(that.getBase_pay()) : that.getBase_pay() != null)
            return false;
        if (getTips() != null ? !getTips().equals(that.getTips()) : that.getTips() != null)
            return false;
        return getRestaurantAssignments() != null ? getRestaurantAssignments().equals(that.getRestaurantAssignments()) : that.getRestaurantAssignments() == null;
    }

    /**
     * Built from the same getters that equals checks, so equal objects get equal hashes; leaving
     * out the id only allows more collisions.
     */
    @Override
    public int hashCode() {
        int result = getDisplay_address() != null ? getDisplay_address().hashCode() : 0;
        result = 31 * result + (getDelivery_note() != null ? getDelivery_note().hashCode() : 0);
        result = 31 * result + (getEst_delivery_end_at() != null ? getEst_delivery_end_at().hashCode() : 0);
        result = 31 * result + (getEst_delivery_start_at() != null ? getEst_delivery_start_at().hashCode() : 0);
        result = 31 * result + (getSequence() != null ? getSequence().hashCode() : 0);
        result = 31 * result + (getTrip_id() != null ? getTrip_id().hashCode() : 0);
        result = 31 * result + (getBase_pay() != null ? getBase_pay().hashCode() : 0);
        result = 31 * result + (getTips() != null ? getTips().hashCode() : 0);
        result = 31 * result + (getRestaurantAssignments() != null ? getRestaurantAssignments().hashCode() : 0);
        return result;
    }
}
