package com.didi.hawiinav.route;

import android.util.SparseArray;
import android.util.SparseIntArray;

import com.didi.hawaii.task.MapTask;

/**
 * Tasks and their ids are kept in static maps, so all managers share one registry. Each manager
 * only reads and clears the entry keyed by its own task type.
 */
public class MapTaskManager {

    public static final int TYPE_1 = 1;
    public static final int TYPE_2 = 2;
    public static final int TYPE_3 = 3;
    public static final int TYPE_4 = 4;
    public static final int TYPE_5 = 5;
    public static final int TYPE_6 = 6;
    public static final int TYPE_7 = 7;
    public static final int TYPE_8 = 8;
    public static final int TYPE_9 = 9;
    public static final int TYPE_10 = 10;
    public static final int TYPE_11 = 11;
    public static final int TYPE_12 = 12;
    public static final int TYPE_13 = 13;
    public static final int TYPE_14 = 14;
    public static final int TYPE_15 = 15;
    public static final int TYPE_16 = 16;
    public static final int TYPE_17 = 17;
    public static final int TYPE_18 = 18;
    public static final int TYPE_19 = 19;
    public static final int TYPE_20 = 20;
    public static final int TYPE_21 = 21;
    public static final int TYPE_22 = 22;
    public static final int TYPE_23 = 23;
    public static final int TYPE_24 = 24;

    private static int nextId = 1;

    private static SparseArray<MapTask> tasks = new SparseArray<>();
    private static SparseIntArray taskIds = new SparseIntArray();

    private int taskType;

    public static MapTaskManager create(int taskType) {
        return new MapTaskManager(taskType);
    }

    private final int slotA = 0;
    private final int slotB = 1;
    private final int slotC = 2;

    private MapTaskManager(int taskType) {
        this.taskType = taskType;
    }

    /**
     * Stores the task under the next store id and makes it this manager's current task. For a
     * cancelable type the previous current task is cancelled first. The id can go to cancelTask.
     */
    public int addTask(MapTask task) {
        if (isCancelable()) {
            cancelCurrent();
        }
        int storeId = nextId++;
        tasks.put(storeId, task);
        taskIds.put(taskType, storeId);
        return storeId;
    }

    public void cancelCurrent() {
        // SparseIntArray returns 0 for a missing key, so 0 means nothing is stored. A store id of
        // 0 could therefore never be cancelled through this path.
        int storeId = taskIds.get(taskType);
        if (storeId != 0) {
            cancelTask(storeId);
        }
    }

    /**
     * storeId picks the task to cancel, while taskType picks the mapping to clear. Both entries
     * are removed even when no task was stored.
     */
    public  void cancelTask(int storeId) {
        MapTask task = tasks.get(storeId);
        if (task != null) {
            task.cancel(true);
        }
        tasks.delete(storeId);
        taskIds.delete(taskType);
    }

    private boolean isCancelable() {
        if (taskType == TYPE_17 || taskType == TYPE_18 || taskType == TYPE_15) {
            return false;
        }
        return true;
    }
}
