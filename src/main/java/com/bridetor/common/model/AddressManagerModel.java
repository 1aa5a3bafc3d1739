/*
 * Parcelable delivery-address record with a default-address flag that can be changed, so an
 * address can be passed between screens in an Intent or Bundle.
 */
package com.bridetor.common.model;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * 收货地址, beingUsed为默认地址
 */
public class AddressManagerModel implements Parcelable {

    private int id;
    private String name;
    private String mobile;
    private String address;
    private boolean beingUsed;

    /**
     * Fields are read in exactly the order writeToParcel writes them; a new field must be added to
     * both in the same position.
     */
    protected AddressManagerModel(Parcel in) {
        id = in.readInt();
        name = in.readString();
        mobile = in.readString();
        address = in.readString();
        // The boolean travels as a byte: 1 for true and 0 for false.
        beingUsed = in.readByte() != 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(id);
        dest.writeString(name);
        dest.writeString(mobile);
        dest.writeString(address);
        dest.writeByte((byte) (beingUsed ? 1 : 0));
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * CREATOR is the static field Android looks up to rebuild instances from a Parcel.
     */
    public static final Creator<AddressManagerModel> CREATOR = new Creator<AddressManagerModel>() {
        @Override
        public AddressManagerModel createFromParcel(Parcel in) {
            return new AddressManagerModel(in);
        }

        @Override
        public AddressManagerModel[] newArray(int size) {
            return new AddressManagerModel[size];
        }
    };

    public int getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public String getMobile() {
        return mobile;
    }

    public String getAddress() {
        return address;
    }

    public boolean isBeingUsed() {
        return beingUsed;
    }

    /**
     * The only setter, so the default flag can be switched on an existing object.
     */
    public void setBeingUsed(boolean beingUsed) {
        this.beingUsed = beingUsed;
    }
}
