/*
 * Tests a color-picking component by hosting it in a Frame and firing action and adjustment events
 * straight at its sliders, text fields and buttons. After each step a test reads back the six text
 * fields as one string, or renders the component offscreen and samples swatch pixels. Setup must
 * make the frame displayable before calling init(). Standard error is swapped only around init(),
 * so the opening test can check exactly what init() printed.
 */
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.awt.Button;
import java.awt.Color;
import java.awt.Frame;
import java.awt.Scrollbar;
import java.awt.TextField;
import java.awt.event.ActionEvent;
import java.awt.event.AdjustmentEvent;
import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.PrintStream;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;

/**
 * Drives the applet as its viewer does: a Frame holds it, made displayable before init(), and
 * events are dispatched on its own components so that they reach it through its own wiring.
 */
public class ColorChartTest {
    Frame frame;
    ColorChart chart;
    String printed;

    @Before
    public void setUp() {
        frame = new Frame();
        chart = new ColorChart();
        chart.setSize(260, 200);
        frame.add(chart);
        frame.addNotify();
        // The original stream is restored right after init(), so printed holds only init() output
        // and later test output goes to the real console.
        PrintStream err = System.err;
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        System.setErr(new PrintStream(out, true));
        chart.init();
        System.setErr(err);
        printed = out.toString();
    }

    @After
    public void tearDown() {
        // Releases the native resources created by addNotify(), so frames do not pile up across
        // tests.
        frame.dispose();
    }

    void press(Button button) {
        String label = button.getLabel();
        // Passes the label as the action command, as a real click carries it.
        button.dispatchEvent(new ActionEvent(button, ActionEvent.ACTION_PERFORMED, label));
    }

    void enter(TextField field, String text) {
        field.setText(text);
        // setText() alone fires no action event, so the event pressing Enter would produce is
        // dispatched explicitly.
        field.dispatchEvent(new ActionEvent(field, ActionEvent.ACTION_PERFORMED, text));
    }

    void slide(Scrollbar bar, int value) {
        // The value is set before dispatch so a handler reading getValue() sees the same number
        // the event carries.
        bar.setValue(value);
        bar.dispatchEvent(new AdjustmentEvent(bar, AdjustmentEvent.ADJUSTMENT_VALUE_CHANGED,
                AdjustmentEvent.TRACK, value));
    }

    String fields() {
        // Order is decimal red, green, blue, then hex red, green, blue, e.g. "10 0 255 0A 00 FF".
        return chart.intR.getText() + " " + chart.intG.getText() + " " + chart.intB.getText() + " "
                + chart.hexR.getText() + " " + chart.hexG.getText() + " " + chart.hexB.getText();
    }

    Color pixel(int x, int y) {
        // The image matches the 260x200 size from setUp; tests read the current color at (50,50)
        // and the background at (50,120).
        BufferedImage image = new BufferedImage(260, 200, BufferedImage.TYPE_INT_RGB);
        chart.paint(image.getGraphics());
        return new Color(image.getRGB(x, y));
    }

    @Test
    public void opens() {
        assertEquals("(C)copyright 1999 Lornex", printed.trim());
        assertEquals("0 0 0 00 00 00", fields());
        assertEquals(Color.black, pixel(50, 50));
        assertEquals(Color.blue, pixel(50, 120));
    }

    @Test
    public void slidersSetFieldsAndSwatch() {
        slide(chart.r, 10);
        slide(chart.b, 255);
        assertEquals("10 0 255 0A 00 FF", fields());
        assertEquals(new Color(10, 0, 255), pixel(50, 50));
    }

    @Test
    public void decimalEntry() {
        enter(chart.intG, "200");
        assertEquals(200, chart.g.getValue());
        assertEquals("0 200 0 00 C8 00", fields());
        // Empty and non-numeric entries must leave the slider at 200 and the current color
        // unchanged.
        enter(chart.intG, "");
        enter(chart.intG, "abc");
        assertEquals(200, chart.g.getValue());
        assertEquals(new Color(0, 200, 0), chart.current);
    }

    @Test
    public void hexEntryKeepsTextAsTyped() {
        // The hex field keeps the lowercase text as typed; only the later slider move rewrites it
        // as "FF".
        enter(chart.hexR, "ff");
        assertEquals("255 0 0 ff 00 00", fields());
        assertEquals(new Color(255, 0, 0), pixel(50, 50));
        enter(chart.hexR, "zz");
        assertEquals(new Color(255, 0, 0), chart.current);
        assertEquals("255", chart.intR.getText());
        slide(chart.g, 16);
        assertEquals("255 16 0 FF 10 00", fields());
    }

    @Test
    public void setForegroundAndBackground() {
        slide(chart.g, 128);
        press(chart.FG);
        // Moving blue after FG shows the foreground was fixed at press time: the change appears
        // only in the background.
        slide(chart.b, 64);
        press(chart.BG);
        assertEquals(new Color(0, 128, 0), chart.foreground);
        assertEquals(new Color(0, 128, 64), pixel(50, 120));
    }

    @Test
    public void getForegroundAndBackground() {
        // The background starts blue, so GBG loads 0, 0, 255 into sliders and fields.
        press(chart.GBG);
        assertEquals("0 0 255 00 00 FF", fields());
        enter(chart.intR, "255");
        press(chart.FG);
        // Red is moved to 3 after FG stored 255, so GFG must restore 255 from the stored
        // foreground.
        slide(chart.r, 3);
        press(chart.GFG);
        assertEquals(255, chart.r.getValue());
        assertEquals("255 0 255 FF 00 FF", fields());
        assertEquals(new Color(255, 0, 255), pixel(50, 50));
    }

    @Test
    public void appletInfo() {
        String info = chart.getAppletInfo();
        // Only the prefix is compared, so lines after the title and author are not checked.
        assertTrue(info.startsWith("Title: ColorChart\nAuthor: Sam Lorne (Lornex)\n"));
    }
}
