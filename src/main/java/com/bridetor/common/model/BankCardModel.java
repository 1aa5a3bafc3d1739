/*
 * Parcelable bank card record, so a card can be passed between screens. The name and mobile travel
 * in the parcel but have no getters here.
 */
package com.bridetor.common.model;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * 银行卡
 */
public class BankCardModel implements Parcelable {

    private int id;
    private String name;
    private String cardNo;
    private String openBank;
    private String mobile;

    /**
     * Reads fields in the same order writeToParcel writes them: id, name, cardNo, openBank,
     * mobile.
     */
    protected BankCardModel(Parcel in) {
        id = in.readInt();
        name = in.readString();
        cardNo = in.readString();
        openBank = in.readString();
        mobile = in.readString();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(id);
        dest.writeString(name);
        dest.writeString(cardNo);
        dest.writeString(openBank);
        dest.writeString(mobile);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Static creator that rebuilds a card from a Parcel or makes a typed array of cards.
     */
    public static final Creator<BankCardModel> CREATOR = new Creator<BankCardModel>() {
        @Override
        public BankCardModel createFromParcel(Parcel in) {
            return new BankCardModel(in);
        }

        @Override
        public BankCardModel[] newArray(int size) {
            return new BankCardModel[size];
        }
    };

    //  提现时的cardId
    public int getId() {
        return id;
    }

    public String getCardNo() {
        return cardNo;
    }

    public String getOpenBank() {
        return openBank;
    }
}
