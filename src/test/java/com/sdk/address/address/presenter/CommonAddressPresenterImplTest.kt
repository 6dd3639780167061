/*
 * Tests the common-address presenter against a local server. Each method of the view records its
 * call as a string in seen, so the tests can check the request the presenter sent and the exact
 * order of view updates. loadAddresses posts to the list endpoint and keeps the returned list for
 * that user, and loadLocalAddresses later shows that list again. deleteAddress and
 * setHomeCompanyEnabled each send one request between a progress dialog and its dismissal. A
 * failed load shows the empty view and a toast. A failed switch change shows a toast and sets the
 * switch to the opposite of the requested value.
 */
package com.sdk.address.address.presenter

import com.didi.sdk.foundation.net.HostSetting
import com.didi.sdk.foundation.net.LocalNetServer
import com.sdk.address.R
import com.sdk.address.address.view.CommonAddressView
import com.sdk.poibase.AddressParam
import com.sdk.poibase.model.common.RpcCommonPoi
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import java.net.ServerSocket

@RunWith(RobolectricTestRunner::class)
class CommonAddressPresenterImplTest {
    private val context = RuntimeEnvironment.getApplication()
    private val server = LocalNetServer()
    private val seen = Seen()
    private val presenter = CommonAddressPresenterImpl(context, object : CommonAddressView {
        override fun showEmptyView() = seen.add("empty")
        override fun showContentView() = seen.add("content")
        override fun setHomeCompanySwitch(enabled: Boolean) = seen.add("switch:$enabled")
        // The list is mapped to its address fields, so a null list is recorded as addresses:null
        // and an empty list as addresses:[].
        override fun showAddresses(addresses: List<RpcCommonPoi>?) = seen.add("addresses:" + addresses?.map { it.address })
        override fun showToastError(message: String) = seen.add("toast:$message")
        override fun getString(resId: Int): String = context.getString(resId)
        override fun showProgressDialog(cancelable: Boolean) = seen.add("progress")
        override fun dismissProgressDialog() = seen.add("dismiss")
    }, true)

    @After
    fun tearDown() = server.close()

    /**
     * Every request needs a map type and a user. The uid defaults to u1, so a later call with u2
     * can show that kept lists are per user.
     */
    private fun param(uid: String = "u1") = AddressParam().apply { mapType = "gmap"; getUserInfoCallback = user(uid = uid) }

    private fun toast(res: Int) = "toast:" + context.getString(res)

    @Test
    fun loadsAddressesAndKeepsThemForTheUser() {
        // The reply's homeCompanySwitch of 1 reaches the view as switch:true, which is shown after
        // content and before the addresses.
        server.answer = """{"homeCompanySwitch":1,"commonAddresses":[{"address":"A1","poi_id":"p1"}]}"""
        presenter.loadAddresses(param())
        val sent = server.take()
        // token and uid come from the user callback (tk and u1), map_type comes from mapType, and
        // enable_school is sent as 1.
        assertEquals(listOf("/poiservice/commonaddress/list", "tk", "u1", "gmap", "1"),
            listOf(sent.path) + listOf("token", "uid", "map_type", "enable_school").map { sent.body[it].asString })
        assertEquals(listOf("content", "switch:true", "addresses:[A1]"), seen.take(3))

        // No request is made here. u1 gets the list kept from the load above, and u2 never loaded,
        // so it gets null.
        presenter.loadLocalAddresses(param())
        presenter.loadLocalAddresses(param("u2"))
        assertEquals(listOf("addresses:[A1]", "addresses:null"), seen.take(2))
    }

    @Test
    fun loadFailuresShowTheEmptyViewAndTellNetworkFromOtherErrors() {
        // A null param stops before any request, so there is nothing to take from the server and
        // only the empty view is recorded.
        presenter.loadAddresses(null)
        assertEquals(listOf("empty"), seen.take(1))

        // An HTTP 500 is an answer from the server, so the toast uses the general error text, not
        // the network one.
        server.status = 500
        presenter.loadAddresses(param())
        server.take()
        assertEquals(listOf("empty", toast(R.string.poi_one_address_error_message)), seen.take(2))

        // This binds a free port and closes it at once, so connecting to it is refused. Pointing
        // the host property there makes the request fail at the network level, which gives the
        // network toast.
        val closedPort = ServerSocket(0).run { localPort.also { close() } }
        System.setProperty(HostSetting.PROPERTY, "http://127.0.0.1:$closedPort")
        presenter.loadAddresses(param())
        assertEquals(listOf("empty", toast(R.string.poi_one_address_error_net)), seen.take(2))
    }

    @Test
    fun deleteShowsTheListLeftAndTheSwitchIsPutBackWhenRefusedOrFailed() {
        // A null param makes no view call at all, which is why the next four entries all come from
        // the call below.
        presenter.deleteAddress(null, "home")
        server.answer = """{"commonAddresses":[]}"""
        presenter.deleteAddress(param(), "home")
        assertEquals("home", server.take().body["tag"].asString)
        // After the progress dialog is dismissed, the presenter shows the content view with the
        // list left in the reply, which here is empty.
        assertEquals(listOf("progress", "dismiss", "content", "addresses:[]"), seen.take(4))

        server.answer = """{"errno":0}"""
        presenter.setHomeCompanyEnabled(param(), true)
        // true is sent as home_company_switch 1. Errno 0 counts as success, so the requested value
        // is shown.
        assertEquals("1", server.take().body["home_company_switch"].asString)
        assertEquals(listOf("progress", "dismiss", "switch:true"), seen.take(3))

        val fail = toast(R.string.backup_server_home_company_fail)
        // A nonzero errno is a refusal. It gives the same toast as an HTTP failure, and the switch
        // shows false after true was asked for.
        server.answer = """{"errno":1}"""
        presenter.setHomeCompanyEnabled(param(), true)
        server.take()
        assertEquals(listOf("progress", "dismiss", fail, "switch:false"), seen.take(4))

        server.status = 500
        presenter.setHomeCompanyEnabled(param(), false)
        server.take()
        assertEquals(listOf("progress", "dismiss", fail, "switch:true"), seen.take(4))
    }
}
