/*
 * Holds one library's details, as shown on the detail screen, and carries them between components
 * as a Parcelable. The Parcel constructor must read the fields in exactly the order that
 * writeToParcel writes them, since a Parcel has no field names. act_date is neither written nor
 * read, so it is null after a round trip. The getters and setters only store and return the
 * fields.
 */
package com.ixlara.beijing.discovery.library.entity;

import android.os.Parcel;
import android.os.Parcelable;

public class LibEntity implements Parcelable {

    public LibEntity() {
    }

    /**
     * The longitude is written and read before the latitude on both sides. Swapping the order on
     * one side only would swap the coordinates, for example putting lat 116.4 and lng 39.9 on the
     * map.
     */
    protected LibEntity(Parcel in) {
        id = in.readString();
        name = in.readString();
        address = in.readString();
        tel = in.readString();
        brief = in.readString();
        address_lng = in.readDouble();
        address_lat = in.readDouble();
        img_url = in.readString();
        review_status = in.readInt();
        review_num = in.readInt();
        type = in.readInt();
    }

    /**
     * Android calls this to rebuild entities and arrays of entities from a Parcel. newArray
     * returns an array of the requested size filled with nulls.
     */
    public static final Creator<LibEntity> CREATOR = new Creator<LibEntity>() {
        @Override
        public LibEntity createFromParcel(Parcel in) {
            return new LibEntity(in);
        }

        @Override
        public LibEntity[] newArray(int size) {
            return new LibEntity[size];
        }
    };

    @Override
    public int describeContents() {
        // A value of 0 declares that the parcel holds no file descriptors.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(id);
        dest.writeString(name);
        dest.writeString(address);
        dest.writeString(tel);
        dest.writeString(brief);
        dest.writeDouble(address_lng);
        dest.writeDouble(address_lat);
        dest.writeString(img_url);
        dest.writeInt(review_status);
        dest.writeInt(review_num);
        dest.writeInt(type);
    }

    private String id;
    private String name;
    private String address;
    private String tel;
    private String brief;
    /**
     * The detail screen builds a LatLng from these two values in latitude-then-longitude order.
     */
    private double address_lat;
    private double address_lng;
    private String img_url;
    /**
     * This field is left out of the parcel, so it survives only within the same object.
     */
    private String act_date;
    /**
     * A value of 0 makes the detail screen hide its comments. review_num is shown there as text.
     */
    private int review_status;
    private int review_num;
    private int type;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public String getTel() {
        return tel;
    }

    public void setTel(String tel) {
        this.tel = tel;
    }

    public String getBrief() {
        return brief;
    }

    public void setBrief(String brief) {
        this.brief = brief;
    }

    public double getAddress_lat() {
        return address_lat;
    }

    public void setAddress_lat(double address_lat) {
        this.address_lat = address_lat;
    }

    public double getAddress_lng() {
        return address_lng;
    }

    public void setAddress_lng(double address_lng) {
        this.address_lng = address_lng;
    }

    public String getImg_url() {
        return img_url;
    }

    public void setImg_url(String img_url) {
        this.img_url = img_url;
    }

    public String getAct_date() {
        return act_date;
    }

    public void setAct_date(String act_date) {
        this.act_date = act_date;
    }

    public int getReview_status() {
        return review_status;
    }

    public void setReview_status(int review_status) {
        this.review_status = review_status;
    }

    public int getReview_num() {
        return review_num;
    }

    public void setReview_num(int review_num) {
        this.review_num = review_num;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

}
