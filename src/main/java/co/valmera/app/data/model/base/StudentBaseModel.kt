/*
 * A student is a user plus a student id, a sign-up flag and an active status, and it travels
 * between screens as a Parcelable. The five base fields are written and read first, then these
 * three, in one fixed order.
 */
package co.valmera.app.data.model.base

import android.os.Parcel
import android.os.Parcelable

class StudentBaseModel(
    id: Int, name: String?, imageUrl: String?, mobile: String?, email: String?,
    val studentId: Int,
    /** 1 once the student has signed up to the app, 0 while reached by SMS only. */
    val signedUp: Int,
    /** An AppHelper.YesNo value, or null when the server sent none. */
    @get:JvmName("getIsStudentActive") val isStudentActive: Int?
) : UserBaseModel(id, name, imageUrl, mobile, email) {

    override fun writeToParcel(dest: Parcel, flags: Int) {
        // Base fields must go first so they line up with the first five reads in createFromParcel;
        // reordering either side shifts every later field.
        super.writeToParcel(dest, flags)
        dest.writeInt(studentId)
        dest.writeInt(signedUp)
        // writeValue tags the type, so a null status survives; readValue returns it as null or a
        // boxed Int.
        dest.writeValue(isStudentActive)
    }

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<StudentBaseModel> {
            override fun createFromParcel(parcel: Parcel) = StudentBaseModel(
                parcel.readInt(), parcel.readString(), parcel.readString(), parcel.readString(), parcel.readString(),
                parcel.readInt(), parcel.readInt(), parcel.readValue(null) as Int?
            )

            override fun newArray(size: Int) = arrayOfNulls<StudentBaseModel>(size)
        }
    }
}
