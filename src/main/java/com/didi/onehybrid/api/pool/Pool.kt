package com.didi.onehybrid.api.pool

/**
 * 对象池
 */
interface Pool<T> {

    /**
     * 从对象池获取一个对象，没有可用对象时返回null
     */
    fun acquire(): T?

    /**
     * 缓存一个对象
     */
    fun release(instance: T): Boolean

    /**
     * 销毁对象池
     */
    fun destroy(size: Int)

    /**
     * 当前对象池大小
     */
    fun size(): Int
}
