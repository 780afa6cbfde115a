package co.valmera.app.data.model.base;

import android.os.Parcel;
import android.os.Parcelable;

public class UserBaseModel implements Parcelable {
    public static final Creator<UserBaseModel> CREATOR = new Creator<UserBaseModel>() {
        @Override
        public UserBaseModel createFromParcel(Parcel in) {
            return new UserBaseModel(in);
        }

        @Override
        public UserBaseModel[] newArray(int size) {
            return new UserBaseModel[size];
        }
    };

    private final int id;
    private String name;
    private final String imageUrl;
    private String mobile;
    private final String email;

    public UserBaseModel(int id, String name, String imageUrl, String mobile, String email) {
        this.id = id;
        this.name = name;
        this.imageUrl = imageUrl;
        this.mobile = mobile;
        this.email = email;
    }

    protected UserBaseModel(Parcel in) {
        this(in.readInt(), in.readString(), in.readString(), in.readString(), in.readString());
    }

    public int getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getImageUrl() {
        return imageUrl;
    }

    public String getMobile() {
        return mobile;
    }

    public void setMobile(String mobile) {
        this.mobile = mobile;
    }

    public String getEmail() {
        return email;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(id);
        dest.writeString(name);
        dest.writeString(imageUrl);
        dest.writeString(mobile);
        dest.writeString(email);
    }
}
