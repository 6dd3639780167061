/*
 * Four stateless singleton states; because the class is sealed, a when over them needs no else
 * branch.
 */
package com.didi.sdk.business.core.statedetection.data

/** Where a state detection stands. */
sealed class CommonDataBean {
    object Loading : CommonDataBean()
    object Success : CommonDataBean()
    object Error : CommonDataBean()
    object Timeout : CommonDataBean()
}
