package co.valmera.app.data.model.batch.list;

import android.os.Parcel;
import android.os.Parcelable;

/** What the owner of a batch lets its co-owners do. */
public class BatchCoownerSettings implements Parcelable {
    public static final Creator<BatchCoownerSettings> CREATOR = new Creator<BatchCoownerSettings>() {
        @Override
        public BatchCoownerSettings createFromParcel(Parcel in) {
            return new BatchCoownerSettings(in.readInt());
        }

        @Override
        public BatchCoownerSettings[] newArray(int size) {
            return new BatchCoownerSettings[size];
        }
    };

    private final int studentManagementPermission;

    public BatchCoownerSettings(int studentManagementPermission) {
        this.studentManagementPermission = studentManagementPermission;
    }

    public int getStudentManagementPermission() {
        return studentManagementPermission;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(studentManagementPermission);
    }
}
