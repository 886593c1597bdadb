/*
 * Round-trips a zzk through a Parcel. The parcel is rewound to position 0 before CREATOR reads it,
 * because writing leaves the position at the end. The test checks that message and details come
 * back unchanged.
 */
package com.google.android.gms.internal.crash

import android.os.Parcel
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class ZzkTest {
    private fun roundTrip(report: zzk): zzk {
        val parcel = Parcel.obtain()
        report.writeToParcel(parcel, 0)
        parcel.setDataPosition(0)
        return zzk.CREATOR.createFromParcel(parcel).also { parcel.recycle() }
    }

    @Test
    fun writesAndReadsBackThroughItsCreator() {
        val back = roundTrip(zzk("boom", "at line 3"))
        assertEquals("boom", back.message)
        assertEquals("at line 3", back.details)
    }
}
