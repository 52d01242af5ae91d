/*
 * Checks that mouse, key and focus input given to a canvas's host window becomes the standard AWT
 * events, and that cursor changes reach the host pointer. A global AWTEventListener records each
 * canvas event as a short string in a queue, because events arrive on the event thread, and the
 * test polls them in the expected order. The finally block removes the listener and disposes the
 * frame, so a failure cannot leave them behind for other tests.
 */
package com.sun.star.comp.jawt.peer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;

import java.awt.AWTEvent;
import java.awt.Canvas;
import java.awt.Frame;
import java.awt.event.AWTEventListener;
import java.awt.event.KeyEvent;
import java.awt.event.MouseEvent;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.TimeUnit;

import org.junit.BeforeClass;
import org.junit.Test;

import standin.Host;
import standin.Launcher;
import standin.User;
import standin.Win;

public class InputTest {
    @BeforeClass
    public static void start() throws Exception {
        Launcher.install();
    }

    @Test
    public void mouseFocusKeysAndCursorOnACanvas() throws Exception {
        LinkedBlockingQueue<String> events = new LinkedBlockingQueue<>();
        Frame frame = new Frame();
        Canvas canvas = new Canvas();
        canvas.setCursor(java.awt.Cursor.getPredefinedCursor(java.awt.Cursor.TEXT_CURSOR));
        frame.add(canvas);
        frame.setBounds(0, 0, 200, 150);
        frame.setVisible(true);
        // mouse: id x,y button modifiersEx; key: id keyCode; focus: id
        AWTEventListener listener = e -> {
            // Only events from the canvas are kept, so events from the frame cannot disturb the
            // expected order.
            if (e.getSource() == canvas) {
                events.add(e instanceof MouseEvent ? e.getID() + " " + ((MouseEvent) e).getX() + ","
                           + ((MouseEvent) e).getY() + " " + ((MouseEvent) e).getButton() + " "
                           + ((MouseEvent) e).getModifiersEx()
                           : e instanceof KeyEvent ? e.getID() + " " + ((KeyEvent) e).getKeyCode()
                           : "" + e.getID());
            }
        };
        java.awt.Toolkit.getDefaultToolkit().addAWTEventListener(listener, AWTEvent.MOUSE_EVENT_MASK
            | AWTEvent.MOUSE_MOTION_EVENT_MASK | AWTEvent.KEY_EVENT_MASK | AWTEvent.FOCUS_EVENT_MASK);
        try {
            Win win = Host.win(((ComponentPeer) Toolkit.targetToPeer(canvas)).getXInterfaceRef());
            // The text cursor was set before the peer existed, yet the host pointer already shows
            // it.
            assertEquals(Cursor.PTR_TEXT, win.pointer);
            // A press and a release at the same point, 10,20, make AWT report pressed, released
            // and then clicked (500).
            User.mouse(win, "press", 10, 20);
            User.mouse(win, "release", 10, 20);
            User.mouse(win, "move", 30, 40);
            User.mouse(win, "drag", 50, 60);
            // As MouseEvent's table has it: BUTTON1_DOWN_MASK (1024) on the press and the drag only;
            // the button only on the press, the release and the click.
            for (String expected : new String[] {"501 10,20 1 1024", "502 10,20 1 0", "500 10,20 1 0",
                                                 "503 30,40 0 0", "506 50,60 0 1024"}) {
                assertEquals(expected, events.poll(5, TimeUnit.SECONDS));
            }

            User.focus(win);
            // KEY_A comes with the character 'a', so a KEY_TYPED (400) with key code 0 follows the
            // press; F1 has no character and so gets no typed event.
            User.key(win, KeyConvert.KEY_A, 'a');
            User.key(win, KeyConvert.KEY_F + 1, (char) 0);
            // FOCUS_GAINED, then pressed, typed, released A, pressed and released F1
            for (String expected : new String[] {"1004", "401 65", "400 0", "402 65", "401 112", "402 112"}) {
                assertEquals(expected, events.poll(5, TimeUnit.SECONDS));
            }

            canvas.setCursor(java.awt.Cursor.getPredefinedCursor(java.awt.Cursor.HAND_CURSOR));
            assertEquals(Cursor.PTR_HAND, win.pointer);
            // Cursor here is this package's class, not java.awt.Cursor; AWT must keep that very
            // object, and the host pointer must return to the arrow.
            canvas.setCursor(Cursor.getDefaultCursor());
            assertSame(Cursor.getDefaultCursor(), canvas.getCursor());
            assertEquals(Cursor.PTR_ARROW, win.pointer);
        } finally {
            java.awt.Toolkit.getDefaultToolkit().removeAWTEventListener(listener);
            frame.dispose();
        }
    }
}
