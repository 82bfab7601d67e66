/*
 * Records weak references to activities as they are created and drops them when they are
 * destroyed, so the list itself never keeps a destroyed activity alive.
 */
package app.lifecycle

import android.app.Activity
import android.os.Bundle
import android.os.Looper
import java.lang.ref.WeakReference

class ActivityTracker {

  private val activityRefs: MutableList<WeakReference<Activity>> = mutableListOf()

  val callbacks = object : ActivityCallbacksAdapter() {

    override fun onActivityCreated(activity: Activity, bundle: Bundle?) {
      // The list is not synchronized, so every add and remove is forced onto the main thread.
      if (Looper.myLooper() != Looper.getMainLooper()) {
        throw IllegalStateException("Must in Main Thread!")
      }
      activityRefs += WeakReference(activity)
    }

    override fun onActivityDestroyed(activity: Activity) {
      if (Looper.myLooper() != Looper.getMainLooper()) {
        throw IllegalStateException("Must in Main Thread!")
      }
      val iterator = activityRefs.iterator()
      while (iterator.hasNext()) {
        val next = iterator.next()
        // Matches by identity and removes only the first matching entry.
        if (next.get() === activity) {
          iterator.remove()
          return
        }
      }
    }

  }

}
