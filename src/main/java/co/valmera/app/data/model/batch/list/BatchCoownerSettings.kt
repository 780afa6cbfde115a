/*
 * Carries one co-owner permission flag between screens as a Parcelable holding a single int.
 */
package co.valmera.app.data.model.batch.list

import android.os.Parcel
import android.os.Parcelable

/** What the owner of a batch lets its co-owners do: AppHelper.YesNo values. */
class BatchCoownerSettings(val studentManagementPermission: Int) : Parcelable {
    override fun describeContents() = 0

    /**
     * The permission is written as one int and createFromParcel reads it back unchanged: 0,
     * YesNo.NO, returns as 0.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) = dest.writeInt(studentManagementPermission)

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<BatchCoownerSettings> {
            override fun createFromParcel(parcel: Parcel) = BatchCoownerSettings(parcel.readInt())

            override fun newArray(size: Int) = arrayOfNulls<BatchCoownerSettings>(size)
        }
    }
}
