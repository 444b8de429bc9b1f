/*
 * Exercises IOUtils' copy and conversion helpers. Byte and character copies must return the number
 * of units copied, named encodings must be honoured in both directions, and unknown encoding names
 * must fail with the exception each overload declares.
 */
package com.calletro.util.commonsio;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertThrows;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.StringReader;
import java.io.StringWriter;
import java.io.UnsupportedEncodingException;
import java.nio.charset.StandardCharsets;
import java.nio.charset.UnsupportedCharsetException;

import org.junit.Test;

public class IOUtilsTest {

    @Test
    public void copiesBytesAndCharsAndCountsThem() throws IOException {
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        // The return value is the byte count, which is 5 for the five ASCII bytes of "hello".
        assertEquals(5, IOUtils.copy(new ByteArrayInputStream("hello".getBytes()), bytes));
        assertEquals("hello", bytes.toString());

        StringWriter chars = new StringWriter();
        // For a Reader/Writer copy the count is in characters, which is 3.
        assertEquals(3, IOUtils.copy(new StringReader("abc"), chars));
        assertEquals("abc", chars.toString());
    }

    @Test
    public void convertsWithANamedEncoding() throws IOException {
        // In ISO-8859-1 "é" is one byte, so the round trip only matches if the named encoding is
        // used instead of a default.
        byte[] latin1 = "caf\u00e9".getBytes(StandardCharsets.ISO_8859_1);
        assertEquals("caf\u00e9", IOUtils.toString(new ByteArrayInputStream(latin1), "ISO-8859-1"));
        assertArrayEquals(latin1, IOUtils.toByteArray(IOUtils.toInputStream("caf\u00e9", "ISO-8859-1")));
        // Covers the CharSequence-and-Charset overload. Here "é" must come back as its two UTF-8
        // bytes.
        assertArrayEquals("\u00e9".getBytes(StandardCharsets.UTF_8),
                IOUtils.toByteArray(IOUtils.toInputStream(new StringBuilder("\u00e9"), StandardCharsets.UTF_8)));
    }

    @Test
    public void rejectsUnknownEncodings() {
        // The copy overload that takes a charset name reports an unknown name as
        // UnsupportedEncodingException.
        assertThrows(UnsupportedEncodingException.class,
                () -> IOUtils.copy(new ByteArrayInputStream(new byte[1]), new StringWriter(), "no-such-charset"));
        // toInputStream with a name reports the same problem as the unchecked
        // UnsupportedCharsetException instead.
        assertThrows(UnsupportedCharsetException.class, () -> IOUtils.toInputStream("x", "no-such-charset"));
    }
}
