/*
 * Process-wide singleton that hands tasks to the main thread's looper; post returns at once and
 * each task runs later, in posting order.
 */
package com.renroria.skin.common;

import android.os.Handler;
import android.os.Looper;

/**
 * 把任务交给主线程执行
 */
public class UITaskManager {

    private static final UITaskManager INSTANCE = new UITaskManager();

    private final Handler handler = new Handler(Looper.getMainLooper());

    public static UITaskManager getInstance() {
        return INSTANCE;
    }

    public void post(Runnable task) {
        handler.post(task);
    }

}
