package com.didi.common.orientation;

/**
 * 方向传感器变化回调
 *
 */
public interface OrientationCallback {
    /**
     * 方向变化时回调
     * @param rotationZ 绕 Z 轴的方位角
     * @param rotationX 绕 X 轴的俯仰角
     * @param rotationY 绕 Y 轴的横滚角
     */
    void onOrientation(float rotationZ, float rotationX, float rotationY);
}
