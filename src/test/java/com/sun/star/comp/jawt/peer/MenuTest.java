/*
 * Checks that an AWT menu bar, its menus and a popup reach the host in order, with labels,
 * separators, and disabled and checkable states. Changes made after showing must update the host
 * items in place, and host picks must come back as AWT action and item events. Host items are
 * reached through win.menuBar and picked by id with User.menu. Listeners queue the resulting
 * events, because they arrive on the event thread.
 */
package com.sun.star.comp.jawt.peer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import java.awt.AWTEvent;
import java.awt.Canvas;
import java.awt.CheckboxMenuItem;
import java.awt.Frame;
import java.awt.Menu;
import java.awt.MenuBar;
import java.awt.MenuItem;
import java.awt.PopupMenu;
import java.awt.event.ActionEvent;
import java.awt.event.ItemEvent;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.TimeUnit;

import org.junit.BeforeClass;
import org.junit.Test;

import standin.Host;
import standin.Launcher;
import standin.User;
import standin.Win;

public class MenuTest {
    @BeforeClass
    public static void start() throws Exception {
        Launcher.install();
    }

    @Test
    public void menusReachTheHostAndPicksComeBack() throws Exception {
        LinkedBlockingQueue<AWTEvent> events = new LinkedBlockingQueue<>();
        Frame frame = new Frame("Menus");
        MenuBar bar = new MenuBar();
        Menu file = new Menu("File");
        MenuItem open = file.add(new MenuItem("Open"));
        file.addSeparator();
        MenuItem exit = file.add(new MenuItem("Exit"));
        exit.setEnabled(false);
        Menu view = new Menu("View");
        CheckboxMenuItem grid = new CheckboxMenuItem("Grid");
        view.add(grid);
        bar.add(file);
        bar.add(view);
        frame.setMenuBar(bar);
        Canvas canvas = new Canvas();
        PopupMenu popup = new PopupMenu();
        MenuItem copy = popup.add(new MenuItem("Copy"));
        canvas.add(popup);
        frame.add(canvas);
        open.addActionListener(events::add);
        copy.addActionListener(events::add);
        grid.addItemListener(events::add);
        frame.setBounds(0, 0, 200, 150);
        frame.setVisible(true);

        Win win = Host.windows("FrameWindow").stream().filter(w -> w.text.equals("Menus")).findFirst().get();
        String line = win.describe();
        // describe gives the window's line; the pattern pins the menu tree with its ids, the
        // separator, the disabled Exit and the checkable Grid.
        assertTrue(line, line.matches(".* menubar=\\[\\d+ \"File\" \\[\\d+ \"Open\", \\d+ separator, "
                                      + "\\d+ \"Exit\" disabled\\], \\d+ \"View\" \\[\\d+ \"Grid\" checkable\\]\\]"));
        standin.Menu hostFile = ((standin.Menu) win.menuBar).items.get(0).subMenu;
        standin.Menu.Item hostExit = hostFile.items.get(2);
        // Picking the disabled item, the separator or the File title must be refused with
        // IllegalArgumentException; reaching fail means the host accepted the pick.
        for (standin.Menu.Item item : new standin.Menu.Item[] {hostExit, hostFile.items.get(1),
                                                              ((standin.Menu) win.menuBar).items.get(0)}) {
            try {
                User.menu(win, item.id);
                fail("picked " + item);
            } catch (IllegalArgumentException e) {
                // disabled, separator and sub-menu title
            }
        }
        open.setLabel("Open...");
        exit.setEnabled(true);
        // Changes made after showing update the same host item objects, so hostFile and hostExit,
        // fetched earlier, read the new values.
        assertEquals("Open...", hostFile.items.get(0).text);
        assertTrue(hostExit.enabled);

        User.menu(win, hostFile.items.get(0).id);
        ActionEvent action = (ActionEvent) events.poll(5, TimeUnit.SECONDS);
        assertSame(open, action.getSource());
        // With no action command set, the command is the current label.
        assertEquals("Open...", action.getActionCommand());
        int gridId = ((standin.Menu) win.menuBar).items.get(1).subMenu.items.get(0).id;
        // Each pick toggles the checkbox: first SELECTED, then DESELECTED, which leaves getState
        // false.
        User.menu(win, gridId);
        assertEquals(ItemEvent.SELECTED, ((ItemEvent) events.poll(5, TimeUnit.SECONDS)).getStateChange());
        User.menu(win, gridId);
        assertEquals(ItemEvent.DESELECTED, ((ItemEvent) events.poll(5, TimeUnit.SECONDS)).getStateChange());
        assertTrue(!grid.getState());

        popup.show(canvas, 10, 10);
        // The canvas's host window is found as the first "window" service window that holds a
        // popup.
        Win canvasWin = Host.windows("window").stream().filter(w -> w.popup != null).findFirst().get();
        assertEquals("at 10,10 [" + canvasWin.popup.items.get(0).id + " \"Copy\"]", canvasWin.popup.toString());
        User.menu(canvasWin, canvasWin.popup.items.get(0).id);
        assertSame(copy, events.poll(5, TimeUnit.SECONDS).getSource());
        // Picking an item closes the popup, so the host window holds none afterwards.
        assertNull(canvasWin.popup);
        frame.dispose();
    }

    @Test
    public void changesAfterShowKeepTheHostOrder() throws Exception {
        Frame frame = new Frame("Later");
        MenuBar bar = new MenuBar();
        frame.setMenuBar(bar);
        // The peers exist before any menu is added, so every change below must edit the existing
        // host menu in place.
        frame.addNotify();
        Menu edit = bar.add(new Menu("Edit"));
        edit.add("Cut");
        edit.add("Paste");
        // Cut, Paste becomes Cut, Copy, Paste after the insert at 1, then Copy, Paste after
        // removing index 0; the host must match that order.
        edit.insert("Copy", 1);
        edit.remove(0);
        Win win = Host.windows("FrameWindow").stream().filter(w -> w.text.equals("Later")).findFirst().get();
        assertTrue(win.describe(), win.describe().matches(".* menubar=\\[\\d+ \"Edit\" \\[\\d+ \"Copy\", \\d+ \"Paste\"\\]\\]"));
        // Removing the only menu leaves the host bar empty.
        bar.remove(edit);
        assertEquals("[]", win.menuBar.toString());
        frame.dispose();
    }
}
