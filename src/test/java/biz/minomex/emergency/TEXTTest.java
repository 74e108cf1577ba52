/*
 * Runs TEXT.main with standard output redirected into a buffer and compares the exact text
 * printed. The original stream is put back whatever main does.
 */
package biz.minomex.emergency;

import static org.junit.Assert.assertEquals;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;

import org.junit.Test;

public class TEXTTest {

    @Test
    public void printsIdNumAndCount() {
        PrintStream out = System.out;
        ByteArrayOutputStream buffer = new ByteArrayOutputStream();
        // Autoflush makes sure every println has reached the buffer before it is read.
        System.setOut(new PrintStream(buffer, true));
        try {
            TEXT.main(new String[0]);
        } finally {
            System.setOut(out);
        }
        // Line endings are normalised so that the expected text holds on platforms that print
        // CRLF.
        assertEquals("id--aa454ba2-8326-46c4-ae0d-faa9bc4dd39d\nnum--3\n0\n",
                buffer.toString().replace("\r\n", "\n"));
    }
}
