package com.rallara.vend.utils;

/**
 * ESC/POS commands for the receipt printer: a print mode built by chaining bold(), large() and
 * small() (ESC ! n), and the three alignments (ESC a n).
 */
public class PrinterFormatter {
    private static final byte ESC = 0x1B;
    private static final byte BOLD = 0x08;
    private static final byte DOUBLE_HEIGHT = 0x10;
    private static final byte DOUBLE_WIDTH = 0x20;
    private static final byte FONT_B = 0x01;

    private byte mode = 0;

    public PrinterFormatter bold() {
        mode |= BOLD;
        return this;
    }

    public PrinterFormatter large() {
        mode |= DOUBLE_HEIGHT | DOUBLE_WIDTH;
        return this;
    }

    public PrinterFormatter small() {
        mode |= FONT_B;
        return this;
    }

    /**
     * The select-print-mode command; with nothing chained it resets to the plain font.
     */
    public byte[] get() {
        return new byte[]{ESC, '!', mode};
    }

    public static byte[] leftAlign() {
        return new byte[]{ESC, 'a', 0};
    }

    public static byte[] centerAlign() {
        return new byte[]{ESC, 'a', 1};
    }

    public static byte[] rightAlign() {
        return new byte[]{ESC, 'a', 2};
    }
}
