/*
 * Gson model of the gray-style answer. Callers reach isGray through data, which stays null when
 * the answer has no data object.
 */
package com.peltelin.driver.gray.net

import com.didi.sdk.foundation.net.BaseNetResponse
import com.google.gson.annotations.SerializedName

/** The answer of getIndexGrayStyle: {"errno": 0, "data": {"is_gray": 1}}. */
class GrayStyleResponse : BaseNetResponse() {
    var data: Data? = null

    class Data {
        /**
         * Gson fills this private field by the JSON name is_gray, and a missing key leaves it 0.
         */
        @SerializedName("is_gray")
        private var gray = 0

        /**
         * Only 1 counts as gray. So 0, a missing key, or any other number such as 2 gives false.
         */
        fun isGray(): Boolean = gray == 1
    }
}
