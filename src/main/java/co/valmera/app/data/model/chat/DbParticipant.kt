/*
 * A chat participant, made of a user id, a name and a picture link, handed to the chat screen as a
 * Parcelable.
 */
package co.valmera.app.data.model.chat

import android.os.Parcel
import android.os.Parcelable

class DbParticipant : Parcelable {
    var userId = 0
    var name: String? = null
    var imageUrl: String? = null

    override fun describeContents() = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeInt(userId)
        dest.writeString(name)
        dest.writeString(imageUrl)
    }

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<DbParticipant> {
            // The object is built empty and then filled in the order writeToParcel wrote the
            // fields; any field that is not set keeps 0 or null.
            override fun createFromParcel(parcel: Parcel) = DbParticipant().apply {
                userId = parcel.readInt()
                name = parcel.readString()
                imageUrl = parcel.readString()
            }

            override fun newArray(size: Int) = arrayOfNulls<DbParticipant>(size)
        }
    }
}
