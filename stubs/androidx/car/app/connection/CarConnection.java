// Stands in for androidx.car.app.connection.CarConnection of the car app library (androidx.car.app:app,
// not served on Maven Central). No car host runs here, so the connection type is "not connected".
package androidx.car.app.connection;

import android.content.Context;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

public final class CarConnection {
    public static final int CONNECTION_TYPE_NOT_CONNECTED = 0;
    public static final int CONNECTION_TYPE_NATIVE = 1;
    public static final int CONNECTION_TYPE_PROJECTION = 2;

    public @interface ConnectionType {}

    private final LiveData<Integer> type = new MutableLiveData<>(CONNECTION_TYPE_NOT_CONNECTED);

    public CarConnection(Context context) {}

    public LiveData<Integer> getType() {
        return type;
    }
}
