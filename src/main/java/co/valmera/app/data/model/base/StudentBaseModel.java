package co.valmera.app.data.model.base;

import android.os.Parcel;

public class StudentBaseModel extends UserBaseModel {
    public static final Creator<StudentBaseModel> CREATOR = new Creator<StudentBaseModel>() {
        @Override
        public StudentBaseModel createFromParcel(Parcel in) {
            return new StudentBaseModel(in);
        }

        @Override
        public StudentBaseModel[] newArray(int size) {
            return new StudentBaseModel[size];
        }
    };

    private final int studentId;
    /** 1 once the student has signed up to the app, 0 while reached by SMS only. */
    private final int signedUp;
    /** An AppHelper.YesNo value, or null when the server sent none. */
    private final Integer isStudentActive;

    public StudentBaseModel(int id, String name, String imageUrl, String mobile, String email, int studentId,
                            int signedUp, Integer isStudentActive) {
        super(id, name, imageUrl, mobile, email);
        this.studentId = studentId;
        this.signedUp = signedUp;
        this.isStudentActive = isStudentActive;
    }

    protected StudentBaseModel(Parcel in) {
        super(in);
        studentId = in.readInt();
        signedUp = in.readInt();
        isStudentActive = (Integer) in.readValue(null);
    }

    public int getStudentId() {
        return studentId;
    }

    public int getSignedUp() {
        return signedUp;
    }

    public Integer getIsStudentActive() {
        return isStudentActive;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        dest.writeInt(studentId);
        dest.writeInt(signedUp);
        dest.writeValue(isStudentActive);
    }
}
