/*
 * Extends the errno/errmsg envelope with a data field that stays null when the answer lacks one.
 */
package com.didi.sdk.business.core.home.orderboom.model

import com.didi.sdk.foundation.net.BaseNetResponse

/** The answer of dOrderBoomPrivilege: the privileges of a boom window. */
class PrivilegeListResponse : BaseNetResponse() {
    var data: PrivilegeData? = null

    class PrivilegeData
}
