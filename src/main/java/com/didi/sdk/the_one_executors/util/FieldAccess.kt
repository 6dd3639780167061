/*
 * Reads a field by reflection, logging and returning null instead of throwing.
 */
package com.didi.sdk.the_one_executors.util

/** 获取 obj 中 fieldName 域的值，失败时返回 null */
fun getFieldSafe(obj : Any, fieldName : String, isPrivate : Boolean = false) : Any? {
    return try {
        // getDeclaredField searches only the object's own class, so inherited fields fail and give
        // null.
        obj.javaClass.getDeclaredField(fieldName).let {
            if(isPrivate) {
                // Without this, reading a private field throws, so null comes back.
                it.isAccessible = true
            }
            it.get(obj)
        }
    } catch (e : Exception){
        LogUtil.e("getFieldSafe error on $obj $fieldName")
        null
    }
}
