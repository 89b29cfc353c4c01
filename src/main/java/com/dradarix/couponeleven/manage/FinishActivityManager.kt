package com.dradarix.couponeleven.manage

import android.app.Activity

import java.util.Stack

/**
 * Keeps the stack of open activities. BaseActivity pushes itself in onCreate and removes itself in
 * onDestroy, so the top of the stack is the screen in front.
 */
class FinishActivityManager private constructor() {

    private val activityStack = Stack<Activity>()

    fun addActivity(activity: Activity) {
        activityStack.add(activity)
    }

    fun removeActivity(activity: Activity) {
        activityStack.remove(activity)
    }

    /**
     * The activity added last, or null when none is open.
     */
    fun currentActivity(): Activity? {
        return if (activityStack.isEmpty()) null else activityStack.lastElement()
    }

    /**
     * Finishes every open activity, the front one last, and empties the stack.
     */
    fun finishAllActivity() {
        // A copy is walked because each finished activity removes itself in onDestroy.
        for (activity in ArrayList(activityStack)) {
            if (!activity.isFinishing) {
                activity.finish()
            }
        }
        activityStack.clear()
    }

    companion object {
        private val instance = FinishActivityManager()

        @JvmStatic
        fun getInstance(): FinishActivityManager = instance
    }
}
