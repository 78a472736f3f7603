package unnamed;

import android.widget.Toast;

import com.garlalix.base.BaseApplication;

/**
 * One short toast on the application context, under three names.
 */
public class ToastUtil {

    public static void show(String msg) {
        Toast.makeText(BaseApplication.getContext(), msg, Toast.LENGTH_SHORT).show();
    }

    public static void showShort(String msg) {
        show(msg);
    }

    public static void showToast(String msg) {
        show(msg);
    }
}
