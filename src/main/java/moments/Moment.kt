/*
 * Holds one post's name, head image, content, time, image list and count, and makes it Parcelable
 * so that writeToParcel and MomentCreator can flatten and rebuild it through a Parcel.
 */
package moments

import android.os.Parcel
import android.os.Parcelable

data class Moment(val name:String, val headImg:String, val content:String, val time:String,
                  val imgList:ArrayList<String>, val count:Int) :Parcelable{

    override fun toString(): String {
        return "PYQBean(name=$name, headImg=$headImg, content=$content, time=$time, imgList=$imgList, count=$count)"
    }

    /**
     * The write order must match the read order in createFromParcel, because a Parcel keeps values
     * by position, not by name.
     */
    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(name)
        out.writeString(headImg)
        out.writeString(content)
        out.writeString(time)
        out.writeStringList(imgList)
        out.writeInt(count)
    }

    class  MomentCreator  : Parcelable.Creator<Moment> {
        override fun createFromParcel(src: Parcel): Moment {
            // The !! calls throw if a slot reads back as null.
            return Moment(src.readString()!!,
                    src.readString()!!,
                    src.readString()!!,
                    src.readString()!!,
                    src.createStringArrayList()!!,
                    src.readInt())
        }

        override fun newArray(size: Int): Array<Moment?> {
            return arrayOfNulls(size)
        }
    }

    override fun describeContents(): Int {
        return 0
    }


    companion object{
        @JvmField
        val CREATOR: Parcelable.Creator<Moment> = MomentCreator();
    }
}
