package com.sdk.address.address.presenter

import com.didi.sdk.foundation.net.awaitMain
import com.sdk.poibase.GetUserInfoCallback
import com.sdk.poibase.UserInfo

/** A signed-in user as the host app hands it in. */
fun user(token: String = "tk", uid: String = "u1") = object : GetUserInfoCallback {
    override fun getToken() = token
    // The uid is set on a new UserInfo each time it is asked for.
    override fun getUserInfo() = UserInfo().also { it.uid = uid }
}

/** What a fake page was asked to do, one string a call; [take] runs the main looper until [n] came. */
class Seen {
    private val calls = mutableListOf<String>()

    fun add(call: String) {
        calls.add(call)
    }

    /**
     * awaitMain runs the main looper until at least n calls are recorded. It returns a copy and
     * clears the list, so the next take counts from zero.
     */
    fun take(n: Int): List<String> =
        awaitMain { calls.takeIf { it.size >= n }?.toList() }.also { calls.clear() }
}
