/*
 * Lets a user pick an RGB colour with three vertical scrollbars or by typing each channel in
 * decimal or hexadecimal, keeps those views in step, and previews the colour beside a stored
 * foreground-on-background sample. init builds a GridBag layout and, through the container
 * listener registered before any component is added, wires the buttons and text fields to
 * actionPerformed. Scrollbar moves arrive through handleEvent and typed entries through
 * actionPerformed; both refresh the channels and text boxes through fillTextFields and then
 * repaint. The Set buttons copy the working channels into foreground or background, while the Get
 * buttons push a stored colour back into the scrollbars. paint composes each frame in an offscreen
 * image before copying it to the screen.
 */
import java.applet.Applet;
import java.awt.Button;
import java.awt.Canvas;
import java.awt.CheckboxGroup;
import java.awt.Color;
import java.awt.Component;
import java.awt.Event;
import java.awt.Font;
import java.awt.Graphics;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Image;
import java.awt.Insets;
import java.awt.Label;
import java.awt.Scrollbar;
import java.awt.TextField;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.ContainerEvent;
import java.awt.event.ContainerListener;

public class ColorChart
        extends Applet
        implements ContainerListener, ActionListener {
    /**
     * Shared by every addGB call; each caller sets the fields it needs first, and because
     * GridBagLayout keeps its own copy on add, later changes don't move components already placed.
     */
    GridBagConstraints constraints = new GridBagConstraints();
    Scrollbar r, g, b;
    Button FG, BG, GFG, GBG;
    Canvas can, can2;
    CheckboxGroup cbg;
    TextField intR, intG, intB, hexR, hexG, hexB;
    Integer intRText, intGText, intBText, hexRText, hexGText, hexBText;
    Font f;
    Color foreground;
    Color background;
    Color current;
    /**
     * Working red, green and blue channels; the Set buttons and the current colour are built from
     * them.
     */
    int rr, gg, bb;
    /**
     * Channels of a stored colour while it is being copied back to the scrollbars.
     */
    int getr, getg, getb;
    Label dec, hex;
    /**
     * Either empty or a single "0" that pads a channel below 16 to two hex digits.
     */
    String addrr, addgg, addbb;


    /**
     * Places a component at a grid cell with whatever span, weights, padding and anchor the
     * constraints hold at the call, never stretching it.
     */
    void addGB(Component component, int x, int y) {
        constraints.gridx = x;
        constraints.gridy = y;
        constraints.fill = GridBagConstraints.NONE;
        add(component, constraints);
    }

    // Cleared after a hex field was edited, so that field keeps the text as typed.
    boolean intToHex = true;
    /**
     * Back buffer sized to the applet when init runs; paint composes each frame here.
     */
    Image offscreenImage;
    Graphics offscreenGraphics;

    public void init() {
        System.err.println("(C)copyright 1999 Lornex");
        offscreenImage = createImage(size().width, size().height);
        offscreenGraphics = offscreenImage.getGraphics();

        // Registered before the first add so componentAdded sees every component and can hook the
        // buttons and text fields.
        addContainerListener(this);
        resize(260, 200);

        // AWT raises a visible amount of 0 to 1, so a maximum of 256 lets the value cover the full
        // 0 to 255 range of one colour channel.
        r = new Scrollbar(Scrollbar.VERTICAL, 0, 0, 0, 256);
        g = new Scrollbar(Scrollbar.VERTICAL, 0, 0, 0, 256);
        b = new Scrollbar(Scrollbar.VERTICAL, 0, 0, 0, 256);

        FG = new Button("Set Foreground");
        BG = new Button("Set Background");
        GFG = new Button("Get Foreground");
        GBG = new Button("Get Background");

        dec = new Label("Decimal:", Label.RIGHT);
        hex = new Label("Hexadecimal:", Label.RIGHT);
        dec.setBackground(new Color(191, 191, 191));
        hex.setBackground(new Color(191, 191, 191));

        setBackground(new Color(191, 191, 191));
        can = new Canvas();
        can2 = new Canvas();

        cbg = new CheckboxGroup();

        intR = new TextField(3);
        intG = new TextField(3);
        intB = new TextField(3);

        hexR = new TextField(2);
        hexG = new TextField(2);
        hexB = new TextField(2);

        f = new Font("Helvetica", Font.BOLD, 24);
        background = Color.blue;
        foreground = Color.red;
        // Replaced by black when init ends, since fillTextFields rebuilds it from the scrollbars,
        // which start at 0.
        current = Color.red;

        this.setLayout(new GridBagLayout());
        constraints.ipadx = 2;
        constraints.ipady = 2;
        constraints.insets = new Insets(4, 4, 4, 4);

        constraints.weightx = 1.0;
        constraints.weighty = 1.0;

        constraints.gridheight = 1;
        constraints.gridwidth = 1;

        constraints.ipady = 0;
        constraints.weightx = .33;

        // Row 0 holds headings; columns 2 to 4 carry the red, green and blue controls in every
        // later row.
        addGB(new Label("COLOR:", Label.CENTER), 0, 0);
        addGB(new Label("Red", Label.CENTER), 2, 0);
        addGB(new Label("Green", Label.CENTER), 3, 0);
        addGB(new Label("Blue", Label.CENTER), 4, 0);

        // The scrollbars span rows 1 and 2 and get 40 pixels of extra height so they are long
        // enough to drag.
        constraints.gridheight = 2;
        constraints.ipady = 40;
        addGB(r, 2, 1);
        addGB(g, 3, 1);
        addGB(b, 4, 1);

        constraints.weightx = 1.0;
        constraints.gridheight = 1;
        constraints.gridwidth = 2;
        constraints.ipady = 0;
        constraints.ipadx = 0;

        can.setBackground(Color.black);
        addGB(can, 0, 1);


        constraints.ipady = 0;
        constraints.ipadx = 0;
        constraints.anchor = GridBagConstraints.CENTER;
        constraints.gridwidth = 2;
        constraints.gridheight = 2;
        can2.setBackground(Color.blue);
        // can2 spans two columns and rows 2 to 3, beside the lower half of the scrollbars.
        addGB(can2, 0, 2);

        constraints.ipady = 0;
        constraints.ipadx = 0;
        constraints.gridheight = 1;
        constraints.gridwidth = 2;
        constraints.anchor = GridBagConstraints.EAST;
        addGB(hex, 0, 4);
        constraints.anchor = GridBagConstraints.CENTER;
        constraints.gridwidth = 1;
        constraints.weightx = .33;

        // Hex fields sit in row 4 and decimal fields in row 5, each under its channel's scrollbar.
        addGB(hexR, 2, 4);
        addGB(hexG, 3, 4);
        addGB(hexB, 4, 4);
        constraints.gridwidth = 2;
        constraints.anchor = GridBagConstraints.EAST;
        addGB(dec, 0, 5);
        constraints.anchor = GridBagConstraints.CENTER;
        constraints.gridwidth = 1;
        constraints.weightx = .33;

        addGB(intR, 2, 5);
        addGB(intG, 3, 5);
        addGB(intB, 4, 5);


        constraints.gridwidth = 5;
        constraints.insets = new Insets(4, 20, 4, 20);
        constraints.ipadx = 5;
        constraints.anchor = GridBagConstraints.WEST;
        // Both buttons of a row get a five-column span; the WEST and EAST anchors push them to
        // opposite sides.
        addGB(FG, 0, 6);
        constraints.anchor = GridBagConstraints.EAST;
        addGB(BG, 1, 6);


        constraints.gridwidth = 5;
        constraints.insets = new Insets(4, 20, 4, 20);
        constraints.ipadx = 5;
        constraints.anchor = GridBagConstraints.WEST;
        addGB(GFG, 0, 7);
        constraints.anchor = GridBagConstraints.EAST;
        addGB(GBG, 1, 7);

        // Shows the starting channels as 0 and 00 before the first paint.
        fillTextFields();
    }

    public void paint(Graphics g) {
        // Filling the whole buffer first leaves no pixels of an earlier frame.
        offscreenGraphics.setColor(new Color(191, 191, 191));
        offscreenGraphics.fillRect(0, 0, this.size().width, this.size().height);

        offscreenGraphics.setColor(Color.black);
        offscreenGraphics.draw3DRect(0, 0, this.size().width - 1, this.size().height - 1, true);
        offscreenGraphics.setColor(new Color(195, 195, 195));
        offscreenGraphics.draw3DRect(1, 1, this.size().width - 3, this.size().height - 3, true);

        // Swatch of the colour being edited.
        offscreenGraphics.setColor(current);
        offscreenGraphics.fillRect(9, 36, 85, 28);

        offscreenGraphics.setColor(new Color(195, 195, 195));
        offscreenGraphics.draw3DRect(9, 36, 85, 28, false);
        offscreenGraphics.setColor(Color.gray);
        offscreenGraphics.draw3DRect(10, 37, 83, 26, false);

        // Sample area: the stored background is filled, then TEXT is drawn on it in the stored
        // foreground colour.
        offscreenGraphics.setColor(background);
        offscreenGraphics.fillRect(9, 78, 85, 47);

        offscreenGraphics.setColor(new Color(195, 195, 195));
        offscreenGraphics.draw3DRect(9, 78, 85, 47, false);
        offscreenGraphics.setColor(Color.gray);
        offscreenGraphics.draw3DRect(10, 79, 83, 45, false);

        offscreenGraphics.setFont(f);
        offscreenGraphics.setColor(foreground);
        offscreenGraphics.drawString("TEXT", 20, 110);

        // One copy of the finished frame to the screen.
        g.drawImage(offscreenImage, 0, 0, this);
    }


    /**
     * Skipping the default clear before paint avoids a flash of the background between frames,
     * since paint covers the whole area itself.
     */
    public void update(Graphics g) {
        paint(g);
    }

    /**
     * Any event from a scrollbar reloads rr, gg, bb and both text rows from the three scrollbar
     * values. Returning true marks every event, scrollbar or not, as handled.
     */
    public boolean handleEvent(Event e) {
        if (e.target instanceof Scrollbar) {
            fillTextFields();
            repaint();
        }
        return true;
    }

    /**
     * Called as init adds each component; only buttons and text fields get the action listener.
     */
    public void componentAdded(ContainerEvent ce) {
        Component c = ce.getChild();
        if (c instanceof Button) {
            ((Button) c).addActionListener(this);
        } else if (c instanceof TextField) {
            ((TextField) c).addActionListener(this);
        }
    }

    public void componentRemoved(ContainerEvent ce) {
    }

    /**
     * Buttons are told apart by their action command, which defaults to the label; text fields
     * fire on Enter and are told apart by source, since their command is their text.
     */
    public void actionPerformed(ActionEvent e) {
        try {
            if (e.getActionCommand().equals("Set Foreground")) {
                // Stores the working channels; the swatch and sample update on the repaint at the
                // end.
                foreground = new Color(rr, gg, bb);
            } else if (e.getActionCommand().equals("Set Background")) {
                background = new Color(rr, gg, bb);
            } else if (e.getActionCommand().equals("Get Foreground")) {
                getr = foreground.getRed();
                getg = foreground.getGreen();
                getb = foreground.getBlue();
                // fillTextFields is called next to take the new scrollbar values into rr, gg, bb
                // and both text rows.
                r.setValue(getr);
                g.setValue(getg);
                b.setValue(getb);
                fillTextFields();
            } else if (e.getActionCommand().equals("Get Background")) {
                getr = background.getRed();
                getg = background.getGreen();
                getb = background.getBlue();
                r.setValue(getr);
                g.setValue(getg);
                b.setValue(getb);
                fillTextFields();

            } else if (e.getSource().equals(intR)) {
                // Empty or non-numeric text throws NumberFormatException and falls to the catch,
                // which skips the repaint.
                intRText = Integer.valueOf(intR.getText());
                r.setValue(intRText.intValue());
                rr = intRText.intValue();
                current = new Color(rr, gg, bb);
                fillTextFields();
            } else if (e.getSource().equals(intG)) {
                intGText = Integer.valueOf(intG.getText());
                g.setValue(intGText.intValue());
                gg = intGText.intValue();
                current = new Color(rr, gg, bb);
                fillTextFields();
            } else if (e.getSource().equals(intB)) {
                intBText = Integer.valueOf(intB.getText());
                b.setValue(intBText.intValue());
                bb = intBText.intValue();
                current = new Color(rr, gg, bb);
                fillTextFields();
            } else if (e.getSource().equals(hexR)) {
                // The digits are read as hex by prefixing 0x, so "FF" becomes 255 and "0A" becomes
                // 10; empty text leaves just 0x, which fails to parse.
                hexRText = Integer.decode("0x" + hexR.getText());
                r.setValue(hexRText.intValue());
                rr = hexRText.intValue();
                current = new Color(rr, gg, bb);
                // Keeps the typed hex text as is; fillTextFields then rewrites only the decimal
                // fields, from the rr, gg, bb set here.
                intToHex = false;
                fillTextFields();
            } else if (e.getSource().equals(hexG)) {
                hexGText = Integer.decode("0x" + hexG.getText());
                g.setValue(hexGText.intValue());
                gg = hexGText.intValue();
                current = new Color(rr, gg, bb);
                intToHex = false;
                fillTextFields();
            } else if (e.getSource().equals(hexB)) {
                hexBText = Integer.decode("0x" + hexB.getText());
                b.setValue(hexBText.intValue());
                bb = hexBText.intValue();
                current = new Color(rr, gg, bb);
                intToHex = false;
                fillTextFields();
            }
            repaint();
        } catch (Exception ex) {
            // An entry out of the 0 to 255 range makes Color throw after rr, gg or bb took it, so
            // they are read back from the scrollbars, which clamp what they were given.
            rr = r.getValue();
            gg = g.getValue();
            bb = b.getValue();
        }
    }

    /**
     * When intToHex is set, reads the three scrollbars into rr, gg, bb; otherwise keeps the values
     * a hex entry already stored. Either way it rebuilds current and writes the decimal fields,
     * then resets the flag so the next call reads the scrollbars again.
     */
    public void fillTextFields() {
        if (intToHex) {
            addrr = "";
            addgg = "";
            addbb = "";
            rr = r.getValue();
            // Pads single hex digits: 10 gives "0" plus "A", shown as 0A, while 200 gives C8 with
            // no pad.
            if (rr < 16) {
                addrr = "0";
            }
            gg = g.getValue();
            if (gg < 16) {
                addgg = "0";
            }
            bb = b.getValue();
            if (bb < 16) {
                addbb = "0";
            }
        }
        current = new Color(rr, gg, bb);
        intR.setText(String.valueOf(rr));
        intG.setText(String.valueOf(gg));
        intB.setText(String.valueOf(bb));
        if (intToHex) {
            hexR.setText(addrr + Integer.toHexString(rr).toUpperCase());
            hexG.setText(addgg + Integer.toHexString(gg).toUpperCase());
            hexB.setText(addbb + Integer.toHexString(bb).toUpperCase());
        }
        intToHex = true;
    }

    /**
     * Text returned to a host that asks for the applet's description.
     */
    public String getAppletInfo() {
        return "Title: ColorChart\nAuthor: Sam Lorne (Lornex)\nColor selector with hex to decimal conversion.";
    }
}
