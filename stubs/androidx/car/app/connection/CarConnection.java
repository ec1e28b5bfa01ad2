// Stand-in for the car app library's CarConnection (androidx.car.app:app, Google's repository only):
// no car host exists here, so the connection type is always NOT_CONNECTED.
package androidx.car.app.connection;

import android.content.Context;
import androidx.annotation.IntDef;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

public final class CarConnection {
    public static final int CONNECTION_TYPE_NOT_CONNECTED = 0;
    public static final int CONNECTION_TYPE_NATIVE = 1;
    public static final int CONNECTION_TYPE_PROJECTION = 2;

    @Retention(RetentionPolicy.SOURCE)
    @IntDef({CONNECTION_TYPE_NOT_CONNECTED, CONNECTION_TYPE_NATIVE, CONNECTION_TYPE_PROJECTION})
    public @interface ConnectionType {
    }

    private final LiveData<Integer> type = new MutableLiveData<>(CONNECTION_TYPE_NOT_CONNECTED);

    public CarConnection(Context context) {
    }

    public LiveData<Integer> getType() {
        return type;
    }
}
