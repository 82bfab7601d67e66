/*
 * Checks that a ResultReceiver written to a Parcel and read back still reaches the original's
 * onReceiveResult when its binder gets transaction 1, with and without a Bundle.
 */
package app.ipc

import android.os.Bundle
import android.os.Parcel
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class ResultReceiverTest {

    @Test
    fun parceledReceiverGetsTheResultOfTransactionOne() {
        val got = mutableListOf<Pair<Int, String?>>()
        val original = object : ResultReceiver(Parcel.obtain()) {
            override fun onReceiveResult(resultCode: Int, resultData: Bundle?) {
                got += resultCode to resultData?.getString("k", "none")
            }
        }
        val parcel = Parcel.obtain()
        original.writeToParcel(parcel, 0)
        parcel.setDataPosition(0)
        val binder = ResultReceiver.CREATOR.createFromParcel(parcel).receiver.asBinder()
        for (bundle in listOf(Bundle().apply { putString("k", "v") }, null)) {
            val data = Parcel.obtain()
            // The call is built in AIDL's layout: the token, result code 7, then a 1 and the
            // bundle, or a 0 for none.
            data.writeInterfaceToken("android.support.v4.os.IResultReceiver")
            data.writeInt(7)
            data.writeInt(if (bundle == null) 0 else 1)
            bundle?.writeToParcel(data, 0)
            data.setDataPosition(0)
            binder.transact(1, data, null, 0)
        }
        // The null bundle arrives as null, so the default none is never used.
        assertEquals(listOf(7 to "v", 7 to null), got)
    }
}
