package com.sdk.address.address.presenter

import android.os.Looper
import com.sdk.poibase.GetUserInfoCallback
import com.sdk.poibase.UserInfo
import org.robolectric.Shadows.shadowOf

/** A signed-in user as the host app hands it in. */
fun user(token: String = "tk", uid: String = "u1") = object : GetUserInfoCallback {
    override fun getToken() = token
    override fun getUserInfo() = UserInfo().also { it.uid = uid }
}

/** What a fake page was asked to do, one string a call; [take] runs the main looper until [n] came. */
class Seen {
    private val calls = mutableListOf<String>()

    fun add(call: String) {
        calls.add(call)
    }

    fun take(n: Int): List<String> {
        val end = System.currentTimeMillis() + 5000
        while (calls.size < n) {
            check(System.currentTimeMillis() < end) { "calls: $calls" }
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(5)
        }
        return calls.toList().also { calls.clear() }
    }
}
