/*
 * Carries an id and a name between screens as a Parcelable. CREATOR rebuilds it through the Parcel
 * constructor, which reads the two strings back in the order writeToParcel wrote them.
 */
package com.ixlara.beijing.bean;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * An item of the app's content lists, handed to its detail screen.
 */
public class ContentEntity implements Parcelable {
    private String id;
    private String name;

    public ContentEntity(String id, String name) {
        this.id = id;
        this.name = name;
    }

    protected ContentEntity(Parcel in) {
        // The read order must match writeToParcel, id first and then name; changing only one side
        // would swap the two fields.
        this(in.readString(), in.readString());
    }

    public static final Creator<ContentEntity> CREATOR = new Creator<ContentEntity>() {
        @Override
        public ContentEntity createFromParcel(Parcel in) {
            return new ContentEntity(in);
        }

        @Override
        public ContentEntity[] newArray(int size) {
            return new ContentEntity[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(id);
        dest.writeString(name);
    }

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }
}
