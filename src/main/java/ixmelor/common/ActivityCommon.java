/*
 * An empty Activity subclass that adds nothing to android.app.Activity.
 */
package ixmelor.common;

import android.app.Activity;

public class ActivityCommon extends Activity
{
}
