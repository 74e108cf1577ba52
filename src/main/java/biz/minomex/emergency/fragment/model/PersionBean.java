/*
 * Holds one person's record as ten string fields: contact data, coordinates, status, assist,
 * distance and role. It carries the record between Android components as a Parcelable. The Parcel
 * constructor reads the fields in exactly the order writeToParcel writes them, and CREATOR uses
 * that constructor to rebuild single instances and to allocate arrays. Coordinates and distance
 * are kept as text, so a caller that needs numbers has to parse them itself.
 */
package biz.minomex.emergency.fragment.model;

import android.os.Parcel;
import android.os.Parcelable;

public class PersionBean implements Parcelable {
    private String name;
    private String phone;
    private String add;
    private String character;
    /**
     * Latitude and longitude are plain strings; no parsing or range check happens in this class.
     */
    private String latitude;
    private String longitude;
    private String statu;
    private String assist;
    private String distance;
    private String role;

    public String getRole() {
        return role;
    }

    public void setRole(String role) {
        this.role = role;
    }

    /**
     * The read order must match writeToParcel field for field: name, phone, add, character,
     * latitude, longitude, statu, assist, distance, role. A new field has to be inserted at the
     * same position in both methods, or every later value shifts into the wrong field.
     */
    protected PersionBean(Parcel in) {
        name = in.readString();
        phone = in.readString();
        add = in.readString();
        character = in.readString();
        latitude = in.readString();
        longitude = in.readString();
        statu = in.readString();
        assist = in.readString();
        distance = in.readString();
        role = in.readString();
    }

    /**
     * Static factory that the Parcelable mechanism uses to rebuild beans from a parcel and to
     * allocate typed arrays.
     */
    public static final Creator<PersionBean> CREATOR = new Creator<PersionBean>() {
        @Override
        public PersionBean createFromParcel(Parcel in) {
            return new PersionBean(in);
        }

        @Override
        public PersionBean[] newArray(int size) {
            return new PersionBean[size];
        }
    };

    /**
     * Leaves every field null, so the bean can be filled in through the setters.
     */
    public PersionBean() {

    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getPhone() {
        return phone;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public String getAdd() {
        return add;
    }

    public void setAdd(String add) {
        this.add = add;
    }

    public String getCharacter() {
        return character;
    }

    public void setCharacter(String character) {
        this.character = character;
    }

    public String getLatitude() {
        return latitude;
    }

    public void setLatitude(String latitude) {
        this.latitude = latitude;
    }

    public String getLongitude() {
        return longitude;
    }

    public void setLongitude(String longitude) {
        this.longitude = longitude;
    }

    public String getStatu() {
        return statu;
    }

    public void setStatu(String statu) {
        this.statu = statu;
    }

    public String getAssist() {
        return assist;
    }

    public void setAssist(String assist) {
        this.assist = assist;
    }

    public String getDistance() {
        return distance;
    }

    public void setDistance(String distance) {
        this.distance = distance;
    }

    /**
     * Returns the same static CREATOR instance.
     */
    public static Creator<PersionBean> getCREATOR() {
        return CREATOR;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(name);
        dest.writeString(phone);
        dest.writeString(add);
        dest.writeString(character);
        dest.writeString(latitude);
        dest.writeString(longitude);
        dest.writeString(statu);
        dest.writeString(assist);
        dest.writeString(distance);
        dest.writeString(role);
    }

    @Override
    public String toString() {
        return "PersionBean{" +
                "name='" + name + '\'' +
                ", phone='" + phone + '\'' +
                ", add='" + add + '\'' +
                ", character='" + character + '\'' +
                ", latitude='" + latitude + '\'' +
                ", longitude='" + longitude + '\'' +
                ", statu='" + statu + '\'' +
                ", assist='" + assist + '\'' +
                ", Role='" + role + '\'' +
                ", distance='" + distance + '\'' +
                '}';
    }
}
