package unnamed;

import android.widget.Toast;

import com.garlalix.base.BaseApplication;

/**
 * One short toast on the application context, under three names.
 */
public class ToastUtil {

    public static void show(String msg) {
        // The application context lets this run without an activity, but it must still run on a
        // thread with a looper.
        Toast.makeText(BaseApplication.getContext(), msg, Toast.LENGTH_SHORT).show();
    }

}
