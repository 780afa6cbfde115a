/*
 * A user's id, name, picture link, mobile and email, passed between screens as a Parcelable. Name
 * and mobile are mutable so an edit form can change them in place.
 */
package co.valmera.app.data.model.base

import android.os.Parcel
import android.os.Parcelable

open class UserBaseModel(val id: Int, var name: String?, val imageUrl: String?, var mobile: String?, val email: String?) :
    Parcelable {

    override fun describeContents() = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        // This write order must match the reads in createFromParcel, and subclasses append their
        // own fields after these five.
        dest.writeInt(id)
        dest.writeString(name)
        dest.writeString(imageUrl)
        dest.writeString(mobile)
        dest.writeString(email)
    }

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<UserBaseModel> {
            override fun createFromParcel(parcel: Parcel) =
                UserBaseModel(parcel.readInt(), parcel.readString(), parcel.readString(), parcel.readString(), parcel.readString())

            override fun newArray(size: Int) = arrayOfNulls<UserBaseModel>(size)
        }
    }
}
