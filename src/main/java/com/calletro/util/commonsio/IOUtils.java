package com.calletro.util.commonsio;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.io.Reader;
import java.io.StringWriter;
import java.io.Writer;
import java.nio.charset.Charset;
import org.apache.commons.io.Charsets;

/**
 * General stream manipulation utilities.
 * <p>
 * This class provides static utility methods for input/output operations on streams.
 * <ul>
 * <li>copy - copies the contents of an InputStream to an OutputStream.</li>
 * <li>toByteArray - gets the contents of an InputStream as a byte[].</li>
 * </ul>
 * </p>
 */
public class IOUtils
{

    /**
     * The default buffer size to use.
     */
    public static final int DEFAULT_BUFFER_SIZE = 1024 * 4;


    /**
     * Copies bytes from an <code>InputStream</code> to an
     * <code>OutputStream</code>.
     * <p>
     * This method buffers the input internally, so there is no need to use a
     * <code>BufferedInputStream</code>.
     * </p>
     *
     * @param input  the <code>InputStream</code> to read from.
     * @param output the <code>OutputStream</code> to write to.
     * @return the number of bytes copied, or -1 if it does not fit in an int.
     * @throws NullPointerException if the input or output is null.
     * @throws IOException          In case of an I/O problem.
     */
    public static int copy(final InputStream input, final OutputStream output) throws IOException
    {
        // None of these methods close either stream; the caller owns both and must close them.
        final long count = copyLarge(input, output);
        // The copy has already finished here; -1 only reports that the total does not fit in an
        // int. For example, 3,000,000,000 bytes copied gives -1, while 2,147,483,647 is still
        // returned as is.
        if (count > Integer.MAX_VALUE)
        {
            return -1;
        }
        return (int) count;
    }

    /**
     * Copies chars from a <code>Reader</code> to a
     * <code>Writer</code>.
     * <p>
     * This method buffers the input internally, so there is no need to use a
     * <code>BufferedReader</code>.
     * </p>
     * <p>
     * Large streams (over 2GB) will return a chars copied value of
     * <code>-1</code> after the copy has completed since the correct
     * number of chars cannot be returned as an int. For large streams
     * use the <code>copyLarge(Reader, Writer)</code> method.
     * </p>
     *
     * @param input  the <code>Reader</code> to read from.
     * @param output the <code>Writer</code> to write to.
     * @return the number of characters copied.
     * @throws NullPointerException if the input or output is null.
     * @throws IOException          In case of an I/O problem.
     */
    public static int copy(final Reader input, final Writer output) throws IOException
    {
        final long count = copyLarge(input, output);
        // As with bytes, all chars are written before -1 is returned for totals above
        // Integer.MAX_VALUE.
        if (count > Integer.MAX_VALUE)
        {
            return -1;
        }
        return (int) count;
    }

    /**
     * Copy and convert bytes from an <code>InputStream</code> to chars on a
     * <code>Writer</code>.
     * The platform's default encoding is used for the byte-to-char conversion.
     * <p>
     * This method buffers the input internally, so there is no need to use a
     * <code>BufferedInputStream</code>.
     * </p>
     *
     * @param input  the <code>InputStream</code> to read from.
     * @param output the <code>Writer</code> to write to.
     * @throws NullPointerException if the input or output is null.
     * @throws IOException          In case of an I/O problem.
     */
    public static void copy(final InputStream input, final Writer output)
            throws IOException
    {
        // The reader is not closed, so the underlying stream stays open for the caller.
        final InputStreamReader in = new InputStreamReader(input);
        copy(in, output);
    }

    /**
     * Copy and convert bytes from an <code>InputStream</code> to chars on a
     * <code>Writer</code>, using the specified encoding.
     * <p>
     * This method buffers the input internally, so there is no need to use a
     * <code>BufferedInputStream</code>.
     * </p>
     *
     * @param input    the <code>InputStream</code> to read from.
     * @param output   the <code>Writer</code> to write to.
     * @param encoding the encoding to use, null means platform default.
     * @throws NullPointerException if the input or output is null.
     * @throws IOException          In case of an I/O problem.
     */
    public static void copy(final InputStream input, final Writer output, final String encoding) throws IOException
    {
        // A null encoding falls back to the platform default instead of failing.
        if (encoding == null)
        {
            copy(input, output);
        }
        else
        {
            // An unknown encoding name makes InputStreamReader throw UnsupportedEncodingException,
            // an IOException, before anything is read.
            final InputStreamReader in = new InputStreamReader(input, encoding);
            copy(in, output);
        }
    }

    /**
     * Copies bytes from a large (over 2GB) <code>InputStream</code> to an
     * <code>OutputStream</code>.
     * <p>
     * This method buffers the input internally, so there is no need to use a
     * <code>BufferedInputStream</code>.
     * </p>
     *
     * @param input  the <code>InputStream</code> to read from.
     * @param output the <code>OutputStream</code> to write to.
     * @return the number of bytes copied.
     * @throws NullPointerException if the input or output is null.
     * @throws IOException          In case of an I/O problem.
     */
    public static long copyLarge(final InputStream input, final OutputStream output)
            throws IOException
    {
        // Each call gets a fresh buffer, so concurrent copies share no state.
        return copyLarge(input, output, new byte[DEFAULT_BUFFER_SIZE]);
    }

    /**
     * Copies bytes from a large (over 2GB) <code>InputStream</code> to an
     * <code>OutputStream</code>.
     * <p>
     * This method uses the provided buffer, so there is no need to use a
     * <code>BufferedInputStream</code>.
     * </p>
     *
     * @param input  the <code>InputStream</code> to read from.
     * @param output the <code>OutputStream</code> to write to.
     * @param buffer the buffer to use for the copy
     * @return the number of bytes copied.
     * @throws NullPointerException if the input or output is null.
     * @throws IOException          In case of an I/O problem.
     */
    public static long copyLarge(final InputStream input, final OutputStream output, final byte[] buffer)
            throws IOException
    {
        // The buffer must hold at least one byte. A read into an empty array returns 0, never -1,
        // so the loop would never end. Its contents are overwritten, so one buffer cannot serve
        // two copies at once.
        long count = 0;
        int n;
        // Only -1 ends the loop; a read of 0 bytes just goes round again.
        while (-1 != (n = input.read(buffer)))
        {
            output.write(buffer, 0, n);
            // The count is a long, so totals past 2GB stay exact here.
            count += n;
        }
        return count;
    }

    /**
     * Copies chars from a large (over 2GB) <code>Reader</code> to a <code>Writer</code>.
     * <p>
     * This method buffers the input internally, so there is no need to use a
     * <code>BufferedReader</code>.
     * </p>
     *
     * @param input  the <code>Reader</code> to read from.
     * @param output the <code>Writer</code> to write to.
     * @return the number of characters copied.
     * @throws NullPointerException if the input or output is null.
     * @throws IOException          In case of an I/O problem.
     */
    public static long copyLarge(final Reader input, final Writer output) throws IOException
    {
        final char[] buffer = new char[DEFAULT_BUFFER_SIZE];
        long count = 0;
        int n;
        // This is the same loop as the byte version: only -1 ends it, and partial reads are
        // written as they arrive.
        while (-1 != (n = input.read(buffer)))
        {
            output.write(buffer, 0, n);
            count += n;
        }
        return count;
    }

    /**
     * Get the contents of an <code>InputStream</code> as a <code>byte[]</code>.
     * <p>
     * This method buffers the input internally, so there is no need to use a
     * <code>BufferedInputStream</code>.
     * </p>
     *
     * @param input the <code>InputStream</code> to read from.
     * @return the requested byte array.
     * @throws NullPointerException if the input is null.
     * @throws IOException          In case of an I/O problem.
     */
    public static byte[] toByteArray(final InputStream input) throws IOException
    {
        final ByteArrayOutputStream output = new ByteArrayOutputStream();
        // The whole stream is held in memory. The int returned by copy is dropped, so the array
        // length is the only size reported.
        copy(input, output);
        return output.toByteArray();
    }

    /**
     * Convert the specified CharSequence to an input stream, encoded as bytes
     * using the default character encoding of the platform.
     *
     * @param input the CharSequence to convert
     * @return an input stream
     */
    public static InputStream toInputStream(final CharSequence input)
    {
        // Charset.defaultCharset is the platform encoding, so the same text can give different
        // bytes on different devices.
        return toInputStream(input, Charset.defaultCharset());
    }

    /**
     * Convert the specified CharSequence to an input stream, encoded as bytes
     * using the specified character encoding.
     *
     * @param input    the CharSequence to convert
     * @param encoding the encoding to use
     * @throws IOException if the encoding is invalid
     * @return an input stream
     */
    public static InputStream toInputStream(final CharSequence input, final String encoding) throws IOException
    {
        // The name is resolved through Charsets.toCharset before the Charset overload does the
        // work.
        return toInputStream(input, Charsets.toCharset(encoding));
    }

    /**
     * Convert the specified CharSequence to an input stream, encoded as bytes
     * using the specified character encoding.
     *
     * @param input    the CharSequence to convert
     * @param encoding the encoding to use
     * @return an input stream
     */
    public static InputStream toInputStream(final CharSequence input, final Charset encoding)
    {
        // Going through toString means any CharSequence, such as a StringBuilder, is encoded from
        // its contents at this moment.
        return toInputStream(input.toString(), encoding);
    }

    /**
     * Convert the specified string to an input stream, encoded as bytes
     * using the default character encoding of the platform.
     *
     * @param input the string to convert
     * @return an input stream
     */
    public static InputStream toInputStream(final String input)
    {
        return toInputStream(input, Charset.defaultCharset());
    }

    /**
     * Convert the specified string to an input stream, encoded as bytes
     * using the specified character encoding.
     *
     * @param input    the string to convert
     * @param encoding the encoding to use
     * @throws IOException if the encoding is invalid
     * @return an input stream
     */
    public static InputStream toInputStream(final String input, final String encoding) throws IOException
    {
        final byte[] bytes = input.getBytes(Charsets.toCharset(encoding));
        // The stream reads from an in-memory array; closing it has no effect and reads never
        // throw.
        return new ByteArrayInputStream(bytes);
    }

    /**
     * Convert the specified string to an input stream, encoded as bytes
     * using the specified character encoding.
     *
     * @param input    the string to convert
     * @param encoding the encoding to use
     * @return an input stream
     */
    public static InputStream toInputStream(final String input, final Charset encoding)
    {
        return new ByteArrayInputStream(input.getBytes(Charsets.toCharset(encoding)));
    }


    /**
     * Get the contents of an <code>InputStream</code> as a String
     * using the default character encoding of the platform.
     * <p>
     * This method buffers the input internally, so there is no need to use a
     * <code>BufferedInputStream</code>.
     *
     * @param input the <code>InputStream</code> to read from.
     * @return the requested String.
     * @throws NullPointerException if the input is null.
     * @throws IOException          In case of an I/O problem.
     */
    public static String toString(final InputStream input) throws IOException
    {
        final StringWriter sw = new StringWriter();
        // Bytes are decoded with the platform default charset through InputStreamReader.
        copy(input, sw);
        return sw.toString();
    }

    /**
     * Get the contents of an <code>InputStream</code> as a String
     * using the specified character encoding.
     * <p>
     * This method buffers the input internally, so there is no need to use a
     * <code>BufferedInputStream</code>.
     *
     * @param input    the <code>InputStream</code> to read from.
     * @param encoding the encoding to use, null means platform default.
     * @return the requested String.
     * @throws NullPointerException if the input is null.
     * @throws IOException          In case of an I/O problem.
     */
    public static String toString(final InputStream input, final String encoding)
            throws IOException
    {
        final StringWriter sw = new StringWriter();
        // A null encoding is allowed here and means the platform default.
        copy(input, sw, encoding);
        return sw.toString();
    }

}
