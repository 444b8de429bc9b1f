/*
 * Checks a binder-style result receiver. A stub subclass records each onResult call. One test
 * sends results through a proxy that parcels them to the stub; the other checks the descriptor the
 * stub writes back for an interface query.
 */
package app.os.resultreceiver;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;

import android.os.Bundle;
import android.os.IBinder;
import android.os.Parcel;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class ResultReceiverTest {

    /**
     * Keeps each delivered result as a two-element array, code first and bundle second, in arrival
     * order, so the assertions can index by call.
     */
    static class Receiver extends ResultReceiver.Stub {
        final List<Object[]> results = new ArrayList<>();

        @Override
        public void onResult(int resultCode, Bundle resultData) {
            results.add(new Object[]{resultCode, resultData});
        }
    }

    @Test
    public void proxyParcelsTheResultToTheStub() throws Exception {
        Receiver receiver = new Receiver();
        // asInterface hands back the stub itself, so the proxy is built explicitly to exercise the
        // parceled path.
        assertSame(receiver, ResultReceiver.Stub.asInterface(receiver));

        ResultReceiver.Stub.Proxy proxy = new ResultReceiver.Stub.Proxy(receiver);
        Bundle data = new Bundle();
        data.putString("key", "value");
        proxy.onResult(7, data);
        // A null bundle must come through as null rather than as an empty bundle, as the last
        // assertion checks.
        proxy.onResult(3, null);

        assertEquals(2, receiver.results.size());
        assertEquals(7, receiver.results.get(0)[0]);
        assertEquals("value", ((Bundle) receiver.results.get(0)[1]).getString("key"));
        assertEquals(3, receiver.results.get(1)[0]);
        assertNull(receiver.results.get(1)[1]);
    }

    @Test
    public void answersTheDescriptorQuery() throws Exception {
        Parcel reply = Parcel.obtain();
        new Receiver().onTransact(IBinder.INTERFACE_TRANSACTION, Parcel.obtain(), reply, 0);
        // Rewinds the reply before reading, because writing left its position at the end.
        reply.setDataPosition(0);
        assertEquals("android.support.v4.os.IResultReceiver", reply.readString());
        // A null binder gives a null interface.
        assertNull(ResultReceiver.Stub.asInterface(null));
    }
}
