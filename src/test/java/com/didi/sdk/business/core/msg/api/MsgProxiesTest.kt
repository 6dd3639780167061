/*
 * Checks the message-centre proxies' shared instances. The config builder keeps the given data and
 * leaves its other parts null. The service proxy stores status data and a pager list. The switch
 * proxy's toggle reports whether setEnabled changed its value.
 */
package com.didi.sdk.business.core.msg.api

import com.didi.sdk.business.core.msg.api.config.IMsgData
import com.didi.sdk.business.core.msg.api.config.MsgCenterConfig
import com.didi.sdk.business.core.msg.api.model.PagerInfo
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class MsgProxiesTest {
    @Test
    fun msgServiceProxyKeepsConfigAndPagersInTheRegisteredService() {
        val data = object : IMsgData {}
        val config = MsgCenterConfig.build { msgData(data) }
        assertSame(data, config.msgData)
        // The elvis chain is null only when all three parts are null.
        assertNull(config.businessFunction ?: config.cardFactory ?: config.tracker)

        val service = MsgServiceProxy.getInstance()
        service.setMsgStatus(config)
        // setMsgStatus stores the data from the config, which msgStatus then returns.
        assertSame(data, service.msgStatus)
        assertNull(service.msgState ?: service.msgConfig)
        val pagers = listOf(PagerInfo.Pager())
        service.setPagerList(pagers)
        assertEquals(pagers, service.pagerList)
    }

    @Test
    fun msgSwitchProxyTogglesTheRegisteredSwitch() {
        val toggle = MsgSwitchProxy.getInstance().toggle
        // Enabling first means the test does not depend on the shared toggle's earlier state.
        // setEnabled returns true only when the value actually changes.
        toggle.setEnabled(true)
        assertTrue(toggle.setEnabled(false))
        assertFalse(toggle.setEnabled(false))
        assertTrue(toggle.setEnabled(true))
    }
}
