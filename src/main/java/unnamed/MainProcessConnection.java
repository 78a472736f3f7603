/*
 * A ServiceConnection whose connect and disconnect callbacks take no action; the
 * MainProcessReceiver passed to it is not stored.
 */
package unnamed;

import android.content.ComponentName;
import android.content.ServiceConnection;
import android.os.IBinder;

import com.phoenix.componet.MainProcessReceiver;

public class MainProcessConnection implements ServiceConnection {

    public MainProcessConnection(MainProcessReceiver mainProcessReceiver) {
    }

    @Override
    public void onServiceConnected(ComponentName name, IBinder service) {

    }

    @Override
    public void onServiceDisconnected(ComponentName name) {

    }
}
