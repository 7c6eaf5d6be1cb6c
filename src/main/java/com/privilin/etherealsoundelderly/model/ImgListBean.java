/*
 * Carries an image URL, an id and optional screen bounds, and can travel both as an Android Parcel
 * and through Java serialization. Both paths are written by hand in pairs. The Parcel constructor
 * reads in the order writeToParcel writes, and readObject reads in the order writeObject writes. A
 * field added to one side must therefore be added to its partner at the same position.
 */
package com.privilin.etherealsoundelderly.model;

import android.graphics.Rect;
import android.os.Parcel;
import android.os.Parcelable;

import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.io.Serializable;

public class ImgListBean implements Parcelable, Serializable {

    protected ImgListBean(Parcel in) {
        url = in.readString();
        bounds = in.readParcelable(Rect.class.getClassLoader());
    }

    public static final Creator<ImgListBean> CREATOR = new Creator<ImgListBean>() {
        @Override
        public ImgListBean createFromParcel(Parcel in) {
            return new ImgListBean(in);
        }

        @Override
        public ImgListBean[] newArray(int size) {
            return new ImgListBean[size];
        }
    };

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    private String url;
    /**
     * Transient, so default Java serialization skips it. writeObject and readObject carry it
     * instead as a presence flag followed by left, top, right and bottom.
     */
    private transient Rect bounds;
    private String id;

    public ImgListBean(String url, String id) {
        this.url = url;
        this.id = id;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setBounds(Rect bounds) {
        this.bounds = bounds;
    }

    /**
     * Example: bounds (10, 20, 110, 220) is written as true, 10, 20, 110, 220, while null bounds
     * is written as false with no ints after it.
     */
    private void writeObject(ObjectOutputStream out) throws IOException {
        out.defaultWriteObject();
        out.writeBoolean(bounds != null);
        if (bounds != null) {
            out.writeInt(bounds.left);
            out.writeInt(bounds.top);
            out.writeInt(bounds.right);
            out.writeInt(bounds.bottom);
        }
    }

    private void readObject(ObjectInputStream in) throws IOException, ClassNotFoundException {
        in.defaultReadObject();
        // The flag decides whether four ints follow. When it is false, bounds stays null.
        if (in.readBoolean()) {
            bounds = new Rect(in.readInt(), in.readInt(), in.readInt(), in.readInt());
        }
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(url);
        dest.writeParcelable(bounds, 0);
    }


}
