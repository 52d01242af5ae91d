/*
 * Drives each AWT control through the peer toolkit in both directions. Calls on the component must
 * show in the Win that Host records. User actions on that Win must come back as AWT events and
 * component state. All listeners feed one queue that next drains in order, so each test takes
 * events in exactly the order it expects them.
 */
package com.sun.star.comp.jawt.peer;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import java.awt.AWTEvent;
import java.awt.Checkbox;
import java.awt.CheckboxGroup;
import java.awt.Choice;
import java.awt.Component;
import java.awt.Frame;
import java.awt.Label;
import java.awt.Scrollbar;
import java.awt.TextArea;
import java.awt.TextField;
import java.awt.event.ActionEvent;
import java.awt.event.AdjustmentEvent;
import java.awt.event.ItemEvent;
import java.awt.event.TextEvent;
import java.util.List;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.TimeUnit;

import org.junit.After;
import org.junit.BeforeClass;
import org.junit.Test;

import standin.Host;
import standin.Launcher;
import standin.User;
import standin.Win;

public class ControlsTest {
    /**
     * Listeners fill it on the event thread and the test thread drains it, so it is a blocking
     * queue.
     */
    private final LinkedBlockingQueue<AWTEvent> events = new LinkedBlockingQueue<>();
    /**
     * JUnit makes a new instance for each test, so each test gets its own frame.
     */
    private final Frame frame = new Frame();

    @BeforeClass
    public static void start() throws Exception {
        Launcher.install();
    }

    @After
    public void end() {
        frame.dispose();
    }

    /** Adds the components to a shown frame; the host window of the last one. */
    private Win show(String service, Component... components) {
        for (Component component : components) {
            frame.add(component);
        }
        // addNotify creates the peers, so their host windows exist before Host.windows is read.
        frame.addNotify();
        List<Win> windows = Host.windows(service);
        // This is only the last window listed for the service. Tests with several controls of one
        // kind look them up by text instead.
        return windows.get(windows.size() - 1);
    }

    private static Win win(String service, String text) {
        // get throws when no window of the service has that text.
        return Host.windows(service).stream().filter(w -> w.text.equals(text)).findFirst().get();
    }

    private <T extends AWTEvent> T next(Class<T> type) throws InterruptedException {
        // poll returns null after five seconds. cast throws if an event of another type comes
        // next.
        return type.cast(events.poll(5, TimeUnit.SECONDS));
    }

    @Test
    public void checkboxTogglesAndRadiosKeepOneSelected() throws Exception {
        CheckboxGroup group = new CheckboxGroup();
        Checkbox box = new Checkbox("J5 box");
        Checkbox first = new Checkbox("J5 first", group, true);
        Checkbox second = new Checkbox("J5 second", group, false);
        for (Checkbox c : new Checkbox[] {box, first, second}) {
            c.addItemListener(events::add);
        }
        show("checkbox", box, first, second);
        Win boxWin = win("checkbox", "J5 box");
        User.toggle(boxWin);
        assertEquals(ItemEvent.SELECTED, next(ItemEvent.class).getStateChange());
        // The state changed on both sides, the component and its host window.
        assertTrue(box.getState() && boxWin.state);
        User.toggle(boxWin);
        assertEquals(ItemEvent.DESELECTED, next(ItemEvent.class).getStateChange());

        Win firstWin = win("radiobutton", "J5 first");
        Win secondWin = win("radiobutton", "J5 second");
        // The group's initial selection reached the host before any user action.
        assertTrue(firstWin.state);
        User.toggle(secondWin);
        // The next event must be second's SELECTED, and after it first is off on both sides.
        ItemEvent event = next(ItemEvent.class);
        assertSame(second, event.getItemSelectable());
        assertEquals(ItemEvent.SELECTED, event.getStateChange());
        assertFalse(first.getState() || firstWin.state);
        assertTrue(second.getState() && secondWin.state);

        box.setCheckboxGroup(group);
        // Joining a group disposes the checkbox window and makes a radiobutton window with the
        // same label. Leaving the group goes back to a live checkbox window.
        assertTrue(boxWin.disposed);
        Win radio = win("radiobutton", "J5 box");
        box.setCheckboxGroup(null);
        assertTrue(radio.disposed);
        assertFalse(win("checkbox", "J5 box").disposed);
    }

    @Test
    public void choiceSelectsTheHostsItemAndFollowsItsItems() throws Exception {
        Choice choice = new Choice();
        choice.add("a");
        choice.add("b");
        choice.add("c");
        choice.addItemListener(events::add);
        Win win = show("combobox", choice);
        // The items reached the host in order when the peer was made.
        assertEquals(List.of("a", "b", "c"), win.items);
        // The host selection comes back as an ItemEvent carrying the item text, and the Choice's
        // index follows it.
        User.select(win, 2);
        ItemEvent event = next(ItemEvent.class);
        assertEquals("c", event.getItem());
        assertEquals(2, choice.getSelectedIndex());
        choice.remove(0);
        choice.insert("z", 1);
        // Trace: removing index 0 leaves b, c, and inserting z at 1 gives b, z, c.
        assertEquals(List.of("b", "z", "c"), win.items);
        // The host holds exactly one selected index, the one AWT keeps after its own adjustment
        // for those edits.
        assertEquals(List.of(choice.getSelectedIndex()), List.copyOf(win.selection));
    }

    @Test
    public void labelTextAndAlignmentReachTheHost() {
        Label label = new Label("J7", Label.CENTER);
        Win win = show("fixedtext", label);
        // win.align uses the same numbers as Label's constants.
        assertEquals(Label.CENTER, win.align);
        label.setText("J7 new");
        label.setAlignment(Label.RIGHT);
        assertEquals("J7 new", win.text);
        assertEquals(Label.RIGHT, win.align);
    }

    @Test
    public void listReportsSelectionsAndDoubleClicksFromTheHost() throws Exception {
        java.awt.List list = new java.awt.List(3);
        list.add("a");
        list.add("b");
        list.add("c");
        list.addItemListener(events::add);
        list.addActionListener(events::add);
        Win win = show("listbox", list);
        User.select(win, 1);
        ItemEvent item = next(ItemEvent.class);
        // A List item event carries the index as an Integer, not the text.
        assertEquals(Integer.valueOf(1), item.getItem());
        assertEquals(ItemEvent.SELECTED, item.getStateChange());
        assertEquals(1, list.getSelectedIndex());
        // A double click gives the ItemEvent for index 2 first, then an ActionEvent whose command
        // is the item text.
        User.dblclick(win, 2);
        assertEquals(Integer.valueOf(2), next(ItemEvent.class).getItem());
        assertEquals("c", next(ActionEvent.class).getActionCommand());
        assertArrayEquals(new int[] {2}, list.getSelectedIndexes());

        list.setMultipleMode(true);
        User.select(win, 0);
        next(ItemEvent.class);
        // In multiple mode a selection adds to the old one, so {2} becomes {0, 2}. Selecting 2
        // again then deselects it, leaving {0}.
        assertArrayEquals(new int[] {0, 2}, list.getSelectedIndexes());
        User.select(win, 2);
        assertEquals(ItemEvent.DESELECTED, next(ItemEvent.class).getStateChange());
        list.remove(0);
        assertEquals(List.of("b", "c"), win.items);
        // Removing item 0, the only selected one, leaves b, c with nothing selected.
        assertArrayEquals(new int[0], list.getSelectedIndexes());
    }

    @Test
    public void textFieldTypesAndActsOnEnter() throws Exception {
        TextField field = new TextField();
        field.addTextListener(events::add);
        field.addActionListener(events::add);
        Win win = show("edit", field);
        User.type(win, "hello");
        // Only one event is taken here. The next queued event must be the ActionEvent, or the cast
        // in next fails, so typing the word may queue just one TextEvent.
        assertEquals(TextEvent.TEXT_VALUE_CHANGED, next(TextEvent.class).getID());
        User.key(win, KeyConvert.KEY_RETURN, '\r');
        assertEquals("hello", next(ActionEvent.class).getActionCommand());
        assertEquals("hello", field.getText());
        field.setEchoChar('*');
        assertEquals('*', win.echoChar);
    }

    @Test
    public void textAreaEditsAndSelectsOverLineBreaks() {
        TextArea area = new TextArea("one");
        Win win = show("multilineedit", area);
        // Trace: insert turns "one" into "zero one", replaceRange 5 to 8 swaps "one" for "two",
        // and append adds "!".
        area.insert("zero ", 0);
        area.replaceRange("two", 5, 8);
        area.append("!");
        assertEquals("zero two!", win.text);
        area.setText("a\r\nb\r\ncdef");
        // AWT counts each line break as two characters, so c sits at 6 and 6 to 8 is "cd".
        area.select(6, 8);
        assertEquals("cd", area.getSelectedText());
        // The host is checked against its own selection and text, so its positions need not equal
        // AWT's.
        assertEquals("cd", win.text.substring(win.selectionStart, win.selectionEnd));
    }

    @Test
    public void scrollbarReportsTheStepsTypeFromAnyMinimum() throws Exception {
        Scrollbar bar = new Scrollbar(Scrollbar.HORIZONTAL, 30, 10, 10, 110);
        bar.addAdjustmentListener(events::add);
        Win win = show("scrollbar", bar);
        // The host range starts at 0: value 30 and maximum 110, less the minimum 10, give 20 and
        // 100.
        assertEquals(20, win.value);
        assertEquals(100, win.maximum);
        // Each row holds the host value to scroll to, the expected event type and the expected AWT
        // value, which is the host value plus 10. From 20, a move of 1 is a unit step and 21 to 31
        // a block step. 31 to 30 is a unit decrement, and 30 to 5 a track.
        int[][] steps = {
            {21, AdjustmentEvent.UNIT_INCREMENT, 31},
            {31, AdjustmentEvent.BLOCK_INCREMENT, 41},
            {30, AdjustmentEvent.UNIT_DECREMENT, 40},
            {5, AdjustmentEvent.TRACK, 15},
        };
        for (int[] step : steps) {
            User.scroll(win, step[0]);
            AdjustmentEvent event = next(AdjustmentEvent.class);
            assertEquals(step[1], event.getAdjustmentType());
            assertEquals(step[2], event.getValue());
            assertEquals(step[2], bar.getValue());
        }
        // setValue(50) must put the host at 40, so that scrolling to 30 is a block step back of
        // 10.
        bar.setValue(50);
        User.scroll(win, 30);
        assertEquals(AdjustmentEvent.BLOCK_DECREMENT, next(AdjustmentEvent.class).getAdjustmentType());
    }
}
