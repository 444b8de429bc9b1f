/*
 * Checks what APException subclasses record about their origin. That covers the status code, the
 * root cause and its message, the cause's type name, and the shared TAG.
 */
package com.calletro.util.exception;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;

import java.io.IOException;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class APExceptionTest {

    @Test
    public void connectionExceptionCarriesItsStatus() {
        // The status-only constructor builds its own root cause, whose message names the code and
        // whose type is "Exception".
        APException.APConnectionException notFound = new APException.APConnectionException(404);
        assertEquals(404, notFound.getStatusCode());
        assertEquals("returned status code 404", notFound.getRootCause().getMessage());
        assertEquals("Exception", notFound.type);
        // TAG is static, so it holds the simple name of the subclass constructed most recently in
        // this test.
        assertEquals("APConnectionException", APException.TAG);

        IOException cause = new IOException("down");
        APException.APConnectionException failed = new APException.APConnectionException(cause);
        // A cause without a status gives -1 and records the cause's simple class name as type.
        assertEquals(-1, failed.getStatusCode());
        assertSame(cause, failed.getCause());
        assertEquals("IOException", failed.type);
        // Whatever code is passed along with a cause (here 999), the status reported is
        // TIMEOUT_CODE.
        assertEquals(APException.APConnectionException.TIMEOUT_CODE,
                new APException.APConnectionException(cause, 999).getStatusCode());
    }

    @Test
    public void nullCauseLeavesTypeEmpty() {
        // With a null cause there is no class name to record, so type stays null.
        APException.APJsonParseException e = new APException.APJsonParseException(null);
        assertNull(e.type);
        assertEquals("APJsonParseException", APException.TAG);
    }
}
