package base;

import android.app.Activity;

/** The base of the editor screen. */
public class BaseActivity extends Activity {
}
