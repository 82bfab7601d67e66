/*
 * Supplies empty bodies for five activity lifecycle callbacks, so subclasses need only implement
 * onActivityCreated and onActivityDestroyed, which stay abstract.
 */
package app.lifecycle

import android.app.Activity
import android.app.Application
import android.os.Bundle

abstract class ActivityCallbacksAdapter : Application.ActivityLifecycleCallbacks {

  override fun onActivityPaused(activity: Activity) = Unit
  override fun onActivityStarted(activity: Activity) = Unit
  override fun onActivityResumed(activity: Activity) = Unit
  override fun onActivityStopped(activity: Activity) = Unit
  override fun onActivitySaveInstanceState(activity: Activity, bundle: Bundle) = Unit

}
