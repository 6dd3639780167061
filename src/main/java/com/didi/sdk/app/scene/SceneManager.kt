/*
 * Tracks the current scene with two stacks and tells registered listeners when the top of either
 * one changes. The activity stack is driven by activity lifecycle callbacks and by explicit enter
 * and exit calls. The service stack is changed only by the service methods. initSceneMap must run
 * first: it hooks the lifecycle callbacks and fills the class-to-scene map from every
 * SceneRegistry that ServiceLoader finds. Both stacks report through the same sceneChange
 * callback, so a listener cannot tell from the call alone which stack changed.
 */
package com.didi.sdk.app.scene

import android.app.Activity
import android.app.Application
import android.os.Bundle
import android.util.Log
import com.didichuxing.foundation.spi.ServiceLoader
import java.util.Stack

/**
 * sceneStack 保存当前 activity 对应的场景，serviceSceneStack 保存服务场景，
 * 两者发生变化时都会通过 sceneChange 回调通知监听者。
 */
object SceneManager {

    private const val TAG = "SceneManager"

    /**
     * Holds the activity last seen by onActivityCreated or onActivityResumed, so a resume of that
     * same activity does not enter its scene again.
     */
    private var currentActivity: Activity? = null
    /**
     * The callbacks ignore activities of exactly this class, and a null value filters none.
     */
    var filterActivity: Class<*>?=null
    @JvmField
    var enterSceneListener: IEnterSceneListener? = null


    /**
     *   activity  --> scene
     */
    private val sceneMap = HashMap<Class<*>, Scene>()

    /**
     *   当前显示的activity场景
     */
    private val sceneStack = Stack<Scene>()

    /**
     *   当前的service场景
     */
    private val serviceSceneStack = Stack<Scene>()

    private val sceneChangeListenerList = ArrayList<ISceneChangeListener>()

    @JvmStatic
    fun registerSceneChangeListener(sceneChangeListener: ISceneChangeListener) {
        // Each listener is kept only once, so it gets one callback per change.
        if (sceneChangeListenerList.contains(sceneChangeListener)) {
            return
        }
        sceneChangeListenerList.add(sceneChangeListener)
    }

    @JvmStatic
    fun unRegisterSceneListener(sceneChangeListener: ISceneChangeListener) {
        if (!sceneChangeListenerList.contains(sceneChangeListener)) {
            return
        }
        sceneChangeListenerList.remove(sceneChangeListener)
    }

    @JvmField
    val UNKNOWN_SCENE = Scene("unknown", "unknown")

    @JvmStatic
    fun initSceneMap(application: Application) {
        application.registerActivityLifecycleCallbacks(activityListener)
        // When registries map the same class, the one loaded later overwrites the earlier entry.
        ServiceLoader.load(SceneRegistry::class.java).forEach { sceneRegistry ->
            sceneRegistry.getScenes().entries.forEach { entry ->
                sceneMap[entry.key] = entry.value
            }
        }
    }

    @JvmStatic
    fun enterScene(scene: Scene) {
        Log.i(TAG, String.format("enter scene %s", scene))
        val oldScene = sceneStack.safePeek()
        sceneStack.push(scene)
        // The scene is pushed even when it equals the top, so it can sit on the stack twice.
        // Listeners hear only of a real change of the top: with [A], enterScene(A) gives [A, A]
        // and no callback.
        if (oldScene == scene) {
            return
        }
        sceneChangeListenerList.forEach {
            it.sceneChange(scene)
        }
    }

    @JvmStatic
    fun exitScene(scene: Scene) {
        Log.i(TAG, String.format("exit scene %s", scene))
        // indexOf finds the lowest match, so with [A, B, A] exitScene(A) pops all three scenes.
        // The loop pops lastIndex - index + 1 items.
        val index = sceneStack.indexOf(scene)
        val lastIndex = sceneStack.size - 1
        if (index > lastIndex || index < 0) {
            return
        }

        for (i in index until lastIndex + 1) {
            sceneStack.pop()
        }

        // Listeners are told the new top even if it equals the old one, and they get null once the
        // stack is empty. For example, [A, B] with B exited reports A.
        sceneStack.safePeek().let { curScene ->
            sceneChangeListenerList.forEach {
                it.sceneChange(curScene)
            }
        }
    }

    @JvmStatic
    fun enterPageScene(page: Class<*>) {
        // A class with no mapping enters UNKNOWN_SCENE, so after this call the stack holds exactly
        // one scene.
        val scene = sceneMap[page] ?: UNKNOWN_SCENE
        Log.i(TAG, String.format("enter page %s,  scene %s", page.simpleName, scene))

        val oldScene = sceneStack.safePeek()
        // Clearing drops any scenes that enterScene pushed on top of the previous page.
        sceneStack.clear()
        sceneStack.push(scene)

        if (oldScene == scene) {
            return
        }

        sceneChangeListenerList.forEach {
            it.sceneChange(scene)
        }
    }

    @JvmStatic
    fun exitPageScene(page: Class<*>) {
        // Unmapped pages return without any change, so UNKNOWN_SCENE is never removed by this
        // method.
        val scene = sceneMap[page] ?: return
        Log.i(TAG, String.format("exit page %s,  scene %s", page.simpleName, scene))
        val index = sceneStack.indexOf(scene)
        val lastIndex = sceneStack.size - 1
        if (index > lastIndex || index < 0) {
            return
        }

        for (i in index until lastIndex + 1) {
            sceneStack.pop()
        }

        sceneStack.safePeek().let { curScene ->
            sceneChangeListenerList.forEach {
                it.sceneChange(curScene)
            }
        }
    }

    @JvmStatic
    fun enterServiceScene(scene: Scene) {
        Log.i(TAG, String.format("enter service scene %s", scene))
        // The service stack follows the same push and duplicate rules as enterScene.
        val oldScene = serviceSceneStack.safePeek()
        serviceSceneStack.push(scene)
        if (oldScene == scene) {
            return
        }
        sceneChangeListenerList.forEach {
            it.sceneChange(scene)
        }
    }

    @JvmStatic
    fun exitServiceScene(scene: Scene) {
        Log.i(TAG, String.format("exit service scene %s", scene))
        val index = serviceSceneStack.indexOf(scene)
        val lastIndex = serviceSceneStack.size - 1
        if (index > lastIndex || index < 0) {
            return
        }

        for (i in index until lastIndex + 1) {
            serviceSceneStack.pop()
        }

        serviceSceneStack.safePeek().let { curScene ->
            sceneChangeListenerList.forEach {
                it.sceneChange(curScene)
            }
        }
    }

    @JvmStatic
    fun getSceneCurrent(): Scene? {
        return sceneStack.safePeek()
    }

    @JvmStatic
    fun getServiceSceneCurrent(): Scene? {
        return serviceSceneStack.safePeek()
    }


    @JvmStatic
    fun clear() {
        // Neither the listeners nor the scene map is touched, and no listener is notified.
        sceneStack.clear()
        serviceSceneStack.clear()
    }

    /**
     * Returns null on an empty stack instead of letting peek throw EmptyStackException.
     */
    private fun <E> Stack<E>.safePeek(): E? {
        return if (empty()) null else this.peek()
    }

    private val activityListener = object : Application.ActivityLifecycleCallbacks {
        override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) {
            if(activity::class.java==filterActivity){
               return
            }
            // Recording the activity here makes its first onActivityResumed a no-op, so its scene
            // is entered only once.
            enterPageScene(activity::class.java)
            currentActivity = activity
        }

        override fun onActivityDestroyed(activity: Activity) {
        }

        override fun onActivityPaused(activity: Activity) {
        }

        override fun onActivityResumed(activity: Activity) {
            if(activity::class.java==filterActivity){
                return
            }
            // Only a resume of a different activity, such as one returned to after another
            // finishes, enters a scene again. An activity that implements IEnterSceneListener
            // chooses its own scene instead of using the map.
            if (currentActivity != activity) {
                currentActivity = activity
                if(currentActivity is IEnterSceneListener){
                    (currentActivity as? IEnterSceneListener)?.enterScene()
                }else{
                    enterPageScene(activity::class.java)
                }
            }
        }

        override fun onActivityStarted(activity: Activity) {
        }

        override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) {
        }

        override fun onActivityStopped(activity: Activity) {
        }
    }

    /**
     * scene is null when an exit leaves the stack empty.
     */
    interface ISceneChangeListener {
        fun sceneChange(scene: Scene?)
    }
    interface IEnterSceneListener {
        fun enterScene()
    }
}
